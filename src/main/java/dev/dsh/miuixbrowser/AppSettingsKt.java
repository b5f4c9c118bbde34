/*
 * Holds the fixed option tables for the browser settings: home section ids, blur modes, download
 * thread counts and size thresholds, search engines and user-agent presets. The only logic is the
 * size label and parseHomeOrder, which turns a stored comma-separated list of home section ids
 * into a complete ordering.
 */
package dev.dsh.miuixbrowser;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionFactory;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.StringUtils;

public final class AppSettingsKt {
    /**
     * These four ids are the only values parseHomeOrder accepts, and their order here is the
     * default home order.
     */
    public static final int HOME_FAVORITES = 0;
    public static final int HOME_PRIVACY   = 1;
    public static final int HOME_RECENT    = 2;
    public static final int HOME_DOWNLOADS = 3;

    public static final int BLUR_MIUIX  = 0;
    public static final int BLUR_LIQUID = 1;
    public static final int BLUR_OFF    = 2;

    /** 桌面版 UA。 */
    public static final String DESKTOP_UA =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/130.0.0.0 Safari/537.36";

    public static final List<Integer> DOWNLOAD_THREAD_OPTIONS =
            CollectionFactory.listOf(new Integer[]{4, 8, 16, 32, 64});

    /**
     * Thresholds are in megabytes; 1024 is shown as "1 GB" by downloadThresholdLabel.
     */
    public static final List<Integer> DOWNLOAD_MIN_MB_OPTIONS =
            CollectionFactory.listOf(new Integer[]{10, 50, 100, 200, 500, 1024});

    public static final List<Integer> getDOWNLOAD_THREAD_OPTIONS() {
        return DOWNLOAD_THREAD_OPTIONS;
    }

    public static final List<Integer> getDOWNLOAD_MIN_MB_OPTIONS() {
        return DOWNLOAD_MIN_MB_OPTIONS;
    }

    /**
     * Integer division truncates: 1024 gives "1 GB", 1536 also gives "1 GB", and 500 gives "500
     * MB".
     */
    public static String downloadThresholdLabel(int mb) {
        return mb >= 1024 ? (mb / 1024) + " GB" : mb + " MB";
    }

    /**
     * Each entry has a name, a query URL with a "%s" slot and an icon URL.
     */
    public static final List<SearchEngine> SEARCH_ENGINES = CollectionFactory.listOf(new SearchEngine[]{
            new SearchEngine("百度", "https://www.baidu.com/s?wd=%s", "https://www.baidu.com/favicon.ico"),
            new SearchEngine("必应", "https://www.bing.com/search?q=%s", "https://www.bing.com/favicon.ico"),
            new SearchEngine("Google", "https://www.google.com/search?q=%s", "https://www.google.com/favicon.ico"),
            new SearchEngine("DuckDuckGo", "https://duckduckgo.com/?q=%s", "https://duckduckgo.com/favicon.ico")
    });

    public static final List<SearchEngine> getSEARCH_ENGINES() {
        return SEARCH_ENGINES;
    }

    /**
     * The first preset carries no user-agent string and no icons. Each of the others gives a full
     * user-agent string and a list of icon URLs.
     */
    private static final List<UaPreset> UA_PRESETS = CollectionFactory.listOf(new UaPreset[]{
            new UaPreset("跟随系统", "", CollectionFactory.listOf(new String[]{})),
            new UaPreset(
                    "Android Chrome",
                    "Mozilla/5.0 (Linux; Android 15; Pixel 9) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/130.0.0.0 Mobile Safari/537.36",
                    CollectionFactory.listOf(new String[]{
                            "https://www.android.com/favicon.ico",
                            "https://www.google.com/s2/favicons?sz=128&domain_url=https://www.android.com/",
                            "https://icons.duckduckgo.com/ip3/www.android.com.ico"
                    })),
            new UaPreset(
                    "桌面 Chrome",
                    DESKTOP_UA,
                    CollectionFactory.listOf(new String[]{
                            "https://upload.wikimedia.org/wikipedia/commons/thumb/e/e1/Google_Chrome_icon_%28February_2022%29.svg/128px-Google_Chrome_icon_%28February_2022%29.svg.png",
                            "https://www.google.com/chrome/static/images/favicons/favicon-96x96.png"
                    })),
            new UaPreset(
                    "iPhone Safari",
                    "Mozilla/5.0 (iPhone; CPU iPhone OS 18_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/18.0 Mobile/15E148 Safari/604.1",
                    CollectionFactory.listOf(new String[]{
                            "https://www.apple.com/favicon.ico",
                            "https://www.google.com/s2/favicons?sz=128&domain_url=https://www.apple.com/",
                            "https://icons.duckduckgo.com/ip3/www.apple.com.ico"
                    }))
    });

    public static final List<UaPreset> getUA_PRESETS() {
        return UA_PRESETS;
    }

    /**
     * Keeps valid ids in their stored order, drops duplicates and unknown values, then appends any
     * missing sections in default order. For example, "2, 0,x,2,7" parses to [2,0,2,7], filters to
     * [2,0,2], dedupes to [2,0] and gains [1,3], giving [2,0,1,3]. A null or empty string yields
     * the default order.
     */
    public static List<Integer> parseHomeOrder(String raw) {
        List<Integer> defaults = CollectionFactory.listOf(new Integer[]{HOME_FAVORITES, HOME_PRIVACY, HOME_RECENT, HOME_DOWNLOADS});
        final String base = (raw == null) ? "" : raw;
        List<Integer> ids = new ArrayList<>();
        for (String part : (Iterable<String>) StringUtils.split(base, new char[]{','})) {
            Integer v = StringsKt.toIntOrNull(StringsKt.trim(part).toString());
            if (v != null) ids.add(v);
        }
        List<Integer> filtered = new ArrayList<>();
        for (int v : ids) if (defaults.contains(v)) filtered.add(v);
        // distinct keeps the first occurrence of each id, so the earliest stored position wins.
        List<Integer> result = CollectionsKt.distinct(filtered);
        List<Integer> missing = new ArrayList<>();
        for (int d : defaults) if (!result.contains(d)) missing.add(d);
        return CollectionsKt.plus(result, missing);
    }

    private AppSettingsKt() {}
}
