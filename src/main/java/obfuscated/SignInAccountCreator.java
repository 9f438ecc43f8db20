/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading tagged fields until the end position
 * returned by ParcelReader.readHeader. Each of the twelve field ids is read into its own local,
 * typed by the reader it uses: an int for 1, a Uri for 6, a long for 8, a Scope list for 10 and
 * strings for the rest. Unknown ids are skipped, and the locals then go to the constructor in id
 * order 1 to 12.
 */
package obfuscated;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Strings, the Uri and the scope list stay null when their field is absent; the int and
        // long default to 0.
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        Uri uri = null;
        String stringField7 = null;
        String stringField9 = null;
        ArrayList scopes = null;
        String stringField11 = null;
        String stringField12 = null;
        int intField1 = 0;
        long longField8 = 0L;
        while (parcel.dataPosition() < readHeader) {
            int readTag = ParcelReader.readTag(parcel);
            // Fields may come in any order, and a repeated id overwrites the earlier value because
            // each case just assigns its local.
            switch (ParcelReader.getFieldId(readTag)) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, readTag);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, readTag);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, readTag);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, readTag);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, readTag);
                    break;
                case 6:
                    uri = ParcelReader.readParcelable(parcel, readTag, Uri.CREATOR);
                    break;
                case 7:
                    stringField7 = ParcelReader.readString(parcel, readTag);
                    break;
                case 8:
                    longField8 = ParcelReader.readLong(parcel, readTag);
                    break;
                case 9:
                    stringField9 = ParcelReader.readString(parcel, readTag);
                    break;
                case 10:
                    scopes = ParcelReader.createTypedList(parcel, readTag, Scope.CREATOR);
                    break;
                case 11:
                    stringField11 = ParcelReader.readString(parcel, readTag);
                    break;
                case 12:
                    stringField12 = ParcelReader.readString(parcel, readTag);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readTag);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        // Arguments follow field ids 1 through 12, so adding a field means a new case and a new
        // constructor slot in the same position.
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
