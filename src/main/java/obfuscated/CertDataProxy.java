/*
 * Client-side Binder proxy for the ICertData interface descriptor. Each getter builds a request
 * parcel through ProxyBase and sends it with its transaction code, 1 for the certificate and 2 for
 * the version. It reads a single value from the reply and recycles the reply before returning.
 */
package obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy
        extends ProxyBase
        implements CertData
{
    @Override
    public final int getCertVersion()
            throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        Parcel reply = this.transact(2, parcel);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final ObjectWrapper getCertificate()
            throws RemoteException
    {
        Parcel parcel = this.obtainParcel();
        Parcel reply = this.transact(1, parcel);
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return objectWrapper;
    }

    public CertDataProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }
}
