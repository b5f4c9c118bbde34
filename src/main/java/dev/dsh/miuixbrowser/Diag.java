/*
 * Writes a plain-text diagnostic log of timestamped lines. init picks the first external media
 * directory, or the app's files directory when there is none, empties diag.txt there and stores it
 * in the shared static file. log appends to that file and does nothing until init has succeeded.
 * Throwables raised while writing are caught in both methods, so a failed write does not reach the
 * caller.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.Charsets;
import unnamed.CheckboxRow;
import unnamed.CloseableUtils;
import kotlin.ResultKt;

public final class Diag {
    public static final int $stable = 0;
    public static final Diag INSTANCE = new Diag();
    private static File file;
    /**
     * Formats the time of day only, for example 14:03:07.251, followed by two spaces and the
     * message.
     */
    private static final SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    private Diag() {
    }

    public final void init(Context context) {
        context.getClass();
        try {
            File[] externalMediaDirs = context.getExternalMediaDirs();
            externalMediaDirs.getClass();
            File dir = externalMediaDirs.length == 0 ? null : externalMediaDirs[0];
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir.mkdirs();
            File logFile = new File(dir, "diag.txt");
            // Writing an empty string truncates any log left by an earlier run before the file is
            // published for log.
            CheckboxRow.writeText(logFile, "");
            file = logFile;
            log("diag at " + logFile.getAbsolutePath());
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static void log(String str) {
        str.getClass();
        try {
            File logFile = file;
            // Before init, or after init failed, file is null and the message is dropped silently.
            if (logFile == null) {
                return;
            }
            String line = time.format(new Date()) + "  " + str + "\n";
            Charset charset = Charsets.UTF_8;
            charset.getClass();
            // The file is opened in append mode on every call and closed after the single line, so
            // no stream stays open between calls.
            FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);
            try {
                CheckboxRow.writeString(fileOutputStream, line, charset);
            } catch (Throwable e) {
                CloseableUtils.closeFinally(fileOutputStream, e);
                throw e;
            }
            fileOutputStream.close();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
