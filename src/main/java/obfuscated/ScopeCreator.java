/*
 * Rebuilds a Scope from a parcel by walking field headers up to the bound returned by
 * readObjectHeader. Field 1 is read as an int and field 2 as a string, and any other id is
 * skipped. Missing fields stay 0 and null, and the int comes first in the Scope constructor.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = ParcelReader.readObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < s) {
            int j = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(j)) {
                case 1:
                    i = ParcelReader.readInt(parcel, j);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, j);
                    break;
                default:
                    ParcelReader.skipField(parcel, j);
                    break;
            }
        }
        ParcelReader.finishRead(parcel, s);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
