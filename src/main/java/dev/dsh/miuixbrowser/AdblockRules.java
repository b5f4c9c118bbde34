/*
 * Converts the text of an ad-block filter list into one user script that hides ads in web pages.
 * convert scans the list once and collects blocked hosts, selectors for all sites and selectors
 * for named domains, each up to a fixed cap. It then writes these as JSON literals ahead of the
 * fixed script body in JS_BODY. looksLikeFilterList scores a text to decide whether it is such a
 * list, and no state is kept between calls.
 */
package dev.dsh.miuixbrowser;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.IntParser;
import unnamed.LineIterable;
import unnamed.LineSequence;
import unnamed.LineSequenceHolder;
import unnamed.SharedLineSequence;
import unnamed.StringUtils;

/**
 * 订阅源转换：把 uBlock/Adblock 的 host 规则 + cosmetic 规则
 * 转成去广告用户脚本。
 */
public final class AdblockRules {
    public static final AdblockRules INSTANCE = new AdblockRules();

    private AdblockRules() {}

    public static final String BUILTIN_SUBSCRIPTION =
            "https://filters.adtidy.org/extension/ublock/filters/224.txt";

    /**
     * These caps keep the generated script bounded. Once a cap is reached, later entries are
     * dropped, so the earliest lines of the list win.
     */
    private static final int MAX_HOSTS = 5000;
    private static final int MAX_GENERIC = 800;
    private static final int MAX_SITE_RULES = 3000;

    /**
     * Returns null when no host, generic or site rule is found. A later "! Title:" or "! Version:"
     * line replaces an earlier one.
     */
    public final ConvertedRules convert(String text, String sourceUrl) throws JSONException {
        String name = "";
        String version = "";
        LinkedHashSet<String> hosts = new LinkedHashSet<>();
        LinkedHashSet<String> generic = new LinkedHashSet<>();
        LinkedHashMap<String, List<String>> site = new LinkedHashMap<>();
        int siteCount = 0;

        Iterator<?> lines = StringUtils.lines(text).iterator();
        while (lines.hasNext()) {
            String line = StringUtils.trim((String) lines.next()).toString();
            if (IntParser.startsWith(line, "! Title:", false)) {
                name = StringUtils.trim(StringUtils.removePrefix(line, "! Title:")).toString();
                continue;
            }
            if (IntParser.startsWith(line, "! Version:", false)) {
                version = StringUtils.trim(StringUtils.removePrefix(line, "! Version:")).toString();
                continue;
            }
            // Network rules of the form "||host^..." are reduced to their host. For
            // "||ads.example.com^$third-party", the prefix is removed and the text is cut at "^",
            // giving "ads.example.com". That passes the checks below: 4 to 80 characters, a dot,
            // and no slash.
            if (IntParser.startsWith(line, "||", false) && StringUtils.contains(line, "^", false)) {
                String h = StringUtils.trim(StringUtils.substringBefore(StringUtils.removePrefix(line, "||"), "^")).toString();
                if (h.length() >= 4 && h.length() < 81 && StringUtils.containsChar(h, '.') && !StringUtils.containsChar(h, '/')) {
                    if (hosts.size() < MAX_HOSTS) hosts.add(h);
                }
                continue;
            }
            // Only plain "##" hiding rules pass. A line with any of the other markers listed here
            // is skipped entirely.
            if (StringUtils.contains(line, "##", false)
                    && !StringUtils.contains(line, "#@#", false)
                    && !StringUtils.contains(line, "#?#", false)
                    && !StringUtils.contains(line, "#$#", false)
                    && !StringUtils.contains(line, "#%#", false)
                    && !StringUtils.contains(line, "$$", false)) {
                // The text before "##" is the domain and the text after it is the selector. An
                // empty domain, as in "##.banner", applies the selector on every site.
                int idx = StringUtils.indexOf(line, "##", 0, false, 6);
                String domain = StringUtils.trim(line.substring(0, idx)).toString();
                String sel = StringUtils.trim(line.substring(idx + 2)).toString();
                if (sel.isEmpty() || IntParser.startsWith(sel, "+js(", false) || sel.length() > 300) continue;
                if (domain.isEmpty()) {
                    if (generic.size() < MAX_GENERIC) generic.add(sel);
                } else {
                    // Domain lists with commas or "~" are not split, so such rules are dropped
                    // rather than applied to the wrong sites.
                    if (domain.contains(",") || domain.contains("~") || domain.length() > 80) continue;
                    // siteCount counts selectors across all domains, so the total is limited to
                    // MAX_SITE_RULES. Each domain also holds at most 40 selectors, and duplicates
                    // within a domain are not removed.
                    if (siteCount >= MAX_SITE_RULES) continue;
                    List<String> arr = site.get(domain);
                    if (arr == null) { arr = new ArrayList<>(); site.put(domain, arr); }
                    if (arr.size() >= 40) continue;
                    arr.add(sel);
                    siteCount++;
                }
            }
        }

        if (hosts.isEmpty() && generic.isEmpty() && site.isEmpty()) return null;
        if (name.isEmpty()) name = "去广告订阅";

        // Maps each domain to its selector array, e.g. {"example.com":[".ad"]}, which the script
        // reads as SITE.
        StringBuilder siteJson = new StringBuilder();
        {
            org.json.JSONObject so = new org.json.JSONObject();
            for (Map.Entry<String, List<String>> e : site.entrySet()) {
                so.put(e.getKey(), new org.json.JSONArray(e.getValue()));
            }
            siteJson.append(so.toString());
        }

        StringBuilder sb = new StringBuilder();
        sb.append("// ==UserScript==\n");
        sb.append("// @name         ").append(name).append('\n');
        sb.append("// @namespace    mafari.adblock\n");
        sb.append("// @version      ").append(StringUtils.isBlank(version) ? "1.0.0" : version).append('\n');
        // The count is hosts plus generic selectors plus site selectors, e.g. 3 + 2 + 5 = 10.
        sb.append("// @description  由订阅源转换的去广告规则（共 ")
                .append(hosts.size() + generic.size() + siteCount).append(" 条）").append('\n');
        sb.append("// @match        *://*/*\n");
        sb.append("// @run-at       document-start\n");
        sb.append("// @grant        none\n");
        sb.append("// ==/UserScript==\n");
        sb.append("(function(){\n");
        sb.append("  'use strict';\n");
        // The window flag makes a second injection into the same page return at once, so the rules
        // are not applied twice.
        sb.append("  if (window.__mafariFilterRules) return;\n");
        sb.append("  window.__mafariFilterRules = 1;\n");
        sb.append("  var HOSTS = ").append(new org.json.JSONArray(hosts)).append(";\n");
        sb.append("  var GENERIC = ").append(new org.json.JSONArray(generic)).append(";\n");
        sb.append("  var SITE = ").append(siteJson.toString()).append(";\n");
        sb.append(JS_BODY);
        sb.append("})();\n");

        return new ConvertedRules(name, sb.toString());
    }

    private static final String JS_BODY = "\n" +
            "  var HS = {};\n" +
            "  for (var i = 0; i < HOSTS.length; i++) { HS[HOSTS[i]] = 1; }\n" +
            "  function hideBlocked() {\n" +
            "    var els = document.querySelectorAll('img,iframe,ins,embed,object');\n" +
            "    for (var i = 0; i < els.length; i++) {\n" +
            "      var el = els[i];\n" +
            "      var src = el.getAttribute('src') || el.getAttribute('data-src') || '';\n" +
            "      if (!src) continue;\n" +
            "      var host = '';\n" +
            "      try { host = new URL(src, location.href).hostname.replace(/^www\\./, ''); } catch (e) { continue; }\n" +
            "      if (HS[host]) { el.style.setProperty('display', 'none', 'important'); }\n" +
            "    }\n" +
            "  }\n" +
            "  function applyCss() {\n" +
            "    var css = '';\n" +
            "    if (GENERIC.length) { css += GENERIC.join('{display:none!important}') + '{display:none!important}'; }\n" +
            "    var loc = location.hostname.replace(/^www\\./, '');\n" +
            "    for (var k in SITE) {\n" +
            "      if (loc === k || loc.slice(-(k.length + 1)) === '.' + k) {\n" +
            "        css += SITE[k].join('{display:none!important}') + '{display:none!important}';\n" +
            "      }\n" +
            "    }\n" +
            "    try {\n" +
            "      var st = document.createElement('style');\n" +
            "      st.textContent = css;\n" +
            "      (document.head || document.documentElement).appendChild(st);\n" +
            "    } catch (e) {}\n" +
            "  }\n" +
            "  function boot() {\n" +
            "    applyCss();\n" +
            "    hideBlocked();\n" +
            "    try {\n" +
            "      var mo = new MutationObserver(function () { hideBlocked(); });\n" +
            "      mo.observe(document.documentElement || document, { childList: true, subtree: true });\n" +
            "    } catch (e) {}\n" +
            "  }\n" +
            "  if (document.readyState === 'loading') {\n" +
            "    document.addEventListener('DOMContentLoaded', boot, { once: true });\n" +
            "  } else {\n" +
            "    boot();\n" +
            "  }\n";

    public final boolean looksLikeFilterList(String text) {
        String head = StringUtils.take(6000, text);
        if (StringUtils.contains(head, "==UserScript==", false)) return false;
        if (StringUtils.contains(head, "[Adblock", true)) return true;
        LineSequence all = StringUtils.lines(text);
        LineIterable limited;
        if (all instanceof SharedLineSequence) {
            limited = ((SharedLineSequence) all).take();
        } else {
            LineSequenceHolder holder = new LineSequenceHolder();
            holder.source = all;
            VarHandle.storeStoreFence();
            limited = holder;
        }
        // 按行累计规则特征分数，达到 5 视为过滤列表
        int n = 0;
        // Each "! Title:" or "! Version:" line adds 2, and each "||...^" rule or "##" line adds 1.
        // A title, a version and one host rule reach 2 + 2 + 1 = 5.
        for (Iterator<?> it = limited.iterator(); it.hasNext(); ) {
            String l = StringUtils.trim((String) it.next()).toString();
            if (IntParser.startsWith(l, "! Title:", false) || IntParser.startsWith(l, "! Version:", false)) { n += 2; continue; }
            if (IntParser.startsWith(l, "||", false) && StringUtils.contains(l, "^", false)) { n++; continue; }
            // Lines starting with "//" are excluded, so script comments containing "##" do not
            // count.
            if (StringUtils.contains(l, "##", false) && !IntParser.startsWith(l, "//", false)) { n++; continue; }
        }
        return n >= 5;
    }
}
