/*
 * Collapses bursts of rebuild requests into one compile: with requests carrying gen 1, 2 and 3
 * inside 150 ms, only the gen 3 call still matches the generation and compiles, while holding
 * compileLock.
 */
package dev.dsh.miuixbrowser

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

// 防抖重建：延迟合并为一次重编译。
internal suspend fun requestRebuild(gen: Int) {
    delay(150)
    if (gen != AdBlock.generation.get()) return   // 期间又来了新请求，等最后一次
    AdBlock.compileLock.withLock { AdBlock.compileNow() }
}
