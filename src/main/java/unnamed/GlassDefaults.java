package unnamed;

/** Defaults of the glass top bar, selected by kind: the style local's default and the bar's back action. */
public final class GlassDefaults implements kotlin.jvm.functions.Function0 {
    public final byte kind;

    public GlassDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // No style outside a top bar.
            case 11: return null;
            // The default back action does nothing and yields 1.
            case 12: return 1.0f;
            case 13: return 1.0f;
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
