/*
 * A context element that acts as its own key, except that kind 0 reports the shared KEY instead.
 * INSTANCE is of kind 1. Combining, key removal and lookup delegate to ErrorReporter helpers, and
 * fold applies the given operation once. These four operations behave the same for every kind, so
 * kind only changes what getKey returns.
 */
package unnamed;

public final class ContextElement implements ContextPart, ContextKey {

    public static final EmptyValue KEY = new EmptyValue((byte) 22);
    public static final ContextElement INSTANCE = new ContextElement((byte) 1);
    public final byte kind;

    public ContextElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext p0) {
        switch (kind) {
            case 0:
                return ErrorReporter.plus(this, p0);
            default:
                return ErrorReporter.plus(this, p0);
        }
    }

    @Override
    public final ContextKey getKey() {
        // Kind 0 answers with the static KEY, and any other kind returns itself, so each such
        // instance is a distinct key.
        switch (kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final ContextPart minusKey(ContextKey p0) {
        switch (kind) {
            case 0:
                return ErrorReporter.minusKey(this, p0);
            default:
                return ErrorReporter.minusKey(this, p0);
        }
    }

    @Override
    public final Object fold(BiInvoker p0, Object p1) {
        switch (kind) {
            case 0:
                return p0.invoke(p1, this);
            default:
                return p0.invoke(p1, this);
        }
    }

    @Override
    public final ExecutionContext get(ContextKey p0) {
        switch (kind) {
            case 0:
                return ErrorReporter.get(this, p0);
            default:
                return ErrorReporter.get(this, p0);
        }
    }
}
