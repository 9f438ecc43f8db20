/*
 * Rebuilds a zaa from a parcel that uses the field-header format. It reads the object header to
 * find the end position, then loops through the fields. Field 1 becomes the version code, field 2
 * becomes a nested StringToIntConverter, and any other field is skipped. Missing fields keep their
 * defaults of 0 and null.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields belonging to the enclosing data are
        // never read.
        int end = ParcelReader.beginObjectHeader(parcel);
        int versionCode = 0;
        StringToIntConverter stringToIntConverter = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown fields are skipped by their header, so data written with extra
                    // fields still parses.
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                stringToIntConverter = ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                continue;
            }
            versionCode = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new zaa(versionCode, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array of the requested size, as the Parcelable.Creator contract requires.
        return new zaa[size];
    }
}
