/*
 * Represents one photo capture record (coordinates, attachment id, address, device identifiers,
 * picture name, URL, creation time and title) and also serves as a section-list row through
 * SectionEntity. A header flag decides what getItemType returns, and a select flag tracks the
 * row's checked state; both are nullable Booleans read through null-safe getters. equals and
 * hashCode use only attachmentId, so list and set operations treat records that share an
 * attachment as one item. Serializable lets a whole record be written out as one object.
 */
package com.valrevan.immediateposition.data.entity.statistics;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 拍照
 */
public class CaptureStatistic implements SectionEntity, Serializable {
    private double lon;
    private double lat;
    private double latc;
    private double lonc;
    private String attachmentId;
    private String address;
    private String imei;
    private String machineName;
    private String pictureName;
    private String url;
    private String createTime;
    private String title;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLatc() {
        return latc;
    }

    public void setLatc(double latc) {
        this.latc = latc;
    }

    public double getLonc() {
        return lonc;
    }

    public void setLonc(double lonc) {
        this.lonc = lonc;
    }

    /**
     * Boxed, so a record that never had these flags set holds null rather than false; isHeader and
     * getSelect below turn null into false, so callers always get a definite answer.
     */
    private Boolean isHeader;
    private Boolean isSelect;

    public Boolean getSelect() {
        return isSelect != null && isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public boolean isHeader() {
        return isHeader != null && isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Header rows report -99 and every other row reports -100, including rows whose header flag
     * was never set; a multi-type adapter can use this value to tell section headers from photo
     * rows.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return -99;
        } else {
            return -100;
        }
    }

    /**
     * Only attachmentId is compared: two records with different coordinates or titles but the same
     * attachmentId are equal, so removing or finding one by another copy works by attachment
     * alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CaptureStatistic)) return false;
        CaptureStatistic statistic = (CaptureStatistic) obj;
        return getAttachmentId().equals(statistic.getAttachmentId());
    }

    /**
     * Hashes the same single field that equals compares, which keeps HashSet and HashMap lookups
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getAttachmentId());
    }
}
