/*
 * Rebuilds a LocationResult from a header-framed parcel: fields are read up to the end offset from
 * the header, field 1 becomes the list of Location objects and any other field is skipped.
 */
package obfuscated;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Without a field 1 the result is built from this preset list.
        List locations = LocationResult.b;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationResult(locations);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationResult[i];
    }
}
