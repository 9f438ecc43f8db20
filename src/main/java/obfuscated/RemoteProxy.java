/*
 * Client-side Binder proxy helper. newParcel starts a request stamped with the interface
 * descriptor, and the two transact methods send it synchronously with flags 0, rethrow any
 * exception the remote side wrote to the reply, and recycle the request.
 */
package obfuscated;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

	public final IBinder binder;

	public final String descriptor;

	public RemoteProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	public final Parcel newParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	/**
	 * Returns the reply for the caller to read and recycle; it is recycled here only if a
	 * RuntimeException is thrown.
	 */
	public final Parcel transactAndRead(int code, Parcel parcel)
			throws RemoteException {
		Parcel result = Parcel.obtain();
		try {
			binder.transact(code, parcel, result, 0);
			result.readException();
		} catch (RuntimeException e) {
			result.recycle();
			throw e;
		} finally {
			parcel.recycle();
		}
		return result;
	}

	public final void transact(int code, Parcel parcel)
			throws RemoteException {
		Parcel result = Parcel.obtain();
		try {
			binder.transact(code, parcel, result, 0);
			result.readException();
		} finally {
			parcel.recycle();
			result.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}

}
