package dev.dsh.miuixbrowser

import android.net.Uri

/** 一次下载任务及其状态。 */
data class DownloadTask(
    val id: Long = System.nanoTime(),
    val name: String,
    val url: String,
    val userAgent: String? = null,
    val mime: String? = null,
    val uri: Uri? = null,
    val bytes: Long = 0,
    val total: Long = 0,
    val state: DownloadState = DownloadState.RUNNING,
    val error: String? = null
)
