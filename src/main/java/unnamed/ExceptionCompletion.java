/*
 * Cancels a CancellableTask with the job's cancellation cause when the watched job completes. For
 * a reusable task, the delegate's state field is first updated through Unsafe. If the state holds
 * the claimed marker, the cause is swapped in and the method returns without cancelling. If a
 * Throwable is already stored, it also returns. Otherwise the state is cleared and cancellation
 * proceeds.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ExceptionCompletion extends CompletionHandlerNode {
    public CancellableTask continuation;

    @Override
    public final void onCompletion(Throwable th) {
        CancellableTask cont = this.continuation;
        Throwable cause = cont.getCancellationCause(getJob());
        if (cont.isReusable()) {
            DispatchedHolder dispatched = (DispatchedHolder) cont.delegate;
            // While the reusable state is claimed, park the cause there instead of cancelling now
            while (true) {
                Unsafe unsafe = UnsafeAccess.UNSAFE;
                long offset = DispatchedHolder.STATE_OFFSET;
                Object object = unsafe.getObjectVolatile(dispatched, offset);
                Symbol marker = ColumnPadding.REUSABLE_CLAIMED;
                if (SwitchUtil.areEqual(object, marker)) {
                    // A failed compare-and-swap means the state changed concurrently, so the loop
                    // rereads the state and tries again.
                    if (unsafe.compareAndSwapObject(dispatched, offset, marker, cause)) {
                        return;
                    }
                } else {
                    if (object instanceof Throwable) {
                        return;
                    }
                    if (unsafe.compareAndSwapObject(dispatched, offset, object, null)) {
                        break;
                    }
                }
            }
        }
        cont.cancel(cause);
        // Reusable tasks stay attached after cancel; only non-reusable ones detach from their
        // parent.
        if (!cont.isReusable()) {
            cont.detachChild();
        }
    }
}
