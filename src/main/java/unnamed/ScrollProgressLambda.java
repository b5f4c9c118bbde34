/*
 * Returns how far the glass top bar has scrolled past offset, as a fraction of range clamped to
 * 0..1; a scroll of −150, offset 50 and range 200 give 0.5. source must be a GlassState.
 */
package unnamed;

/* loaded from: classes.dex */
public final class ScrollProgressLambda implements ComposeStringCallback {
    public TopBarSettings source;
    public float offset;
    public float range;

    @Override
    public final Object invoke() {
        GlassState glassState = (GlassState) this.source;
        float scrolled = glassState.scrollState.offset.floatValue();
        return MutableStateFactory.coerceIn(((-scrolled) - this.offset) / this.range, 0.0f, 1.0f);
    }
}
