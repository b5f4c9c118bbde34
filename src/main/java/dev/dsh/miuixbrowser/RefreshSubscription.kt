/*
 * The toast shows either the rule count returned by AdBlock.refresh or the failure message.
 */
package dev.dsh.miuixbrowser

import android.content.Context
import androidx.compose.runtime.MutableState

/** 手动刷新单个订阅，结果用 Toast 反馈；完成后从 busyIds 中移除该订阅。 */
internal suspend fun refreshSubscription(sub: AdSub, context: Context, busyIds: MutableState<Set<String>>) {
    val n = AdBlock.refresh(sub.id)
    n.onSuccess { toast(context, "已更新（${it} 条规则）") }
    n.onFailure { toast(context, it.message ?: "更新失败") }
    // Assigning a new set (Set minus) replaces the state value so Compose observers see it; an
    // absent id leaves the set equal.
    busyIds.value = busyIds.value - sub.id
}
