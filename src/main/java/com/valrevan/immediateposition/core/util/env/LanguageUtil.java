/*
 * Turns language entries into normalized copies and looks up display names in such lists. Each
 * entry gets a code that LanguageUtils resolves from its lang, locale and country fields, and
 * entries with no code are dropped. Empty locale tag, native name and name fields are filled from
 * a Locale built for that code.
 */
package com.valrevan.immediateposition.core.util.env;

import android.text.TextUtils;

import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageUtil {

    private static I18nLanguageBean normalizeLanguage(I18nLanguageBean language, Locale systemLocale) {
        if (language == null) {
            return null;
        }

        // An empty resolved code makes the entry unusable, so normalizeLanguages skips it.
        String lang = LanguageUtils.resolveCode(
                language.getLang(),
                language.getLocale(),
                language.getCountryAbbreviation()
        );
        if (TextUtils.isEmpty(lang)) {
            return null;
        }

        I18nLanguageBean normalized = language.copy();
        normalized.setLang(lang);

        Locale languageLocale = toLocale(normalized.getLang());
        if (TextUtils.isEmpty(normalized.getLocale())) {
            normalized.setLocale(LanguageUtils.getLanguageTag(normalized.getLang()));
        }
        if (TextUtils.isEmpty(normalized.getNativeName())) {
            // The native name is the language named in itself, for example French shown as
            // français.
            normalized.setNativeName(languageLocale.getDisplayLanguage(languageLocale));
        }

        // The name falls back first to the language shown in the system locale, then to the native
        // name.
        if (TextUtils.isEmpty(normalized.getName())) {
            normalized.setName(languageLocale.getDisplayLanguage(systemLocale));
        }
        if (TextUtils.isEmpty(normalized.getName())) {
            normalized.setName(normalized.getNativeName());
        }

        // The RTL flag can only be turned on here; an entry that already had it keeps it.
        normalized.setRtl(normalized.isRtl() || LanguageUtils.isRtl(normalized.getLang()));
        return normalized;
    }

    /**
     * Returns the first entry whose lang matches, preferring its native name, then its name, then
     * an empty string; a null list or an empty lang also gives an empty string.
     */
    public static String getNativeNameByLang(List<I18nLanguageBean> list, String lang) {
        if (list == null || TextUtils.isEmpty(lang)) {
            return "";
        }
        for (I18nLanguageBean language : list) {
            if (LanguageUtils.isSameLanguage(language.getLang(), lang)) {
                return !TextUtils.isEmpty(language.getNativeName()) ? language.getNativeName() : (language.getName() == null ? "" : language.getName());
            }
        }
        return "";
    }

    public static List<I18nLanguageBean> normalizeLanguages(List<I18nLanguageBean> source, Locale systemLocale) {
        List<I18nLanguageBean> normalized = new ArrayList<>();
        if (source == null) {
            return normalized;
        }
        for (I18nLanguageBean language : source) {
            I18nLanguageBean converted = normalizeLanguage(language, systemLocale);
            if (converted != null) {
                normalized.add(converted);
            }
        }
        return normalized;
    }

    private static Locale toLocale(String lang) {
        String languageTag = LanguageUtils.getLanguageTag(lang);
        // The Chinese script tags become region locales: zh-Hans maps to zh-CN and zh-Hant to
        // zh-TW.
        if (TextUtils.equals("zh-Hans", languageTag)) {
            return Locale.forLanguageTag("zh-CN");
        }
        if (TextUtils.equals("zh-Hant", languageTag)) {
            return Locale.forLanguageTag("zh-TW");
        }
        return Locale.forLanguageTag(languageTag);
    }

}
