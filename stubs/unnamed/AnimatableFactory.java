// Stands for androidx.compose.animation.core.AnimatableKt.Animatable(initialValue, visibilityThreshold).
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

public final class AnimatableFactory {
    private AnimatableFactory() {}

    public static Animatable animatable(float initialValue, float visibilityThreshold) {
        return AnimatableKt.Animatable(initialValue, visibilityThreshold);
    }
}
