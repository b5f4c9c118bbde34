/*
 * Downloads a userscript, or optionally an ad filter list, as text on the IO dispatcher and checks
 * its format, and reads a script header's name, match patterns and run-at into a PermissionItem.
 * Failures come back inside Result with short Chinese messages for the user.
 */
package dev.dsh.miuixbrowser

import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PermissionItem

// 拉取油猴脚本文件内容（IO 线程下载文本）。
// allowFilterList=true 时也接受广告过滤规则列表（非 ==UserScript== 格式）。
internal suspend fun fetchUserScriptText(url: String, allowFilterList: Boolean = false): Result<String> = withContext(Dispatchers.IO) {
    runCatching {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000; readTimeout = 20_000
            instanceFollowRedirects = true; setRequestProperty("User-Agent", "Mozilla/5.0 mafari")
        }
        try {
            val code = conn.responseCode
            // A non-2xx status throws with the message prefix that recoverCatching keeps
            // unchanged.
            if (code !in 200..299) error("服务器返回 HTTP $code")
            conn.inputStream.bufferedReader().readText()
        } finally {
            // Runs on success and on failure, so the connection is always released.
            conn.disconnect()
        }
    }.recoverCatching { e ->
        // HTTP 错误保留原信息，其余异常统一包成用户可读中文
        error(e.message?.takeIf { it.startsWith("服务器返回") } ?: "下载失败，检查网络或链接")
    }
        .mapCatching {
            when {
                it.contains("==UserScript==") -> it
                allowFilterList && AdParser.looksLikeFilterList(it) -> it // 过滤规则列表
                else -> error("不是有效的油猴脚本")
            }
        }
}

// 从脚本正文解析 @name / @match / @run-at，转成 PermissionItem。
internal fun parseUserScript(content: String): PermissionItem {
    val name = Pattern.compile("@name\\s+(.+)").matcher(content).takeIf { it.find() }?.group(1)?.trim().orEmpty()
    // Collects every @match and @include line, comma-joined; with none the result is an empty
    // string.
    val matches = Regex("@(?:match|include)\\s+(.+)").findAll(content).map { it.groupValues[1].trim() }.joinToString(",")
    // Keeps only the first word, so "@run-at document-start x" yields "document-start".
    val runAt = Pattern.compile("@run-at\\s+(.+)").matcher(content).takeIf { it.find() }?.group(1)?.trim()
        ?.substringBefore(" ")?.trim() ?: "document-end"
    return PermissionItem(name, matches, runAt)
}
