/*
 * Final coroutine scope that passes its completion handle and parent context to
 * CoroutineBaseScope.
 */
package unnamed;

public final class PointerScope extends CoroutineBaseScope {
    public PointerScope(ContinuationHandle completion, CoroutineContext parentCoroutineContext) {
        super(completion, parentCoroutineContext);
    }
}
