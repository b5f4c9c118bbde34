/*
 * Holds the process-wide ad-blocking and fingerprint-protection state for a WebView browser.
 * Settings, subscription metadata and counters live in SharedPreferences, and rule lists are
 * stored as files under filesDir/adblock. init must run first, because several fields are
 * lateinit. It loads settings, subscriptions, the allow list and the exemption list, then calls
 * requestRebuild. requestRebuild compiles the base rules, the enabled subscription files (reusing
 * parsedCache by file mtime) and custom.txt into a new AdEngine on a background coroutine
 * serialized by compileLock. Compose state fields serve the UI, while @Volatile mirrors serve the
 * hot paths intercept and cosmeticCss, and fpGen lets callers invalidate cached fingerprint
 * configs.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 去广告引擎入口：进程内唯一持有引擎与订阅状态。
 */
object AdBlock {

    /**
     * SharedPreferences file that holds all settings, the subscription JSON, the allow list, the
     * exemption list and the counters.
     */
    private const val PREFS = "mafari_adblock"
    /**
     * Cap on a downloaded list: 24 × 1024 × 1024 = 25,165,824 bytes. It is checked against
     * Content-Length and again against the bytes actually read.
     */
    private const val MAX_BYTES = 24 * 1024 * 1024
    /**
     * Custom rule file inside dir. saveCustom, addUserCosmetic and migrateUserAdRules write it,
     * countCustomLines counts it, and compileNow parses it last.
     */
    private const val CUSTOM_FILE = "custom.txt"
    /**
     * Built-in rules that baseList places first in every compile, so they apply even with no
     * subscriptions. Lines starting with "||" are network rules and lines starting with "##" are
     * element-hiding selectors.
     */
    private const val BASE_RULES = """[Adblock Plus 2.0]
! Title: Mafari 内置基础规则
||doubleclick.net^
||googlesyndication.com^
||googleadservices.com^
||adservice.google.com^
||cpro.baidu.com^
||pos.baidu.com^
||eclick.baidu.com^
||cpro.baidustatic.com^
||dup.baidustatic.com^
##.adsbygoogle
##ins.adsbygoogle
##.google-auto-placed
##[id^="div-gpt-ad"]
##iframe[src*="doubleclick.net"]
##iframe[src*="googlesyndication.com"]
##iframe[src*="cpro.baidu.com"]
##a[href*="doubleclick.net"]
"""

    // 页面内注入的元素隐藏脚本：经 MafariAdblock 桥取本站 CSS 并挂到文档上。
    const val COSMETIC_JS = """(function(){
  try {
    if (window.__mafariAdblockInit) return;
    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试
    if (typeof MafariAdblock === 'undefined') return;
    var host = location.hostname;
    if (!host) return;
    var topHost = host;
    try {
      var ao = location.ancestorOrigins;
      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;
    } catch (e) {}
    var css = '';
    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }
    window.__mafariAdblockInit = 1;
    if (!css) return;
    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效
    try {
      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {
        var sheet = new CSSStyleSheet();
        sheet.replaceSync(css);
        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);
        return;
      }
    } catch (e) {}
    var st = null;
    function mount() {
      var root = document.head || document.documentElement;
      if (!root) return false;
      if (!st) {
        st = document.createElement('style');
        st.setAttribute('data-mafari-adblock', '1');
        st.textContent = css;
      }
      if (!st.isConnected) root.appendChild(st);
      return true;
    }
    if (!mount()) {
      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });
      wait.observe(document, { childList: true, subtree: true });
    }
    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });
    if (document.documentElement) watch.observe(document.documentElement, { childList: true });
  } catch (e) {}
})();"""

    /**
     * Bit flags that combine into fpMask. Each type has its own bit, so FP_ALL = 1 or 2 or 4 or 8
     * = 15.
     */
    const val FP_CANVAS = 1
    const val FP_WEBGL = 2
    const val FP_AUDIO = 4
    const val FP_FONTS = 8
    const val FP_ALL = 15
    /**
     * Allowed values for fpUnprotectedPolicy, clamped to 0..2 on load and on update. This object
     * only stores and persists the chosen value.
     */
    const val FP_UNPROTECTED_OBSERVE = 0
    const val FP_UNPROTECTED_RELOAD = 1
    const val FP_UNPROTECTED_STOP = 2

    /**
     * SupervisorJob keeps a failing launched coroutine, such as a compile or a legacy refresh,
     * from cancelling the scope, so later requestRebuild calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Posts work onto the main thread. compileNow uses it so that the Compose state compiling,
     * loadedRules and subs is only written there.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Lets only one compileNow run at a time. Together with generation, it lets a queued request
     * skip itself once newer requests exist.
     */
    internal val compileLock = Mutex()
    /**
     * Incremented by each requestRebuild. A launched compile proceeds only if its captured value
     * is still current once it holds compileLock.
     */
    internal val generation = AtomicInteger(0)
    /**
     * Set in init. Any method that reaches these fields before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private lateinit var prefs: SharedPreferences
    private lateinit var dir: File

    /**
     * Parsed on the first compile and reused by every later engine.
     */
    private val baseList by lazy { AdParser.parse(BASE_RULES) }

    // 持久订阅（UI 线程读写；后台写 parsedCache/文件，编译走快照）。
    private val subsLock = Any()
    /**
     * Mutated only under subsLock, in updateSub, subscribe, importLocal, removeSub and
     * migrateLegacy. Each mutation is followed by persistSubs, which also refreshes subsShadow for
     * background readers.
     */
    val subs = mutableStateListOf<AdSub>()
    // 按订阅 id 缓存解析结果，文件 mtime 作缓存失效判据。
    private val parsedCache = ConcurrentHashMap<String, CachedList>()

    val allowHosts = mutableStateListOf<String>()

    /**
     * Compose-observable master switch. fastEnabled holds the same value for the interception hot
     * path.
     */
    var enabled by mutableStateOf(true)
        private set
    var cosmetic by mutableStateOf(true)
        private set
    // 0=关 1=每天 2=每三天 3=每周
    var autoUpdate by mutableIntStateOf(2)
        /**
         * Holds 0..3, which autoUpdateIfDue maps to off, 1, 3 or 7 days.
         */
        private set
    // 指纹伪装主开关 = 任一类型开。
    val fpMaster: Boolean get() = fpMask != 0
    /**
     * Each flag is persisted under its own key and feeds fpMask through refreshFpMask. Changing a
     * flag without calling refreshFpMask leaves fpMask and fpGen stale.
     */
    var fpCanvas by mutableStateOf(false); private set
    var fpWebgl by mutableStateOf(false); private set
    var fpAudio by mutableStateOf(false); private set
    var fpFonts by mutableStateOf(false); private set
    val fingerprintActive: Boolean get() = fpMask != 0
    /**
     * Network plus cosmetic rule count of the latest engine, set on the main thread after a
     * successful compile.
     */
    var loadedRules by mutableIntStateOf(0); private set
    /**
     * True from the start of compileNow until it finishes or fails. Both changes are posted to the
     * main thread.
     */
    var compiling by mutableStateOf(false); private set

    /**
     * Counts non-blank lines of custom.txt that do not start with "!" or "[". It is recomputed
     * after each write to the custom file.
     */
    var customLines by mutableIntStateOf(0); private set
    // 未受保护站点的处理策略：FP_UNPROTECTED_OBSERVE / FP_UNPROTECTED_RELOAD（默认）/ FP_UNPROTECTED_STOP。
    var fpUnprotectedPolicy by mutableIntStateOf(FP_UNPROTECTED_RELOAD); private set
    // 指纹读取计数及起计时间。
    var fpReads by mutableLongStateOf(0L); private set
    /**
     * Epoch millis of the last reset by resetFpReport. It keeps its stored value, default 0, if no
     * reset has happened.
     */
    var fpSince by mutableLongStateOf(0L); private set

    /**
     * Volatile mirrors that intercept and cosmeticCss read without touching Compose state. Every
     * update method writes both the state field and its mirror.
     */
    @Volatile private var fastEnabled = false
    @Volatile private var fastCosmetic = true
    // 指纹豁免热路径快照（无锁读）。
    @Volatile private var fastFpExempt = emptySet<String>()
    // 配置版本：指纹掩码或豁免列表变更时递增，热路径缓存据此失效。
    private val fpGen = AtomicInteger(0)
    // 进程级随机密钥（仅驻留内存，不持久化）：站点种子用 HMAC-SHA256(域名) 导出，
    // 因此同一站点的噪声跨冷重启会变化。
    private val sessionSecret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    /**
     * Asset texts cached after the first read. fpJs also caches the empty fallback after a failed
     * load, so it is not retried. fpPreregJson stays null after a failure, so the next call reads
     * the asset again.
     */
    @Volatile private var fpJs: String? = null
    @Volatile private var fpPreregJson: String? = null

    /**
     * compileNow replaces this whole. Readers take the reference without locking. While it is
     * null, no rule-based blocking happens and no CSS is returned.
     */
    @Volatile private var engine: AdEngine? = null
    /**
     * Counts blocks since process start. baseTotal is the persisted total loaded at init, and
     * blockedTotal adds the two together.
     */
    private val blockedSession = AtomicLong(0)
    private var baseTotal = 0L

    /**
     * Example: with baseTotal 1000 and 25 blocks this session, the UI shows 1025, even though
     * prefs still holds the value written at the last multiple of 40.
     */
    val blockedTotal: Long get() = blockedSession.get() + baseTotal

    /**
     * Placeholder inside the fingerprint script. fingerprintScriptFor replaces the whole token,
     * including its trailing null, with the JSON config.
     */
    private const val FP_CFG_TOKEN = "/*@MAFARI_FP_CFG@*/null"

    /** 指纹伪装统一入口：host 已豁免 → null 不注入；否则按可注册域名给出配置。 */
    fun fingerprintConfigFor(origin: WebOrigin): FpConfig? {
        // Exemption is checked on the full host and its parent domains, while the seed uses the
        // registrable domain. So all subdomains of one site share a seed.
        if (isFingerprintExempt(origin.host)) return null
        return fingerprintSiteConfig(AdMatch.registrable(origin.host))
    }

    /** 主开关关时返回 null；否则给出掩码与本站种子。 */
    fun fingerprintSiteConfig(reg: String): FpConfig? {
        // fpMask is read once, so the returned mask matches the checked value even if another
        // thread changes it meanwhile.
        val m = fpMask
        if (m == 0) return null
        return FpConfig(m, deriveSeed(reg))
    }

    /** 指纹配置代次：掩码或豁免列表变更时递增，WebView 以此失效缓存，避免陈旧配置命中。 */
    val fingerprintGeneration: Int get() = fpGen.get()

    /**
     * Shared empty body for blocked non-image responses. Each response wraps it in a fresh stream.
     */
    private val EMPTY = ByteArray(0)

    /**
     * Synchronized together with the inited flag, so the loading runs only once. Later calls
     * return immediately.
     */
    @Synchronized
    fun init(context: Context) {
        if (inited) return
        inited = true
        appContext = context.applicationContext
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        dir = File(appContext.filesDir, "adblock").apply { mkdirs() }
        val p = prefs
        enabled = p.getBoolean("enabled", true)
        cosmetic = p.getBoolean("cosmetic", true)
        // Clamping keeps out-of-range stored values usable; for example, a stored 9 becomes
        // weekly.
        autoUpdate = p.getInt("auto_update", 2).coerceIn(0, 3)
        baseTotal = p.getLong("blocked_total", 0)
        // The mirrors are set from the loaded state so the hot paths see persisted values before
        // any UI change.
        fastEnabled = enabled; fastCosmetic = cosmetic
        fpCanvas = p.getBoolean("fp_canvas", false)
        fpUnprotectedPolicy = p.getInt("fp_unprotected_policy", FP_UNPROTECTED_RELOAD).coerceIn(0, 2)
        fpWebgl = p.getBoolean("fp_webgl", false)
        fpAudio = p.getBoolean("fp_audio", false)
        fpFonts = p.getBoolean("fp_fonts", false)
        fpReads = p.getLong("fp_reads", 0)
        fpSince = p.getLong("fp_since", 0)
        // Builds fpMask from the four loaded flags before anything asks for a fingerprint config.
        refreshFpMask()
        subs.addAll(loadSubs())
        // Seeds the background snapshot here, because these additions bypass persistSubs.
        subsShadow = subs.toList()
        allowHosts.addAll(loadAllow())
        fastAllow = allowHosts.toSet()
        // Must follow loadAllow, because on first run the exemption list is seeded from
        // allowHosts.
        loadFpExempt()
        // 一次性迁移：把早期「我的广告规则」（Map<域名, Set<选择器>>）合进自定义规则文本。
        migrateUserAdRules()
        // Counted after the migration, so merged legacy lines are included.
        customLines = countCustomLines()
        // The first compile runs in the background, and engine stays null until it completes.
        requestRebuild()
    }

    /**
     * Example: the lines "! Title", "[Adblock Plus 2.0]", "" and "example.com##.ad" count as 1. A
     * read error yields 0.
     */
    private fun countCustomLines(): Int {
        val f = File(dir, CUSTOM_FILE)
        if (!f.exists()) return 0
        return runCatching {
            f.readLines(Charsets.UTF_8).count { l ->
                val t = l.trim(); t.isNotEmpty() && !t.startsWith("!") && !t.startsWith("[")
            }
        }.getOrElse { 0 }
    }

    private var inited = false

    // 更新单个订阅；持久化并刷新快照。
    private fun updateSub(id: String, block: (AdSub) -> AdSub) {
        // Replaces the entry by index under subsLock and persists only when the id exists. An
        // unknown id is ignored.
        synchronized(subsLock) {
            val i = subs.indexOfFirst { it.id == id }
            if (i >= 0) { subs[i] = block(subs[i]); persistSubs() }
        }
    }

    /**
     * Bitwise OR of the enabled FP_* flags, in the range 0..15. Only init-time and setter code
     * writes it, through refreshFpMask.
     */
    @Volatile private var fpMask = 0

    private fun refreshFpMask() {
        // Example: canvas and audio on give 1 or 4 = 5.
        fpMask = (if (fpCanvas) 1 else 0) or
                (if (fpWebgl) 2 else 0) or
                (if (fpAudio) 4 else 0) or
                (if (fpFonts) 8 else 0)
        // Every recomputation bumps the generation, even when the mask is unchanged.
        fpGen.incrementAndGet()
    }

    /** 指纹保护从关到开时复位读数并重新起计。 */
    private fun resetFpReport() {
        // Called only when protection as a whole goes from off to on, not when a type is added
        // while protection is already on.
        fpReads = 0
        fpSince = System.currentTimeMillis()
        prefs.edit().putLong("fp_reads", 0).putLong("fp_since", fpSince).apply()
    }

    /**
     * Fingerprint-exempt sites, normalized by exemptFingerprintSite. fastFpExempt mirrors the list
     * for hot-path reads.
     */
    val fpExemptHosts = mutableStateListOf<String>()

    /** 撤销 exemptFingerprintSite。 */
    fun unexemptFingerprintSite(d: String) { fpExemptHosts.remove(d); persistFpExempt() }

    private fun loadFpExempt() {
        val saved = prefs.getString("fp_exempt", null)
        // A missing key means the exemption list has never been saved. It is then copied from the
        // ad-block allow list and written back, so the copy happens once. A stored value that
        // cannot be parsed yields an empty list and is not rewritten.
        val list = if (saved != null) {
            runCatching {
                val arr = JSONArray(saved)
                (0 until arr.length()).mapNotNull { arr.getString(it).takeIf { s -> s.isNotBlank() } }
            }.getOrElse { emptyList() }
        } else {
            allowHosts.toList()
        }
        fpExemptHosts.addAll(list)
        fastFpExempt = fpExemptHosts.toSet()
        if (saved == null) {
            prefs.edit().putString("fp_exempt", JSONArray(list).toString()).apply()
        }
    }

    private fun persistFpExempt() {
        // The snapshot is refreshed before fpGen is bumped, so a reader that sees the new
        // generation also sees the new set.
        fastFpExempt = fpExemptHosts.toSet()
        prefs.edit().putString("fp_exempt", JSONArray(fpExemptHosts.toList()).toString()).apply()
        fpGen.incrementAndGet()
    }

    private fun normalizeSite(d: String): String? {
        val h = d.trim().lowercase().removePrefix("www.")
        if (h.isEmpty() || h.any { it !in 'a'..'z' && it !in '0'..'9' && it != '.' && it != '-' }) return null
        return h
    }

    fun fingerprintJs(): String {
        fpJs?.let { return it }
        val result = runCatching {
            appContext.assets.open("mafari_fingerprint.js").bufferedReader().use { it.readText() }
        }
        // Failures are logged and then cached as the empty fallback, so fingerprintScriptFor
        // returns "" from then on and nothing is injected.
        result.exceptionOrNull()?.let { e -> Diag.log("adblock: fingerprint script load failed ${e.message}") }
        return result.getOrDefault("").also { fpJs = it }
    }

    fun fingerprintPreregJson(): String {
        fpPreregJson?.let { return it }
        val result = runCatching {
            appContext.assets.open("mafari_fp_prereg.json").bufferedReader().use { it.readText() }
        }
        result.exceptionOrNull()?.let { e -> Diag.log("fingerprint: prereg list load failed ${e.message}") }
        // Nothing is cached on failure, so the next call reads the asset again.
        val text = result.getOrNull() ?: return ""
        fpPreregJson = text
        return text
    }

    /** 用配置替换脚本里的占位符；脚本缺失或没有规则时返回空串。 */
    fun fingerprintScriptFor(rules: Collection<String>, embedders: Collection<String>, config: FpConfig): String {
        val js = fingerprintJs()
        // Returns "" when the script is unavailable, lacks the placeholder, or there are no rules.
        if (js.isEmpty() || !js.contains(FP_CFG_TOKEN) || rules.isEmpty()) return ""
        // Example of the result: {"mask":5,"seed":123,"rules":[...],"embedders":[...]}. It is
        // substituted where the token stood, so the script receives an object literal.
        val cfg = JSONObject().put("mask", config.mask).put("seed", config.seed)
            .put("rules", JSONArray(rules.toList()))
            .put("embedders", JSONArray(embedders.toList())).toString()
        return js.replace(FP_CFG_TOKEN, cfg)
    }

    /** 豁免名单里是否有该站点本身或其子域。 */
    fun fpExemptUnder(site: String): Boolean {
        // Unlike hostIn, which walks up from a host, this checks downward. It is true when an
        // exempt entry equals site or is any subdomain of it; for example, site "example.com"
        // matches the entry "a.example.com".
        val s = site.lowercase()
        return fastFpExempt.any { it == s || it.endsWith(".$s") }
    }

    private fun deriveSeed(site: String): Long {
        // The HMAC is keyed with sessionSecret. So within one process run the same site always
        // gets the same seed, different sites get unrelated seeds, and every seed changes after a
        // restart.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(sessionSecret, "HmacSHA256"))
        // Example: a digest starting with 0x12 0x34 0x56 0x78 gives seed 0x12345678 = 305419896.
        // Masking each byte with 0xff stops sign extension, so the seed stays within 0..2^32-1.
        val h = mac.doFinal(site.toByteArray(Charsets.UTF_8))
        // 取摘要前 4 字节（大端）作种子
        return ((h[0].toLong() and 0xffL) shl 24) or
                ((h[1].toLong() and 0xffL) shl 16) or
                ((h[2].toLong() and 0xffL) shl 8) or
                (h[3].toLong() and 0xffL)
    }

    fun recordFingerprintReads(count: Long) {
        // Zero or negative counts are ignored, so the stored counter never decreases.
        if (count <= 0L) return
        fpReads += count
        prefs.edit().putLong("fp_reads", fpReads).apply()
    }

    fun setFingerprintMaster(on: Boolean) {
        // Captures the prior state, so resetFpReport runs only on an off-to-on change.
        val wasOn = fpMask != 0
        if (on) {
            // 恢复上次关闭前的类型组合；没有记录时全开
            val last = prefs.getInt("fp_last_mask", FP_ALL) and FP_ALL
            // Example: a stored last mask of 6 restores WebGL and audio, while a stored 0 or no
            // record turns all four on. The "and FP_ALL" drops any bits above 8.
            val m = if (last != 0) last else FP_ALL
            fpCanvas = m and FP_CANVAS != 0
            fpWebgl = m and FP_WEBGL != 0
            fpAudio = m and FP_AUDIO != 0
            fpFonts = m and FP_FONTS != 0
        } else {
            // Saves the current combination before clearing it, so turning the master back on
            // restores it.
            if (fpMask != 0) prefs.edit().putInt("fp_last_mask", fpMask).apply()
            fpCanvas = false
            fpWebgl = false
            fpAudio = false
            fpFonts = false
        }
        // All four flags are written every time, whichever branch ran.
        prefs.edit().putBoolean("fp_canvas", fpCanvas).putBoolean("fp_webgl", fpWebgl)
            .putBoolean("fp_audio", fpAudio).putBoolean("fp_fonts", fpFonts).apply()
        // Must run after the flags change, so that fpMask and fpGen reflect them before the
        // off-to-on check.
        refreshFpMask()
        if (!wasOn && fpMask != 0) resetFpReport()
    }

    fun updateFingerprint(type: Int, on: Boolean) {
        val wasOn = fpMask != 0
        // An unknown type changes no flag, but fpMask is still recomputed and fpGen bumped.
        when (type) {
            FP_CANVAS -> { fpCanvas = on; prefs.edit().putBoolean("fp_canvas", on).apply() }
            FP_WEBGL -> { fpWebgl = on; prefs.edit().putBoolean("fp_webgl", on).apply() }
            FP_AUDIO -> { fpAudio = on; prefs.edit().putBoolean("fp_audio", on).apply() }
            FP_FONTS -> { fpFonts = on; prefs.edit().putBoolean("fp_fonts", on).apply() }
        }
        refreshFpMask()
        if (!wasOn && fpMask != 0) resetFpReport()
    }

    fun updateFpUnprotectedPolicy(policy: Int) {
        // Out-of-range values are clamped; for example, 5 becomes FP_UNPROTECTED_STOP.
        fpUnprotectedPolicy = policy.coerceIn(0, 2)
        prefs.edit().putInt("fp_unprotected_policy", fpUnprotectedPolicy).apply()
    }

    fun updateAutoUpdate(mode: Int) {
        autoUpdate = mode.coerceIn(0, 3)
        prefs.edit().putInt("auto_update", autoUpdate).apply()
    }

    /**
     * Updates the Compose state and the mirror read by cosmeticCss. No rebuild is needed, because
     * the switch is checked on every call.
     */
    fun updateCosmetic(on: Boolean) {
        cosmetic = on
        fastCosmetic = on
        prefs.edit().putBoolean("cosmetic", on).apply()
    }

    /**
     * intercept and cosmeticCss both read fastEnabled, so turning this off stops blocking and
     * hiding on their next call.
     */
    fun updateEnabled(on: Boolean) {
        enabled = on
        fastEnabled = on
        prefs.edit().putBoolean("enabled", on).apply()
    }

    private fun persistAllow() {
        // The mirror is refreshed first, so hot paths see the change at once. The prefs write is
        // asynchronous through apply.
        fastAllow = allowHosts.toSet()
        prefs.edit().putString("allow", JSONArray(allowHosts.toList()).toString()).apply()
    }

    private fun loadAllow(): List<String> {
        val s = prefs.getString("allow", null) ?: return emptyList()
        return runCatching {
            val a = JSONArray(s)
            (0 until a.length()).mapNotNull { a.getString(it).takeIf { x -> x.isNotBlank() } }
        }.getOrDefault(emptyList())
    }

    /**
     * Entries without an id are dropped, and missing fields fall back to the opt* defaults. Any
     * parse error yields an empty list.
     */
    private fun loadSubs(): List<AdSub> {
        val s = prefs.getString("subs", null) ?: return emptyList()
        return runCatching {
            val a = JSONArray(s)
            (0 until a.length()).mapNotNull { i ->
                val o = a.getJSONObject(i)
                val id = o.optString("id")
                if (id.isBlank()) null else AdSub(id, o.optString("name"), o.optString("url"),
                    o.optBoolean("enabled", true), o.optLong("updatedAt"), o.optInt("ruleCount"), o.optString("error"))
            }
        }.getOrDefault(emptyList())
    }

    private fun persistSubs() {
        // The snapshot is taken once, so subsShadow and the saved JSON describe the same list.
        // Every caller holds subsLock.
        val snapshot = subs.toList()
        subsShadow = snapshot
        val arr = JSONArray()
        for (sub in snapshot) {
            arr.put(
                JSONObject().put("id", sub.id).put("name", sub.name).put("url", sub.url)
                    .put("enabled", sub.enabled).put("updatedAt", sub.updatedAt)
                    .put("ruleCount", sub.ruleCount).put("error", sub.error)
            )
        }
        prefs.edit().putString("subs", arr.toString()).apply()
    }

    /**
     * Merges a legacy prefs file, whose keys are hosts and whose values are selector sets, into
     * custom.txt as "host##selector" lines. Invalid hosts and selectors rejected by
     * AdParser.isSafeSelector are skipped.
     */
    private fun migrateUserAdRules() {
        val old = appContext.getSharedPreferences("mafari_ad_rules", Context.MODE_PRIVATE)
        val all = old.all
        if (all.isEmpty()) return
        val lines = ArrayList<String>()
        for ((key, value) in all) {
            val host = key.trim().lowercase()
            if (host.isEmpty() || host.any { it !in 'a'..'z' && it !in '0'..'9' && it != '.' && it != '-' }) continue
            @Suppress("UNCHECKED_CAST")
            val selectors = (value as? Set<String>) ?: emptySet()
            for (sel in selectors) {
                if (AdParser.isSafeSelector(sel.trim())) lines.add("$host##${sel.trim()}")
            }
        }
        if (lines.isNotEmpty()) {
            val result = runCatching {
                val f = File(dir, CUSTOM_FILE)
                // Existing lines are trimmed, blanks are removed and duplicates are dropped, so a
                // repeated migration does not duplicate rules.
                val existing = (if (f.exists()) f.readText(Charsets.UTF_8) else "").lineSequence().toList()
                    .map { it.trim() }
                f.writeText((existing + lines).filter { it.isNotEmpty() }.distinct().joinToString("\n") + "\n")
            }
            // 写入失败时保留旧数据，下次启动再迁移
            if (result.isFailure) return
        }
        // Cleared only after a successful write or when nothing valid was found, so the same
        // legacy data is merged at most once.
        old.edit().clear().apply()
    }

    /** 下载 + 校验 + 解析一份列表文本（不落盘）。 */
    @Throws(IOException::class)
    internal fun fetchList(url: String): Fetched {
        // Each failure surfaces as an IOException with a readable message, and callers wrap it in
        // Result.
        val text = download(url)
        // Rejects text that AdParser does not recognize as a filter list, such as an HTML page,
        // before it is parsed.
        if (!AdParser.looksLikeFilterList(text)) throw IOException("不是有效的去广告规则列表")
        val parsed = AdParser.parse(text)
        if (parsed.ruleCount == 0) throw IOException("列表里没有可用规则")
        return Fetched(text, parsed)
    }

    /** 手动跟随重定向（最多 6 跳，仅限 http/https），限制大小并把常见网络错误转成可读信息。 */
    private fun download(url: String): String {
        // Each redirect resolves Location against the current URL, so a relative "/v2/list.txt"
        // keeps the current host. The loop makes at most six requests, and a chain needing more
        // ends with the too-many-redirects error.
        var target = url
        for (attempt in 0 until 6) {
            val conn = URL(target).openConnection() as HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            // Redirects are followed manually so that every hop's scheme can be checked. Only http
            // and https targets continue.
            conn.instanceFollowRedirects = false
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 Mafari")
            try {
                val code = conn.responseCode
                if (code in 300..399) {
                    val location = conn.getHeaderField("Location") ?: throw IOException("重定向缺少目标地址")
                    target = URL(URL(target), location).toString()
                    if (!target.startsWith("http://", true) && !target.startsWith("https://", true)) {
                        throw IOException("不支持的重定向目标")
                    }
                    // continue still runs finally, so each hop's connection is disconnected.
                    continue
                }
                if (code !in 200..299) throw IOException("服务器返回 HTTP $code")
                // A Content-Length of -1 (unknown) passes this check. The streaming loop below
                // enforces the cap anyway.
                if (conn.contentLengthLong > MAX_BYTES) throw IOException("文件过大")
                val out = ByteArrayOutputStream()
                val buf = ByteArray(16384)
                conn.inputStream.use { input ->
                    var total = 0
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        total += n
                        // Aborts as soon as the running total exceeds the cap, rather than after
                        // buffering the whole body.
                        if (total > MAX_BYTES) throw IOException("文件过大")
                        out.write(buf, 0, n)
                    }
                }
                // Decodes as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8")
            } catch (e: UnknownHostException) {
                throw IOException("无法解析域名，请检查网络或链接")
            } catch (e: SocketTimeoutException) {
                throw IOException("连接超时")
            } catch (e: SSLException) {
                throw IOException("HTTPS 连接失败（证书或协议错误）")
            } catch (e: IOException) {
                // This catch comes after the specific subclasses, so the readable messages thrown
                // above pass through unchanged. Non-IO exceptions are wrapped, keeping their
                // message.
                throw e
            } catch (e: Exception) {
                throw IOException(e.message ?: "下载失败")
            } finally {
                conn.disconnect()
            }
        }
        throw IOException("重定向次数过多")
    }

    /** 先写临时文件再改名替换，可选地把解析结果放进缓存。 */
    internal fun writeList(id: String, text: String, parsed: ParsedList?) {
        // Writing a temp file and then renaming it leaves the old list intact if writing fails. If
        // the first rename fails, the old file is deleted and the rename is tried once more.
        val f = fileOf(id)
        val tmp = File(dir, "$id.tmp")
        FileOutputStream(tmp).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        if (!tmp.renameTo(f)) {
            f.delete()
            if (!tmp.renameTo(f)) throw IOException("写入规则文件失败")
        }
        // The stamp is the new file's mtime, the same value compileNow compares, so the next
        // compile reuses this parse.
        if (parsed != null) parsedCache[id] = CachedList(f.lastModified(), parsed)
    }

    internal class Fetched(val text: String, val parsed: ParsedList)
    /**
     * A parse tagged with the mtime of the file it came from. A different mtime forces a re-parse.
     */
    private class CachedList(val stamp: Long, val list: ParsedList)

    private fun fileOf(id: String): File = File(dir, "$id.txt")

    suspend fun subscribe(url: String, name: String = ""): Result<AdSub> {
        val u = url.trim()
        if (!u.startsWith("http://", true) && !u.startsWith("https://", true)) {
            return Result.failure(IllegalArgumentException("请输入 http(s) 开头的订阅地址"))
        }
        /**
         * The case-insensitive duplicate check reads the background snapshot, so it needs no
         * subsLock.
         */
        if (subsShadow.any { it.url.equals(u, ignoreCase = true) }) {
            return Result.failure(IllegalStateException("已经订阅过这个地址"))
        }
        /**
         * Network and disk work run on the IO dispatcher. A fetch failure returns early with its
         * message.
         */
        val fetched = withContext(Dispatchers.IO) { runCatching { fetchList(u) } }
            .getOrElse { return Result.failure(it) }
        /**
         * The random UUID also names the list file, "<id>.txt".
         */
        val id = UUID.randomUUID().toString()
        val saved = withContext(Dispatchers.IO) { runCatching { writeList(id, fetched.text, fetched.parsed) } }
        saved.exceptionOrNull()?.let { return Result.failure(it) }
        val title = fetched.parsed.title
        /**
         * The name is taken from the list's own title first, then the caller's name, then the URL
         * host.
         */
        val subName = if (title.isBlank()) (if (name.isBlank()) hostOf(u) else name) else title
        val sub = AdSub(id, subName, u, true, System.currentTimeMillis(), fetched.parsed.ruleCount)
        synchronized(subsLock) {
            subs.add(sub)
            persistSubs()
        }
        /**
         * The rebuild is requested after persistSubs has updated subsShadow, so the compile sees
         * the new entry.
         */
        requestRebuild()
        return Result.success(sub)
    }

    suspend fun importLocal(name: String, text: String): Result<AdSub> {
        // Follows the same flow as subscribe but stores an empty url. That marks a local list,
        // which refresh rejects and refreshAll skips.
        if (!AdParser.looksLikeFilterList(text)) {
            return Result.failure(IllegalArgumentException("这不是有效的去广告规则列表"))
        }
        val parsed = withContext(Dispatchers.Default) { AdParser.parse(text) }
        if (parsed.ruleCount == 0) return Result.failure(IllegalArgumentException("列表里没有可用规则"))
        val id = UUID.randomUUID().toString()
        val saved = withContext(Dispatchers.IO) { runCatching { writeList(id, text, parsed) } }
        saved.exceptionOrNull()?.let { return Result.failure(it) }
        val title = parsed.title
        val subName = if (title.isBlank()) (if (name.isBlank()) "本地规则" else name) else title
        val sub = AdSub(id, subName, "", true, System.currentTimeMillis(), parsed.ruleCount)
        synchronized(subsLock) {
            subs.add(sub)
            persistSubs()
        }
        requestRebuild()
        return Result.success(sub)
    }

    suspend fun refresh(id: String): Result<Int> {
        // Looked up in the snapshot, so refresh can run off the main thread.
        val sub = subsShadow.firstOrNull { it.id == id }
            ?: return Result.failure(IllegalStateException("订阅不存在"))
        if (sub.url.isBlank()) return Result.failure(IllegalStateException("本地导入的规则没有更新地址"))
        // On failure, the message is stored on the subscription for display, and the existing file
        // and engine are kept.
        val fetched = withContext(Dispatchers.IO) { runCatching { fetchList(sub.url) } }
            .getOrElse { e ->
                updateSub(id) { it.copy(error = e.message ?: "更新失败") }
                return Result.failure(e)
            }
        val saved = withContext(Dispatchers.IO) { runCatching { writeList(id, fetched.text, fetched.parsed) } }
        saved.exceptionOrNull()?.let { e ->
            updateSub(id) { it.copy(error = e.message ?: "保存失败") }
            return Result.failure(e)
        }
        // A successful refresh clears the error. The name is filled from the list title only when
        // it was blank, so earlier names survive.
        updateSub(id) {
            it.copy(
                name = if (it.name.isBlank()) fetched.parsed.title else it.name,
                updatedAt = System.currentTimeMillis(),
                ruleCount = fetched.parsed.ruleCount,
                error = "",
            )
        }
        requestRebuild()
        return Result.success(fetched.parsed.ruleCount)
    }

    /** 刷新所有启用且有地址的订阅，返回 (成功数, 总数)。 */
    suspend fun refreshAll(): Pair<Int, Int> {
        // Refreshes run one after another, and a failure does not stop the rest. Example: three
        // targets with one unreachable give (2, 3).
        val targets = subsShadow.filter { it.enabled && it.url.isNotBlank() }
        var ok = 0
        for (sub in targets) {
            if (refresh(sub.id).isSuccess) ok++
        }
        return ok to targets.size
    }

    suspend fun autoUpdateIfDue() {
        // Example: mode 2 requires at least 3 × 86,400,000 = 259,200,000 ms since last_auto.
        val days = when (autoUpdate) {
            1 -> 1
            2 -> 3
            3 -> 7
            else -> return
        }
        val now = System.currentTimeMillis()
        if (now - prefs.getLong("last_auto", 0L) < days * 86_400_000L) return
        if (subsShadow.none { it.enabled && it.url.isNotBlank() }) return
        val (ok, _) = refreshAll()
        // last_auto advances only when at least one refresh succeeded. If every refresh fails, the
        // next call tries again.
        if (ok > 0) prefs.edit().putLong("last_auto", now).apply()
    }

    fun removeSub(id: String) {
        synchronized(subsLock) {
            // Removes the metadata first, then the cache entry and the file, so the rebuild
            // compiles without this list.
            subs.removeAll { it.id == id }
            persistSubs()
        }
        parsedCache.remove(id)
        runCatching { fileOf(id).delete() }
        requestRebuild()
    }

    fun setSubEnabled(id: String, on: Boolean) {
        // The file is kept when a subscription is disabled, so re-enabling needs no download.
        // compileNow skips disabled entries and evicts their cache.
        updateSub(id) { it.copy(enabled = on) }
        requestRebuild()
    }

    fun migrateLegacy(legacy: List<LegacyAdSub>) {
        // Imports older subscription records, skipping those without a URL or with a URL already
        // subscribed (case-insensitive). New entries have no file yet, so compileNow ignores them
        // until the background refresh downloads them.
        if (legacy.isEmpty()) return
        val added = ArrayList<String>()
        synchronized(subsLock) {
            for (old in legacy) {
                if (old.url.isBlank()) continue
                if (subs.any { it.url.equals(old.url, ignoreCase = true) }) continue
                val id = UUID.randomUUID().toString()
                val name = if (old.name.isBlank()) hostOf(old.url) else old.name
                subs.add(AdSub(id, name, old.url, old.enabled))
                added.add(id)
            }
            if (added.isNotEmpty()) persistSubs()
        }
        if (added.isNotEmpty()) {
            scope.launch {
                // Refreshes run sequentially on the scope, and each success requests its own
                // rebuild.
                for (id in added) refresh(id)
            }
        }
    }

    fun readCustom(): String =
        runCatching {
            // A missing file or a read error yields "".
            File(dir, CUSTOM_FILE).takeIf { it.exists() }?.readText(Charsets.UTF_8) ?: ""
        }.getOrDefault("")

    fun saveCustom(text: String) {
        // Uses the object's monitor, also held by addUserCosmetic and the @Synchronized init, so
        // read-modify-write steps on custom.txt never interleave.
        synchronized(this) {
            val f = File(dir, CUSTOM_FILE)
            // Blank text deletes the file. Otherwise the text is trimmed and written with a single
            // trailing newline.
            if (text.isBlank()) f.delete() else f.writeText(text.trim() + "\n")
            customLines = countCustomLines()
        }
        requestRebuild()
    }

    /** 追加一条「域名##选择器」自定义规则；已存在时直接返回 true。 */
    fun addUserCosmetic(host: String, selector: String): Boolean {
        val h = host.trim().lowercase()
        val sel = selector.trim()
        if (!AdParser.isSafeSelector(sel) || h.isEmpty()) return false
        if (h.any { it !in 'a'..'z' && it !in '0'..'9' && it != '.' && it != '-' }) return false
        val line = "$h##$sel"
        synchronized(this) {
            val f = File(dir, CUSTOM_FILE)
            val text = if (f.exists()) f.readText(Charsets.UTF_8) else ""
            // Compares each trimmed line exactly. A repeat add returns true without writing or
            // rebuilding.
            if (text.lineSequence().any { it.trim() == line }) return true
            // Example: existing "a.com##.x\n" plus "b.com##.ad" gives "a.com##.x\nb.com##.ad\n".
            // For an empty file, trimStart drops the leading newline.
            f.writeText((text.trimEnd() + "\n" + line).trimStart() + "\n")
            customLines = countCustomLines()
        }
        requestRebuild()
        return true
    }

    /** 后台重编译（单调代次丢弃被取代的请求）。 */
    fun requestRebuild() {
        // Example: if calls take generations 1, 2 and 3 before any of them gets the lock, only the
        // coroutine holding 3 compiles, and it covers all three changes. A request that is already
        // compiling is not interrupted, and newer ones wait behind the lock.
        val g = generation.incrementAndGet()
        scope.launch {
            compileLock.withLock {
                if (generation.get() != g) return@launch  // 已被更新代次取代
                compileNow()
            }
        }
    }

    /** 把基础规则、已启用订阅和自定义规则编译成新引擎；状态回主线程更新。 */
    internal fun compileNow() {
        // Posted rather than set directly, because this runs on a background thread and compiling
        // is Compose state.
        main.post { compiling = true }
        runCatching {
            val lists = ArrayList<ParsedList>()
            // Lists are ordered as base rules, then enabled subscriptions in subs order, then
            // custom rules.
            lists += baseList
            val counts = HashMap<String, Int>()   // 顺手把解析出的规则数回写到元数据
            var compileIds: Set<String> = emptySet()
            // 快照 subsShadow（持久订阅），无主线程快照竞态。
            for (sub in subsShadow) {
                if (!sub.enabled) continue
                val f = fileOf(sub.id)
                if (!f.exists()) continue
                // Collects the ids compiled this time. Cache entries of disabled, removed or
                // file-less subscriptions are evicted below.
                compileIds = compileIds + sub.id
                val stamp = f.lastModified()
                val cached = parsedCache[sub.id]
                // Reuses the cached parse only when the file's mtime equals the stored stamp.
                // Otherwise it re-parses and replaces the entry.
                val parsed = if (cached != null && cached.stamp == stamp) cached.list
                else AdParser.parse(f.readText(Charsets.UTF_8)).also { parsedCache[sub.id] = CachedList(stamp, it) }
                lists += parsed
                counts[sub.id] = parsed.ruleCount
            }
            parsedCache.keys.retainAll(compileIds)   // 清理未参与编译的订阅的解析缓存
            val cf = File(dir, CUSTOM_FILE)
            // Custom rules are parsed again on every compile and are not cached.
            if (cf.exists()) lists += AdParser.parse(cf.readText(Charsets.UTF_8))
            val built = AdEngine(lists)
            // Assigned on the compile thread at once, so intercept and cosmeticCss use the new
            // rules before the UI counters update.
            engine = built   // 引擎可立刻用（无锁读）。
            val total = built.networkRuleCount + built.cosmeticRuleCount
            // 主线程只用捕获的计数，不碰引擎属性。
            main.post {
                loadedRules = total
                compiling = false
                // Writes back any parsed rule count that differs from the stored one. updateSub
                // persists the change.
                for ((id, n) in counts) {
                    val sub = subs.firstOrNull { it.id == id }
                    if (sub != null && sub.ruleCount != n) updateSub(id) { it.copy(ruleCount = n) }
                }
            }
        }.onFailure { e ->
            Diag.log("adblock: compile failed ${e.message}")
            // On failure, the previous engine stays in place and only the compiling flag is
            // cleared.
            main.post { compiling = false }
        }
    }

    @Volatile private var subsShadow: List<AdSub> = emptyList()
    @Volatile private var fastAllow = emptySet<String>()

    /** 网络请求拦截裁决：null=放行。mainFrameSite=当前主站，据此判第三方。 */
    fun intercept(req: WebResourceRequest, mainFrameSite: String, socialIsolation: Boolean): WebResourceResponse? {
        // Null lets WebView load the request normally. A non-null response replaces it with a stub
        // body.
        if (!fastEnabled) return null
        // Top-level navigations are never blocked, and only http(s) subresources are examined.
        if (req.isForMainFrame) return null
        val url = req.url
        val scheme = url.scheme
        if (scheme != "http" && scheme != "https") return null
        val host = url.host?.lowercase() ?: return null
        val site = mainFrameSite.lowercase()
        // The allow list is checked against the page's site, not the request host, so allowing a
        // site lets all of its subresources through.
        if (hostAllowed(site)) return null
        val accept = req.requestHeaders?.get("Accept")
        val urlText = url.toString().lowercase()
        // Social isolation blocks TrackerList hosts only when they are third-party to the page,
        // whatever the engine's rules say.
        val socialHit = socialIsolation && TrackerList.matches(host) && AdMatch.isThirdParty(host, site)
        // A null engine counts as no match.
        if (!socialHit && !(engine?.shouldBlock(urlText, site, accept) ?: false)) return null
        val total = blockedSession.incrementAndGet()
        // Persists the total every 40 blocks to limit prefs writes, so the stored total lags the
        // session count by at most 39.
        if (total % 40L == 0L) prefs.edit().putLong("blocked_total", baseTotal + total).apply()
        // The stub's MIME type follows what AdMatch.inferType derives from the URL and the Accept
        // header.
        return blockedResponse(AdMatch.inferType(urlText, accept))
    }

    /**
     * Values are tested in order: 2 gives the GIF, 4 empty CSS, 16 empty HTML, any other value
     * with the lowest bit set an empty script, and anything else empty text.
     */
    private fun blockedResponse(type: Int): WebResourceResponse = when {
        type == 2 -> WebResourceResponse("image/gif", null, ByteArrayInputStream(PIXEL_GIF))
        type == 4 -> WebResourceResponse("text/css", "utf-8", ByteArrayInputStream(EMPTY))
        type == 16 -> WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(EMPTY))
        type and 1 != 0 -> WebResourceResponse("application/javascript", "utf-8", ByteArrayInputStream(EMPTY))
        else -> WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(EMPTY))
    }

    // 1×1 透明 GIF（吞掉的图片请求给它能消掉破图）。
    private val PIXEL_GIF = byteArrayOf(
        71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
        -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59,
    )

    /** 元素隐藏 CSS：总开关或元素隐藏关、或本站/顶层站点被放行时返回空串。 */
    fun cosmeticCss(host: String?, topHost: String?): String {
        // Both the master switch and the cosmetic switch must be on. Otherwise the method returns
        // "".
        if (fastEnabled && fastCosmetic) {
            val h = host?.trim()?.lowercase() ?: ""
            if (h.isEmpty()) return ""
            val top = topHost?.trim()?.lowercase() ?: ""
            // Skipped when the frame's own host or its top-level host is allowed, so an allowed
            // page also stops hiding elements inside its frames.
            if (!hostAllowed(h) && (top.isEmpty() || !hostAllowed(top))) {
                return engine?.cssFor(h) ?: ""
            }
        }
        return ""
    }

    private fun hostAllowed(host: String): Boolean = hostIn(fastAllow, host)

    fun isSiteAllowed(host: String): Boolean = hostAllowed(host)

    fun allowSite(host: String): Boolean {
        val h = host.trim().lowercase().removePrefix("www.")
        if (h.isEmpty() || h.any { it !in 'a'..'z' && it !in '0'..'9' && it != '.' && it != '-' }) return false
        // An existing entry returns true without rewriting prefs.
        if (h in allowHosts) return true
        allowHosts.add(h); persistAllow(); return true
    }

    /**
     * Removes only an exact match, so the host must equal the stored normalized form.
     */
    fun disallowSite(host: String) { allowHosts.remove(host); persistAllow() }

    fun exemptFingerprintSite(d: String): Boolean {
        // Uses the same normalization as allowSite, so both lists store comparable forms.
        val h = normalizeSite(d) ?: return false
        if (h in fpExemptHosts) return true
        fpExemptHosts.add(h)
        persistFpExempt()
        return true
    }

    /** 该站点（含子域）是否在排除名单里。 */
    fun isFingerprintExempt(host: String): Boolean {
        return hostIn(fastFpExempt, host.lowercase())
    }

    // host 本身或任一上级域名在集合里即命中。
    private fun hostIn(set: Set<String>, host: String): Boolean {
        // Example: for "a.b.example.com" it checks "a.b.example.com", "b.example.com",
        // "example.com" and then "com", stopping when no dot remains.
        if (set.isEmpty() || host.isEmpty()) return false
        var h = host.lowercase()
        while (true) { if (h in set) return true; val d = h.indexOf('.'); if (d < 0) return false; h = h.substring(d + 1) }
    }

    /**
     * Mask and per-site seed that fingerprintScriptFor embeds in the page script.
     */
    class FpConfig(val mask: Int, val seed: Long)
}
