/*
 * Modifier node that caches a draw result and replays it on each draw. The first draw after a
 * reset runs the stored block while reads are observed through BottomSheetHost.observeReads, and
 * that block must leave drawResult set on the shared DrawCacheScope; later draws reuse it. A
 * change in measure result, density, layout direction or observed reads, or a node reset, clears
 * the cache, cancels any pending job and asks for a redraw.
 */
package unnamed;

/* loaded from: classes.dex */
public final class DrawingNode extends ModifierNode implements ObserverNode, LayoutMetrics, DrawModifier {
    /**
     * True while drawState.drawResult holds a result built for the current inputs; reset clears
     * it.
     */
    public boolean drawn;
    public PendingJob job;
    public final DrawCacheScope drawState;
    public OnValueChange drawLambda;

    public DrawingNode(DrawCacheScope drawState, OnValueChange drawLambda) {
        this.drawState = drawState;
        this.drawLambda = drawLambda;
        // The scope is linked back to this node and given a callback bound to it, so scope and
        // node refer to each other.
        drawState.owner = this;
        NodeCallback callback = new NodeCallback((byte) 5);
        callback.node = this;
        drawState.callback = callback;
    }

    @Override
    public final void onMeasureResultChanged() {
        reset();
    }

    @Override
    public final void onDensityChange() {
        reset();
    }

    @Override
    public final long getTimeNanos() {
        return MutableStateFactory.toSize(SizeUtil.requireCoordinator(this, 4).size);
    }

    @Override
    public final ScreenDensity getDensity() {
        return SizeUtil.requireLayoutNode(this).density;
    }

    @Override
    public final void cancelPending() {
        PendingJob pendingJob = this.job;
        if (pendingJob != null) {
            pendingJob.cancel();
        }
    }

    @Override
    public final void onReset() {
        reset();
    }

    @Override
    public final void draw(DrawingContext drawScope) {
        if (!this.drawn) {
            // The result is cleared before building so that the check below catches a block that
            // never sets one.
            this.drawState.drawResult = null;
            DeferredAction deferredAction = new DeferredAction((byte) 17);
            deferredAction.node = this;
            deferredAction.scope = this.drawState;
            BottomSheetHost.observeReads(this, deferredAction);
            if (this.drawState.drawResult == null) {
                // Throws instead of silently drawing nothing when no result was defined.
                throw CompositionUpdater.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        DrawResult drawResult = this.drawState.drawResult;
        ((OnValueChange) drawResult.block).invoke(drawScope);
    }

    @Override
    public final Painter getLayoutDirection() {
        return SizeUtil.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onObservedReadsChanged() {
        reset();
    }

    @Override
    public final void onLayoutDirectionChange() {
        reset();
    }

    /**
     * Cancels any pending job, marks the cache stale and invalidates drawing, so the next draw
     * call builds drawResult again.
     */
    public final void reset() {
        PendingJob pendingJob = this.job;
        if (pendingJob != null) {
            pendingJob.cancel();
        }
        this.drawn = false;
        this.drawState.drawResult = null;
        NodeUtils.invalidateDraw(this);
    }
}
