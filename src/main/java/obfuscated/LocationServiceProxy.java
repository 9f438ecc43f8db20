/*
 * Client-side binder proxy for the remote IGoogleLocationManagerService interface. Each method
 * takes a parcel from ProxyBase, writes its single argument with ParcelHelper or writeString, and
 * sends it under a fixed transaction code. Only getLastLocation uses transactForResult: it reads a
 * Location from the returned parcel and recycles that parcel before returning. The other three
 * calls use transact and return nothing.
 */
package obfuscated;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;

public final class LocationServiceProxy extends ProxyBase implements LocationServiceInterface {

    public LocationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void requestUpdates(zzo request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, request);
        transact(75, obtainParcel);
    }

    @Override
    public final void setMockMode(boolean mockMode) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBoolean(obtainParcel, mockMode);
        transact(12, obtainParcel);
    }

    @Override
    public final void removeUpdates(zzbf data) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, data);
        transact(59, obtainParcel);
    }

    @Override
    public final Location getLastLocation(String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactForResult = transactForResult(21, obtainParcel);
        Location location = ParcelHelper.readParcelable(transactForResult, Location.CREATOR);
        transactForResult.recycle();
        return location;
    }
}
