/*
 * Turns a stored UserScript into one self-running JavaScript string for a page. parse reads the
 * metadata block into a UserscriptMeta. buildSource parses it again and declares the script's id,
 * include and exclude lists, metadata, header text and cached resource bytes as mg* variables. It
 * then appends the shared RUNTIME and places the cached @require texts and the script's code
 * inside an mgSchedule callback. The runtime filters by window, frame and URL before anything
 * else, defines the GM_* and promise-based GM API over window.MafariGM, and defers the body
 * according to run-at. fallbackIconHost works on parsed metadata alone and picks a host for a site
 * icon.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the `// ==UserScript==` header of a script and wraps a stored script into the page-side
 * JavaScript that runs it: the GM_* functions over the "MafariGM" interface (GmBridge), the
 * @match/@include/@exclude check, @run-at, @require code and @resource data from ScriptResources.
 *
 * A script that runs on a page is recorded in `window.__mafariSeen` (id → {name, icon}); its menu
 * commands live in `window.__mafariMenu` (id "scriptId:n" → {title, script, fn}) and run through
 * `window.__mafariMenuRun(id)`.
 */
object UserscriptEngine {
    /**
     * Captures the block from the opening marker line, skipping the rest of that line, to the
     * first closing marker after it, because the body group is lazy. Spaces or tabs may follow the
     * slashes. Group 1 is the body that parse reads line by line; the whole match, markers
     * included, becomes header.
     */
    private val HEADER = Regex("//[ \\t]*==UserScript==[^\\n]*\\n([\\s\\S]*?)//[ \\t]*==/UserScript==")
    private val META_LINE = Regex("^\\s*//\\s*@([\\w:.-]+)(?:[ \\t]+(.*))?$")
    private val MATCH_HOST = Regex("^(?:\\*|[a-z][a-z0-9+.-]*\\*?)://([^/:]+)", RegexOption.IGNORE_CASE)

    /**
     * When no header block is found, returns an all-default UserscriptMeta: no name, no patterns,
     * no resources and run-at document-end.
     */
    fun parse(code: String): UserscriptMeta {
        val header = HEADER.find(code) ?: return UserscriptMeta()
        var name = ""
        var namespace = ""
        var version = ""
        var description = ""
        var icon = ""
        var homepage = ""
        var runAt = "document-end"
        var noframes = false
        val matches = mutableListOf<String>()
        val includes = mutableListOf<String>()
        val excludes = mutableListOf<String>()
        val requires = mutableListOf<String>()
        // Insertion order is kept so buildSource lists resources in header order; a repeated
        // resource name keeps its last URL.
        val resources = linkedMapOf<String, String>()
        // trimEnd drops a trailing carriage return so CRLF headers still reach the $ anchor.
        // Single-valued keys keep their first non-empty value, list keys collect every non-empty
        // value in order, and run-at takes the last non-empty value.
        header.groupValues[1].lineSequence().forEach { line ->
            val m = META_LINE.find(line.trimEnd()) ?: return@forEach
            val value = m.groupValues[2].trim()
            // Keys compare case-sensitively; a key not listed here, such as @grant, is read and
            // ignored.
            when (m.groupValues[1]) {
                "name" -> if (name.isEmpty()) name = value
                "namespace" -> if (namespace.isEmpty()) namespace = value
                "version" -> if (version.isEmpty()) version = value
                "description" -> if (description.isEmpty()) description = value
                "icon", "iconURL", "defaulticon", "icon64", "icon64URL" -> if (icon.isEmpty()) icon = value
                "homepage", "homepageURL", "website" -> if (homepage.isEmpty()) homepage = value
                "match" -> if (value.isNotEmpty()) matches += value
                "include" -> if (value.isNotEmpty()) includes += value
                "exclude", "exclude-match" -> if (value.isNotEmpty()) excludes += value
                "require" -> if (value.isNotEmpty()) requires += value
                "resource" -> {
                    val parts = value.split(Regex("\\s+"), 2)
                    if (parts.size == 2) resources[parts[0]] = parts[1].trim()
                }
                "run-at" -> if (value.isNotEmpty()) runAt = value.substringBefore(' ')
                "noframes" -> noframes = true
            }
        }
        // header receives the whole matched block, marker lines included, which the page later
        // sees as GM_info.scriptMetaStr.
        return UserscriptMeta(
            name, namespace, version, description, icon, homepage,
            matches, includes, excludes, requires, resources, runAt, noframes, header.value,
        )
    }

    /**
     * Host whose site icon stands in when the script names no icon: the first @match/@include
     * host without a wildcard (a leading "*." dropped), else the host of @homepage or @namespace.
     */
    fun fallbackIconHost(meta: UserscriptMeta): String {
        // Match patterns are tried before includes. A pattern MATCH_HOST cannot read, such as a
        // /regex/ include, is passed over.
        for (pattern in meta.matches + meta.includes) {
            val host = MATCH_HOST.find(pattern.trim())?.groupValues?.get(1)?.removePrefix("*.") ?: continue
            if (host.isNotEmpty() && '*' !in host) return host
        }
        // homepage is tried before namespace. Only http or https URLs give a host, so a namespace
        // that is a plain word gives nothing.
        for (url in listOf(meta.homepage, meta.namespace)) {
            val host = Regex("^https?://([^/:?#]+)", RegexOption.IGNORE_CASE).find(url.trim())?.groupValues?.get(1)
            if (!host.isNullOrEmpty()) return host
        }
        // An empty string means no host was found.
        return ""
    }

    /** The page-side source for [script]; @require and @resource files come from the ScriptResources cache. */
    fun buildSource(context: Context, script: UserScript): String {
        // The header is parsed again from the stored code on every call, so the injected metadata
        // follows the current code.
        val meta = parse(script.code)
        val cache = ScriptResources.INSTANCE
        val resources = JSONObject()
        val resourceList = JSONArray()
        // Every @resource is listed in the metadata, but only one whose bytes are cached gets an
        // entry in mgRes. For the others, GM_getResourceText and GM_getResourceURL return null.
        meta.resources.forEach { (name, url) ->
            resourceList.put(JSONObject().put("name", name).put("url", url))
            val bytes = cache.bytes(context, url) ?: return@forEach
            resources.put(
                name,
                JSONObject().put("mime", cache.mime(context, url)).put("data", Base64.encodeToString(bytes, Base64.NO_WRAP)),
            )
        }
        // The header name wins unless it is blank, in which case the stored name is used. For the
        // icon, the stored value wins over the header's. run-at here is the stored value, not the
        // header's.
        val info = JSONObject()
            .put("name", meta.name.ifBlank { script.name })
            .put("namespace", meta.namespace)
            .put("version", meta.version)
            .put("description", meta.description)
            .put("icon", script.icon.ifBlank { meta.icon })
            .put("matches", JSONArray(meta.matches))
            .put("includes", JSONArray(meta.includes))
            .put("excludes", JSONArray(meta.excludes))
            .put("resources", resourceList)
            .put("run-at", script.runAt)
        // The include list comes from the stored comma-joined match field, while excludes come
        // from the header. With no stored patterns, mgInc is empty and the runtime skips the
        // include test, so the script runs on every URL that is not excluded.
        val patterns = script.match.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return buildString {
            append("(function () {\n")
            // Strings go through JSONObject.quote, and lists and objects through their JSON text,
            // so each value lands as a valid JavaScript literal.
            append("var mgId = ").append(JSONObject.quote(script.id)).append(";\n")
            append("var mgName = ").append(JSONObject.quote(script.name)).append(";\n")
            append("var mgInc = ").append(JSONArray(patterns)).append(";\n")
            append("var mgExc = ").append(JSONArray(meta.excludes)).append(";\n")
            append("var mgNoFrames = ").append(meta.noframes).append(";\n")
            append("var mgRunAt = ").append(JSONObject.quote(script.runAt)).append(";\n")
            append("var mgMeta = ").append(info).append(";\n")
            append("var mgHeader = ").append(JSONObject.quote(meta.header)).append(";\n")
            append("var mgRes = ").append(resources).append(";\n")
            // The app's version name, exposed to the script as GM_info.version.
            append("var mgVersion = ").append(JSONObject.quote(BuildConfig.VERSION_NAME)).append(";\n")
            // RUNTIME's bare return statements stop injection; they work because RUNTIME sits
            // inside the function opened above.
            append(RUNTIME)
            append("mgSchedule(function () {\n")
            // Cached @require texts run before the script in the same scheduled callback and share
            // its scope; a @require that is not cached is left out. The added newline and ';' keep
            // a file that ends in a line comment, or lacks a final semicolon, from running into
            // the next.
            meta.requires.forEach { url -> cache.text(context, url)?.let { append(it).append("\n;\n") } }
            append(script.code)
            // Closes the scheduled callback and calls the outer function at once.
            append("\n});\n})();\n")
        }
    }

    /**
     * Reads the mg* variables declared before it. An id already in __mafariSeen stops a second run
     * in the same window, and the id is recorded only after the frame and URL checks pass. mgRe
     * builds case-insensitive regexes: /x/ is used as written, '*' and <all_urls> match anything,
     * scheme * means http or https, and host '*.a.org' also matches a.org. A port is optional when
     * none is given, a missing path allows any path, query or fragment, and anything else becomes
     * a plain glob. GM_xmlhttpRequest polls xhrPoll every 30 ms; GM_download sends non-http data
     * in 1 MiB chunks.
     */
    private const val RUNTIME = """
var mgSeen = window.__mafariSeen = window.__mafariSeen || {};
if (mgSeen[mgId]) return;
if (mgNoFrames && window.top !== window) return;
function mgGlob(s) { return s.replace(/[.+?^$|{}()[\]\\]/g, '\\$&').replace(/\*/g, '.*'); }
function mgRe(p) {
  p = String(p).trim();
  if (!p) return null;
  if (p.length > 2 && p.charAt(0) === '/' && p.charAt(p.length - 1) === '/') {
    try { return new RegExp(p.slice(1, -1), 'i'); } catch (e) { return null; }
  }
  if (p === '*' || p === '<all_urls>') return /^/;
  var m = /^([^:\/]+):\/\/([^\/]*)(\/.*)?$/.exec(p);
  if (!m) return new RegExp('^' + mgGlob(p) + '$', 'i');
  var host = m[2], hostRe = '[^/]*';
  if (host !== '*') {
    hostRe = host.indexOf('*.') === 0 ? '(?:[^/]*\\.)?' + mgGlob(host.slice(2)) : mgGlob(host);
    if (host.indexOf(':') < 0) hostRe += '(?::\\d+)?';
  }
  return new RegExp('^' + (m[1] === '*' ? 'https?' : mgGlob(m[1])) + ':\\/\\/' + hostRe +
    (m[3] ? mgGlob(m[3]) : '(?:[\\/?#].*)?') + '$', 'i');
}
function mgAny(list, url) {
  for (var i = 0; i < list.length; i++) { var r = mgRe(list[i]); if (r && r.test(url)) return true; }
  return false;
}
if (mgInc.length && !mgAny(mgInc, location.href)) return;
if (mgAny(mgExc, location.href)) return;
mgSeen[mgId] = {name: mgName, icon: mgMeta.icon};
var mgMenu = window.__mafariMenu = window.__mafariMenu || {};
if (!window.__mafariMenuRun) window.__mafariMenuRun = function (id) {
  var c = (window.__mafariMenu || {})[id];
  if (!c || typeof c.fn !== 'function') return false;
  try { c.fn(); } catch (e) { console.error(e); }
  return true;
};
var mgB = window.MafariGM;
var unsafeWindow = window;
function mgB64(bytes) {
  var s = '';
  for (var i = 0; i < bytes.length; i += 0x8000) s += String.fromCharCode.apply(null, bytes.subarray(i, i + 0x8000));
  return btoa(s);
}
function mgBytes(b64) {
  var bin = atob(b64 || ''), a = new Uint8Array(bin.length);
  for (var i = 0; i < bin.length; i++) a[i] = bin.charCodeAt(i);
  return a;
}
function mgCall(d, name, r) {
  if (typeof d[name] !== 'function') return;
  try { d[name].call(d, r); } catch (e) { console.error(e); }
}
function GM_getValue(k, d) {
  var v = null;
  try { v = mgB.getValue(mgId, String(k)); } catch (e) {}
  if (v == null) return d;
  try { return JSON.parse(v); } catch (e) { return d; }
}
function GM_setValue(k, v) {
  if (v === undefined) GM_deleteValue(k);
  else mgB.setValue(mgId, String(k), JSON.stringify(v));
}
function GM_deleteValue(k) { mgB.deleteValue(mgId, String(k)); }
function GM_listValues() { return JSON.parse(mgB.listValues(mgId)); }
function GM_addStyle(css) {
  var s = document.createElement('style');
  s.textContent = String(css);
  var p = document.head || document.documentElement;
  if (p) p.appendChild(s);
  else document.addEventListener('DOMContentLoaded', function () { (document.head || document.documentElement).appendChild(s); });
  return s;
}
function GM_openInTab(url) {
  mgB.openTab(new URL(String(url), location.href).href);
  return {closed: false, close: function () {}};
}
function GM_setClipboard(text) { mgB.copy(String(text)); }
function GM_notification(d, title) {
  var text = d && typeof d === 'object' ? (d.text || d.title || '') : (d == null ? (title || '') : d);
  mgB.toast(String(text));
}
function GM_log() { console.log.apply(console, ['[' + mgName + ']'].concat([].slice.call(arguments))); }
function GM_getResourceText(name) {
  var r = mgRes[name];
  return r ? new TextDecoder('utf-8').decode(mgBytes(r.data)) : null;
}
function GM_getResourceURL(name) {
  var r = mgRes[name];
  return r ? 'data:' + r.mime + ';base64,' + r.data : null;
}
var mgMenuSeq = 0;
function GM_registerMenuCommand(title, fn) {
  var id = mgId + ':' + (++mgMenuSeq);
  mgMenu[id] = {title: String(title), script: mgName, fn: fn};
  return id;
}
function GM_unregisterMenuCommand(id) { delete mgMenu[id]; }
var mgXhrSeq = 0;
function GM_xmlhttpRequest(d) {
  d = d || {};
  var id = mgId + ':x' + (++mgXhrSeq) + ':' + Date.now();
  var headers = {}, h = d.headers || {};
  for (var k in h) if (h[k] != null) headers[k] = String(h[k]);
  var op = {method: String(d.method || 'GET'), url: new URL(String(d.url), location.href).href, headers: headers,
    timeout: d.timeout || 0, anonymous: !!d.anonymous, ua: navigator.userAgent, lang: navigator.language,
    redirect: d.redirect || 'follow'};
  function finish(r) {
    var bytes = mgBytes(r.body), text = null, type = String(d.responseType || '').toLowerCase();
    var resp = {readyState: 4, status: r.status || 0, statusText: r.statusText || '', finalUrl: r.finalUrl || op.url,
      responseHeaders: r.headers || '', context: d.context, error: r.error};
    var ctype = ((/^content-type:\s*(.*)$/im.exec(resp.responseHeaders) || [])[1] || '').trim();
    Object.defineProperty(resp, 'responseText', {get: function () {
      if (text === null) text = new TextDecoder('utf-8').decode(bytes);
      return text;
    }});
    Object.defineProperty(resp, 'response', {get: function () {
      if (type === 'arraybuffer') return bytes.buffer;
      if (type === 'blob') return new Blob([bytes], {type: ctype});
      if (type === 'json') { try { return JSON.parse(resp.responseText); } catch (e) { return null; } }
      if (type === 'document') return new DOMParser().parseFromString(resp.responseText, ctype.indexOf('xml') >= 0 ? 'text/xml' : 'text/html');
      return resp.responseText;
    }});
    if (r.state === 'load') { mgCall(d, 'onreadystatechange', resp); mgCall(d, 'onload', resp); }
    else if (r.state === 'timeout') mgCall(d, 'ontimeout', resp);
    else if (r.state === 'abort') mgCall(d, 'onabort', resp);
    else mgCall(d, 'onerror', resp);
    mgCall(d, 'onloadend', resp);
  }
  function poll() {
    var r = mgB.xhrPoll(id);
    if (r == null) setTimeout(poll, 30);
    else finish(JSON.parse(r));
  }
  function send(body) {
    try { mgB.xhrStart(id, JSON.stringify(op), body); } catch (e) { finish({state: 'error', error: String(e)}); return; }
    poll();
  }
  var data = d.data;
  if (data == null) send('');
  else if (typeof data === 'string') send(mgB64(new TextEncoder().encode(data)));
  else {
    var rs = new Response(data), ct = rs.headers.get('content-type');
    if (ct && !Object.keys(headers).some(function (k) { return k.toLowerCase() === 'content-type'; })) headers['Content-Type'] = ct;
    rs.arrayBuffer().then(function (b) { send(mgB64(new Uint8Array(b))); }, function (e) { finish({state: 'error', error: String(e)}); });
  }
  return {abort: function () { mgB.xhrAbort(id); }};
}
function GM_download(d, name) {
  if (typeof d === 'string') d = {url: d, name: name};
  d = d || {};
  var fileName = String(d.name || '');
  function save(blob) {
    var o = JSON.parse(mgB.streamOpen(fileName || 'download', blob.type || ''));
    if (o.error) { mgCall(d, 'onerror', {error: o.error}); return; }
    var pos = 0, size = 1 << 20;
    (function next() {
      if (pos >= blob.size) {
        var err = mgB.streamClose(o.id);
        if (err) mgCall(d, 'onerror', {error: err}); else mgCall(d, 'onload', {name: o.name});
        return;
      }
      blob.slice(pos, pos + size).arrayBuffer().then(function (b) {
        var err = mgB.streamWrite(o.id, mgB64(new Uint8Array(b)));
        if (err) { mgB.streamAbort(o.id); mgCall(d, 'onerror', {error: err}); return; }
        pos += size;
        next();
      }, function (e) { mgB.streamAbort(o.id); mgCall(d, 'onerror', {error: String(e)}); });
    })();
  }
  if (d.url instanceof Blob) { save(d.url); return; }
  var url = new URL(String(d.url), location.href).href;
  if (/^https?:/i.test(url)) { mgB.download(url, fileName); return; }
  fetch(url).then(function (r) { return r.blob(); }).then(save, function (e) { mgCall(d, 'onerror', {error: String(e)}); });
}
var GM_cookie = {
  list: function (d, cb) {
    d = d || {};
    var out = [];
    String(mgB.cookies(d.url || location.href) || '').split(/;\s*/).forEach(function (c) {
      var i = c.indexOf('=');
      if (i > 0 && (!d.name || d.name === c.slice(0, i))) out.push({name: c.slice(0, i), value: c.slice(i + 1)});
    });
    if (cb) cb(out, null);
    return Promise.resolve(out);
  },
  set: function (d, cb) {
    var c = d.name + '=' + (d.value || '') + '; path=' + (d.path || '/');
    if (d.domain) c += '; domain=' + d.domain;
    if (d.expirationDate) c += '; expires=' + new Date(d.expirationDate * 1000).toUTCString();
    mgB.setCookie(d.url || location.href, c);
    if (cb) cb(null);
    return Promise.resolve();
  },
  delete: function (d, cb) {
    return GM_cookie.set({url: d.url, name: d.name, value: '', path: d.path, domain: d.domain, expirationDate: 1}, cb);
  }
};
var GM_info = {script: mgMeta, scriptMetaStr: mgHeader, scriptHandler: 'Mafari', version: mgVersion};
function mgP(f) {
  return function () {
    try { return Promise.resolve(f.apply(null, arguments)); } catch (e) { return Promise.reject(e); }
  };
}
var GM = {
  info: GM_info,
  getValue: mgP(GM_getValue), setValue: mgP(GM_setValue), deleteValue: mgP(GM_deleteValue),
  listValues: mgP(GM_listValues), addStyle: mgP(GM_addStyle), openInTab: mgP(GM_openInTab),
  setClipboard: mgP(GM_setClipboard), notification: mgP(GM_notification), download: mgP(GM_download),
  getResourceText: mgP(GM_getResourceText), getResourceUrl: mgP(GM_getResourceURL),
  registerMenuCommand: GM_registerMenuCommand, unregisterMenuCommand: GM_unregisterMenuCommand,
  log: GM_log, cookie: GM_cookie,
  xmlHttpRequest: function (d) {
    return new Promise(function (resolve, reject) {
      var o = {};
      for (var k in d) o[k] = d[k];
      o.onload = function (r) { mgCall(d, 'onload', r); resolve(r); };
      ['onerror', 'ontimeout', 'onabort'].forEach(function (n) { o[n] = function (r) { mgCall(d, n, r); reject(r); }; });
      GM_xmlhttpRequest(o);
    });
  }
};
function mgSchedule(fn) {
  function run() { try { fn.call(window); } catch (e) { console.error('[' + mgName + ']', e); } }
  if (mgRunAt === 'document-start') run();
  else if (mgRunAt === 'document-idle') {
    if (document.readyState === 'complete') run(); else window.addEventListener('load', run, {once: true});
  } else if (document.readyState === 'loading') document.addEventListener('DOMContentLoaded', run, {once: true});
  else run();
}
"""
}
