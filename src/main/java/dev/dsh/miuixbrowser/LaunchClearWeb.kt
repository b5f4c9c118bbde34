/*
 * Runs the given callback on the main dispatcher and blocks the calling thread until it returns.
 */
package dev.dsh.miuixbrowser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// 在主线程上执行 clearWeb，并等待其完成。
internal fun launchClearWeb(clearWeb: () -> Unit) {
    runBlocking(Dispatchers.Main) { clearWeb() }
}
