/*
 * Each invocation works the shape out again from source, using the BlurEffectsKt function that its
 * kind selects. Nothing is cached between calls.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import dev.dsh.miuixbrowser.BlurEffectsKt;
import kotlin.jvm.functions.Function0;

/** The backdrop shape of a blur modifier: kind 0 for textureBlurBar, kind 1 for progressiveTopBar. */
public final class ProgressiveStateLambda implements Function0<Shape> {
    public final byte kind;
    /**
     * Source may be reassigned between invocations; the next call then uses the new shape.
     */
    public Shape source;

    public ProgressiveStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Shape invoke() {
        switch (kind) {
            case 0: return BlurEffectsKt.passThroughTextureModifier(source);
            case 1: return BlurEffectsKt.passThroughTopBarModifier(source);
            // Other kinds throw IllegalStateException when invoked, not when constructed.
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
