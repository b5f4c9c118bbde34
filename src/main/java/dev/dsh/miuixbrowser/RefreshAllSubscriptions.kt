/*
 * The refreshingAll flag is cleared only after AdBlock.refreshAll returns, and then ok/total is
 * shown, for example "已更新 3/5 个订阅".
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.MutableState

/** 一键更新全部订阅，完成后用 Toast 汇总更新结果。 */
internal suspend fun refreshAllSubscriptions(refreshingAll: MutableState<Boolean>, context: Context) {
    val (ok, total) = AdBlock.refreshAll()
    refreshingAll.value = false
    toast(context, "已更新 $ok/$total 个订阅")
}
