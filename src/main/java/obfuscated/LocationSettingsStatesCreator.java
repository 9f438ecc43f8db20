/*
 * Rebuilds a LocationSettingsStates from a SafeParcel-encoded Parcel. The header read first yields
 * the end position. Each field header then selects one of six boolean flags by id, and unknown ids
 * are skipped. ensureAtEnd confirms the cursor landed on that end before the flags go to the
 * constructor.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    boolean gpsEnabled = false;
    boolean gpsPresent = false;
    boolean networkEnabled = false;
    boolean networkPresent = false;
    boolean bleEnabled = false;
    boolean blePresent = false;
    // End offset of this object's data within the parcel; the loop reads fields until the position
    // reaches it.
    final int eof = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < eof) {
      final int dataPos = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 6 map to GPS, network and BLE as enabled-then-present pairs; an absent id leaves
      // its flag false, and a repeated id keeps the last value read.
      switch (SafeParcelReader.getFieldId(dataPos)) {
        case 1:
          gpsEnabled = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        case 2:
          gpsPresent = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        case 3:
          networkEnabled = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        case 4:
          networkPresent = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        case 5:
          bleEnabled = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        case 6:
          blePresent = SafeParcelReader.readBoolean(parcel, dataPos);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, dataPos);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, eof);
    return new LocationSettingsStates(gpsEnabled, gpsPresent, networkEnabled, networkPresent,
        bleEnabled, blePresent);

  }

  @Override
  public final Object[] newArray(final int size) {
    return new LocationSettingsStates[size];
  }
}
