/*
 * Rebuilds a WakeLockEvent from a Parcel laid out as a header giving the end position, then fields
 * each tagged with a numeric id. Fields may come in any order. A repeated id overwrites its local,
 * so the last value wins. Absent fields keep their defaults: zero, or null for the strings and the
 * list.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new WakeLockEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is where this object's data stops; the loop below reads fields until dataPosition
        // reaches it.
        int end = ParcelReader.readHeader(parcel);
        long j = 0;
        int i = 0;
        long j2 = 0;
        ArrayList<String> arrayList = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        // j3, str4 and str5 are copied from j and str3 while those are still 0 and null, so they
        // default like the rest.
        long j3 = j;
        String str4 = str3;
        String str5 = str4;
        while (parcel.dataPosition() < end) {
            // The header is passed to each read method so that it can consume exactly this field.
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    arrayList = ParcelReader.readStringList(parcel, header);
                    break;
                case 8:
                    j2 = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    i4 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    f = ParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    j3 = ParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Ids 3, 7, 9 and any id not listed are skipped, so an unrecognised field is
                    // passed over instead of being misread.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.validateEnd(parcel, end);
        // Constructor order differs from id order. For example, id 11 (i) goes third and id 4
        // (str) fourth, so a new field must be placed by the constructor's signature, not by its
        // id.
        return new WakeLockEvent(i2, j, i, str, i3, arrayList, str2, j2, i4, str5, str3, f, j3, str4);
    }
}
