// Stands for the composite key hash update inlined from Compose's Layout, and the string
// concatenations kotlinc compiles to.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeSupport {
    private ComposeSupport() {}

    public static void setCompositeKeyHash(int keyHash, Composer composer, Function2 setter, Composer applier) {
        NodeUpdater.updateKeyHash(keyHash, composer, setter, applier);
    }

    public static String joinWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinStrings(String a, String b, String c) {
        return a + b + c;
    }
}
