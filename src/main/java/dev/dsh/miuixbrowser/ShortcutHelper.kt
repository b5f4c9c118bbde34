/*
 * Adds the current browser tab to the home screen as a pinned shortcut. addToDesktop checks the
 * URL scheme first. On devices that pass the manufacturer check, it reads a private app-op through
 * reflection; if the shortcut permission is denied, or unconfirmed on the first try, it opens a
 * settings page and stops without any network access. Otherwise a coroutine asks the tab's WebView
 * for its declared icon, tries remote candidates on IO, composes a 432-pixel icon on Default,
 * saves it under filesDir/webapps, and only then requests the pin. The saved file and the launch
 * intent share one id, which is the key readSavedIcon loads by.
 */
package dev.dsh.miuixbrowser

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.graphics.drawable.IconCompat
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 添加到桌面：
 *  1) 权限引导与网络完全解耦 —— 没授权直接跳系统设置，不碰网络
 *  2) 已授权后在后台获取页面图标、合成并落盘，再请求固定快捷方式；取不到图标就自绘首字母
 */
object ShortcutHelper {

    // 快捷方式的统一入口，由 WebAppActivity 处理
    const val ACTION_OPEN_WEBAPP = "dev.dsh.miuixbrowser.action.OPEN_WEBAPP"
    /**
     * The receiving activity reads both extras: the title, and the icon key that readSavedIcon
     * accepts.
     */
    const val EXTRA_TITLE = "webapp_title"
    const val EXTRA_ICON = "webapp_icon"

    // ================= 图标合成 =================
    private const val ICON_SIZE = 432 // 自适应图标画布尺寸

    // 按约 24×24 的网格采样不透明像素，返回平均亮度（0~1）
    private fun averageLuma(bitmap: Bitmap): Float {
        // For a 432×432 bitmap the stride is 18, giving 24×24 = 576 samples; for a 16×16 one,
        // 16/24 is 0, so max keeps the stride at 1 and every pixel is read.
        val stride = max(1, min(bitmap.width, bitmap.height) / 24)
        var sum = 0f
        var count = 0
        for (y in 0 until bitmap.height step stride) {
            for (x in 0 until bitmap.width step stride) {
                val pixel = bitmap.getPixel(x, y)
                // Nearly transparent pixels are skipped, so an icon's empty margins do not pull
                // the average down.
                if (Color.alpha(pixel) > 40) {
                    // Weighted sum of the channels scaled to 0..1, so pure white contributes 1.0
                    // and pure black 0.
                    sum += (Color.red(pixel) * 0.299f + Color.green(pixel) * 0.587f + Color.blue(pixel) * 0.114f) / 255f
                    count++
                }
            }
        }
        // An image with no sampled opaque pixel reports 0, which keeps the white background in
        // composeIcon.
        return if (count == 0) 0f else sum / count
    }

    // 合成：有原图则等比缩放后居中画在底色上；没有则按 host 取色并绘制首字母
    private fun composeIcon(source: Bitmap?, host: String): Bitmap {
        val bmp = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A zero-sized source is treated like a missing one and falls through to the letter icon.
        if (source != null && source.width > 0 && source.height > 0) {
            // 先复制成软件 Bitmap（硬件 Bitmap 不能读像素）；图标整体偏亮时换浅灰底
            val safe = source.copy(Bitmap.Config.ARGB_8888, false) ?: source
            // Above 0.88 the icon is mostly near-white and would vanish on white, hence the grey
            // background.
            val lum = averageLuma(safe)
            canvas.drawColor(if (lum > 0.88f) 0xFFE9ECF2.toInt() else 0xFFFFFFFF.toInt())
            // 等比缩放到画布的 56%，居中
            val target = ICON_SIZE * 0.56f
            // The smaller ratio fits the longer side: a 64×32 source gets scale 3.78, drawn
            // 241.92×120.96 from (95.04, 155.52) to (336.96, 276.48).
            val scale = min(target / safe.width, target / safe.height)
            val w = safe.width * scale; val h = safe.height * scale
            canvas.drawBitmap(safe, null, RectF((ICON_SIZE - w) / 2f, (ICON_SIZE - h) / 2f, (ICON_SIZE + w) / 2f, (ICON_SIZE + h) / 2f), paint)
        } else {
            val colors = intArrayOf(0xFF3B7DFF.toInt(), 0xFF34A853.toInt(), 0xFFF29900.toInt(), 0xFF8E5CF7.toInt(), 0xFFE5484D.toInt(), 0xFF0EA5A5.toInt())
            // Masking the sign bit keeps the remainder non-negative for negative hash codes, so
            // the same host always maps to the same colour slot.
            canvas.drawColor(colors[(host.hashCode() and 0x7FFFFFFF) % colors.size])
            val initial = host.removePrefix("www.").firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString() ?: "W"
            paint.color = android.graphics.Color.WHITE
            paint.textSize = ICON_SIZE * 0.42f
            paint.textAlign = Paint.Align.CENTER
            paint.isFakeBoldText = true
            // Ascent is negative, so subtracting half of ascent+descent moves the baseline down
            // until the glyph box is centred on the canvas.
            val fm = paint.descent() + paint.ascent()
            canvas.drawText(initial, ICON_SIZE / 2f, ICON_SIZE / 2f - fm / 2f, paint)
        }
        return bmp
    }

    // 提取页面声明的最清晰图标：在 icon / shortcut icon / apple-touch-icon 中选尺寸最大的，SVG 排在最后
    private const val PAGE_ICON_JS = "(function(){var best='',bs=-1;\n" +
        "document.querySelectorAll('link[rel~=\"icon\"],link[rel=\"shortcut icon\"],link[rel^=\"apple-touch-icon\"]').forEach(function(l){\n" +
        "  if(!l.href)return;\n" +
        "  var s=parseInt(((l.sizes&&l.sizes[0])||'0').split('x')[0])||0;\n" +
        "  if(/apple-touch/.test(l.rel))s=Math.max(s,180);\n" +
        "  if(/\\.svg(\\?|\$)/i.test(l.href)||/svg/.test(l.type||''))s=-1;\n" +
        "  if(s>=bs){bs=s;best=l.href}});\n" +
        "return best})()"

    // 读取页面图标声明的最长等待，超时按没有声明处理
    private const val ICON_TIMEOUT_MS = 1500L

    /**
     * SharedPreferences file and the flag recording that permission guidance has already been
     * shown once.
     */
    private const val PREFS = "mafari_shortcut"
    private const val KEY_ASKED = "perm_asked"

    // ================= 权限引导（与网络完全解耦） =================
    private const val MODE_ASK = 5 // 询问模式
    // MIUI 私有 op：桌面快捷方式
    private const val OP_INSTALL_SHORTCUT = 10017

    /**
     * Case-insensitive substring match on Build.MANUFACTURER; it gates both the permission check
     * and the vendor-specific settings intents.
     */
    private fun isXiaomi(): Boolean =
        Build.MANUFACTURER.lowercase().let { it.contains("xiaomi") || it.contains("redmi") || it.contains("poco") }

    // 查不到/失败一律 Unknown，沿用首次询问的逻辑。
    @Suppress("DiscouragedPrivateApi")
    private fun permissionState(context: Context): PermState {
        // Returning Unknown here means addToDesktop's guidance branch never fires on other
        // devices, because that branch also requires isXiaomi.
        if (!isXiaomi()) return PermState.Unknown // 非小米不引导
        return runCatching {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Reflection keeps the lookup by name; a missing method, wrong return type or any
            // thrown error ends in getOrDefault and yields Unknown.
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            // Any mode other than allowed or ask, including the standard ignored and errored
            // modes, is treated as Denied.
            when (method.invoke(ops, OP_INSTALL_SHORTCUT, Process.myUid(), context.packageName) as Int) {
                AppOpsManager.MODE_ALLOWED -> PermState.Granted
                MODE_ASK -> PermState.Ask
                else -> PermState.Denied
            }
        }.getOrDefault(PermState.Unknown)
    }

    private enum class PermState { Granted, Ask, Denied, Unknown }

    // 跳本 app 的权限设置；成功返回 true。MIUI 专用页优先，最后是标准详情页。
    private fun openPermissionSettings(context: Context): Boolean {
        val pkg = context.packageName
        val intents = mutableListOf<Intent>()
        if (isXiaomi()) {
            intents += Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", pkg)
            intents += Intent("miui.intent.action.APP_PERM_EDITOR")
                .setPackage("com.miui.securitycenter")
                .putExtra("extra_pkgname", pkg)
        }
        intents += Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$pkg")
        )
        // Intents are tried in list order and the first one that starts without throwing wins; the
        // generic app-details page is the last fallback.
        for (i in intents) if (runCatching { context.startActivity(i) }.isSuccess) return true
        return false
    }

    // 在页面里执行 PAGE_ICON_JS，返回声明的图标地址；超时或失败返回空串
    private suspend fun queryPageIcon(webView: WebView): String {
        val js = PAGE_ICON_JS
        // The script scores links by the width in sizes ("32x32" gives 32). Apple-touch links get
        // at least 180, and SVG drops to -1. Because it compares with >=, a later link of equal
        // score replaces an earlier one.
        val result = withTimeoutOrNull(ICON_TIMEOUT_MS) {
            suspendCancellableCoroutine<String?> { cont ->
                runCatching {
                    // The isActive checks stop a late callback or failure from resuming a
                    // continuation already cancelled by the timeout.
                    webView.evaluateJavascript(js) { value -> if (cont.isActive) cont.resume(value) }
                }.onFailure { if (cont.isActive) cont.resume(null) }
            }
        }
        // evaluateJavascript returns the result JSON-encoded, so a null result arrives as the text
        // null. A string arrives quoted and escaped, and the quotes, escaped slashes and escaped
        // ampersands are undone here.
        return result?.takeIf { it != "null" }?.trim('"')?.replace("\\/", "/")?.replace("\\u0026", "&") ?: ""
    }

    // ================= 网络 =================
    // 候选依次尝试，首个成功即停：
    //   0. 页面声明的图标
    //   1. 站点根 /apple-touch-icon.png（站点地址解析失败时跳过）
    //   2. Google favicon 服务
    // 都失败再交给 FaviconLoader 按 host 查找，仍没有就返回 null 由调用方自绘。
    private suspend fun loadIcon(pageUrl: String, pageIconHref: String): Bitmap? = withContext(Dispatchers.IO) {
        val host = hostOf(pageUrl)
        // A URL that cannot be parsed leaves the base empty, so the second candidate starts with
        // "/apple-touch-icon" and is skipped below.
        val baseUrl = runCatching { val u = Uri.parse(pageUrl); "${u.scheme}://${u.host}" }.getOrDefault("")
        val urls = listOf(
            pageIconHref,
            "$baseUrl/apple-touch-icon.png",
            "https://www.google.com/s2/favicons?sz=128&domain=$host"
        )
        for (url in urls) {
            // An empty declared href, from a timeout or no icon link, is also skipped here.
            if (url.isBlank() || url.startsWith("/apple-touch-icon")) continue
            // Candidates run in order and the first non-null bitmap is returned at once, so later
            // ones are never fetched.
            val bmp = RemoteIconLoader.load(url, pageUrl, "")
            if (bmp != null) return@withContext bmp.asAndroidBitmap()
        }
        // A null result here leads composeIcon to draw the coloured initial instead.
        FaviconLoader.load(host)?.asAndroidBitmap()
    }

    // 把合成好的图标落盘，入口按 key 读回来，进程重启后也不丢。
    private fun iconFile(context: Context, key: String): java.io.File =
        java.io.File(java.io.File(context.filesDir, "webapps"), "$key.png")

    private fun saveIcon(context: Context, key: String, bmp: Bitmap) {
        runCatching {
            val f = iconFile(context, key).also { it.parentFile?.mkdirs() }
            // The 432-pixel composite is stored at 192×192. Any failure to create the folder or
            // write the file is swallowed, and readSavedIcon then returns null.
            val scaled = Bitmap.createScaledBitmap(bmp, 192, 192, true)
            java.io.FileOutputStream(f).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    // 短名生成：标题按 - | – — _ · 分段，取第一个非空段（像原生 app 名）；
    // 没有才退 host，最长 12 个字符。
    private fun shortLabel(title: String, url: String): String {
        // "News | Daily" splits into "News" and "Daily" and yields "News"; a title made only of
        // separators has no non-blank piece and falls back to the host.
        val head = title.split(Regex("\\s*[-|–—_·]\\s*")).firstOrNull { it.isNotBlank() }?.trim()
        // The result is cut to its first 12 characters by the next line.
        val base = if (head.isNullOrBlank()) hostOf(url).removePrefix("www.") else head
        return base.take(12)
    }

    private fun toast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    // ================= 入口 =================
    fun addToDesktop(context: Context, scope: CoroutineScope, tab: BrowserTab) {
        val url = tab.url
        // Only http and https pass; a missing scheme is null and is rejected along with the rest.
        val scheme = runCatching { Uri.parse(url).scheme?.lowercase() }.getOrNull()
        if (url.isBlank() || (scheme != "http" && scheme != "https")) {
            toast(context, "当前页面无法添加到桌面")
            return
        }

        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val perm = permissionState(context)
        // False until the first attempt, so on matched devices an Ask or Unknown state triggers
        // guidance exactly once.
        val asked = prefs.getBoolean(KEY_ASKED, false)

        // 小米：明确拒绝，或首次尝试且未确认已授权 → 引导到设置页，不调 requestPinShortcut。
        if (isXiaomi() && (perm == PermState.Denied || (!asked && perm != PermState.Granted))) {
            // Set before leaving, so the next tap goes on to pin unless the state is explicitly
            // Denied.
            prefs.edit().putBoolean(KEY_ASKED, true).apply()
            if (openPermissionSettings(context)) {
                toast(context, "请先开启「桌面快捷方式」权限，然后回来再点一次「添加到桌面」")
            } else {
                toast(context, "请在系统设置里为 Mafari 开启「桌面快捷方式」权限后再试")
            }
            return
        }
        // 已授权（或非小米）→ 记下已引导，继续创建

        prefs.edit().putBoolean(KEY_ASKED, true).apply()

        // Launchers that cannot pin make the whole flow stop here, before any icon work.
        val sm = context.getSystemService(ShortcutManager::class.java)
        if (!sm.isRequestPinShortcutSupported) {
            toast(context, "当前桌面不支持添加快捷方式，可在系统设置开启 Mafari 的「桌面快捷方式」权限，或更换桌面")
            return
        }

        // Used both as the intent title and as the source of the short and long labels.
        val title = tab.title.takeIf { it.isNotBlank() } ?: hostOf(url)
        val webView = tab.webView
        scope.launch {
            val declared = queryPageIcon(webView)
            val raw = loadIcon(url, declared)
            // key 由 url 哈希得出，同一网址重建时保持不变
            val id = "webapp_" + Integer.toHexString(url.hashCode())
            // The host is passed even when an icon was fetched, since composeIcon needs it only
            // for the fallback colour and letter.
            val bitmap = withContext(Dispatchers.Default) { composeIcon(raw, hostOf(url)) }
            // The file must exist before the shortcut can be tapped, because the launch intent
            // carries only its key.
            withContext(Dispatchers.IO) { saveIcon(context, id, bitmap) } // 图标先落盘，再创建入口
            // 统一入口：桌面点击打开 WebAppActivity
            val openIntent = Intent(context, WebAppActivity::class.java).apply {
                action = ACTION_OPEN_WEBAPP
                data = Uri.parse(url)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_ICON, id)
            }
            val short = shortLabel(title, url)
            val long = title.take(60)
            // The full 432-pixel bitmap becomes an adaptive icon; the 56% centre scale in
            // composeIcon keeps the image clear of the mask's cropped edges.
            val iconCompat = IconCompat.createWithAdaptiveBitmap(bitmap)
            if (short.isEmpty()) throw IllegalArgumentException("Shortcut must have a non-empty label")
            // Any exception while building or requesting becomes false, so the user sees the
            // failure toast instead of a crash.
            val result = runCatching {
                val builder = ShortcutInfo.Builder(context, id)
                    .setShortLabel(short)
                    .setIntents(arrayOf(openIntent))
                    .setIcon(iconCompat.toIcon(context))
                if (long.isNotEmpty()) builder.setLongLabel(long)
                builder.setRank(0)
                  .setLongLived(false)
                  .setExcludedFromSurfaces(0)
                // True means the pin request was accepted for the launcher to show; it does not
                // mean the user confirmed it.
                sm.requestPinShortcut(builder.build(), null)
            }.getOrDefault(false)

            toast(
                context,
                if (result) "正在添加到桌面，若弹出确认框请选择「添加」" else "添加失败，请检查「桌面快捷方式」权限"
            )
        }
    }

    /** 读回已保存的图标，失败返回 null。 */
    fun readSavedIcon(context: Context, key: String?): Bitmap? {
        // A null or blank key returns null before any file access.
        if (key.isNullOrBlank()) return null
        // decodeFile gives null for a missing or unreadable file, and runCatching covers anything
        // that throws.
        return runCatching { BitmapFactory.decodeFile(iconFile(context, key).absolutePath) }.getOrNull()
    }
}
