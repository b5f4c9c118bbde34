/*
 * Completes a task from the result of an API request: execute runs deliverResult and turns any
 * failure into a failed callback, while deliverResult marks the shared task state done with FALSE
 * and then notifies its listener. A remote error becomes a Status wrapped in StatusException, a
 * runtime error is set as it is, and a DeadObjectException is both reported and rethrown.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiCallbackImpl extends ApiCallbackBase {

    /**
     * Must be set before any callback runs, because every path dereferences it.
     */
    public TaskCompletion callback;

    public ApiCallbackImpl(int type) {
        super(type);
    }

    @Override
    public final void onStatus(Status status) {
        StatusException exception = new StatusException(status);
        callback.setException(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        callback.setException(runtimeException);
    }

    @Override
    public final void execute(ApiRequest request) throws DeadObjectException {
        try {
            // Lets the checked remote exceptions below be caught.
            if (false) {
                throw (DeadObjectException) null;
            }
            deliverResult(request);
        } catch (DeadObjectException object) {
            onStatus(ApiResultCallback.toStatus(object));
            // Rethrown after the task has failed, so the caller also learns that the remote side
            // is gone; other RemoteExceptions stop here.
            throw object;
        } catch (RemoteException exception) {
            onStatus(ApiResultCallback.toStatus(exception));
        } catch (RuntimeException runtime) {
            callback.setException(runtime);
        }
    }

    public final void deliverResult(ApiRequest request) {
        Boolean completed = Boolean.FALSE;
        if (request.pendingRequests.remove(null) == null) {
            TaskCompletion source = this.callback;
            TaskState state = source.state;
            // Under the lock the done flag lets only the first completion win; a later call
            // returns without touching the result.
            synchronized (state.lock) {
                if (state.done) {
                    return;
                }
                state.done = true;
                state.result = completed;
            }
            // The listener runs outside the lock, after done and result are stored.
            ResultDispatcher dispatcher = (ResultDispatcher) state.listener;
            dispatcher.dispatch(state);
        } else {
            IllegalStateHandler.reportIllegalState();
        }
    }
}
