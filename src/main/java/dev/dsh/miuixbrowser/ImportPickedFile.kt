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
    // E.g. "docs/easy.list.txt" gives "easy.list". A name without '.' stays whole, and a null
    // segment gives "".
    val name = uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.') ?: ""
    val n = AdBlock.importLocal(name, text)
    n.onSuccess { sub ->
        toast(context, "已导入 ${sub.name}（${sub.ruleCount} 条规则）")
    }
    n.onFailure { toast(context, it.message ?: "导入失败") }
}
