/*
 * Two-argument composable callback that renders CheckboxRow from its ten stored fields and the
 * Composer given as the first argument. Both kinds make the same call with the same fixed merged
 * flag value, and the second argument is never read, so the kind byte does not change the result.
 */
package unnamed;

/* loaded from: classes.dex */
public final class ContentLambdaWithState implements BiInvoker {
    public boolean enabled;
    public ComposeStringCallback callback;
    public ShapeSpec shape;
    public GlassTopBarState topBarState;
    public Modifier modifier;
    public ColorSpec colors;
    public ScrollBehavior scrollBehavior;
    public float height;
    public PaddingScope padding;
    public ComposableSlot content;
    /**
     * Picks a branch in invoke, though every branch makes the same render call.
     */
    public final byte kind;

    public ContentLambdaWithState(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Arguments follow CheckboxRow.render's parameter order: enabled, callback, shape,
                // top bar state, modifier, colors, scroll behavior, height, padding, content, then
                // composer and flags.
                boolean enabled = this.enabled;
                ComposeStringCallback getHost = this.callback;
                ShapeSpec button = this.shape;
                GlassTopBarState surfaceColor = this.topBarState;
                Modifier tooltipState = this.modifier;
                ColorSpec contentColor = this.colors;
                ScrollBehavior item = this.scrollBehavior;
                float modifier = this.height;
                PaddingScope tooltip = this.padding;
                ComposableSlot tertiary = this.content;
                CheckboxRow.render(enabled, getHost, button, surfaceColor, tooltipState, contentColor, item, modifier, tooltip, tertiary, composer, IntUtils.mergeFlags(391));
                return Unit.INSTANCE;
            // Covers every kind other than 0 and matches that branch line for line.
            default:
                Composer contentColor2 = (Composer) obj;
                boolean enabled2 = this.enabled;
                ComposeStringCallback getHost2 = this.callback;
                ShapeSpec button2 = this.shape;
                GlassTopBarState surfaceColor2 = this.topBarState;
                Modifier tooltipState2 = this.modifier;
                ColorSpec content = this.colors;
                ScrollBehavior item2 = this.scrollBehavior;
                float modifier2 = this.height;
                PaddingScope tooltip2 = this.padding;
                ComposableSlot tertiary2 = this.content;
                CheckboxRow.render(enabled2, getHost2, button2, surfaceColor2, tooltipState2, content, item2, modifier2, tooltip2, tertiary2, contentColor2, IntUtils.mergeFlags(391));
                return Unit.INSTANCE;
        }
    }
}
