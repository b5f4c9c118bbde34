/*
 * Holds one delegate target, fixed at construction, to satisfy DelegateHolder.
 */
package unnamed;

public final class DelegatingWrapper implements DelegateHolder {
    public final DelegateTarget delegate;

    public DelegatingWrapper(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
