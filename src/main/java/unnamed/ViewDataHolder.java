package unnamed;

/* loaded from: classes.dex */
public final class ViewDataHolder extends ViewDataBase {
    /**
     * A single mutable DataItem slot.
     */
    public DataItem item;
}
