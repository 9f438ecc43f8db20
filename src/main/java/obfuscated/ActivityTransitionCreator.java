/*
 * Rebuilds an ActivityTransition from a Parcel by reading tagged fields until the end position
 * returned by ParcelReader.readHeader. Fields 1 and 2 are ints passed to the constructor in that
 * order, and any other field id is skipped. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransition;

/**
 * Creator for ActivityTransition objects.
 */
public final class ActivityTransitionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Both ints default to 0 when their field is absent from the parcel.
        int intField1 = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < readHeader) {
            int readTag = ParcelReader.readTag(parcel);
            int fieldId = ParcelReader.getFieldId(readTag);
            if (fieldId == 1) {
                intField1 = ParcelReader.readInt(parcel, readTag);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, readTag);
            } else {
                intField2 = ParcelReader.readInt(parcel, readTag);
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        return new ActivityTransition(intField1, intField2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ActivityTransition[i];
    }
}
