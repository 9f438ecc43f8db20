/*
 * Rebuilds a zzal from a Parcel by reading tagged fields up to the end position returned by
 * ParcelReader.readHeader. It takes a string list from field 1, a PendingIntent from field 2 and a
 * string from field 3, and skips any other id. The values go to the constructor in the order list,
 * intent, string.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzal;

import java.util.ArrayList;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Field 3 defaults to an empty string, while the list and intent stay null when absent.
        String stringField3 = "";
        PendingIntent pendingIntent = null;
        ArrayList<String> list = null;
        while (parcel.dataPosition() < readHeader) {
            int readTag = ParcelReader.readTag(parcel);
            int fieldId = ParcelReader.getFieldId(readTag);
            if (fieldId == 1) {
                list = ParcelReader.readStringList(parcel, readTag);
            } else if (fieldId == 2) {
                pendingIntent = ParcelReader.readParcelable(parcel, readTag, PendingIntent.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, readTag);
            } else {
                stringField3 = ParcelReader.readString(parcel, readTag);
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        return new zzal(list, pendingIntent, stringField3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzal[i];
    }
}
