package com.valrevan.immediateposition.data.entity.command;

/**
 * One row of a time-list command parameter: the picked time (empty until set) and its title.
 */
public class TimeArray {
    private String content;
    private String title;

    public TimeArray(String content, String title) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }
}
