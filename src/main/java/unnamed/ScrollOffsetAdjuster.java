/*
 * Offset adjuster for paged scrolling that asks a delegate for a target and then snaps it to page
 * boundaries. When the delegate returns zero or the move stays in range, it falls back to a
 * one-page snap from the current page offset and scroll direction; otherwise it steps whole pages
 * from the current position until it reaches or passes the delegate's target. Right-to-left
 * horizontal layouts mirror the base position.
 */
package unnamed;

import java.util.Map;

/* loaded from: classes.dex */
public final class ScrollOffsetAdjuster implements OffsetAdjuster {
    public PageScrollState state;
    public OffsetAdjuster delegate;
    public Painter layoutDirection;

    @Override // unnamed.OffsetAdjuster
    public final float adjustOffset(float delta, float offset, float availableRange) {
        Painter layoutDirection = this.layoutDirection;
        PageScrollState state = this.state;
        float delegateOffset = this.delegate.adjustOffset(delta, offset, availableRange);
        boolean outOfBounds;
        // A positive delta is out of bounds once delta + offset passes availableRange; any other
        // delta once delta + offset is at most 1.
        if (delta > 0.0f) {
            outOfBounds = delta + offset > availableRange;
        } else {
            Map sharedMap = MapHolder.map;
            outOfBounds = delta + offset <= 1.0f;
        }
        if (Math.abs(delegateOffset) == 0.0f || !outOfBounds) {
            return defaultOffsetAdjustment(availableRange, layoutDirection, state);
        }
        // In right-to-left horizontal layouts the base is pageSize − pageOffset instead of
        // pageOffset.
        int basePosition = layoutDirection == Painter.Rtl && state.layoutInfo().orientation == ScrollOrientation.Horizontal ? -state.pageOffset + state.pageSize() : state.pageOffset;
        float location = basePosition * -1.0f;
        // Steps in whole pages until the target is passed; pageOffset 30, pageSize 100 and target
        // 250 go −30, 70, 170, 270 and return 270.
        while (delegateOffset > 0.0f && location < delegateOffset) {
            location += (float) state.pageSize();
        }
        while (delegateOffset < 0.0f && location > delegateOffset) {
            location -= (float) state.pageSize();
        }
        return location;
    }

    private float defaultOffsetAdjustment(float availableRange, Painter layoutDirection, PageScrollState state) {
        ObservableValue forwardState = state.forwardState;
        // A page offset this close to zero means the pages are already aligned, so no adjustment
        // is made.
        if (Math.abs(state.pageOffset) < 1.0E-6d) {
            return 0.0f;
        }
        int basePosition = layoutDirection == Painter.Rtl && state.layoutInfo().orientation == ScrollOrientation.Horizontal ? -state.pageOffset + state.pageSize() : state.pageOffset;
        float adjustedOffset = basePosition * -1.0f;
        // One page is added when scrolling forward, or when not forward in a mirrored layout;
        // offset 30, size 100 and forward give 70 before clamping to ±availableRange.
        if (layoutDirection == Painter.Rtl && state.layoutInfo().orientation == ScrollOrientation.Horizontal) {
            if (!((Boolean) forwardState.getValue()).booleanValue()) {
                adjustedOffset += (float) state.pageSize();
            }
        } else if (((Boolean) forwardState.getValue()).booleanValue()) {
            adjustedOffset += (float) state.pageSize();
        }
        return MutableStateFactory.coerceIn(adjustedOffset, -availableRange, availableRange);
    }
}
