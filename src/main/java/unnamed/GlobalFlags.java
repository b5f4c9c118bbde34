/*
 * Process-wide flags held in static fields; the two AtomicBooleans start false and allow
 * compare-and-set updates across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/* loaded from: classes.dex */
public abstract class GlobalFlags {
    public static boolean debugEnabled = false;
    public static boolean traceEnabled = false;
    public static final int DEFAULT_VALUE = 0;
    public static final AtomicBoolean pending = new AtomicBoolean();
    public static final AtomicBoolean ready = new AtomicBoolean();
}
