package unnamed;

import dev.dsh.miuixbrowser.MainActivity;

/** The process-wide handler MainActivity installs: writes crash.txt, then hands on. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public MainActivity activity;
    public Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        MainActivity.invokeCrashHandler(activity, previousHandler, thread, e);
    }
}
