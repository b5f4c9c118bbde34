// Stands for compose-runtime's mutableStateOf and kotlin.ranges' coerceIn.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;

public final class StateKit {
    private StateKit() {}

    public static MutableState mutableStateOf(Object value) {
        return FpCalls.mutableStateOfDefault(value);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
