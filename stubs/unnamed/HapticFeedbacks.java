// Stands for HapticFeedback.performHapticFeedback(HapticFeedbackType) (compose-ui).
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class HapticFeedbacks {
    private HapticFeedbacks() {}

    public static void perform(HapticFeedback haptic, int type) {
        ValueClassCalls.performHaptic(haptic, type);
    }
}
