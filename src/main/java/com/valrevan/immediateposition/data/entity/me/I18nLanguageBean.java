/*
 * Holds one language option: a locale, a language code, native and display names, a right-to-left
 * flag and a country abbreviation. It has plain getters and setters plus copy().
 */
package com.valrevan.immediateposition.data.entity.me;

/**
 * 语言数据
 */
public class I18nLanguageBean {

    private String locale;
    private String lang;
    private String nativeName;
    private String name;
    /**
     * rtl is a primitive, so it is false when never set.
     */
    private boolean rtl;
    private String countryAbbreviation;

    // copy
    public I18nLanguageBean copy() {
        I18nLanguageBean bean = new I18nLanguageBean();
        bean.lang = lang;
        bean.locale = locale;
        bean.name = name;
        bean.nativeName = nativeName;
        bean.rtl = rtl;
        bean.countryAbbreviation = countryAbbreviation;
        return bean;
    }

    public String getCountryAbbreviation() {
        return countryAbbreviation;
    }

    public String getLang() {
        return lang;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setCountryAbbreviation(String countryAbbreviation) {
        this.countryAbbreviation = countryAbbreviation;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
}
