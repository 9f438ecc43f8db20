/*
 * Rebuilds a SignInButtonConfig from a header-framed parcel by reading id-tagged fields up to the
 * object's end offset and passing them to the constructor.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.SignInButtonConfig;

public final class SignInButtonConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each value keeps this default when its field is missing: 0 for the ints and null for the
        // scopes.
        int colorScheme = 0;
        Scope[] scopes = null;
        int buttonSize = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 1 to 4 map to version code, button size, color scheme and the Scope array, in
            // the constructor's argument order; a repeated id overwrites the earlier value.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    buttonSize = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    colorScheme = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInButtonConfig(versionCode, buttonSize, colorScheme, scopes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInButtonConfig[i];
    }
}
