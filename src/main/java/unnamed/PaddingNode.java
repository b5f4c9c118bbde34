/*
 * Layout modifier node that insets its wrapped child by four padding values. The child is measured
 * against constraints shrunk by the padding. The node's size is the child's size plus the padding,
 * clamped to the incoming constraints.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PaddingNode extends LayoutNodeBase implements Modifier {

    public float bottom;

    public float left;

    public boolean hasBounds;

    public float right;

    public float top;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, LayoutNode wrapped, long constraints) {
        // Each side is rounded to pixels separately before the two are summed.
        final int horizontal = measureScope.roundToPx(left) + measureScope.roundToPx(right);
        final int vertical = measureScope.roundToPx(top) + measureScope.roundToPx(bottom);
        final DrawState placeable = wrapped.measure(Constraints.offset(constraints, -horizontal, -vertical));
        // Example: a child width of 100 with 16 px of horizontal padding and a max width of 110
        // gives 110.
        final int width = Constraints.constrainWidth(placeable.width + horizontal, constraints);
        final int height = Constraints.constrainHeight(placeable.height + vertical, constraints);
        final PlacementBlock placementBlock = new PlacementBlock((byte) 21);
        placementBlock.owner = this;
        placementBlock.placeable = placeable;
        // The fence keeps the owner and placeable writes ordered before the block is handed to
        // layout.
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, Alignment.NONE, placementBlock);
    }
}
