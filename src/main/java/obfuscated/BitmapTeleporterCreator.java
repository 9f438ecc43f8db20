/*
 * Rebuilds a BitmapTeleporter from a Parcel. It reads tagged fields until the parcel reaches the
 * object's end, keeps the version code, file descriptor and contents value, and passes them to the
 * constructor. newArray supplies typed arrays for the Parcelable framework.
 */
package obfuscated;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * BitmapTeleporterCreator - creates BitmapTeleporter objects from Parcel data.
 */
public final class BitmapTeleporterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is treated as the object's end position: the loop below reads headers
        // until dataPosition reaches it.
        int validate_object_header = ParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor fileDescriptor = null;
        int contents = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < validate_object_header) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 1, 2 and 3 fill the three values; any that never appear stay 0, null and 0.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    fileDescriptor = ParcelReader.readParcelable(parcel, header,
                        ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    contents = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, validate_object_header);
        return new BitmapTeleporter(versionCode, fileDescriptor, contents);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
