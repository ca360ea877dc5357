/*
 * Pairs a language name with a selected flag; the constructor sets both, and both can be changed
 * afterwards.
 */
package com.valrevan.immediateposition.data.entity.me;

/**
 * 语言数据
 */

public class LanguageBean {

    private String languageName;
    private boolean selected;

    public LanguageBean(String languageName, boolean selected) {
        this.languageName = languageName;
        this.selected = selected;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Although named setLanguageNames, it assigns the single languageName field that
     * getLanguageName returns.
     */
    public void setLanguageNames(String languageNames) {
        this.languageName = languageNames;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
