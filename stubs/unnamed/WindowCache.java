// Stands for foundation-layout's per-view cache of WindowInsetsHolder, which the inlined
// WindowInsets.Companion.statusBars reads first; the holder itself is TypographyHolder.current.
package unnamed;

import java.util.WeakHashMap;

public final class WindowCache {
    private WindowCache() {}

    public static final WeakHashMap VIEW_CACHE = new WeakHashMap();
}
