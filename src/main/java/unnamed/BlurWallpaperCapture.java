/*
 * Wraps the activity's content so it can be handed around as a plain two-argument function. invoke
 * casts the untyped arguments to Composer and Integer and calls MainActivity.invokeContent with
 * the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import dev.dsh.miuixbrowser.MainActivity;

import kotlin.jvm.functions.Function2;

/** MainActivity's root content (index 11): the theme around the browser screen. */
public final class BlurWallpaperCapture implements Function2<Object, Object, Object> {
    public final byte index;
    public MainActivity activity;

    public BlurWallpaperCapture(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return MainActivity.invokeContent(activity, (Composer) composer, (Integer) changed);
    }
}
