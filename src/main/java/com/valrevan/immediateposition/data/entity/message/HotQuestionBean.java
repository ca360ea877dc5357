package com.valrevan.immediateposition.data.entity.message;

/**
 * One help-center article title (hot question, common issue, manual or feature article).
 */
public class HotQuestionBean {

    /** Article types of the help center tabs. */
    public static final String COMMON_ISSUE = "1";
    public static final String MANUAL = "2";
    public static final String FEATURES = "3";
    /** Error code the server returns for an article that is no longer published. */
    public static final String ERROR_CODE = "30090";

    public String articleId;
    public String articleTitle;
    public String coverUrl;
    public String title;
    public String titleId;
    public String type;
}
