/*
 * Sends sign-in requests to a remote service over Binder. Each method writes its arguments into a
 * parcel from obtainParcel and sends it with its own fixed transaction code: 12, 7 or 9.
 */
package obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zah;

/**
 * Proxy class for the Google Play Signin service.
 */
public final class SignInServiceProxy extends RemoteProxy implements SignInService {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final void signIn(zah request, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // Arguments are written in the order the remote side reads them: the request first, then
        // the callback binder.
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeStrongInterface(parcel, callbacks);
        this.sendTransaction(12, parcel);
    }

    @Override
    public final void clearAccount(int sessionId) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        parcel.writeInt(sessionId);
        this.sendTransaction(7, parcel);
    }

    @Override
    public final void saveDefaultAccount(com.google.android.gms.common.internal.b accountAccessor, int sessionId, boolean isCreate) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        // The accessor is sent as a strong binder, followed by the session id and then the flag;
        // changing this order would misalign the remote reads.
        ParcelUtils.writeStrongInterface(parcel, accountAccessor);
        parcel.writeInt(sessionId);
        ParcelUtils.writeBoolean(parcel, isCreate);
        this.sendTransaction(9, parcel);
    }
}
