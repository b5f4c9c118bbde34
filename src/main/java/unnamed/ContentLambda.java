package unnamed;

/**
 * Restart lambda that re-invokes ErrorReporter.report with the captured arguments on
 * recomposition.
 */
public final class ContentLambda implements BiInvoker {

    public ComposeStringCallback content;
    public Modifier modifier;
    public boolean enabled;
    public float startPadding;
    public float endPadding;
    public float bottomPadding;
    public ContentShape shape;
    public ContentPadding layoutState;
    public ContentAlignment alignment;
    public ComposableSlot scrollState;
    public int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is set on every restart before updateChangedFlags. ThemeUtils passes that same bit
        // to shouldExecute.
        ErrorReporter.report(
                content,
                modifier,
                enabled,
                startPadding,
                endPadding,
                bottomPadding,
                shape,
                layoutState,
                alignment,
                scrollState,
                (Composer) composer,
                IntUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
