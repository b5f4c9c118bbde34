package dev.dsh.miuixbrowser

/**
 * 规则匹配与域名工具：可注册域名、第三方判定、请求类型推断，以及网络规则对单个请求的匹配。
 */
object AdMatch {

    // 请求类型位（NetRule.types 与 ReqCtx.type 共用）。
    const val TYPE_SCRIPT = 1
    const val TYPE_IMAGE = 2
    const val TYPE_STYLESHEET = 4
    const val TYPE_XHR = 8
    const val TYPE_SUBDOCUMENT = 16
    const val TYPE_MEDIA = 32
    const val TYPE_FONT = 64
    const val TYPE_OTHER = 128
    const val TYPE_ALL = 255

    // NetRule.party：0 不限，1 仅第三方，2 仅第一方。
    const val PARTY_THIRD = 1
    const val PARTY_FIRST = 2

    // 常见的二级公共后缀（如 co.uk、com.cn）：其下一层才是可注册域名。
    private val SECOND_LEVEL = setOf("com", "net", "org", "edu", "gov", "co", "ac", "or", "ne", "go", "mil", "gen", "biz", "info")

    private fun isIp(host: String): Boolean =
        host.startsWith("[") || (host.isNotEmpty() && host.all { it.isDigit() || it == '.' })

    /** 公共后缀占几级标签：ccTLD 下的 com/co/… 算两级，其余一级。 */
    private fun suffixLabels(labels: List<String>): Int {
        val n = labels.size
        if (n >= 2 && labels[n - 1].length == 2 && labels[n - 2] in SECOND_LEVEL) return 2
        return 1
    }

    /** 可注册域名（eTLD+1）：a.b.example.co.uk → example.co.uk；IP 与过短的主机原样返回。 */
    fun registrable(host: String): String {
        val h = host.lowercase().trimEnd('.')
        if (isIp(h)) return h
        val labels = h.split('.')
        val keep = suffixLabels(labels) + 1
        if (labels.size <= keep) return h
        return labels.subList(labels.size - keep, labels.size).joinToString(".")
    }

    /** 主机至少是一个可注册域名（不是 com、co.uk 这样的公共后缀）。 */
    fun isRegistrableOrDeeper(host: String): Boolean {
        val h = host.lowercase().trimEnd('.')
        if (h.isEmpty()) return false
        if (isIp(h)) return true
        val labels = h.split('.')
        if (labels.any { it.isEmpty() }) return false
        return labels.size > suffixLabels(labels)
    }

    /** 请求主机与页面站点不属于同一个可注册域名；页面站点未知时不算第三方。 */
    fun isThirdParty(host: String, site: String): Boolean {
        if (site.isEmpty() || host.isEmpty()) return false
        return registrable(host) != registrable(site)
    }

    /** 按 Accept 头与路径扩展名推断请求类型。 */
    fun inferType(url: String, accept: String?): Int {
        val a = accept?.lowercase() ?: ""
        if (a.startsWith("text/css")) return TYPE_STYLESHEET
        if (a.startsWith("image/")) return TYPE_IMAGE
        if (a.startsWith("text/html")) return TYPE_SUBDOCUMENT
        var end = url.length
        val q = url.indexOfAny(charArrayOf('?', '#'))
        if (q >= 0) end = q
        val path = url.substring(0, end)
        val slash = path.lastIndexOf('/')
        val dot = path.lastIndexOf('.')
        val ext = if (dot > slash && slash >= 0) path.substring(dot + 1).lowercase() else ""
        return when (ext) {
            "js", "mjs" -> TYPE_SCRIPT
            "css" -> TYPE_STYLESHEET
            "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "bmp", "avif" -> TYPE_IMAGE
            "htm", "html" -> TYPE_SUBDOCUMENT
            "mp4", "webm", "mp3", "m4a", "ogg", "m3u8", "ts" -> TYPE_MEDIA
            "woff", "woff2", "ttf", "otf", "eot" -> TYPE_FONT
            "json" -> TYPE_XHR
            else -> if (a.contains("json")) TYPE_XHR else TYPE_OTHER
        }
    }

    /** 按主机后缀命中的规则：模式从 url 中该后缀的起点开始锚定匹配。 */
    fun matchIndexed(rule: NetRule, ctx: ReqCtx, hostOffset: Int): Boolean {
        if (!optionsMatch(rule, ctx)) return false
        return matchFrom(rule, ctx.url, ctx.hostStart + hostOffset)
    }

    /** 通用匹配：|| 规则在主机每个标签起点尝试，| 规则从 url 开头，其余在任意位置。 */
    fun matchGeneral(rule: NetRule, ctx: ReqCtx): Boolean {
        if (!optionsMatch(rule, ctx)) return false
        val url = ctx.url
        if (rule.hostAnchor) {
            val host = ctx.host
            var i = 0
            while (i < host.length) {
                if (matchFrom(rule, url, ctx.hostStart + i)) return true
                val d = host.indexOf('.', i)
                if (d < 0) break
                i = d + 1
            }
            return false
        }
        if (rule.startAnchor) return matchFrom(rule, url, 0)
        for (p in 0..url.length) {
            if (matchFrom(rule, url, p)) return true
        }
        return false
    }

    private fun optionsMatch(rule: NetRule, ctx: ReqCtx): Boolean {
        if (rule.types != 0 && rule.types and ctx.type == 0) return false
        if (rule.party == PARTY_THIRD && !ctx.thirdParty) return false
        if (rule.party == PARTY_FIRST && ctx.thirdParty) return false
        val inc = rule.include
        if (inc != null && inc.none { domainMatches(ctx.pageHost, it) }) return false
        val exc = rule.exclude
        if (exc != null && exc.any { domainMatches(ctx.pageHost, it) }) return false
        return true
    }

    /** host 等于 domain 或是它的子域。 */
    fun domainMatches(host: String, domain: String): Boolean =
        host == domain || (host.endsWith(domain) && host[host.length - domain.length - 1] == '.')

    // 第一段必须从 start 开始；其余各段（原 * 处分隔）依次向后找最左出现；| 结尾时最后一段须落在末尾。
    private fun matchFrom(rule: NetRule, url: String, start: Int): Boolean {
        val segs = rule.segs
        var pos = segAt(url, start, segs[0])
        if (pos < 0) return false
        if (segs.size == 1) return !rule.endAnchor || pos == url.length
        for (k in 1 until segs.size) {
            val seg = segs[k]
            val last = k == segs.size - 1
            var found = -1
            var p = pos
            while (p <= url.length) {
                val e = segAt(url, p, seg)
                if (e >= 0 && (!last || !rule.endAnchor || e == url.length)) { found = e; break }
                p++
            }
            if (found < 0) return false
            pos = found
        }
        return true
    }

    // 在 p 处匹配一段，返回结束位置或 -1；^ 匹配一个分隔符或 url 结尾。
    private fun segAt(url: String, p: Int, seg: String): Int {
        var i = p
        for (c in seg) {
            if (c == '^') {
                if (i == url.length) continue
                if (!isSeparator(url[i])) return -1
                i++
            } else {
                if (i >= url.length || url[i] != c) return -1
                i++
            }
        }
        return i
    }

    private fun isSeparator(c: Char): Boolean =
        !(c in 'a'..'z' || c in '0'..'9' || c in 'A'..'Z' || c == '_' || c == '-' || c == '.' || c == '%')
}
