/*
 * Rebuilds a WebImage from a parcel written as a header-delimited set of numbered fields: field 1
 * is the version code, 2 the Uri, 3 the width and 4 the height. Fields missing from the parcel
 * keep their defaults of 0 or null, and fields with unknown ids are skipped, so the reader accepts
 * parcels that contain extra fields.
 */
package obfuscated;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Uri uri = null;
        int end = ParcelReader.beginHeader(parcel);
        int versionCode = 0;
        int width = 0;
        int height = 0;
        // Each pass reads one field header, and the loop stops once the parcel position reaches
        // the end offset returned by beginHeader.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 3: {
                    width = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    height = ParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new WebImage(versionCode, uri, width, height);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns a WebImage array of length n with every slot null, as Parcelable array reading
        // requires.
        return new WebImage[n];
    }
}
