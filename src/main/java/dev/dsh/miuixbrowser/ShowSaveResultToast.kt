/*
 * Shows a short toast saying whether saving to Download/mafari worked; saveAndNotify calls it on
 * the main thread.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import android.widget.Toast

fun showSaveResultToast(context: Context, ok: Boolean) {
    val text = if (ok) "已保存到 Download/mafari" else "保存失败"
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
