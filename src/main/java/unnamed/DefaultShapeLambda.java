/*
 * Has no fields; each call asks LiquidGlassKitKt.invokeDefaultShapeSpec for the shape and returns
 * it.
 */
package unnamed;

import dev.dsh.miuixbrowser.LiquidGlassKitKt;

/** The glass surface's shape. */
public final class DefaultShapeLambda implements ComposeStringCallback {
    @Override
    public final Object invoke() {
        return LiquidGlassKitKt.invokeDefaultShapeSpec();
    }
}
