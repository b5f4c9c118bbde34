/*
 * Receives broadcast intents asking to pause, resume or cancel a download and forwards them to
 * Downloader. The task id comes from the task_id long extra. Ids of zero or below, including the
 * -1 default for a missing extra, are ignored, as are intents without an action. Matching checks
 * the action's hash code first and then calls equals, so an unknown action does nothing.
 */
package dev.dsh.miuixbrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadActionReceiver extends BroadcastReceiver {
    public static final int $stable = 8;
    public static final String ACTION_CANCEL = "dev.dsh.miuixbrowser.download.CANCEL";
    public static final String ACTION_PAUSE = "dev.dsh.miuixbrowser.download.PAUSE";
    public static final String ACTION_RESUME = "dev.dsh.miuixbrowser.download.RESUME";
    public static final Companion Companion = new Companion(null);
    public static final String EXTRA_ID = "task_id";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        long longExtra = intent.getLongExtra(EXTRA_ID, -1L);
        if (longExtra <= 0) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        int hashCode = action.hashCode();
        // Each hash constant pairs with one of the three action strings; renaming an action string
        // requires updating its constant here, or the intent falls through unhandled.
        if (hashCode != -985181392) {
            if (hashCode != -848254880) {
                if (hashCode == -414957037 && action.equals(ACTION_RESUME)) {
                    Downloader.INSTANCE.resume(context, longExtra);
                    return;
                }
                return;
            } else if (action.equals(ACTION_CANCEL)) {
                // Cancel maps to Downloader.delete and, like resume, receives the context; pause
                // receives only the id.
                Downloader.INSTANCE.delete(context, longExtra);
                return;
            } else {
                return;
            }
        }
        if (action.equals(ACTION_PAUSE)) {
            Downloader.INSTANCE.pause(longExtra);
        }
    }
}
