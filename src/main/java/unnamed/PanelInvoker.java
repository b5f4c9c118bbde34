/*
 * Two-argument composable callback that passes its captured modifier, offset, colors and alpha to
 * BottomSheetHost.Content, then returns Unit. It ignores the incoming change value and passes
 * ChangedFlags.update(7) instead.
 */
package unnamed;

public final class PanelInvoker implements BiInvoker {

    public float alpha;
    public Float offset;
    public Modifier state;
    public ProgressIndicatorColors shape;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier = this.state;
        Float f = this.offset;
        ProgressIndicatorColors progressbarcolors = this.shape;
        float f2 = this.alpha;
        Composer Toolbar4 = (Composer) composer;
        ((Integer) changed).getClass();
        BottomSheetHost.Content(modifier, f, progressbarcolors, f2, Toolbar4, ChangedFlags.update(7));
        return Unit.INSTANCE;
    }
}
