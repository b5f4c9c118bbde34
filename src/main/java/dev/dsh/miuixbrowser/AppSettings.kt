/*
 * Holds the browser's user preferences in a private SharedPreferences file and mirrors each one in
 * a Compose mutableStateOf, so composables that read the public getters recompose when a value
 * changes. Each setting follows the same pattern: a private state seeded from prefs at
 * construction, a read-only getter over that state, and an update method that writes the state and
 * then persists it with apply(). Where a setting has a fixed range, the update clamps or validates
 * it first, and the persisted value is read back through the getter so disk and memory hold the
 * same value. Two groups push their values outward: the download settings are copied into
 * Downloader both at construction and on each update, and updateProxy hands the whole object to
 * WebViewProxy.applyFrom after saving. Option lists and home-order parsing come from
 * AppSettingsKt.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import dev.dsh.miuixbrowser.AppSettingsKt.DOWNLOAD_MIN_MB_OPTIONS
import dev.dsh.miuixbrowser.AppSettingsKt.DOWNLOAD_THREAD_OPTIONS
import dev.dsh.miuixbrowser.AppSettingsKt.SEARCH_ENGINES
import dev.dsh.miuixbrowser.AppSettingsKt.parseHomeOrder

// user prefs, persisted in SharedPreferences under "mafari_settings"
class AppSettings(context: Context) {
    /**
     * Every key in the companion object below lives in this one file. MODE_PRIVATE keeps it
     * readable only by this app's uid.
     */
    private val prefs = context.getSharedPreferences("mafari_settings", Context.MODE_PRIVATE)

    // blur mode: 0 standard, 1 liquid glass, 2 off (falls back to the old boolean "blur" key)
    private val blurModeState = mutableStateOf(if (prefs.contains(KEY_BLUR_MODE))
        prefs.getInt(KEY_BLUR_MODE, 0).coerceIn(0, 2) else
        (if (prefs.getBoolean(KEY_BLUR, true)) 0 else 2))
    /**
     * Migration from the legacy boolean key: when "blur_mode" is absent, a stored "blur"=false
     * maps to 2 (off), and true or a missing key maps to 0 (standard). A stored "blur_mode" of 9
     * loads as 2 because of the clamp.
     */
    val blurMode: Int get() = blurModeState.value
    /**
     * Always writes the new key, so after the first call the legacy "blur" key is never consulted
     * again, although it stays in the file. The clamped value is persisted: 5 is saved as 2.
     */
    fun updateBlurMode(m: Int) { blurModeState.value = m.coerceIn(0, 2); prefs.edit().putInt(KEY_BLUR_MODE, blurMode).apply() }
    /**
     * True for standard (0) and liquid glass (1), and false only for off (2).
     */
    val blurEnabled: Boolean get() = blurMode != 2
    val liquidGlass: Boolean get() = blurMode == 1

    // which home sections are shown
    private val homeShowFavoritesState = mutableStateOf(prefs.getBoolean(KEY_HOME_FAV, true))
    val homeShowFavorites: Boolean get() = homeShowFavoritesState.value
    private val homeShowPrivacyState = mutableStateOf(prefs.getBoolean(KEY_HOME_PRIVACY, true))
    val homeShowPrivacy: Boolean get() = homeShowPrivacyState.value
    private val homeShowRecentState = mutableStateOf(prefs.getBoolean(KEY_HOME_RECENT, false))
    val homeShowRecent: Boolean get() = homeShowRecentState.value
    private val homeShowDownloadsState = mutableStateOf(prefs.getBoolean(KEY_HOME_DOWNLOADS, false))
    val homeShowDownloads: Boolean get() = homeShowDownloadsState.value
    /**
     * Indices 0 to 2 pick their own section. Any other index, including negatives and values above
     * 3, reads the downloads flag.
     */
    fun isHomeShown(i: Int) = when (i) { 0 -> homeShowFavorites; 1 -> homeShowPrivacy; 2 -> homeShowRecent; else -> homeShowDownloads }
    /**
     * Unlike isHomeShown, indices outside 0 to 3 match no branch, so the call changes nothing and
     * writes nothing.
     */
    fun updateHomeShow(i: Int, on: Boolean) { when (i) { 0 -> { homeShowFavoritesState.value = on; prefs.edit().putBoolean(KEY_HOME_FAV, on).apply() }; 1 -> { homeShowPrivacyState.value = on; prefs.edit().putBoolean(KEY_HOME_PRIVACY, on).apply() }; 2 -> { homeShowRecentState.value = on; prefs.edit().putBoolean(KEY_HOME_RECENT, on).apply() }; 3 -> { homeShowDownloadsState.value = on; prefs.edit().putBoolean(KEY_HOME_DOWNLOADS, on).apply() } } }

    // home section order, normalised through parseHomeOrder
    private val homeOrderState = mutableStateOf(parseHomeOrder(prefs.getString(KEY_HOME_ORDER, null)))
    /**
     * The list already went through parseHomeOrder when it was loaded, so callers get the
     * normalised order and not the raw stored string.
     */
    val homeOrder: List<Int> get() = homeOrderState.value
    /**
     * Joins the list with commas and re-parses it, so a caller's list gets exactly the same
     * normalisation as a string read from disk. The normalised result, not the caller's list, is
     * what gets stored.
     */
    fun updateHomeOrder(order: List<Int>) { val o = parseHomeOrder(order.joinToString(",")); homeOrderState.value = o; prefs.edit().putString(KEY_HOME_ORDER, o.joinToString(",")).apply() }

    // version the user chose to skip in the updater; "" = none
    private val ignoredUpdateState = mutableStateOf(prefs.getString(KEY_IGNORED_UPDATE, "") ?: "")
    /**
     * An empty string means no version is skipped. A null from prefs is mapped to "" at load.
     */
    val ignoredUpdate: String get() = ignoredUpdateState.value
    fun updateIgnoredUpdate(v: String) { ignoredUpdateState.value = v; prefs.edit().putString(KEY_IGNORED_UPDATE, v).apply() }

    // update channel: 0 stable, 1 dev.
    // default follows the build: a "dev" version name picks the dev channel, otherwise stable.
    private val updateChannelState = mutableStateOf(
        if (prefs.contains(KEY_UPDATE_CHANNEL))
            prefs.getInt(KEY_UPDATE_CHANNEL, 0).coerceIn(0, 1)
        else if (BuildConfig.VERSION_NAME.contains("dev", true)) 1 else 0
    )
    /**
     * With no stored key, the default comes from BuildConfig.VERSION_NAME, matched
     * case-insensitively: "1.4-DEV" gives 1 and "1.4" gives 0. Once a value is stored, it wins
     * over the build name.
     */
    val updateChannel: Int get() = updateChannelState.value
    fun updateUpdateChannel(c: Int) { updateChannelState.value = c.coerceIn(0, 1); prefs.edit().putInt(KEY_UPDATE_CHANNEL, updateChannel).apply() }

    // downloads: segments per file, and the minimum file size (MB) for a multi-threaded download
    private val downloadThreadsState = mutableStateOf(prefs.getInt(KEY_DL_THREADS, 4).let { if (it in DOWNLOAD_THREAD_OPTIONS) it else 4 })
    /**
     * A stored value that is not in DOWNLOAD_THREAD_OPTIONS falls back to 4 at load, the same
     * fallback that the update uses.
     */
    val downloadThreads: Int get() = downloadThreadsState.value
    /**
     * Also sets Downloader.segments, so the downloader sees the new count without reconstructing
     * settings. A value outside the options becomes 4 before it is stored.
     */
    fun updateDownloadThreads(n: Int) { val v = if (n in DOWNLOAD_THREAD_OPTIONS) n else 4; downloadThreadsState.value = v; Downloader.segments = v; prefs.edit().putInt(KEY_DL_THREADS, v).apply() }

    /**
     * Minimum size in whole MB. A stored value outside DOWNLOAD_MIN_MB_OPTIONS loads as 10.
     */
    private val downloadMultiThreadMinMbState = mutableStateOf(prefs.getInt(KEY_DL_MIN_MB, 10).let { if (it in DOWNLOAD_MIN_MB_OPTIONS) it else 10 })
    val downloadMultiThreadMinMb: Int get() = downloadMultiThreadMinMbState.value
    /**
     * Converts MB to bytes with shl 20, which multiplies by 1,048,576: 10 gives 10,485,760.
     * Widening to Long before the shift keeps large option values from overflowing Int.
     */
    fun updateDownloadMultiThreadMinMb(mb: Int) { val v = if (mb in DOWNLOAD_MIN_MB_OPTIONS) mb else 10; downloadMultiThreadMinMbState.value = v; Downloader.segmentMinBytes = (v.toLong()) shl 20; prefs.edit().putInt(KEY_DL_MIN_MB, v).apply() }

    // push the restored download settings to the Downloader
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this block
        // must stay below both download states. Placed above them, it would read states that have
        // not been assigned yet.
        Downloader.segments = downloadThreads
        Downloader.segmentMinBytes = (downloadMultiThreadMinMb.toLong()) shl 20
    }

    // app icon variant: 0..3
    private val appIconState = mutableStateOf(prefs.getInt(KEY_APP_ICON, 0).coerceIn(0, 3))
    /**
     * Clamped to 0..3 both when loaded and when updated.
     */
    val appIcon: Int get() = appIconState.value
    fun updateAppIcon(i: Int) { appIconState.value = i.coerceIn(0, 3); prefs.edit().putInt(KEY_APP_ICON, appIcon).apply() }

    // link open mode: 0..2
    private val linkOpenModeState = mutableStateOf(prefs.getInt(KEY_LINK_MODE, 0))
    val linkOpenMode: Int get() = linkOpenModeState.value
    /**
     * Out-of-range input is clamped, so 7 becomes 2 and -1 becomes 0. The put reads the getter
     * after the state write, so the clamped value, not m, is saved.
     */
    fun updateLinkOpenMode(m: Int) { linkOpenModeState.value = m.coerceIn(0, 2); prefs.edit().putInt(KEY_LINK_MODE, linkOpenMode).apply() }

    // URL bar address display mode: 0..2, default 2
    private val addressDisplayState = mutableStateOf(prefs.getInt(KEY_ADDR, 2))
    val addressDisplay: Int get() = addressDisplayState.value
    /**
     * Same clamp-then-persist order as the other int settings: 3 is stored as 2.
     */
    fun updateAddressDisplay(m: Int) { addressDisplayState.value = m.coerceIn(0, 2); prefs.edit().putInt(KEY_ADDR, addressDisplay).apply() }

    // tab bar style: 0..1
    private val tabsStyleState = mutableStateOf(prefs.getInt(KEY_TABS, 0))
    val tabsStyle: Int get() = tabsStyleState.value
    /**
     * Clamped to 0..1, so any positive value selects style 1.
     */
    fun updateTabsStyle(s: Int) { tabsStyleState.value = s.coerceIn(0, 1); prefs.edit().putInt(KEY_TABS, tabsStyle).apply() }

    // search engine: index into SEARCH_ENGINES; a negative index or one past the presets selects customSearch
    private val searchIndexState = mutableStateOf(prefs.getInt(KEY_SEARCH, 0))
    /**
     * Raw stored index with no clamping. getSearchTemplate resolves out-of-range values.
     */
    val searchIndex: Int get() = searchIndexState.value
    private val customSearchState = mutableStateOf(prefs.getString(KEY_SEARCH_CUSTOM, "") ?: "")
    val customSearch: String get() = customSearchState.value
    /**
     * Resolution order: a negative index uses the custom template, or preset 0 when the custom one
     * is blank. An index at or past the preset count uses the custom template if it is non-blank.
     * Otherwise getOrNull picks the preset, falling back to preset 0. Example: with index ==
     * SEARCH_ENGINES.size and a blank custom template, the result is preset 0's template.
     */
    fun getSearchTemplate(): String {
        if (searchIndex < 0) {
            val custom = customSearch
            return if (custom.isBlank()) SEARCH_ENGINES[0].template else custom
        }
        if (customSearch.isNotBlank() && searchIndex >= SEARCH_ENGINES.size) return customSearch
        return SEARCH_ENGINES.getOrNull(searchIndex)?.template ?: SEARCH_ENGINES[0].template
    }
    /**
     * Stores i unchanged, so any Int is accepted and left for getSearchTemplate to interpret.
     */
    fun updateSearch(i: Int) { searchIndexState.value = i; prefs.edit().putInt(KEY_SEARCH, i).apply() }
    /**
     * Trims before storing, so a template of only spaces is saved as "". A non-blank template also
     * switches the index to SEARCH_ENGINES.size, the first slot past the presets, which
     * getSearchTemplate maps to the custom template. A blank template leaves the index alone.
     */
    fun updateCustomSearch(t: String) { customSearchState.value = t.trim(); prefs.edit().putString(KEY_SEARCH_CUSTOM, customSearch).apply();
        if (customSearch.isNotBlank()) updateSearch(SEARCH_ENGINES.size) }

    // theme mode: 0..2, default 0
    private val themeModeState = mutableStateOf(prefs.getInt(KEY_THEME, 0))
    val themeMode: Int get() = themeModeState.value
    /**
     * Clamped to 0..2 on update. The loaded value is used as stored.
     */
    fun updateThemeMode(m: Int) { themeModeState.value = m.coerceIn(0, 2); prefs.edit().putInt(KEY_THEME, themeMode).apply() }

    // wallpaper; empty by default
    private val wallpaperState = mutableStateOf(prefs.getString(KEY_WALL, "") ?: "")
    val wallpaper: String get() = wallpaperState.value
    /**
     * Stored exactly as given, with no trimming or validation. An empty string is the default.
     */
    fun updateWallpaper(v: String) { wallpaperState.value = v; prefs.edit().putString(KEY_WALL, v).apply() }

    // wallpaper blur. Default off.
    private val wallpaperBlurState = mutableStateOf(prefs.getBoolean(KEY_WALL_BLUR, false))
    val wallpaperBlur: Boolean get() = wallpaperBlurState.value
    fun updateWallpaperBlur(on: Boolean) { wallpaperBlurState.value = on; prefs.edit().putBoolean(KEY_WALL_BLUR, on).apply() }

    // custom User-Agent override, stored trimmed
    private val userAgentState = mutableStateOf(prefs.getString(KEY_UA, "") ?: "")
    val userAgent: String get() = userAgentState.value
    /**
     * Trimmed before storing, so surrounding whitespace never reaches the saved value. An
     * all-space input is saved as "".
     */
    fun updateUserAgent(v: String) { userAgentState.value = v.trim(); prefs.edit().putString(KEY_UA, userAgent).apply() }

    // same-site links open in a NEW tab instead of replacing current page
    private val sameSiteNewTabState = mutableStateOf(prefs.getBoolean(KEY_SAME_SITE_TAB, false))
    val sameSiteNewTab: Boolean get() = sameSiteNewTabState.value
    /**
     * Defaults to false when the key is absent.
     */
    fun updateSameSiteNewTab(on: Boolean) { sameSiteNewTabState.value = on; prefs.edit().putBoolean(KEY_SAME_SITE_TAB, on).apply() }

    // page enhancements (default on)
    private val pageEnhancementsState = mutableStateOf(prefs.getBoolean(KEY_ENHANCE, true))
    val pageEnhancements: Boolean get() = pageEnhancementsState.value
    fun updatePageEnhancements(on: Boolean) { pageEnhancementsState.value = on; prefs.edit().putBoolean(KEY_ENHANCE, on).apply() }

    // user scripts in incognito / web-app tabs (default on)
    private val scriptsInIncognitoState = mutableStateOf(prefs.getBoolean(KEY_SCRIPTS_INCOGNITO, true))
    val scriptsInIncognito: Boolean get() = scriptsInIncognitoState.value
    /**
     * Defaults to true when the key is absent, as does the web-app counterpart below.
     */
    fun updateScriptsInIncognito(on: Boolean) { scriptsInIncognitoState.value = on; prefs.edit().putBoolean(KEY_SCRIPTS_INCOGNITO, on).apply() }

    private val scriptsInWebAppState = mutableStateOf(prefs.getBoolean(KEY_SCRIPTS_WEBAPP, true))
    val scriptsInWebApp: Boolean get() = scriptsInWebAppState.value
    fun updateScriptsInWebApp(on: Boolean) { scriptsInWebAppState.value = on; prefs.edit().putBoolean(KEY_SCRIPTS_WEBAPP, on).apply() }

    // adblock in incognito / web-app tabs (default on)
    private val adblockInIncognitoState = mutableStateOf(prefs.getBoolean(KEY_ADBLOCK_INCOGNITO, true))
    val adblockInIncognito: Boolean get() = adblockInIncognitoState.value
    /**
     * Defaults to true, as does the web-app counterpart below.
     */
    fun updateAdblockInIncognito(on: Boolean) { adblockInIncognitoState.value = on; prefs.edit().putBoolean(KEY_ADBLOCK_INCOGNITO, on).apply() }

    private val adblockInWebAppState = mutableStateOf(prefs.getBoolean(KEY_ADBLOCK_WEBAPP, true))
    val adblockInWebApp: Boolean get() = adblockInWebAppState.value
    fun updateAdblockInWebApp(on: Boolean) { adblockInWebAppState.value = on; prefs.edit().putBoolean(KEY_ADBLOCK_WEBAPP, on).apply() }

    // user scripts master toggle
    private val scriptsEnabledState = mutableStateOf(prefs.getBoolean(KEY_SCRIPTS, true))
    val scriptsEnabled: Boolean get() = scriptsEnabledState.value
    /**
     * Stored separately from the incognito and web-app script flags. Each has its own key, and
     * none of them changes the others.
     */
    fun updateScriptsEnabled(on: Boolean) { scriptsEnabledState.value = on; prefs.edit().putBoolean(KEY_SCRIPTS, on).apply() }

    // send DNT header
    private val sendDntState = mutableStateOf(prefs.getBoolean(KEY_DNT, false))
    val sendDnt: Boolean get() = sendDntState.value
    /**
     * Defaults to false, so no value is sent until the user turns it on.
     */
    fun updateSendDnt(on: Boolean) { sendDntState.value = on; prefs.edit().putBoolean(KEY_DNT, on).apply() }

    // disable WebRTC. Default off.
    private val webrtcDisabledState = mutableStateOf(prefs.getBoolean(KEY_WEBRTC, false))
    val webrtcDisabled: Boolean get() = webrtcDisabledState.value
    fun updateWebrtcDisabled(on: Boolean) { webrtcDisabledState.value = on; prefs.edit().putBoolean(KEY_WEBRTC, on).apply() }

    // third-party cookie mode: 0..1, default 0
    private val thirdPartyCookieState = mutableStateOf(prefs.getInt(KEY_3P_COOKIE, 0))
    val thirdPartyCookie: Int get() = thirdPartyCookieState.value
    /**
     * Clamped to 0..1 on update, so 2 is stored as 1.
     */
    fun updateThirdPartyCookie(v: Int) { thirdPartyCookieState.value = v.coerceIn(0, 1); prefs.edit().putInt(KEY_3P_COOKIE, thirdPartyCookie).apply() }

    // site permission modes: 0..2, default 0
    private val cameraPermissionState = mutableStateOf(prefs.getInt(KEY_CAM, 0))
    /**
     * Each permission below uses the same 0..2 range with a default of 0. Updates clamp (-1
     * becomes 0, 4 becomes 2), and loaded values are used as stored.
     */
    val cameraPermission: Int get() = cameraPermissionState.value
    fun updateCameraPermission(v: Int) { cameraPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_CAM, cameraPermission).apply() }
    private val micPermissionState = mutableStateOf(prefs.getInt(KEY_MIC, 0))
    val micPermission: Int get() = micPermissionState.value
    fun updateMicPermission(v: Int) { micPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_MIC, micPermission).apply() }
    private val locationPermissionState = mutableStateOf(prefs.getInt(KEY_LOC, 0))
    val locationPermission: Int get() = locationPermissionState.value
    fun updateLocationPermission(v: Int) { locationPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_LOC, locationPermission).apply() }
    private val clipboardPermissionState = mutableStateOf(prefs.getInt(KEY_CLIP, 0))
    val clipboardPermission: Int get() = clipboardPermissionState.value
    fun updateClipboardPermission(v: Int) { clipboardPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_CLIP, clipboardPermission).apply() }
    private val mediaAutoplayState = mutableStateOf(prefs.getInt(KEY_MEDIA, 0))
    val mediaAutoplay: Int get() = mediaAutoplayState.value
    fun updateMediaAutoplay(v: Int) { mediaAutoplayState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_MEDIA, mediaAutoplay).apply() }
    private val notificationPermissionState = mutableStateOf(prefs.getInt(KEY_NOTIFY, 0))
    val notificationPermission: Int get() = notificationPermissionState.value
    fun updateNotificationPermission(v: Int) { notificationPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_NOTIFY, notificationPermission).apply() }
    private val redirectPermissionState = mutableStateOf(prefs.getInt(KEY_REDIRECT, 0))
    val redirectPermission: Int get() = redirectPermissionState.value
    fun updateRedirectPermission(v: Int) { redirectPermissionState.value = v.coerceIn(0, 2); prefs.edit().putInt(KEY_REDIRECT, redirectPermission).apply() }

    // block tracking scripts (default on)
    private val blockTrackingScriptsState = mutableStateOf(prefs.getBoolean(KEY_TRACK, true))
    val blockTrackingScripts: Boolean get() = blockTrackingScriptsState.value
    fun updateBlockTrackingScripts(on: Boolean) { blockTrackingScriptsState.value = on; prefs.edit().putBoolean(KEY_TRACK, on).apply() }

    // proxy: type 0..1, port 0..65535; applied through WebViewProxy on every update
    private val proxyEnabledState = mutableStateOf(prefs.getBoolean(KEY_PROXY_ON, false))
    val proxyEnabled: Boolean get() = proxyEnabledState.value
    /**
     * The type is clamped to 0..1 at load. Host and port are taken as stored.
     */
    private val proxyTypeState = mutableStateOf(prefs.getInt(KEY_PROXY_TYPE, 0).coerceIn(0, 1))
    val proxyType: Int get() = proxyTypeState.value
    private val proxyHostState = mutableStateOf(prefs.getString(KEY_PROXY_HOST, "") ?: "")
    val proxyHost: String get() = proxyHostState.value
    private val proxyPortState = mutableStateOf(prefs.getInt(KEY_PROXY_PORT, 0))
    val proxyPort: Int get() = proxyPortState.value
    private val proxyAuthState = mutableStateOf(prefs.getBoolean(KEY_PROXY_AUTH, false))
    val proxyAuth: Boolean get() = proxyAuthState.value
    private val proxyUserState = mutableStateOf(prefs.getString(KEY_PROXY_USER, "") ?: "")
    val proxyUser: String get() = proxyUserState.value
    private val proxyPassState = mutableStateOf(prefs.getString(KEY_PROXY_PASS, "") ?: "")
    val proxyPass: String get() = proxyPassState.value
    /**
     * The auth, user and pass parameters default to the current values, so a caller that changes
     * only the host or port keeps the existing credentials.
     */
    fun updateProxy(enabled: Boolean, type: Int, host: String, port: Int,
        auth: Boolean = proxyAuth, user: String = proxyUser, pass: String = proxyPass) {
        proxyEnabledState.value = enabled
        proxyTypeState.value = type.coerceIn(0, 1)
        proxyHostState.value = host.trim()
        // Port input is clamped to the TCP range: 70000 becomes 65535 and -1 becomes 0.
        proxyPortState.value = port.coerceIn(0, 65535)
        proxyAuthState.value = auth
        proxyUserState.value = user
        proxyPassState.value = pass
        // All seven fields go through one editor and one apply(), so they are persisted together.
        // The values come from the getters, which already hold the trimmed and clamped forms.
        prefs.edit().putBoolean(KEY_PROXY_ON, proxyEnabled).putInt(KEY_PROXY_TYPE, proxyType)
            .putString(KEY_PROXY_HOST, proxyHost).putInt(KEY_PROXY_PORT, proxyPort)
            .putBoolean(KEY_PROXY_AUTH, proxyAuth).putString(KEY_PROXY_USER, proxyUser)
            .putString(KEY_PROXY_PASS, proxyPass).apply()
        // Runs after every state field is assigned, so WebViewProxy receives the object with all
        // seven new values. It also runs when enabled is false, so disabling goes through the same
        // path.
        WebViewProxy.applyFrom(this)
    }

    /**
     * The string values are the on-disk key names. Renaming one leaves the old stored value
     * unread, and the setting falls back to its default.
     */
    private companion object {
        // SharedPreferences keys
        const val KEY_BLUR = "blur"
        /**
         * The legacy "blur" key above is read only when this key is missing, and nothing writes
         * it.
         */
        const val KEY_BLUR_MODE = "blur_mode"
        const val KEY_HOME_FAV = "home_show_favorites"
        const val KEY_HOME_PRIVACY = "home_show_privacy"
        const val KEY_HOME_RECENT = "home_show_recent"
        const val KEY_HOME_DOWNLOADS = "home_show_downloads"
        const val KEY_HOME_ORDER = "home_order"
        const val KEY_IGNORED_UPDATE = "ignored_update"
        const val KEY_UPDATE_CHANNEL = "update_channel"
        const val KEY_DL_THREADS = "download_threads"
        const val KEY_DL_MIN_MB = "download_multithread_min_mb"
        const val KEY_APP_ICON = "app_icon"
        const val KEY_LINK_MODE = "link_open_mode"
        const val KEY_TABS = "tabs_style"
        const val KEY_ADDR = "address_display"
        const val KEY_SEARCH = "search_index"
        const val KEY_SEARCH_CUSTOM = "search_custom"
        const val KEY_THEME = "theme_mode"
        const val KEY_WALL = "wallpaper"
        const val KEY_WALL_BLUR = "wallpaper_blur"
        const val KEY_UA = "ua"
        const val KEY_SAME_SITE_TAB = "same_site_new_tab"
        const val KEY_ENHANCE = "page_enhancements"
        const val KEY_SCRIPTS_INCOGNITO = "scripts_in_incognito"
        const val KEY_SCRIPTS_WEBAPP = "scripts_in_webapp"
        const val KEY_ADBLOCK_INCOGNITO = "adblock_in_incognito"
        const val KEY_ADBLOCK_WEBAPP = "adblock_in_webapp"
        const val KEY_SCRIPTS = "scripts_enabled"
        const val KEY_DNT = "send_dnt"
        const val KEY_WEBRTC = "webrtc_disabled"
        const val KEY_3P_COOKIE = "third_party_cookie"
        const val KEY_CAM = "perm_camera"
        const val KEY_MIC = "perm_mic"
        const val KEY_LOC = "perm_location"
        const val KEY_CLIP = "perm_clipboard"
        const val KEY_MEDIA = "perm_media_autoplay"
        const val KEY_NOTIFY = "perm_notification"
        const val KEY_REDIRECT = "perm_redirect"
        const val KEY_TRACK = "block_tracking"
        const val KEY_PROXY_ON = "proxy_enabled"
        const val KEY_PROXY_TYPE = "proxy_type"
        const val KEY_PROXY_HOST = "proxy_host"
        const val KEY_PROXY_PORT = "proxy_port"
        const val KEY_PROXY_AUTH = "proxy_auth"
        const val KEY_PROXY_USER = "proxy_user"
        const val KEY_PROXY_PASS = "proxy_pass"
    }
}
