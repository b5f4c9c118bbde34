/*
 * Abstract callback for one API call: execute runs it against a ClientConnection, and the outcome
 * goes to onStatus, onException or the optional onResult hook, which does nothing unless
 * overridden.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/* loaded from: classes.dex */
public abstract class ApiResultCallback {
    public final byte code;

    public ApiResultCallback(int type) {
        // Only the low 8 bits of type are kept, so a type of 300 would be stored as 44.
        this.code = (byte) type;
    }

    public abstract void execute(ClientConnection client) throws DeadObjectException;

    public void onResult(ResultTracker result, boolean connectionError) {
    }

    public abstract void onStatus(Status status);

    public abstract void onException(RuntimeException exception);

    /**
     * Builds the message from the exception's simple class name and localized message, so a
     * DeadObjectException with a null message gives "DeadObjectException: null" under status code
     * 19.
     */
    public static Status toStatus(RemoteException exception) {
        Status status = new Status(19, new StringBuilder(exception.getClass().getSimpleName()).append(": ").append(exception.getLocalizedMessage()).toString(), null, null);
        return status;
    }
}
