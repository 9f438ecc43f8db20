/*
 * Rebuilds a zaa from a parcel. It reads the object header to find the end position, then loops
 * over field headers, reading fields 1 and 2 as ints and field 3 as an Intent and skipping unknown
 * ids. Missing fields keep 0 or null, and checkEnd verifies that reading stopped exactly at the
 * end.
 */
package obfuscated;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        Intent intent = null;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    firstValue = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    secondValue = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                }
            }
        }

        ParcelReader.checkEnd(parcel, end);
        return new zaa(firstValue, secondValue, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a zaa array of the requested size with every entry null, as Parcelable.Creator
        // requires.
        return new zaa[size];
    }
}
