package unnamed;

/* loaded from: classes.dex */
public final class ValueHolder implements ValueContainer {
    /**
     * A public mutable slot with no logic of its own.
     */
    public LocalProvider value;
}
