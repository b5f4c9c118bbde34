/*
 * Runs a foreground service that keeps a single download notification, under a fixed id, up to
 * date. Callers launch it with start(); onCreate then publishes the live object in instance, and
 * onStartCommand promotes the service with an indeterminate placeholder. Progress then flows
 * through instance into showStart, update and updatePaused, and ends in finish or fail. Each of
 * these rebuilds the whole notification in build, which adds pause or resume and cancel buttons
 * for a positive task id, and adds MIUI focus-island extras when the system reports protocol 3 or
 * later. finish and fail leave the last notification visible and stop the service.
 */
package dev.dsh.miuixbrowser

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.os.IBinder
import android.provider.Settings

import org.json.JSONObject

class DownloadService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Published so download code can reach the running service through the companion without
        // binding, since onBind returns null.
        instance = this
        ensureChannel()
    }

    override fun onDestroy() {
        // The identity check keeps a newer service's reference from being cleared when an older
        // one is destroyed after it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start request; startForeground must follow startForegroundService
        // promptly, so a 0% indeterminate placeholder is posted before any real progress exists.
        startForeground(NOTIFICATION_ID, build("准备下载", 0, true, "0%"), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        // START_STICKY asks the system to recreate the service if it is killed, which reposts this
        // placeholder.
        return START_STICKY
    }

    /**
     * Tracks whether the island was already offered, so that only the build made by showStart asks
     * for floating; showStart resets it, and build sets it once island extras are attached.
     */
    private var islandShown = false

    /**
     * Progress is truncated, not rounded: a fraction of 0.456 gives 45. Errors from notify are
     * swallowed, which leaves the previous notification in place. The title doubles as the island
     * title.
     */
    fun update(title: String, fraction: Float, text: String, downloadId: Long) {
        runCatching {
            getSystemService(NotificationManager::class.java).notify(
                NOTIFICATION_ID,
                build(title, (100f * fraction).toInt(), false, text, title, downloadId)
            )
        }
    }

    fun showStart(text: String, downloadId: Long) {
        // Cleared first so that the build below computes enableFloat as true for this new
        // download.
        islandShown = false
        runCatching {
            getSystemService(NotificationManager::class.java).notify(
                NOTIFICATION_ID,
                build("正在下载", 0, true, text, text, downloadId, showIsland = true)
            )
            // Set even when the island protocol is below 3, so later updates never request
            // floating.
            islandShown = true
        }
    }

    /**
     * paused = true swaps the first button to resume with a play icon; the text doubles as the
     * island title.
     */
    fun updatePaused(text: String, fraction: Float, downloadId: Long) {
        runCatching {
            getSystemService(NotificationManager::class.java).notify(
                NOTIFICATION_ID,
                build("已暂停", (100f * fraction).toInt(), false, text, text, downloadId, paused = true)
            )
        }
    }

    /**
     * Posts a dismissable notification with no buttons (task id -1) and no island, then ends the
     * service.
     */
    fun finish(text: String) {
        runCatching {
            getSystemService(NotificationManager::class.java).notify(
                NOTIFICATION_ID,
                build("下载完成", 100, false, text, null, -1L, false, false, false)
            )
        }
        runCatching {
            // STOP_FOREGROUND_DETACH keeps the final notification on screen after the service
            // stops, instead of removing it along with the foreground state.
            stopForeground(STOP_FOREGROUND_DETACH)
            stopSelf()
        }
    }

    fun fail(text: String) {
        runCatching {
            getSystemService(NotificationManager::class.java).notify(
                NOTIFICATION_ID,
                build("下载失败", 0, false, text, null, -1L, false, false, false)
            )
        }
        runCatching {
            stopForeground(STOP_FOREGROUND_DETACH)
            stopSelf()
        }
    }

    /**
     * Builds from scratch on each call. Tapping opens MainActivity with open_downloads set,
     * ongoing drives both setOngoing and the opposite auto-cancel, and a null islandTitle leaves
     * out the island extras.
     */
    private fun build(
        title: String,
        progress: Int,
        indeterminate: Boolean,
        text: String,
        islandTitle: String? = null,
        downloadId: Long = -1L,
        showIsland: Boolean = false,
        paused: Boolean = false,
        ongoing: Boolean = true
    ): Notification {
        val launchIntent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP delivers the intent to a MainActivity already on top instead of stacking a
        // new copy.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchIntent.putExtra("open_downloads", true)
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent at request code 0 and refreshes its
        // extras on each build.
        val pending = PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A maximum of 100 matches the percent values computed by callers, and setOnlyAlertOnce
        // keeps each progress repost from alerting again.
        val builder = Notification.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentIntent(pending)
            .setOngoing(ongoing)
            .setAutoCancel(!ongoing)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress, indeterminate)
        // A task id of zero or less, such as the -1 passed by finish and fail, shows no buttons.
        if (downloadId > 0) {
            // The first button follows state, resume while paused and pause otherwise; both use
            // request code 1, but their different actions keep them separate PendingIntents.
            val firstAction = if (paused) "dev.dsh.miuixbrowser.download.RESUME" to "继续" else "dev.dsh.miuixbrowser.download.PAUSE" to "暂停"
            builder.addAction(
                Notification.Action.Builder(
                    Icon.createWithResource(this, if (paused) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause),
                    firstAction.second,
                    broadcast(downloadId, firstAction.first, 1)
                ).build()
            )
            builder.addAction(
                Notification.Action.Builder(
                    Icon.createWithResource(this, android.R.drawable.ic_menu_close_clear_cancel),
                    "取消",
                    broadcast(downloadId, "dev.dsh.miuixbrowser.download.CANCEL", 2)
                ).build()
            )
        }
        val notification = builder.build()
        // MIUI focus notification (island) needs protocol 3 or later
        if (islandTitle != null && islandProtocol() >= 3) runCatching {
            // Written into the built notification's extras before it is posted; enableFloat is
            // true only when showIsland is set while islandShown is still false.
            notification.extras.putString(
                "miui.focus.param",
                islandJson(islandTitle, progress, text, showIsland && !islandShown)
            )
            notification.extras.putString("miui.focus.business", "download")
            islandShown = true
        }
        return notification
    }

    /**
     * Each broadcast carries the task id as the task_id extra, and FLAG_UPDATE_CURRENT refreshes
     * it when a PendingIntent with the same code and action already exists.
     */
    private fun broadcast(downloadId: Long, action: String, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(this, DownloadActionReceiver::class.java).setAction(action).putExtra("task_id", downloadId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Runs on every service creation; recreating a channel with an existing id keeps the user's
     * changes to it, and IMPORTANCE_LOW posts without sound.
     */
    private fun ensureChannel() {
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW).apply {
                description = "文件下载进度"
                setShowBadge(false)
            }
        )
    }

    /**
     * A missing setting yields the default 0, and any exception is also mapped to 0, which
     * disables the island extras.
     */
    private fun islandProtocol(): Int = runCatching {
        Settings.System.getInt(contentResolver, "notification_focus_protocol", 0)
    }.getOrDefault(0)

    /**
     * Every progress value fills the ticker, the always-on-display title and both island areas.
     * islandTitle appears in the big area, the small area's content and the base title, while text
     * is the content line throughout.
     */
    private fun islandJson(islandTitle: String, progress: Int, text: String, enableFloat: Boolean): String =
        JSONObject()
            .put(
                "param_v2",
                JSONObject()
                    .put("protocol", 1)
                    .put("business", "download")
                    .put("enableFloat", enableFloat)
                    .put("updatable", true)
                    .put("ticker", "下载中 $progress%")
                    .put("aodTitle", "下载中 $progress%")
                    .put(
                        "param_island",
                        JSONObject()
                            .put("islandProperty", 1)
                            .put(
                                "bigIslandArea",
                                JSONObject()
                                    .put(
                                        "imageTextInfoLeft",
                                        JSONObject()
                                            .put("type", 1)
                                            .put(
                                                "textInfo",
                                                JSONObject()
                                                    .put("frontTitle", "下载中")
                                                    .put("title", "$progress%")
                                                    .put("content", text)
                                                    .put("useHighLight", false)
                                            )
                                    )
                                    .put("textInfo", JSONObject().put("frontTitle", islandTitle).put("title", "$progress%").put("content", text))
                            )
                            .put(
                                "smallIslandArea",
                                JSONObject().put(
                                    "textInfo",
                                    JSONObject().put("frontTitle", "$progress%").put("title", "下载中").put("content", islandTitle)
                                )
                            )
                    )
                    .put("baseInfo", JSONObject().put("title", "正在下载 $islandTitle").put("content", text).put("colorTitle", "#006EFF").put("type", 2))
                    .put("hintInfo", JSONObject().put("type", 1).put("title", "下载中"))
            )
            .toString()

    companion object {
        const val CHANNEL_ID = "mafari_download"
        const val NOTIFICATION_ID = 4201

        // Volatile so that a read from any thread sees the latest assignment from onCreate or
        // onDestroy.
        @Volatile
        var instance: DownloadService? = null

        // Exceptions from startForegroundService, for example when a foreground start is not
        // allowed, are swallowed, so the service may simply not start.
        fun start(context: Context) {
            runCatching {
                context.startForegroundService(Intent(context, DownloadService::class.java))
            }
        }
    }
}
