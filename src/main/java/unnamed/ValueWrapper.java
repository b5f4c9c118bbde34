/*
 * TagValue that holds one WrappedValue fixed at construction.
 */
package unnamed;

public final class ValueWrapper implements TagValue {
    public final WrappedValue inner;

    public ValueWrapper(WrappedValue inner) {
        this.inner = inner;
    }
}
