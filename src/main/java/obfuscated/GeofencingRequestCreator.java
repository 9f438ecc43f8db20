package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

/**
 * A creator class for instances of {@link GeofencingRequest}.
 */
public final class GeofencingRequestCreator implements Parcelable.Creator {

    /**
     * Create a new instance of the {@link GeofencingRequest} class from the given {@link Parcel}.
     *
     * @param parcel the {@link Parcel} to read from
     * @return a new instance of {@link GeofencingRequest}
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end marks where this object's fields stop. Reading stops there, not at the end of the
        // parcel.
        final int end = ParcelReader.readObjectHeader(parcel);
        // Defaults used when a field is absent: 0, a null list and an empty string.
        int i = 0;
        ArrayList list = null;
        String str = "";
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readFieldHeader(parcel);
            // Field ids 1, 2 and 3 map to the list, the int and the string. Changing an id breaks
            // parcels written with the old layout.
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    list = ParcelReader.readTypedList(parcel, header, zzbh.CREATOR);
                    continue;
                }
                case 2: {
                    i = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    str = ParcelReader.readString(parcel, header);
                    continue;
                }
                default: {
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
            }
        }
        // Fails if reading did not land exactly on end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(list, i, str);
    }

    /**
     * Returns a new array of {@link GeofencingRequest} with the specified size.
     *
     * @param size the size of the array
     * @return a new array of {@link GeofencingRequest} with the specified size
     */
    @Override
    public final Object[] newArray(final int size) {
        return new GeofencingRequest[size];
    }
}
