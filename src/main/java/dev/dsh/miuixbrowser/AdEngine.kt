package dev.dsh.miuixbrowser

/**
 * 由若干解析好的列表编译出的只读引擎：网络规则进 NetIndex，元素隐藏规则按通用/按域名分组。
 * 构建后不再修改，可在任意线程并发读取。
 */
class AdEngine(lists: List<ParsedList>) {

    private val important = NetIndex()
    private val block = NetIndex()
    private val allow = NetIndex()

    // 通用隐藏（无域名限定）与通用例外。
    private val genericHide = LinkedHashSet<String>()
    private val genericUnhide = HashSet<String>()
    // 通用但带 ~域名 排除的隐藏规则。
    private val genericExcepted = ArrayList<CosRule>()
    // 按域名索引的隐藏/例外规则。
    private val siteHide = HashMap<String, ArrayList<CosRule>>()
    private val siteUnhide = HashMap<String, ArrayList<CosRule>>()

    val networkRuleCount: Int
    val cosmeticRuleCount: Int

    private val genericCss: String

    init {
        var cosmetic = 0
        for (list in lists) {
            for (n in list.block) if (n.rule.important) important.add(n) else block.add(n)
            for (n in list.allow) allow.add(n)
            for (c in list.hide) {
                val inc = c.include
                when {
                    inc != null -> for (d in inc) siteHide.getOrPut(d) { ArrayList(2) }.add(c)
                    c.exclude != null -> genericExcepted.add(c)
                    else -> genericHide.add(c.selector)
                }
            }
            for (c in list.unhide) {
                val inc = c.include
                if (inc != null) for (d in inc) siteUnhide.getOrPut(d) { ArrayList(2) }.add(c)
                else genericUnhide.add(c.selector)
            }
            cosmetic += list.hide.size + list.unhide.size
        }
        networkRuleCount = important.size + block.size + allow.size
        cosmeticRuleCount = cosmetic
        genericCss = cssOf(genericHide.filter { it !in genericUnhide })
    }

    /** url 为小写完整地址，site 为主框架站点，accept 为请求的 Accept 头。 */
    fun shouldBlock(url: String, site: String, accept: String?): Boolean {
        val ctx = contextOf(url, site, accept) ?: return false
        if (important.find(ctx) != null) return true
        if (block.find(ctx) == null) return false
        return allow.find(ctx) == null
    }

    /** 该主机适用的元素隐藏 CSS；每个选择器单独一条，一条无效不影响其他。 */
    fun cssFor(host: String): String {
        val h = host.lowercase()
        val extra = LinkedHashSet<String>()
        val unhide = HashSet<String>()
        var d = h
        while (true) {
            siteHide[d]?.forEach { c -> if (!excluded(c, h)) extra.add(c.selector) }
            siteUnhide[d]?.forEach { c -> if (!excluded(c, h)) unhide.add(c.selector) }
            val dot = d.indexOf('.')
            if (dot < 0) break
            d = d.substring(dot + 1)
        }
        for (c in genericExcepted) if (!excluded(c, h)) extra.add(c.selector)
        val generic = if (unhide.any { it in genericHide }) {
            cssOf(genericHide.filter { it !in genericUnhide && it !in unhide })
        } else genericCss
        val own = cssOf(extra.filter { it !in genericUnhide && it !in unhide && it !in genericHide })
        return generic + own
    }

    private fun excluded(c: CosRule, host: String): Boolean =
        c.exclude?.any { AdMatch.domainMatches(host, it) } ?: false

    private fun cssOf(selectors: Collection<String>): String {
        val sb = StringBuilder()
        for (s in selectors) sb.append(s).append("{display:none!important}\n")
        return sb.toString()
    }

    private fun contextOf(url: String, site: String, accept: String?): ReqCtx? {
        val sep = url.indexOf("://")
        if (sep <= 0) return null
        var start = sep + 3
        var end = start
        while (end < url.length && url[end] != '/' && url[end] != '?' && url[end] != '#') end++
        val at = url.lastIndexOf('@', end - 1)
        if (at >= start) start = at + 1
        var hostEnd = end
        if (!url.startsWith("[", start)) {
            val colon = url.indexOf(':', start)
            if (colon in start until end) hostEnd = colon
        }
        val host = url.substring(start, hostEnd)
        if (host.isEmpty()) return null
        return ReqCtx(url, host, start, site, AdMatch.inferType(url, accept), AdMatch.isThirdParty(host, site))
    }
}
