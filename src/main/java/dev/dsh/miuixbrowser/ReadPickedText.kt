/*
 * The whole stream is read in one blocking call; importPickedFile calls it inside Dispatchers.IO.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.net.Uri

/** 读取 Uri 指向的文本内容；取不到输入流或出现异常时返回 null。 */
fun readPickedText(context: Context, uri: Uri): String? = runCatching {
    context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
}.getOrNull()
