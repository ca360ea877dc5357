// Stand-in for the Baidu Panorama SDK (not served here): a plain view that keeps the panorama set on it; loads and draws nothing.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    private double longitude = Double.NaN;
    private double latitude = Double.NaN;
    private int coordType;
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private boolean showTopoLink = true;
    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the point in this stub: nothing loads and the listener is never called, whereas
     * Baidu's view loads the panorama and reports through it.
     */
    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setPanorama(double longitude, double latitude, int coordType) {
        setPanorama(longitude, latitude);
        this.coordType = coordType;
    }

    public double getPanoramaLongitude() {
        return longitude;
    }

    public double getPanoramaLatitude() {
        return latitude;
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
        listener = null;
    }

    public enum ImageDefinition {
        ImageDefinitionLow, ImageDefinitionMiddle, ImageDefinitionHigh
    }
}
