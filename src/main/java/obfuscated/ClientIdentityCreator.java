/*
 * Rebuilds a ClientIdentity from a SafeParcel-encoded Parcel. The object header gives the end
 * position, field 1 supplies the uid and field 2 the package name, unknown fields are skipped, and
 * ensureAtEnd checks that reading stopped exactly at that end.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// Missing fields keep these defaults, 0 and null.
		int packageUid = 0;

		int validateParcel = SafeParcelReader.validateObjectHeader(parcel);
		String packageName = null;
		while (parcel.dataPosition() < validateParcel) {
			int j = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(j)) {
			case 1: {
				packageUid = SafeParcelReader.readInt(parcel, j);
				break;
			}
			case 2: {
				packageName = SafeParcelReader.createString(parcel, j);
				break;
			}
			default: {
				SafeParcelReader.skipUnknownField(parcel, j);
				break;
			}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, validateParcel);
		return new ClientIdentity(packageUid, packageName);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new ClientIdentity[size];
	}
}
