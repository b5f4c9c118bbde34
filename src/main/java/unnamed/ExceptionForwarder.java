/*
 * Coroutine exception handler that records each throwable in its tracker with the captured
 * context, then hands it to the handler stored under exceptionHandlerKey in that context.
 */
package unnamed;

public final class ExceptionForwarder
        extends CoroutineHandlerBase
        implements ExceptionHandler {

    public final ExceptionTracker handler;
    public final ContextHolder context;

    public ExceptionForwarder(ExceptionTracker handler, ContextHolder context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) throws Throwable {
        ExceptionTracker tracker = this.handler;
        ContextHolder holder = this.context;
        tracker.record(throwable, holder);
        LocalProvider key = LocalProvider.exceptionHandlerKey;
        ExceptionHandler next = (ExceptionHandler) holder.elements.get(key);
        // Without such a handler, the throwable is rethrown to the caller after being recorded.
        if (next == null) {
            throw throwable;
        }
        next.handleException(coroutineContext, throwable);
    }
}
