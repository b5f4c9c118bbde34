/*
 * Recomposition callback for BadgeText.render that takes the Composer as its first argument, never
 * reads the second, and merges the stored flags with the lowest bit set.
 */
package unnamed;

/* loaded from: classes.dex */
public final class TextFieldLambda implements BiInvoker {
    public BadgeState state;
    public String label;
    public Modifier modifier;
    public long delay;
    public int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BadgeText.render(this.state, this.label, this.modifier, this.delay, (Composer) obj, IntUtils.mergeFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
