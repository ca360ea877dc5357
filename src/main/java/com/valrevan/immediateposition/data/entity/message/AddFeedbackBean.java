/*
 * Filled only through setters and then serialized as one feedback request. platform and feedType
 * read 0 when their setters are not called.
 */
package com.valrevan.immediateposition.data.entity.message;

/**
 * Body of user-service/feedback/addFeed: one feedback with its type, contact and image links.
 */
public class AddFeedbackBean {
    private String title;
    private String content;
    private String contact;
    private String images;
    private int platform;
    private int feedType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * One string carries every image link rather than a list, so the caller must join several
     * links itself.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }
}
