/*
 * Rebuilds a zzk from a parcel by reading the object header and then walking field headers up to
 * the returned bound. Field 1 is read as a string, field 2 as a binder and field 3 as a boolean,
 * and any other id is skipped. Missing fields keep null or false, and the three values go to the
 * zzk constructor in that order.
 */
package obfuscated;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzk;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean flag = false;
        while (parcel.dataPosition() < i) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    str = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, readFieldHeader);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readFieldHeader);
                    break;
            }
        }
        ParcelReader.finishRead(parcel, i);
        return new zzk(str, iBinder, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array comes back with every element null.
        return new zzk[i];
    }
}
