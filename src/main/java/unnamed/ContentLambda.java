package unnamed;

import androidx.compose.runtime.Composer;

import dev.dsh.miuixbrowser.AppSettings;
import dev.dsh.miuixbrowser.MainActivity;

import kotlin.jvm.functions.Function2;

/**
 * The byte index picks one of several bodies. Index 20 is MainActivity's themed screen content:
 * settings and activity must be set before the first invoke.
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final byte index;
    public AppSettings settings;
    public MainActivity activity;

    public ContentLambda(byte index) {
        this.index = index;
    }

    // Each index selects one of the merged composable lambdas.
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (index) {
            case 20:
                return MainActivity.invokeScreen(settings, activity, (Composer) composer, (Integer) changed);
            default:
                throw new IllegalStateException("ContentLambda index " + index);
        }
    }
}
