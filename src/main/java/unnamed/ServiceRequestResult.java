/*
 * A pending result for one service call that writes a request parcel to a remote service, passing
 * a callback stub that refers back to this result. The variant byte, fixed at construction,
 * selects the transaction code (102 or 103) and the variant given to the stub. b returns the
 * status unchanged for both variants. Construction fails unless the client is non-null and
 * ApiHolder.api is set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ServiceRequestResult extends BasePendingResult {
    public final byte variant;

    /**
     * extraParam becomes variant, which sendRequest uses to pick the transaction code and stub
     * variant.
     */
    public ServiceRequestResult(ApiClientHandle client, byte extraParam) {
        super(checkedClient(client));
        this.variant = extraParam;
        Checks.notNull(ApiHolder.api, "Api must not be null");
    }

    // The client is validated before it reaches the superclass constructor.
    private static ApiClientHandle checkedClient(ApiClientHandle client) {
        Checks.notNull(client, "GoogleApiClient must not be null");
        return client;
    }

    @Override
    public final ApiResult b(Status status) {
        switch (variant) {
            case 0:
                return status;
            default:
                return status;
        }
    }

    public final void sendRequest(BoundClient call) throws RemoteException {
        switch (variant) {
            case 0: {
                ServiceClient client = (ServiceClient) call;
                RemoteStub service = (ServiceProxy) client.getService();
                // The stub receives this result and a variant byte matching this object's variant
                // 0.
                ResultCallbackStub holder = new ResultCallbackStub(this, (byte) 0);
                Parcelable payload = client.payload;
                Parcel parcel = Parcel.obtain();
                // The parcel layout is the interface token, then the callback binder, then a
                // presence int (0 when the payload is absent, 1 when present), followed by the
                // payload if there is one.
                parcel.writeInterfaceToken(service.descriptor);
                // Touches ParcelUtil so that its class is initialised before writing.
                int ready = ParcelUtil.ready;
                parcel.writeStrongBinder(holder);
                if (payload == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                // Variant 0 uses transaction code 102.
                service.transact(parcel, 102);
                return;
            }
            default: {
                ServiceClient client = (ServiceClient) call;
                RemoteStub service = (ServiceProxy) client.getService();
                ResultCallbackStub holder = new ResultCallbackStub(this, (byte) 1);
                Parcelable payload = client.payload;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int ready = ParcelUtil.ready;
                parcel.writeStrongBinder(holder);
                if (payload == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                // Every variant other than 0 uses transaction code 103.
                service.transact(parcel, 103);
                return;
            }
        }
    }

    public final void failWithStatus(Status status) {
        // A code d of zero or below counts as success and is rejected as a failure value. A
        // positive code, for example 8, is turned into a result by b and passed on.
        boolean isSuccess = status.d <= 0;
        if (!isSuccess) {
            e(b(status));
        } else {
            Failures.fail("Failed result must not be success");
        }
    }

}
