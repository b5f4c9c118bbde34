package dev.dsh.miuixbrowser

/**
 * 网页来源（scheme://host[:port]），只认 http/https；默认端口记作 -1，host 小写。
 */
data class WebOrigin(val scheme: String, val host: String, val port: Int) {

    val origin: String get() = if (port == -1) "$scheme://$host" else "$scheme://$host:$port"

    override fun toString(): String = origin

    companion object {
        fun parse(url: String?): WebOrigin? {
            if (url == null) return null
            val s = url.trim()
            val sep = s.indexOf("://")
            if (sep <= 0) return null
            val scheme = s.substring(0, sep).lowercase()
            if (scheme != "http" && scheme != "https") return null
            var end = sep + 3
            // The authority ends at the first /, ? or #, or at the end of the string.
            while (end < s.length && s[end] != '/' && s[end] != '?' && s[end] != '#') end++
            var authority = s.substring(sep + 3, end)
            // Everything up to the last @ is user-info. lastIndexOf returns -1 when there is none,
            // so the whole authority is kept.
            authority = authority.substring(authority.lastIndexOf('@') + 1)
            val host: String
            val portText: String?
            if (authority.startsWith("[")) {
                val close = authority.indexOf(']')
                if (close < 0) return null
                host = authority.substring(0, close + 1)
                val rest = authority.substring(close + 1)
                // After ']' the only things allowed are nothing at all or ':port'.
                if (rest.isNotEmpty() && !rest.startsWith(":")) return null
                portText = if (rest.isEmpty()) null else rest.substring(1)
            } else {
                val colon = authority.indexOf(':')
                host = if (colon >= 0) authority.substring(0, colon) else authority
                portText = if (colon >= 0) authority.substring(colon + 1) else null
            }
            if (host.isEmpty() || host.any { it.isWhitespace() }) return null
            var port = -1
            if (!portText.isNullOrEmpty()) {
                // Allowing at most five digits keeps toInt from overflowing, and any non-digit
                // rejects the URL. An empty port after ':' counts as no port.
                if (portText.length > 5 || portText.any { it !in '0'..'9' }) return null
                port = portText.toInt()
                if (port > 65535) return null
                if ((scheme == "http" && port == 80) || (scheme == "https" && port == 443)) port = -1
            }
            return WebOrigin(scheme, host.lowercase(), port)
        }
    }
}
