/*
 * Rebuilds a zah from a Parcel by reading tagged fields up to the end position returned by
 * ParcelReader.readHeader. Field 1 is an int, field 2 is a ResolveAccountRequest read with its
 * CREATOR, and other ids are skipped. Absent fields leave 0 and null, and newArray supplies typed
 * arrays.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.zah;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        ResolveAccountRequest request = null;
        int intField1 = 0;
        while (parcel.dataPosition() < readHeader) {
            int readTag = ParcelReader.readTag(parcel);
            int fieldId = ParcelReader.getFieldId(readTag);
            if (fieldId == 1) {
                intField1 = ParcelReader.readInt(parcel, readTag);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, readTag);
            } else {
                request = ParcelReader.readParcelable(parcel, readTag, ResolveAccountRequest.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        // The constructor takes the int first and the request second.
        return new zah(intField1, request);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zah[i];
    }
}
