/*
 * Job completion listener that resumes a continuation with the job's final state. It resumes with
 * a failure built from the cause when the job completed exceptionally, and otherwise with a
 * success that wraps the state.
 */
package unnamed;

public final class ResumeOnCompletion extends JobListener {

    public CancellableTask continuation;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void completeResume(Throwable throwable) {
        Object jobState = this.job().state();
        ResumableContinuation continuation = this.continuation;
        if (jobState instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) jobState;
            Throwable t = completedExceptionally.cause;
            Object transformedState = CoroutineUtils.toFailure(t);
            continuation.resumeWith(transformedState);
            return;
        }

        // Any other state object is resumed as the value.
        continuation.resumeWith(CollectionFactory.ofValue(jobState));
    }
}
