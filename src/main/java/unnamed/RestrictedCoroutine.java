/*
 * Base continuation for restricted-suspension coroutines. The constructor rejects a completion
 * whose context is not EmptyContext.INSTANCE, and getContext always reports that empty context.
 */
package unnamed;

public abstract class RestrictedCoroutine extends BaseContinuation {

    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            IllegalStateHandler.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
