/*
 * Holds an article's title, its content and a list of ResourceInfo entries, each describing one
 * file by type, URL, sort number and position. Both classes expose plain getters and setters with
 * no checks.
 */
package com.valrevan.immediateposition.data.entity.message;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetail {

    private String articleTitle;
    private String content;
    /**
     * The list is stored as passed: setImages keeps the caller's list reference and getImages
     * returns that same list, so changes made on either side are shared. It stays null until set.
     */
    private List<ResourceInfo> images;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getContent() {
        return content;
    }

    public List<ResourceInfo> getImages() {
        return images;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<ResourceInfo> images) {
        this.images = images;
    }

    public static class ResourceInfo {

        /**
         * All numeric fields are boxed Integers, so each stays null until set, and callers must
         * check for null before unboxing.
         */
        private Integer fileType;
        private String fileUrl;
        private Integer sortNum;
        private Integer position;

        public Integer getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public Integer getSortNum() {
            return sortNum;
        }

        public Integer getPosition() {
            return position;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setSortNum(Integer sortNum) {
            this.sortNum = sortNum;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }
    }
}
