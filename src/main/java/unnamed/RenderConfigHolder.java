/*
 * At class load, picks a renderer provider by platform level and publishes it in a shared
 * ValueHolder.
 */
package unnamed;

import android.os.Build;

import java.lang.invoke.VarHandle;

public final class RenderConfigHolder {

    public static final RenderConfigHolder instance = new RenderConfigHolder();

    public static final ValueHolder config;

    static {
        // API 34 and above get renderer34, while API 33 and below get rendererLegacy.
        LocalProvider renderer = Build.VERSION.SDK_INT >= 34
                ? LocalProvider.renderer34
                : LocalProvider.rendererLegacy;
        ValueHolder holder = new ValueHolder();
        holder.value = renderer;
        CollectionFactory.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
        VarHandle.storeStoreFence();
        config = holder;
    }
}
