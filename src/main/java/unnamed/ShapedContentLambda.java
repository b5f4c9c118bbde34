/*
 * Recompose callback that calls CoroutineUtils.shapedContent again with the arguments captured
 * from the first call and the Composer it is given, then returns Unit.
 */
package unnamed;

public final class ShapedContentLambda implements BiInvoker {

    public ComposeStringCallback content;
    public Modifier modifier;
    public boolean enabled;
    public long color;
    public float startInset;
    public float endInset;
    public float bottomInset;
    public BiInvoker inner;
    public int flags;
    public short weight;

    @Override
    public final Object invoke(Object a, Object b) {
        ComposeStringCallback content = this.content;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        long color = this.color;
        float startInset = this.startInset;
        float endInset = this.endInset;
        float bottomInset = this.bottomInset;
        BiInvoker inner = this.inner;
        int changed = this.flags;
        short weight = this.weight;
        Composer composer = (Composer) a;
        CoroutineUtils.shapedContent(
                content,
                modifier,
                enabled,
                color,
                startInset,
                endInset,
                bottomInset,
                inner,
                composer,
                IntUtils.updateChangedFlags(changed | 1),
                weight
        );
        return Unit.INSTANCE;
    }
}
