/*
 * Binder client proxy that fetches an Account from a remote service. getAccount writes the
 * interface token into a request Parcel, makes a synchronous transact on the stored IBinder,
 * rethrows any exception the remote side reported, and reads the Account from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountAccessorProxy implements AccountAccessor, IInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Account getAccount() throws RemoteException {
        Parcel printStack1 = Parcel.obtain();
        printStack1.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel printStack2 = Parcel.obtain();
        try {
            // Transaction code 2 with flags 0 blocks until the reply arrives; readException
            // rethrows an exception the callee wrote into the reply.
            this.remote.transact(2, printStack1, printStack2, 0);
            printStack2.readException();
        } catch (RuntimeException e) {
            // On failure the reply is recycled here; on success it is still needed below and is
            // recycled only after the Account is read.
            printStack2.recycle();
            throw e;
        } finally {
            printStack1.recycle();
        }
        Account account = (Account) ParcelReader.readTyped(printStack2, Account.CREATOR);
        printStack2.recycle();
        return account;
    }
}
