/*
 * Switches the launcher icon by enabling one component alias from ICONS and disabling the rest,
 * and reads the choice back from the package manager. Each alias name is appended to
 * "dev.dsh.miuixbrowser." under the app's own package name to form its component.
 */
package dev.dsh.miuixbrowser;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

import unnamed.CollectionFactory;
import unnamed.CompositionUpdater;
import kotlin.ResultKt;
import unnamed.MutableStateFactory;

public final class AppIconManager {
    public static final AppIconManager INSTANCE = new AppIconManager();

    private AppIconManager() {}

    private static final List<AppIconOption> ICONS = CollectionFactory.listOf(new AppIconOption[]{
            new AppIconOption("默认", "IconDefault", R.drawable.icon_preview_default),
            new AppIconOption("多彩", "IconColorful", R.drawable.icon_preview_colorful),
            new AppIconOption("立体", "IconSolid", R.drawable.icon_preview_solid3d),
            new AppIconOption("深色", "IconDark", R.drawable.icon_preview_dark)
    });

    public final List<AppIconOption> getICONS() { return ICONS; }

    private ComponentName component(Context context, String alias) {
        return new ComponentName(context.getPackageName(),
                CompositionUpdater.concat("dev.dsh.miuixbrowser.", alias));
    }

    /**
     * Errors from the package manager are caught, so one failing alias does not stop the loops in
     * apply.
     */
    private void setState(PackageManager pm, Context context, String alias, int state) {
        try {
            pm.setComponentEnabledSetting(component(context, alias), state,
                    PackageManager.DONT_KILL_APP);
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
    }

    public final void apply(Context context, int index) {
        PackageManager pm = context.getPackageManager();
        // Out-of-range indexes are clamped, so -1 selects the first icon and 9 selects the last.
        int target = MutableStateFactory.coerceIn(index, 0, CollectionFactory.lastIndex(ICONS));
        // 先启用目标图标别名，再停用其余别名
        for (int i = 0; i < ICONS.size(); i++) {
            AppIconOption option = ICONS.get(i);
            if (i == target) setState(pm, context, option.getAlias(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        }
        for (int i = 0; i < ICONS.size(); i++) {
            AppIconOption option = ICONS.get(i);
            if (i != target) setState(pm, context, option.getAlias(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        }
    }

    /**
     * Returns the first alias whose state is explicitly enabled. Aliases left in their default
     * state do not count, so if none is explicitly enabled the result is 0.
     */
    public final int current(Context context) {
        PackageManager pm = context.getPackageManager();
        int i = 0;
        Iterator<AppIconOption> it = ICONS.iterator();
        while (it.hasNext()) {
            int state = pm.getComponentEnabledSetting(component(context, it.next().getAlias()));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return i;
            i++;
        }
        return 0;
    }
}
