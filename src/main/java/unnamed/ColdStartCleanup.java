package unnamed;

import android.content.Context;

import java.io.File;

import dev.dsh.miuixbrowser.CacheCleaner;

/** The background part of CacheCleaner.runOnColdStart: empties the trash and the external caches. */
public final class ColdStartCleanup implements Runnable {
    public long startTime;
    public File trashDir;
    public Context context;

    @Override
    public void run() {
        CacheCleaner.clearOnColdStart(startTime, trashDir, context);
    }
}
