/*
 * Looks up a member's presence through the native CdeApi and reduces the result to available,
 * do-not-disturb or offline.
 */
package obfuscated;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_MemberInfo;
import com.kn.jni.KN_PRESENCE_STATUS;

public class MemberPresenceResolver
{
    public static PresenceState getMemberPresence(final String s) {
        if (s != null) {
            try {
                final KN_MemberInfo kn_MemberInfo = new KN_MemberInfo();
                // The lookup fills kn_MemberInfo in place. The first argument is a fixed literal,
                // and the error object is created fresh and never read. A null input, any icon
                // other than available or DND, and any exception all return ENUM_PRESENCE_OFFLINE.
                CdeApi.KN_GetMemberInfo("11111111111", s, kn_MemberInfo, CdeApi.new_KN_ERROR());
                final KN_PRESENCE_STATUS membericontype = kn_MemberInfo.getMembericontype();
                PresenceState presenceState;
                if (membericontype == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE) {
                    presenceState = PresenceState.ENUM_PRESENCE_AVAILABLE;
                }
                else if (membericontype == KN_PRESENCE_STATUS.KN_ICON_DND) {
                    presenceState = PresenceState.ENUM_PRESENCE_DND;
                }
                else {
                    presenceState = PresenceState.ENUM_PRESENCE_OFFLINE;
                }
                return presenceState;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return PresenceState.ENUM_PRESENCE_OFFLINE;
            }
        }
        return PresenceState.ENUM_PRESENCE_OFFLINE;
    }
}
