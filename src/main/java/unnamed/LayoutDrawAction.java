/*
 * Draw callback that hands its DrawScope to ThemeUtils.drawPath with the stored state, node, size
 * and spec alignment, reading the layout direction from the scope on every call.
 */
package unnamed;

/* loaded from: classes.dex */
public final class LayoutDrawAction implements OnValueChange {
    public DrawState drawState;
    public LayoutNode layoutNode;
    public LayoutScope scope;
    public int width;
    public int height;
    public SpecImpl spec;

    @Override
    public final Object invoke(Object obj) {
        ThemeUtils.drawPath((DrawScope) obj, this.drawState, this.layoutNode, this.scope.getLayoutDirection(), this.width, this.height, this.spec.alignment);
        return Unit.INSTANCE;
    }
}
