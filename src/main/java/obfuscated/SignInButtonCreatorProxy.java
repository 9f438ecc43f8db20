/*
 * Binder proxy for the remote sign-in button creator interface. createSignInButton writes the
 * wrapped context and button configuration into a request parcel, sends it, and returns the binder
 * from the reply as an ObjectWrapper.
 */
package obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.SignInButtonConfig;

public final class SignInButtonCreatorProxy extends RemoteProxy implements SignInButtonCreator {
    public SignInButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final ObjectWrapper createSignInButton(ObjectWrapper wrappedContext, SignInButtonConfig signInButtonConfig) throws RemoteException {
        Parcel parcelObtain = obtainParcel();
        ParcelUtils.writeWrapper(parcelObtain, wrappedContext);
        ParcelUtils.writeParcelable(parcelObtain, signInButtonConfig);
        // Sends the request with transaction code 2; the reply's single strong binder is read and
        // wrapped before the reply parcel is recycled.
        Parcel parcelTransact = transact(2, parcelObtain);
        ObjectWrapper wrappedContext2 = ObjectWrapper.Stub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return wrappedContext2;
    }
}
