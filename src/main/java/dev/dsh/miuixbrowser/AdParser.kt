package dev.dsh.miuixbrowser

/**
 * Adblock 过滤列表解析：|| 网络规则（含 $ 选项）、@@ 例外、## 元素隐藏与 #@# 例外；
 * ! 注释与 [Adblock …] 头跳过，"! Title:" 作为列表标题。不支持的规则计入 skipped。
 */
object AdParser {

    private val TYPE_OPTIONS = mapOf(
        "script" to AdMatch.TYPE_SCRIPT,
        "image" to AdMatch.TYPE_IMAGE,
        "stylesheet" to AdMatch.TYPE_STYLESHEET, "css" to AdMatch.TYPE_STYLESHEET,
        "xmlhttprequest" to AdMatch.TYPE_XHR, "xhr" to AdMatch.TYPE_XHR,
        "subdocument" to AdMatch.TYPE_SUBDOCUMENT, "frame" to AdMatch.TYPE_SUBDOCUMENT,
        "media" to AdMatch.TYPE_MEDIA,
        "font" to AdMatch.TYPE_FONT,
        "other" to AdMatch.TYPE_OTHER, "object" to AdMatch.TYPE_OTHER, "ping" to AdMatch.TYPE_OTHER,
        "websocket" to AdMatch.TYPE_OTHER,
    )

    // CSS 里会让选择器越界或无法当作普通选择器使用的写法（扩展伪类、脚本注入等）。
    private val UNSAFE_MARKS = listOf(
        "{", "}", "/*", "\\", "<", "+js(", ":has-text(", ":contains(", ":-abp-", ":xpath(", ":style(",
        ":remove(", ":upward(", ":matches-css", ":min-text-length(", ":watch-attr(", ":others(", ":if(",
        ":if-not(", ":matches-path(", ":nth-ancestor(", ":matches-attr(", ":matches-prop(",
    )

    fun parse(text: String): ParsedList {
        var title = ""
        val block = ArrayList<ParsedNet>()
        val allow = ArrayList<ParsedNet>()
        val hide = ArrayList<CosRule>()
        val unhide = ArrayList<CosRule>()
        var skipped = 0
        for (raw in text.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            if (line.startsWith("!")) {
                if (title.isEmpty() && line.startsWith("! Title:", ignoreCase = true)) {
                    title = line.substring(8).trim()
                }
                continue
            }
            if (line.startsWith("[")) continue
            val cos = cosmeticSplit(line)
            if (cos != null) {
                val (domains, marker, sel) = cos
                if (marker != "##" && marker != "#@#" || !isSafeSelector(sel)) { skipped++; continue }
                val (inc, exc) = domainLists(domains.split(','))
                val rule = CosRule(sel, inc, exc)
                if (marker == "##") hide += rule else unhide += rule
                continue
            }
            val exception = line.startsWith("@@")
            val net = parseNet(if (exception) line.substring(2) else line)
            if (net == null) { skipped++; continue }
            if (exception) allow += net else block += net
        }
        return ParsedList(title, block, allow, hide, unhide, skipped)
    }

    /** 开头 6000 字符里有 [Adblock 头即是列表；否则按规则特征计分（标题/版本 2 分，其余每条 1 分）。 */
    fun looksLikeFilterList(text: String): Boolean {
        val head = text.take(6000)
        if (head.contains("==UserScript==")) return false
        if (head.contains("[Adblock", ignoreCase = true)) return true
        var score = 0
        var other = 0
        for (raw in text.lineSequence().take(2000)) {
            val l = raw.trim()
            if (l.isEmpty()) continue
            when {
                l.startsWith("! Title:") || l.startsWith("! Version:") -> score += 2
                l.startsWith("!") -> {}
                l.startsWith("||") || l.startsWith("@@") || cosmeticSplit(l) != null -> score++
                else -> other++
            }
            if (score >= 5) return true
        }
        // 很短的列表：每一行都像规则也算。
        return score > 0 && other == 0
    }

    /** 元素隐藏选择器可以原样放进 CSS：非空、无花括号/注释/转义、不是扩展语法。 */
    fun isSafeSelector(sel: String): Boolean {
        if (sel.isBlank() || sel.length > 1024) return false
        if (sel.startsWith("@") || sel.startsWith("^")) return false
        return UNSAFE_MARKS.none { sel.contains(it, ignoreCase = true) }
    }

    // 拆出「域名列表 / 标记 / 选择器」；不是元素规则时返回 null。
    private fun cosmeticSplit(line: String): Triple<String, String, String>? {
        val i = line.indexOf('#')
        if (i < 0) return null
        for (marker in listOf("##", "#@#", "#?#", "#@?#", "#$#", "#@$#", "#%#", "#@%#")) {
            if (line.startsWith(marker, i)) {
                return Triple(line.substring(0, i).trim(), marker, line.substring(i + marker.length).trim())
            }
        }
        return null
    }

    private fun domainLists(items: List<String>): Pair<Array<String>?, Array<String>?> {
        val inc = ArrayList<String>()
        val exc = ArrayList<String>()
        for (d in items) {
            val t = d.trim().lowercase()
            if (t.isEmpty()) continue
            if (t.startsWith("~")) exc += t.substring(1) else inc += t
        }
        return (if (inc.isEmpty()) null else inc.toTypedArray()) to (if (exc.isEmpty()) null else exc.toTypedArray())
    }

    private fun parseNet(line: String): ParsedNet? {
        var pattern = line
        var types = 0
        var party = 0
        var inc: Array<String>? = null
        var exc: Array<String>? = null
        var important = false
        val dollar = line.lastIndexOf('$')
        if (dollar >= 0 && !(line.startsWith("/") && line.endsWith("/"))) {
            pattern = line.substring(0, dollar)
            var negTypes = 0
            for (opt in line.substring(dollar + 1).split(',')) {
                val o = opt.trim().lowercase()
                val neg = o.startsWith("~")
                val name = o.removePrefix("~")
                when {
                    name == "third-party" || name == "3p" -> party = if (neg) AdMatch.PARTY_FIRST else AdMatch.PARTY_THIRD
                    name == "first-party" || name == "1p" -> party = if (neg) AdMatch.PARTY_THIRD else AdMatch.PARTY_FIRST
                    name == "important" -> important = true
                    name == "match-case" -> {}
                    !neg && name.startsWith("domain=") -> {
                        val lists = domainLists(name.substring(7).split('|'))
                        inc = lists.first; exc = lists.second
                    }
                    name in TYPE_OPTIONS -> {
                        val bit = TYPE_OPTIONS.getValue(name)
                        if (neg) negTypes = negTypes or bit else types = types or bit
                    }
                    else -> return null
                }
            }
            if (negTypes != 0) types = (if (types == 0) AdMatch.TYPE_ALL else types) and negTypes.inv()
        }
        pattern = pattern.lowercase()
        // 正则规则不支持。
        if (pattern.length > 2 && pattern.startsWith("/") && pattern.endsWith("/")) return null
        var hostAnchor = false
        var startAnchor = false
        var endAnchor = false
        if (pattern.startsWith("||")) { hostAnchor = true; pattern = pattern.substring(2) }
        else if (pattern.startsWith("|")) { startAnchor = true; pattern = pattern.substring(1) }
        if (pattern.endsWith("|")) { endAnchor = true; pattern = pattern.dropLast(1) }
        // 首尾的 * 去掉后那一端不再锚定。
        if (pattern.startsWith("*")) { hostAnchor = false; startAnchor = false }
        if (pattern.endsWith("*")) endAnchor = false
        pattern = pattern.trim('*')
        if (pattern.isEmpty() && inc == null) return null
        val segs = pattern.split('*').toTypedArray()
        val rule = NetRule(segs, hostAnchor, startAnchor, endAnchor, types, party, inc, exc, important)
        return ParsedNet(rule, if (hostAnchor) hostKey(pattern, endAnchor) else null, token(pattern, hostAnchor || startAnchor, endAnchor))
    }

    // || 后紧跟的完整主机名（后面是 ^ / : 或锚定结尾），作为 NetIndex 的主机桶键。
    private fun hostKey(pattern: String, endAnchor: Boolean): String? {
        var i = 0
        while (i < pattern.length && (pattern[i] in 'a'..'z' || pattern[i] in '0'..'9' || pattern[i] == '.' || pattern[i] == '-')) i++
        if (i == 0 || pattern[i - 1] == '.') return null
        val complete = if (i == pattern.length) endAnchor else pattern[i] == '^' || pattern[i] == '/' || pattern[i] == ':'
        return if (complete) pattern.substring(0, i) else null
    }

    // 最长的、两侧都是确定分隔的 [a-z0-9] 串（3..40），在 url 中必然是一整段 token。
    private fun token(pattern: String, anchoredStart: Boolean, endAnchor: Boolean): String? {
        var best: String? = null
        var i = 0
        while (i < pattern.length) {
            if (!isTokenChar(pattern[i])) { i++; continue }
            var j = i
            while (j < pattern.length && isTokenChar(pattern[j])) j++
            val leftOk = if (i == 0) anchoredStart else pattern[i - 1] != '*'
            val rightOk = if (j == pattern.length) endAnchor else pattern[j] != '*'
            val len = j - i
            if (leftOk && rightOk && len in 3..40 && (best == null || len > best.length)) best = pattern.substring(i, j)
            i = j
        }
        return best
    }

    private fun isTokenChar(c: Char): Boolean = c in 'a'..'z' || c in '0'..'9'
}
