// Stands for Float.VectorConverter (animation-core).
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

public final class SpringDefaults {
    private SpringDefaults() {}

    public static final TwoWayConverter<Float, AnimationVector1D> Default = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
}
