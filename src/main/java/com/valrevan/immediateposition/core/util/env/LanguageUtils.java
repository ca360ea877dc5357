/*
 * Maps the app's supported languages between several forms: a stored integer index, registered
 * codes such as "CN" or "GEO", aliases such as "zh-TW" or "iw_IL", language tags, resource codes
 * and Locale objects. Two static tables hold the data: languageInfos, keyed by language_COUNTRY
 * strings, and the maps filled by register(), keyed by lowercase canonical code. Public lookups
 * pass their input through toCanonicalCode and normalizeKey before reading those maps. The
 * selected language is stored through SpUtils under "language" as an index, and getSelectedLocale
 * turns it into a Locale. That Locale is then pushed into the application resources, the default
 * Locale or a wrapped Context, while several checks read the live configuration of the PosApp
 * instance.
 */
package com.valrevan.immediateposition.core.util.env;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cyriro.base.BaseApplication;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageUtils {

    /**
     * Keys are language_COUNTRY, or the bare language where no country is used. indexToCode
     * values, isLocaleActive arguments and findCodeByCountry all go through these keys. The
     * language field is compared with the configured Locale's getLanguage(); Hebrew and Indonesian
     * are stored as "iw" and "in", while their resource codes are "he" and "id".
     */
    private static final Map<String, LanguageInfo> languageInfos = new HashMap<>();

    static {
        languageInfos.put("en", new LanguageInfo("en", "", 0, "en"));
        languageInfos.put("zh_CN", new LanguageInfo("zh", "CN", 1, "zh_CN"));
        languageInfos.put("zh_HK", new LanguageInfo("zh", "HK", 2, "zh_HK"));
        // zh_TW shares index 2 with zh_HK, so the index alone cannot tell them apart; indexToCode
        // resolves 2 to zh_HK.
        languageInfos.put("zh_TW", new LanguageInfo("zh", "TW", 2, "zh_TW"));
        // The five-argument constructor marks right-to-left entries; ar, fa and iw are the only
        // ones, and isRtlActive reads them.
        languageInfos.put("ar_EG", new LanguageInfo("ar", "EG", 3, "ar", true));
        // fr, de and it have an empty country, so getSelectedLocale builds a language-only Locale
        // for them, and findCodeByCountry never matches "FR", "DE" or "IT".
        languageInfos.put("fr_FR", new LanguageInfo("fr", "", 4, "fr"));
        languageInfos.put("vi_VN", new LanguageInfo("vi", "VN", 5, "vi"));
        languageInfos.put("es_ES", new LanguageInfo("es", "ES", 6, "es"));
        languageInfos.put("ru_RU", new LanguageInfo("ru", "RU", 7, "ru"));
        languageInfos.put("de_DE", new LanguageInfo("de", "", 8, "de"));
        languageInfos.put("pt_PT", new LanguageInfo("pt", "PT", 9, "pt"));
        languageInfos.put("it_IT", new LanguageInfo("it", "", 10, "it"));
        languageInfos.put("in_ID", new LanguageInfo("in", "ID", 11, "id"));
        languageInfos.put("fa_IR", new LanguageInfo("fa", "IR", 12, "fa", true));
        languageInfos.put("bn", new LanguageInfo("bn", "", 13, "bn"));
        languageInfos.put("iw_IL", new LanguageInfo("iw", "IL", 14, "he", true));
        languageInfos.put("nl_NL", new LanguageInfo("nl", "NL", 15, "nl"));
        languageInfos.put("tr_TR", new LanguageInfo("tr", "TR", 16, "tr-TR"));
        languageInfos.put("ka_GE", new LanguageInfo("ka", "GE", 17, "geo"));
        languageInfos.put("pl_PL", new LanguageInfo("pl", "PL", 18, "pl"));
        languageInfos.put("ro_RO", new LanguageInfo("ro", "RO", 19, "ro"));
        languageInfos.put("sq_AL", new LanguageInfo("sq", "AL", 20, "sq"));
        languageInfos.put("lo_LA", new LanguageInfo("lo", "LA", 21, "lo"));
        languageInfos.put("mn_MN", new LanguageInfo("mn", "MN", 22, "mn"));
        languageInfos.put("am_ET", new LanguageInfo("am", "ET", 23, "am"));
        languageInfos.put("ja_JP", new LanguageInfo("ja", "JP", 24, "ja"));
        languageInfos.put("ko_KR", new LanguageInfo("ko", "KR", 25, "ko"));
        languageInfos.put("my", new LanguageInfo("my", "", 26, "my"));
        languageInfos.put("no", new LanguageInfo("no", "", 27, "no"));
        // th has country "TH" although its key has none, so a country of "TH" resolves to "th" in
        // findCodeByCountry.
        languageInfos.put("th", new LanguageInfo("th", "TH", 28, "th"));
    }

    // 根据下标获取对应语言key
    private static final Map<Integer, String> indexToCode = new HashMap<>();
    /**
     * This map and the next three are filled only by register() and are keyed by the lowercase
     * registered code, e.g. "cn" or "geo".
     */
    private static final Map<String, Integer> codeToIndex = new HashMap<>();
    private static final Map<String, String> resourceCodes = new HashMap<>();
    private static final Map<String, String> languageTags = new HashMap<>();
    private static final Map<String, Boolean> rtlFlags = new HashMap<>();
    /**
     * Maps every normalized alias to the registered code in its original case, e.g. "zh_hant" to
     * "HK".
     */
    private static final Map<String, String> aliases = new HashMap<>();
    /**
     * Holds registered codes in original case and registration order; getLanguageList emits its
     * rows in this order.
     */
    private static final List<String> supportedCodes = new ArrayList<>();

    static {
        // The positions here, the indices passed to register() and the entries of R.array.language
        // must agree. findInfoByName reads that array through this map, and getLanguageList reads
        // it through codeToIndex.
        indexToCode.put(0, "en");
        indexToCode.put(1, "zh_CN");
        indexToCode.put(2, "zh_HK");
        indexToCode.put(3, "ar_EG");
        indexToCode.put(4, "fr_FR");
        indexToCode.put(5, "vi_VN");
        indexToCode.put(6, "es_ES");
        indexToCode.put(7, "ru_RU");
        indexToCode.put(8, "de_DE");
        indexToCode.put(9, "pt_PT");
        indexToCode.put(10, "it_IT");
        indexToCode.put(11, "in_ID");
        indexToCode.put(12, "fa_IR");
        indexToCode.put(13, "bn");
        indexToCode.put(14, "iw_IL");
        indexToCode.put(15, "nl_NL");
        indexToCode.put(16, "tr_TR");
        indexToCode.put(17, "ka_GE");
        indexToCode.put(18, "pl_PL");
        indexToCode.put(19, "ro_RO");
        indexToCode.put(20, "sq_AL");
        indexToCode.put(21, "lo_LA");
        indexToCode.put(22, "mn_MN");
        indexToCode.put(23, "am_ET");
        indexToCode.put(24, "ja_JP");
        indexToCode.put(25, "ko_KR");
        indexToCode.put(26, "my");
        indexToCode.put(27, "no");
        indexToCode.put(28, "th");

        // Arguments are code, index, language tag, resource code, rtl, then extra aliases. The
        // index must equal the one in the first table for the same language.
        register("EN", 0, "en", "en", false, "en", "en_us", "en_gb");
        register("CN", 1, "zh-Hans", "zh_CN", false, "zh", "zh_cn", "zh_hans", "zh_hans_cn", "zh-cn", "zh-hans", "zh-hans-cn");
        // zh_tw and zh-tw are aliases of HK, so Taiwan Traditional Chinese canonicalizes to "hk"
        // and gets resource code zh_HK.
        register("HK", 2, "zh-Hant", "zh_HK", false, "zh_hk", "zh_tw", "zh_hant", "zh_hant_hk", "zh-hk", "zh-tw", "zh-hant", "zh-hant-hk");
        register("AR", 3, "ar", "ar", true, "ar", "ar_eg", "ar_sa", "ar-ae", "ar-eg", "ar-sa");
        register("FR", 4, "fr", "fr", false, "fr", "fr_fr", "fr-fr");
        register("VI", 5, "vi", "vi", false, "vi", "vi_vn", "vi-vn");
        register("ES", 6, "es", "es", false, "es", "es_es", "es_mx", "es_us", "es-es", "es-mx", "es-us");
        register("RU", 7, "ru", "ru", false, "ru", "ru_ru", "ru-ru");
        register("DE", 8, "de", "de", false, "de", "de_de", "de-de");
        register("PT", 9, "pt", "pt", false, "pt", "pt_pt", "pt_br", "pt-pt", "pt-br");
        register("IT", 10, "it", "it", false, "it", "it_it", "it-it");
        // Both "id" and the legacy "in" map to ID, as does "yn".
        register("ID", 11, "id", "id", false, "id", "in", "id_id", "in_id", "id-id", "in-id", "yn");
        register("FA", 12, "fa", "fa", true, "fa", "fa_ir", "fa-ir");
        register("BN", 13, "bn", "bn", false, "bn", "bn_bd", "bn-bd");
        register("HE", 14, "he", "he", true, "he", "iw", "he_il", "iw_il", "he-il", "iw-il");
        register("NL", 15, "nl", "nl", false, "nl", "nl_nl", "nl-nl");
        // TR's resource code is "tr-TR" with a hyphen, and getResourceCode returns it unchanged.
        register("TR", 16, "tr", "tr-TR", false, "tr", "tr_tr", "tr-tr");
        // The registered code GEO differs from its tag "ka"; both "ka" and "geo" resolve to GEO.
        register("GEO", 17, "ka", "geo", false, "ka", "ka_ge", "ka-ge", "geo");
        register("PL", 18, "pl", "pl", false, "pl", "pl_pl", "pl-pl");
        register("RO", 19, "ro", "ro", false, "ro", "ro_ro", "ro-ro");
        register("SQ", 20, "sq", "sq", false, "sq", "sq_al", "sq-al");
        register("LO", 21, "lo", "lo", false, "lo", "lo_la", "lo-la");
        register("MN", 22, "mn", "mn", false, "mn", "mn_mn", "mn-mn");
        register("AM", 23, "am", "am", false, "am", "am_et", "am-et");
        register("JA", 24, "ja", "ja", false, "ja", "ja_jp", "ja-jp");
        register("KO", 25, "ko", "ko", false, "ko", "ko_kr", "ko-kr");
        register("MY", 26, "my", "my", false, "my", "my_mm", "my-mm");
        // Norwegian variants nb and nn fold into NO.
        register("NO", 27, "no", "no", false, "no", "nb", "nn", "nb_no", "nn_no", "no-no", "nb-no", "nn-no");
        register("TH", 28, "th", "th", false, "th", "th_th", "th-th");
    }

    /**
     * Accepts any alias. For example, "zh-TW" normalizes to "zh_tw", aliases to HK, canonicalizes
     * to "hk" and yields 2. Null, empty or unknown input yields 0, the English index, instead of
     * an error.
     */
    public static int getIndex(final String cc) {
        Integer index = codeToIndex.get(normalizeKey(cc));
        return index != null ? index : 0;
    }

    /**
     * If the normalized input is an alias, returns the registered code in lower case ("he-IL" to
     * "he_il" to HE to "he"). Otherwise returns the normalized input, so unknown codes pass
     * through as, e.g., "xx_yy", and null becomes "".
     */
    public static String toCanonicalCode(final String cc) {
        String aliasCode = aliases.get(normalize(cc));
        return TextUtils.isEmpty(aliasCode) ? normalize(cc) : aliasCode.toLowerCase(Locale.ROOT);
    }

    /**
     * Stores one language under its lowercase code in every lookup map. Its code, its language tag
     * and each extra alias are added to aliases after normalizing; a key already present is
     * overwritten, so the later registration wins. It is called only from the static initializer,
     * so every map is complete before any public method reads it.
     */
    private static void register(String code, int index, String languageTag, String resourceCode, boolean rtl, String... extraAliases) {
        String normalizedCode = normalize(code);
        codeToIndex.put(normalizedCode, index);
        resourceCodes.put(normalizedCode, resourceCode);
        languageTags.put(normalizedCode, languageTag);
        rtlFlags.put(normalizedCode, rtl);
        supportedCodes.add(code);

        aliases.put(normalize(code), code);
        aliases.put(normalize(languageTag), code);
        for (String extraAlias : extraAliases) {
            aliases.put(normalize(extraAlias), code);
        }
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, and turns
     * hyphens into underscores, so "zh-Hant-HK" and " ZH_hant_hk" give the same key. Null or empty
     * input gives "".
     */
    private static String normalize(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        return code.trim().toLowerCase(Locale.ROOT).replace('-', '_');
    }

    /**
     * Script tags become region tags: zh-Hans becomes zh-CN and zh-Hant becomes zh-TW. Other codes
     * use their registered tag, and unknown codes fall back to "en" through getLanguageTag.
     */
    private static Locale toLocale(String languageCode) {
        String languageTag = getLanguageTag(languageCode);
        if (TextUtils.equals("zh-Hans", languageTag)) {
            return Locale.forLanguageTag("zh-CN");
        }
        if (TextUtils.equals("zh-Hant", languageTag)) {
            return Locale.forLanguageTag("zh-TW");
        }
        return Locale.forLanguageTag(languageTag);
    }

    /**
     * Builds one bean per registered code; a null context yields an empty list. name is the
     * language's name in the current UI locale, e.g. "French" under English. nativeName is the
     * R.array.language entry at the code's index and stands in for name only when the display name
     * is empty.
     */
    public static List<I18nLanguageBean> getLanguageList(Context context) {
        List<I18nLanguageBean> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        String[] languages = context.getResources().getStringArray(R.array.language);
        Locale currentLocale = getCurrentLocale(context);
        for (String code : supportedCodes) {
            int index = getIndex(code);
            // Skips codes whose index falls outside R.array.language, for when the array holds
            // fewer entries than there are registered codes.
            if (index < 0 || index >= languages.length) {
                continue;
            }
            Locale locale = toLocale(code);
            String nativeName = languages[index];
            String localizedName = getDisplayName(locale, currentLocale);
            I18nLanguageBean bean = new I18nLanguageBean();
            bean.setLang(code);
            // locale receives the language tag, e.g. "zh-Hans", while lang keeps the registered
            // code in original case, e.g. "CN".
            bean.setLocale(getLanguageTag(code));
            bean.setName(TextUtils.isEmpty(localizedName) ? nativeName : localizedName);
            bean.setNativeName(nativeName);
            bean.setRtl(isRtl(code));
            list.add(bean);
        }
        return list;
    }

    /**
     * Unknown or null codes give "en".
     */
    public static String getLanguageTag(String code) {
        String languageTag = languageTags.get(normalizeKey(code));
        return TextUtils.isEmpty(languageTag) ? "en" : languageTag;
    }

    /**
     * True only for codes that canonicalize to ar, fa or he; an unregistered code finds no flag
     * and gives false.
     */
    public static boolean isRtl(String code) {
        Boolean rtl = rtlFlags.get(normalizeKey(code));
        return rtl != null && rtl;
    }

    /**
     * Compares canonical forms, so "iw" matches "he-IL" and "in" matches "id_ID". Two null or
     * empty inputs both become "" and compare equal.
     */
    public static boolean isSameLanguage(String first, String second) {
        return TextUtils.equals(toCanonicalCode(first), toCanonicalCode(second));
    }

    /**
     * Tries lang, then locale, each only if it resolves to a registered code, and returns the
     * lowercase canonical code; e.g. ("xx", "pt-BR", null) gives "pt". Only when both fail is
     * country used. Null comes back when country is empty, matches no entry or matches more than
     * one.
     */
    public static String resolveCode(String lang, String locale, String country) {
        if (!TextUtils.isEmpty(lang) && isSupported(lang)) {
            return toCanonicalCode(lang);
        }
        if (!TextUtils.isEmpty(locale) && isSupported(locale)) {
            return toCanonicalCode(locale);
        }
        String resolvedCountryCode = findCodeByCountry(country);
        return TextUtils.isEmpty(resolvedCountryCode) ? null : resolvedCountryCode;
    }

    public static boolean isSupported(String code) {
        return codeToIndex.containsKey(normalizeKey(code));
    }

    /**
     * The output is the lowercase, underscore form that codeToIndex, resourceCodes, languageTags
     * and rtlFlags use as keys.
     */
    private static String normalizeKey(String code) {
        return normalize(toCanonicalCode(code));
    }

    /**
     * Returns a registered code in original case, e.g. "CN" or "GEO", for the stored selection, or
     * "EN" when that Locale maps to nothing.
     */
    public static String getCurrentCountryName() {
        Locale selectedLocale = getSelectedLocale();
        return findCodeForLocale(selectedLocale, "EN");
    }

    /**
     * Reads the index stored under "language" and finds its languageInfos key through indexToCode,
     * falling back to a scan of languageInfos for the same index. The Locale is built from the
     * entry's language plus its country when the country is non-empty. For example, index 2 gives
     * zh_HK, and index 4 gives a bare "fr". An index matching no entry returns the JVM default
     * Locale.
     */
    public static Locale getSelectedLocale() {
        int index = SpUtils.getInt("language");
        LanguageInfo currentLanguage = null;
        String code = indexToCode.get(index);
        if (!TextUtils.isEmpty(code)) {
            currentLanguage = languageInfos.get(code);
        }
        if (currentLanguage == null) {
            for (LanguageInfo language : languageInfos.values()) {
                if (language.index == index) {
                    currentLanguage = language;
                    break;
                }
            }
        }
        if (currentLanguage != null) {
            if (TextUtils.equals(currentLanguage.language, "zh")) {
                if (TextUtils.equals(currentLanguage.country, "CN") || TextUtils.equals(currentLanguage.country, "HK") || TextUtils.equals(currentLanguage.country, "TW")) {
                    return new Locale(currentLanguage.language, currentLanguage.country);
                } else if (!TextUtils.isEmpty(currentLanguage.country)) {
                    return new Locale(currentLanguage.language, currentLanguage.country);
                }
                return new Locale(currentLanguage.language);
            }
            if (!TextUtils.isEmpty(currentLanguage.country)) {
                return new Locale(currentLanguage.language, currentLanguage.country);
            }
            return new Locale(currentLanguage.language);
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * Tries keys from most to least specific against aliases and returns the first hit as a
     * registered code. For zh-Hant-TW, "zh_hant_tw" misses and "zh_hant" hits HK; for zh-TW
     * without a script, "zh_tw" hits HK. A null Locale returns defaultCode unchanged; an
     * unrecognized language gives defaultCode, or "EN" if that is empty.
     */
    private static String findCodeForLocale(Locale locale, String defaultCode) {
        if (locale == null) {
            return defaultCode;
        }
        List<String> candidates = new ArrayList<>();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String script = locale.getScript();
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(script) && !TextUtils.isEmpty(country)) {
            candidates.add(language + "_" + script + "_" + country);
        }
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(script)) {
            candidates.add(language + "_" + script);
        }
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            candidates.add(language + "_" + country);
        }
        candidates.add(locale.toLanguageTag());
        candidates.add(locale.toString());
        // The bare language is tried last, so any zh Locale not matched earlier lands on CN
        // through the "zh" alias.
        candidates.add(language);
        for (String candidate : candidates) {
            String resolved = aliases.get(normalize(candidate));
            if (!TextUtils.isEmpty(resolved)) {
                return resolved;
            }
        }
        if (TextUtils.equals(language, "zh")) {
            return TextUtils.equals(country, "HK") || TextUtils.equals(country, "TW") || TextUtils.equals(country, "MO")
                    ? "HK"
                    : "CN";
        }
        return TextUtils.isEmpty(defaultCode) ? "EN" : defaultCode;
    }

    /**
     * Uppercases the country and scans languageInfos for an entry with that country; a single
     * match returns its canonical code, e.g. "eg" gives "ar" and "TW" gives "hk". A second match
     * returns null at once, as do empty input and no match. Entries with an empty country never
     * match.
     */
    private static String findCodeByCountry(String country) {
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        String normalizedCountry = country.trim().toUpperCase(Locale.ROOT);
        String matchedCode = null;
        for (Map.Entry<String, LanguageInfo> entry : languageInfos.entrySet()) {
            LanguageInfo language = entry.getValue();
            if (!TextUtils.isEmpty(language.country) && TextUtils.equals(language.country, normalizedCountry)) {
                if (matchedCode != null) {
                    return null;
                }
                matchedCode = toCanonicalCode(entry.getKey());
            }
        }
        return matchedCode;
    }

    /**
     * Returns the language's name in displayLocale. If that name is empty, or the call throws (the
     * exception is logged), returns the name in the language's own locale instead, e.g. "français"
     * for fr.
     */
    private static String getDisplayName(Locale locale, Locale displayLocale) {
        try {
            String displayName = locale.getDisplayLanguage(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return locale.getDisplayLanguage(locale);
    }

    /**
     * 获取当前系统选择的语言
     */
    public static String getSystemLanguageCode() {
        // Only the country of the JVM default Locale is checked. A default with country CN gives
        // "cn"; anything else, including zh_TW or no country, gives "en".
        String localeCountry = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(localeCountry) && TextUtils.equals(localeCountry, "CN")) {
            return "cn";
        }
        return "en";
    }

    /**
     * Maps any alias to the resource code given at registration: "zh-TW" gives "zh_HK", "tr" gives
     * "tr-TR", "ka" gives "geo". Unknown input gives "en".
     */
    public static String getResourceCode(String languageCode) {
        String languageResource = resourceCodes.get(normalizeKey(languageCode));
        return TextUtils.isEmpty(languageResource) ? "en" : languageResource;
    }

    /**
     * Reads the Locale configured on the PosApp resources, not the stored selection.
     */
    public static String getCurrentLanguageCode() {
        String language = PosApp.getInstance().getResources().getConfiguration().locale.getLanguage(); // zh
        String country = PosApp.getInstance().getResources().getConfiguration().locale.getCountry(); // CN
        return getCurrentLanguageCodeByLanguage(language, country);
    }

    /**
     * 不同的语言编码
     */
    private static String getCurrentLanguageCodeByLanguage(String language, String country) {
        // Returns the resource code of the first languageInfos entry whose language matches. Each
        // non-Chinese language occurs once, so HashMap order does not matter for it and the
        // country is ignored. Every zh entry has a country that must also match, so zh_TW gives
        // "zh_TW", while zh_SG, like any unlisted language, gives "en".
        for (Map.Entry<String, LanguageInfo> entry : languageInfos.entrySet()) {
            LanguageInfo languageInfo = entry.getValue();
            if (TextUtils.equals(language, languageInfo.language)) {
                if (TextUtils.equals(language, "zh")) {
                    if (!TextUtils.isEmpty(languageInfo.country)) {
                        if (TextUtils.equals(country, languageInfo.country)) {
                            return languageInfo.resourceCode;
                        }
                    } else {
                        return languageInfo.resourceCode;
                    }
                } else {
                    return languageInfo.resourceCode;
                }
            }
        }
        return "en";
    }

    /**
     * 判断当前是否是简体中文
     */
    public static boolean isSimplifiedChineseSystem() {
        // Reads the JVM default Locale rather than the app configuration, and needs both zh and
        // CN.
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        return TextUtils.equals(language, "zh") && TextUtils.equals(country, "CN");
    }

    /**
     * isLocaleActive compares only the language, so each of the three checks is true whenever the
     * configured language is zh, whatever the country.
     */
    public static boolean isChineseSelected() {
        return isLocaleActive("zh_CN") || isLocaleActive("zh_HK") || isLocaleActive("zh_TW");
    }

    /**
     * Uses the same three isLocaleActive checks, with the same language-only comparison.
     */
    public static boolean isChineseRegionSelected() {
        return LanguageUtils.isSimplifiedChinese() || LanguageUtils.isTraditionalHK() || LanguageUtils.isTraditionalTW();
    }

    /**
     * localeTag is matched against the entries of R.array.language. The matching position maps
     * through indexToCode to a languageInfos entry, which is then checked against the live
     * configuration. Text that is not in the array gives false.
     */
    public static boolean isSelected(String localeTag) {
        LanguageInfo languageInfo = findInfoByName(localeTag);
        if (languageInfo != null) {
            return matchesCurrentLocale(languageInfo);
        }
        return false;
    }

    /**
     * True when the configured language is ar, fa or iw; the country is not consulted.
     */
    public static boolean isRtlActive() {
        String language = PosApp.getInstance().getResources().getConfiguration().locale.getLanguage();
        for (Map.Entry<String, LanguageInfo> entry : languageInfos.entrySet()) {
            LanguageInfo languageInfo = entry.getValue();
            if (languageInfo.rtl && TextUtils.equals(language, languageInfo.language)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSimplifiedChinese() {
        return isLocaleActive("zh_CN");
    }

    public static boolean isTraditionalHK() {
        return isLocaleActive("zh_HK");
    }

    public static boolean isTraditionalTW() {
        return isLocaleActive("zh_TW");
    }

    /**
     * languageKey must be a languageInfos key such as "zh_CN"; a registered code such as "CN"
     * finds nothing and gives false. A missing application, resources, configuration or locale
     * also gives false. Only the language is compared, so "zh_CN" is also true under zh_TW.
     */
    public static boolean isLocaleActive(String languageKey) {
        LanguageInfo languageInfo = languageInfos.get(languageKey);
        if (languageInfo == null) {
            return false;
        } else {
            BaseApplication application = PosApp.getInstance();
            if (application == null) {
                return false;
            }

            Resources resources = application.getResources();
            if (resources == null) {
                return false;
            }

            Configuration config = resources.getConfiguration();
            return config != null && config.locale != null && TextUtils.equals(config.locale.getLanguage(), languageInfo.language);
        }
    }

    /**
     * Unlike isLocaleActive, Chinese entries must also match the country, so zh_HK counts only
     * when the configuration is zh with country HK. Other languages compare the language alone.
     */
    private static boolean matchesCurrentLocale(LanguageInfo languageInfo) {
        if (languageInfo == null) {
            return false;
        }
        BaseApplication application = PosApp.getInstance();
        if (application == null) {
            return false;
        }
        Resources resources = application.getResources();
        if (resources == null) {
            return false;
        }
        Configuration config = resources.getConfiguration();
        if (config != null && config.locale != null) {
            String language = config.locale.getLanguage();
            String country = config.locale.getCountry();
            if (TextUtils.equals(languageInfo.language, "zh")) {
                return !TextUtils.isEmpty(languageInfo.country)
                        ? TextUtils.equals(language, languageInfo.language) && TextUtils.equals(country, languageInfo.country)
                        : TextUtils.equals(language, languageInfo.language);
            } else {
                return TextUtils.equals(language, languageInfo.language);
            }
        }
        return false;
    }

    /**
     * Stops at the shorter of the array and indexToCode, so positions without a mapped key are not
     * read. The first equal entry wins.
     */
    private static LanguageInfo findInfoByName(String localeTag) {
        String[] languages = PosApp.getInstance().getResources().getStringArray(R.array.language);
        for (int i = 0, size = Math.min(languages.length, indexToCode.size()); i < size; i++) {
            if (TextUtils.equals(localeTag, languages[i])) {
                String code = indexToCode.get(i);
                return code != null ? languageInfos.get(code) : null;
            }
        }
        return null;
    }

    /**
     * Writes the stored selection into the application context's Configuration and passes it back
     * through the deprecated Resources.updateConfiguration. The application context's resources
     * are changed, not those of the passed context.
     */
    public static void applyLocale(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = getSelectedLocale();
        config.setLocale(config.locale);
        resources.updateConfiguration(config, dm);
    }

    /**
     * Also sets the JVM default Locale, so Locale.getDefault() and the checks built on it, such as
     * isSimplifiedChineseSystem and getSystemLanguageCode, follow the stored selection afterwards.
     */
    public static void applyAppLocale() {
        Locale locale = getSelectedLocale();
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        Context context = PosApp.getInstance();
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns a new Context whose configuration uses the stored selection as its only locale,
     * through both setLocale and setLocales. LocaleList needs API 24, and wrapContext calls this
     * only after that version check. The configuration comes from the passed context's resources
     * and is modified before the new context is created.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context) {
        Resources resources = context.getResources();
        Locale locale = getSelectedLocale();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        PlaceholderUtil.init();
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /**
     * On API 24 and later returns a new locale-bound Context; on older versions returns the same
     * Context unchanged.
     */
    public static Context wrapContext(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? createLocaleContext(context) : context;
    }

    /**
     * Prefers the first entry of the configuration's LocaleList on API 24 and later, then the
     * legacy locale field. Falls back to the JVM default when resources, configuration or locale
     * is missing.
     */
    private static Locale getCurrentLocale(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return Locale.getDefault();
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return Locale.getDefault();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && configuration.getLocales() != null && !configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        Locale locale = configuration.locale;
        return locale != null ? locale : Locale.getDefault();
    }

    /**
     * Holds one languageInfos entry. index is the value stored under "language" and the position
     * in R.array.language. The fields are not reassigned after construction anywhere in this file.
     */
    private static class LanguageInfo {

        String language;  // 系统用的语言
        String resourceCode;  // 页面用的语言代码
        int index; // 语言下标
        String country;   // 国家
        /**
         * Set only through the five-argument constructor; false otherwise.
         */
        boolean rtl;

        LanguageInfo(String language, String country, int index, String resourceCode) {
            this(language, country, index, resourceCode, false);
        }

        LanguageInfo(String language, String country, int index, String resourceCode, boolean rtl) {
            this.language = language;
            this.country = country;
            this.index = index;
            this.resourceCode = resourceCode;
            this.rtl = rtl;
        }
    }
}
