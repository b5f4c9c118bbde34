// Stands for the runtime's Updater.set of a key hash with ComposeUiNode's setter (compose runtime).
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class c32 {
    private c32() {}

    public static void t(int keyHash, Composer composer, Function2 setter, Composer same) { ValueClassCalls.updaterSet(composer, setter, keyHash); }
}
