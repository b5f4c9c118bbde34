/*
 * Both importPickedFile overloads read a picked file's text off the main thread and then report
 * the outcome with the shared toast helper. The two-argument form always imports the text as a
 * local ad-block subscription. The three-argument form sorts the text into one of three outcomes:
 * a userscript, a filter list, or a rejection.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程读取用户选中文件的文本，按文件名（去掉扩展名）作为订阅名导入为本地订阅，
 * 结果用 Toast 反馈。
 */
suspend fun importPickedFile(uri: Uri, context: Context) {
    val text = withContext(Dispatchers.IO) { readPickedText(context, uri) }
    if (text == null) {
        toast(context, "读取文件失败")
        return
    }
    // The name is the last path part with its final extension dropped, so "docs/my.rules.txt"
    // becomes "my.rules"; a missing segment gives "".
    val name = uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.') ?: ""
    val n = AdBlock.importLocal(name, text)
    n.onSuccess { sub ->
        toast(context, "已导入 ${sub.name}（${sub.ruleCount} 条规则）")
    }
    n.onFailure { toast(context, it.message ?: "导入失败") }
}

/** Read a picked file as a userscript or an ad-block filter list and import it. */
internal suspend fun importPickedFile(uri: Uri, store: ExtensionStore, context: Context) {
    val text = withContext(Dispatchers.IO) {
        runCatching {
            context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
        }.getOrNull()
    }
    // Unlike the first overload, this keeps the extension, so "rules.txt" stays "rules.txt".
    val filename = uri.lastPathSegment?.substringAfterLast('/')?.trim() ?: ""
    if (text == null) {
        toast(context, "读取文件失败")
    } else if (text.contains("==UserScript==")) {
        val meta = parseUserScript(text)
        // Use the filename when the script has no name of its own.
        store.add(filename.takeIf { meta.first.isBlank() }.orEmpty(), text)
        toast(context, "已导入脚本")
    } else if (AdParser.looksLikeFilterList(text)) {
        AdBlock.importLocal(filename, text)
            .onSuccess { toast(context, "这是去广告规则，已导入「设置 → 高级 → 去广告」") }
            .onFailure { toast(context, it.message ?: "导入失败") }
    } else {
        toast(context, "这不是有效的油猴脚本")
    }
}

internal fun toast(context: android.content.Context, message: String) {
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
}
