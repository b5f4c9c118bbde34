package dev.dsh.miuixbrowser

import android.os.Handler
import android.os.Looper
import java.util.ArrayList
import java.util.concurrent.Executor
import unnamed.ProxyControllerHolder
import androidx.webkit.ProxyConfig.ProxyRule as ProxyRuleEntry
import androidx.webkit.ProxyConfig as SlotPair
import unnamed.StateUtils
import unnamed.WebFeatures
import unnamed.WebProxyController
import unnamed.WebProxyControllerImpl

object WebViewProxy {

    /**
     * Re-dispatches apply calls and relay results to the main looper, so the private fields below
     * are only changed on that thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val directExecutor = Executor { it.run() }
    /**
     * Holds the rule last passed to setProxyOverride, or null when no override is installed.
     * install uses it to skip duplicate rules, and clearApplied uses it to skip when there is
     * nothing to clear.
     */
    private var applied: String? = null
    private var relay: Socks5Relay? = null
    /**
     * Holds host|port|user|pass of the upstream the current relay was built for. apply compares it
     * to decide whether the relay can be reused.
     */
    private var relayKey: String? = null
    /**
     * Incremented by every apply on the main thread. A background relay start compares its
     * captured copy with this value to detect that it has been superseded.
     */
    private var generation = 0

    /**
     * These fields are written on the main thread and are volatile, so a read from another thread
     * sees the latest write.
     */
    @Volatile
    var authEnabled = false
        private set

    @Volatile
    var host: String = ""
        private set

    @Volatile
    var authUser = ""
        private set

    @Volatile
    var authPass = ""
        private set

    private val lastErrorState = StateUtils.createMutableState<String?>(null)

    val lastError: String? get() = lastErrorState.value

    /**
     * Returns true only for an enabled HTTP proxy whose host matches case-insensitively, so
     * "Proxy.Lan" matches a configured "proxy.lan". SOCKS5 never enables this, because its
     * credentials go to the relay instead.
     */
    fun shouldAutoAuth(host: String): Boolean =
        authEnabled && this.host.isNotEmpty() && host.equals(this.host, ignoreCase = true)

    private fun setLastError(message: String?) {
        lastErrorState.value = message
    }

    fun applyFrom(settings: AppSettings) {
        apply(
            enabled = settings.proxyEnabled,
            type = settings.proxyType,
            host = settings.proxyHost,
            port = settings.proxyPort,
            auth = settings.proxyAuth,
            user = settings.proxyUser,
            pass = settings.proxyPass,
        )
    }

    fun apply(
        enabled: Boolean,
        type: Int,
        host: String,
        port: Int,
        auth: Boolean = false,
        user: String = "",
        pass: String = "",
    ) {
        // A call made off the main thread returns at once, and the real work happens later when
        // the posted call runs.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { apply(enabled, type, host, port, auth, user, pass) }
            return
        }
        val gen = ++generation
        val normalizedHost = normalizeHost(host)

        // 类型 1 为 SOCKS5，其余按 HTTP 处理
        this.host = if (enabled) normalizedHost else ""
        // Auth is only turned on for non-SOCKS5 types that have a non-empty host.
        authEnabled = enabled && auth && type != 1 && normalizedHost.isNotEmpty()
        authUser = user
        authPass = pass

        // When the WebView lacks proxy override support, nothing is changed, and an error is
        // reported only if the proxy was enabled.
        if (!WebFeatures.isFeatureSupported("PROXY_OVERRIDE")) {
            if (enabled) fail("当前 WebView 不支持代理，请更新 Android System WebView")
            return
        }

        val proxy = (runCatching {
            if (!WebFeatures.isFeatureSupported("PROXY_OVERRIDE")) {
                throw UnsupportedOperationException("Proxy override not supported")
            }
            ProxyControllerHolder.INSTANCE
        }
            .getOrNull() as WebProxyController?) ?: run {
            if (enabled) fail("无法获取 WebView 代理控制器")
            return
        }

        // A disabled proxy, a blank host or a port outside 1..65535 falls back to a direct
        // connection. An error is set only in the enabled case; a disabled proxy clears any
        // earlier error.
        if (!enabled || normalizedHost.isEmpty() || port !in 1..65535) {
            closeRelay()
            clearApplied(proxy)
            setLastError(if (enabled) "代理主机或端口无效，已回到直连" else null)
            return
        }

        // SOCKS5 with auth but an empty user skips the relay and takes the plain socks5 rule
        // below.
        if (type == 1 && auth && user.isNotEmpty()) {
            val key = "$normalizedHost|$port|$user|$pass"
            // 中转复用：上游配置未变且中转仍存活时，直接重绑规则
            val existing = relay
            if (existing != null && relayKey == key && existing.isAlive) {
                install(proxy, "socks5://127.0.0.1:${existing.port}")
            } else {
                closeRelay()
                // 在后台线程创建并启动中转，结果回到主线程处理
                Thread {
                    // Any construction or start failure is captured here and reported on the main
                    // thread instead of being thrown on this thread.
                    val created = runCatching { Socks5Relay(normalizedHost, port, user, pass).also { it.start() } }
                    mainHandler.post {
                        val started = created.getOrNull()
                        // A newer apply has run, so this relay is closed and never installed.
                        if (gen != generation) {
                            started?.close()
                            return@post
                        }
                        if (started == null) {
                            fail("SOCKS5 本地中转启动失败：${created.exceptionOrNull()?.message}")
                            return@post
                        }
                        relay = started
                        relayKey = key
                        install(proxy, "socks5://127.0.0.1:${started.port}")
                    }
                }.apply { isDaemon = true }.start()
            }
        } else {
            closeRelay()
            val h = if (normalizedHost.contains(':')) "[$normalizedHost]" else normalizedHost
            val scheme = if (type == 1) "socks5" else "http"
            install(proxy, "$scheme://$h:$port")
        }
    }

    // 规则不变时跳过
    private fun install(proxy: WebProxyController, rule: String) {
        if (rule == applied) {
            setLastError(null)
            return
        }
        try {
            val rules = ArrayList<ProxyRuleEntry>()
            val bypassRules = ArrayList<String>()
            // The scheme filter "*" applies the proxy to every URL scheme, and the bypass list is
            // left empty.
            val proxyRule = ProxyRuleEntry("*", rule)
            rules.add(proxyRule)
            val config = SlotPair(rules, bypassRules, false)
            proxy.setProxyOverride(config, directExecutor) {}
            // Reached only when setProxyOverride did not throw. If it throws, the previous applied
            // value stays.
            applied = rule
            setLastError(null)
            Diag.log("proxy: applied $rule")
        } catch (e: Exception) {
            fail("代理规则无效或不被当前 WebView 支持：${e.message}")
        }
    }

    /**
     * Any failure while clearing is swallowed by runCatching, and applied is reset to null either
     * way.
     */
    private fun clearApplied(proxy: WebProxyController) {
        if (applied == null) return
        runCatching {
            val controller = proxy as WebProxyControllerImpl
            if (!WebFeatures.proxyOverride.isSupportedByWebView()) {
                throw WebFeatures.unsupportedOperation()
            }
            controller.clearProxyOverride(directExecutor) {}
        }
        applied = null
    }

    private fun closeRelay() {
        relay?.close()
        relay = null
        relayKey = null
    }

    private fun fail(message: String) {
        Diag.log("proxy: $message")
        setLastError(message)
    }

    private fun normalizeHost(value: String): String =
        value.trim()
            .substringAfter("://")
            .substringBefore('/')
            .substringAfter('@')
            .trim()
            .let { h ->
                when {
                    h.startsWith("[") -> {
                        val end = h.indexOf(']')
                        // With no closing bracket the index is -1, so the brackets are only
                        // trimmed from the ends.
                        if (end > 0) h.substring(1, end) else h.trim('[', ']')
                    }
                    // Exactly one colon is treated as host:port. Several colons mean a bare IPv6
                    // address, which is kept whole.
                    h.count { it == ':' } == 1 -> h.substringBefore(':')
                    else -> h
                }
            }
}
