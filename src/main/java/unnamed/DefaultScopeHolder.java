/*
 * Holds one shared ScopeImpl built with 0 at class load, while createScope returns a fresh
 * ScopeImpl on each call.
 */
package unnamed;

public abstract class DefaultScopeHolder {

    public static final ScopeImpl defaultScope;

    static {
        defaultScope = new ScopeImpl(0);
    }

    public static final ScopeImpl createScope() {
        return new ScopeImpl();
    }
}
