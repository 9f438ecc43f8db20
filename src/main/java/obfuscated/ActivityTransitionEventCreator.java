/*
 * Rebuilds an ActivityTransitionEvent from a parcel by reading the object header and then
 * dispatching each field by its id through ParcelReader. Field 1 fills the activity type, field 2
 * the transition type and field 3 the elapsed realtime in nanoseconds. Any other id is skipped, so
 * fields absent from the parcel stay 0.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;

public final class ActivityTransitionEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int c = ParcelReader.readObjectHeader(parcel);
        int activityType = 0;
        int transitionType = 0;
        long elapsedRealTimeNanos = 0L;

        // Loops until the parcel position reaches c, the bound returned by readObjectHeader.
        while (parcel.dataPosition() < c) {
            int head = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(head)) {
                case 1:
                    activityType = ParcelReader.readInt(parcel, head);
                    break;
                case 2:
                    transitionType = ParcelReader.readInt(parcel, head);
                    break;
                case 3:
                    elapsedRealTimeNanos = ParcelReader.readLong(parcel, head);
                    break;
                default:
                    ParcelReader.skipField(parcel, head);
                    break;
            }
        }
        ParcelReader.finishRead(parcel, c);
        return new ActivityTransitionEvent(activityType, transitionType, elapsedRealTimeNanos);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array comes back with every element null; nothing is read here.
        return new ActivityTransitionEvent[i];
    }
}
