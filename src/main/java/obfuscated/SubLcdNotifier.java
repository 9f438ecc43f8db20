/*
 * Holds what the secondary display shows in static fields and pushes it to a device-side manager
 * object from AlertUtils by looking up that object's methods by name and invoking them. Callers
 * set the text fields (call type, display name, talker name, soft-key labels, error message,
 * history list) first, then call notifySubLcdDisplay or showHistory, which read those fields to
 * build a Notification with a RemoteViews layout and an extras Bundle. The wrappers that post or
 * wake check FeatureFlags.isSubLcdDisabled and return -1 when it is set; the cancel and query
 * wrappers skip that check. Each wrapper returns -1 when the manager is null or a reflective step
 * throws, otherwise the int the manager returns. SdkFacade flags for a shown notification and a
 * shown annunciator icon are set and cleared here, and initialize is meant to run once the manager
 * exists.
 */
package obfuscated;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.evdaro.sdcplus.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Posts notifications and annunciator icons to the secondary (sub-LCD) display by calling
// the device's sub-LCD manager through reflection.
public class SubLcdNotifier {
    /**
     * Created lazily by getInstance; the class declares no instance fields, so this object carries
     * no state and all display data lives in the static fields below.
     */
    public static SubLcdNotifier instance;
    /**
     * Last id handled by notifySubLcdDisplay, stored after its switch even for ids the switch
     * ignores; it stays unchanged when that method returns early or throws first.
     */
    public static int subId;
    /**
     * Only callType starts as an empty string; notifySubLcdDisplay calls equalsIgnoreCase and
     * contains on it directly, so it must stay non-null, while the other fields start null and are
     * copied into views and bundles as they are.
     */
    public static String talkerName, displayName, callType = "", errorMsg, rskText, lskText;
    /**
     * Null until initialize or setHistoryList assigns it; loadHistoryFromJson clears the current
     * list in place before replacing the reference.
     */
    public static ArrayList<String> historyList;

    /**
     * Static synchronized, so it locks on the class object, and it returns whatever context the
     * platform delegator holds.
     */
    public static synchronized Context getContext() {
        return PlatformApiDelegator.getInstance().getContext();
    }

    /**
     * Passes the flag to the manager's wakeUpSecDisplay; notifySubLcdDisplay calls it with true
     * after posting id 1, while cancelSubLcdNotification and resetDisplay call it with false.
     */
    public static int wakeUpDisplay (boolean openAndWakeUp) {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into wakeUpSecDisplay method");
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            // This return happens inside the try, before any lookup, so the exit log line is
            // skipped too.
            if(FeatureFlags.isSubLcdDisabled())
                return -1;
            if(AlertUtils.getSubLcdManager() != null) {
                // Boolean.TYPE selects a primitive boolean parameter, and getDeclaredMethod
                // searches only the manager's own class, so an inherited or Boolean-wrapper
                // variant raises NoSuchMethodException and the result stays -1.
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("wakeUpSecDisplay",Boolean.TYPE);
                if (methodSubLCDMgr != null) {
                    // The argument is boxed for invoke and the Object result is unboxed by the int
                    // cast.
                    rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), openAndWakeUp);
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find wakeUpSecDisplay method");
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager class");
            }
        } catch(NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting form wakeUpSecDisplay method with API status : " + rtnValue);
        return rtnValue;
    }

    /**
     * Has no feature-flag check, so it runs even when the sub-LCD is disabled; resetDisplay relies
     * on its status to decide whether to clear the annunciator flag.
     */
    public static int cancelAllNotifications () {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into cancelAll method");
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            // A null manager leaves the result at -1 without an error log, unlike the other
            // wrappers.
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("cancelAll");
                if (methodSubLCDMgr != null) {
                    rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager());
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find cancelAll method");
                }
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from cancelAll method with API status : " + rtnValue);
        return rtnValue;
    }

    /**
     * Id 6 is the same id postPresenceIcon posts its icon under, so this removes the presence
     * icon; the status is discarded and SdkFacade's annunciator flag is left as it was.
     */
    public static void clearAnnunciatorIcon() {
        PocLogger.info("SecondaryDisplayNotificationManager","...Clearing sub-LCD annunciator icon...");
        cancelAnnunciatorIcon(6);
    }

    /**
     * Calls the manager's cancelAnnunciatorIconFromTray with a primitive int id and returns its
     * status, or -1 when the manager is null or reflection fails.
     */
    public static int cancelAnnunciatorIcon(int idNumber) {
        int rtnValue = -1;
        try {
            Method methodSubLCDMgr;
            PocLogger.info("SecondaryDisplayNotificationManager", "Entering into cancelAnnunciatorIconFromTray method");
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("cancelAnnunciatorIconFromTray",Integer.TYPE);
                if (methodSubLCDMgr != null) {
                    rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), idNumber);
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find cancelAnnunciatorIconFromTray method");
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager class");
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from cancelAnnunciatorIconFromTray method with API status : " + rtnValue);
        return rtnValue;
    }

    /**
     * Removes one posted notification by id through the manager's cancel(int);
     * cancelSubLcdNotification and dismissNotification are the callers.
     */
    public static int cancelNotification(int id) {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into cancel Notification method -- " + id);
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("cancel",Integer.TYPE);
                if (methodSubLCDMgr != null) {
                    rtnValue =  (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), id);
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find cancel method");
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager Object");
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from cancel Notification method with API status : " + rtnValue);
        return rtnValue;
    }

    /**
     * Only ids 1, 2, 4 and 5 reach the manager; for 3 or any other id the status stays -1, yet the
     * shown flag is still cleared and the text may still be reset. Id 1 also puts the display to
     * sleep, matching the wake that notifySubLcdDisplay does when it posts id 1.
     */
    public static void cancelSubLcdNotification(int subLcdId) {
        PocLogger.info("SecondaryDisplayNotificationManager","cancel sublcd notification called with notification " + subLcdId);
        int rtrnValue = -1;
        switch (subLcdId) {
            case 1:
                rtrnValue = cancelNotification(1);
                wakeUpDisplay(false);
                break;
            case 2:
                rtrnValue = cancelNotification(2);
                break;
            case 4:
                rtrnValue = cancelNotification(4);
                break;
            case 5:
                rtrnValue = cancelNotification(5);
                break;
            default:
                break;
        }
        // Cleared whether or not the cancel call succeeded.
        SdkFacade.setSubLcdNotificationShown(false);

        PocLogger.info("SecondaryDisplayNotificationManager","....cancel Notification Api returns..." + rtrnValue);
        // Only the call type, display name and talker name are reset; soft-key labels and the
        // error message keep their values for the next post.
        if(!SdkFacade.isSubLcdTextRetained()) {
            setCallType("");
            setDisplayName("");
            setTalkerName("");
        }
    }

    /**
     * Builds a fresh list from each entry's "name". In channel mode each entry's "channelIndex"
     * also becomes the primary id, so the last entry that has one wins. Example: [{name:A,
     * channelIndex:"2"}, {name:B}] adds A, sets primary id "2", adds B, then throws on B's missing
     * channelIndex; the catch prints the trace and B stays in the list.
     */
    public static void loadHistoryFromJson(JSONArray channelList) {
        ArrayList<String> history = new ArrayList<>();
        // Empties the previous list object in place, so any caller still holding that reference
        // sees it empty before the new list replaces it.
        clearHistoryList();
        for(int i=0; i <channelList.length(); i++) {
            try {
                JSONObject history1 = channelList.getJSONObject(i);
                history.add(history1.getString("name"));
                if(FeatureFlags.isChannelMode()) {
                    SdkFacade.setPrimaryId(history1.getString("channelIndex"));
                    // The call type is taken from the primary id only while no sub-LCD
                    // notification is shown and no call is active or pending.
                    if(!SdkFacade.getPrimaryId().isEmpty() && !SdkFacade.isSubLcdNotificationShown() &&
                            !SdkFacade.getInstance().hasActiveCall() && !SdkFacade.getInstance().hasPendingCall())
                        setCallType(SdkFacade.getPrimaryId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setHistoryList(history);
    }

    public static void clearHistoryList() {
        if(getHistoryList() != null) {
            getHistoryList().clear();
        }
    }

    /**
     * Creates the single instance on first call and returns the same object afterwards.
     */
    public static SubLcdNotifier getInstance() {
        if (instance == null) {
            instance = new SubLcdNotifier();
        }
        return instance;
    }

    /**
     * Shows the busy message under id 5 with blank call type, talker and both soft keys; the
     * fields must be set before notifySubLcdDisplay because it reads them while building.
     */
    public static void postPttBusy() {
        if(FeatureFlags.isSubLcdDisabled())
            return;
        setCallType("");
        setDisplayName(getContext().getString(R.string.str_ptt_busy_msg));
        setTalkerName("");
        setLskText("");
        setRskText("");
        notifySubLcdDisplay(5);
    }

    /**
     * Id 3 is the id showHistory posts under, for both the history list and the empty-history
     * message; the shown flag in SdkFacade is not touched here.
     */
    public static void dismissNotification() {
        cancelNotification(3);
    }

    /**
     * Same id-5 path as the busy message, but the right soft key carries the dismiss label.
     */
    public static void postPhoneLocked() {
        if(FeatureFlags.isSubLcdDisabled())
            return;
        setCallType("");
        setDisplayName(getContext().getString(R.string.str_phone_locked));
        setTalkerName("");
        setRskText(getContext().getString(R.string.str_system_alert_dismiss));
        setLskText("");
        notifySubLcdDisplay(5);
    }

    /**
     * Returns the manager's getSelectedIndex, or -1 on any failure, so a caller can't tell a
     * failed lookup from a manager result of -1.
     */
    public static int querySelectedIndex() {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into getSelectedIndex method");
        Method methodSubLCDMgr;
        int selectedIdx = -1;
        try {
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("getSelectedIndex");
                if (methodSubLCDMgr != null) {
                    selectedIdx =  (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager());
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find getSelectedIndex method");
                }
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from getSelectedIndex method with API status : " + selectedIdx);
        return selectedIdx;
    }

    /**
     * Chooses between two notify overloads: with external soft keys it passes an extra Bundle
     * holding the soft-key labels, otherwise the three-argument form. isExtSoftKeySupported makes
     * its own reflective call on every post.
     */
    public static int postHistoryNotification(int id, ArrayList<String> historyList, String primaryID) {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into historyListNotification method");
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            if(FeatureFlags.isSubLcdDisabled())
                return -1;
            if(AlertUtils.getSubLcdManager() != null) {
                if (isExtSoftKeySupported()) {
                    PocLogger.info("SecondaryDisplayNotificationManager", "isExternalSoftKeySupported true");
                    // The Class array picks the overload by exact parameter types, so the
                    // manager's method must declare ArrayList and Bundle, not supertypes.
                    methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("notify", new Class[]{int.class, ArrayList.class, String.class, Bundle.class});
                    Bundle bundleExt = new Bundle();
                    // The bundle's subId is always 3, whatever id is passed; showHistory passes 3
                    // as well.
                    bundleExt.putInt("subId", 3);
                    bundleExt.putString("RSKText", getRskText());
                    bundleExt.putString("LSKText", getLskText());
                    if (methodSubLCDMgr != null) {
                        PocLogger.info("SecondaryDisplayNotificationManager", "calling bundle history class");
                        rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), id, historyList, primaryID, bundleExt);
                    } else {
                        PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find historyListNotification method");
                    }
                } else {
                    methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("notify", new Class[]{int.class, ArrayList.class, String.class});
                    if (methodSubLCDMgr != null) {
                        rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), id, historyList, primaryID);
                    } else {
                        PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find historyListNotification method");
                    }
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager class");
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from historyListNotification method with API status : " + rtnValue);
        return rtnValue;
    }

    /**
     * Posts a ready Notification through notify(int, Notification); the current text fields are
     * logged first, even when the feature flag then makes it return -1.
     */
    public static int postToSubLcd(int id, Notification notification) {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into postNotification method " + id);
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            PocLogger.info("SecondaryDisplayNotificationManager", "getCallType()--" + getCallType() +
                    "--ELSKText()--" + getLskText() + "--ERSKText()--" + getRskText() + "--getDisplyName()--" + getDisplayName() +
                    "--getTalkerName()--" + getTalkerName());
            if(FeatureFlags.isSubLcdDisabled())
                return -1;
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("notify", new Class[]{int.class, Notification.class});
                if (methodSubLCDMgr != null) {
                    rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), id, notification);
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find postNotification method");
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager class");
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from  postNotification method with API status : " + rtnValue);
        return rtnValue;
    }

    //Annunciator icons
    public static int postAnnunciatorIcon(int id, Notification notification) {
        PocLogger.info("SecondaryDisplayNotificationManager", "Entering into notifyIconToAnnunciatorTray method");
        Method methodSubLCDMgr;
        int rtnValue = -1;
        try {
            if(FeatureFlags.isSubLcdDisabled())
                return -1;
            if(AlertUtils.getSubLcdManager() != null) {
                methodSubLCDMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("notifyIconToAnnunciatorTray", new Class[]{int.class, Notification.class});
                if (methodSubLCDMgr != null) {
                    rtnValue = (int) methodSubLCDMgr.invoke(AlertUtils.getSubLcdManager(), id, notification);
                    SdkFacade.setAnnunciatorIconShown(true);
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "couldn't able to find notifyIconToAnnunciatorTray method");
                }
            } else {
                PocLogger.error("SecondaryDisplayNotificationManager", "couldn't able to find subLCDManager class");
            }
        } catch (NoSuchMethodException nsme) {
            PocLogger.error("SecondaryDisplayNotificationManager", "NoSuchMethodException = " + nsme.toString());
        } catch (IllegalAccessException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalAccessException = " + e.toString());
        } catch (IllegalArgumentException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "IllegalArgumentException = " + e.toString());
        } catch (InvocationTargetException e) {
            PocLogger.error("SecondaryDisplayNotificationManager", "InvocationTargetException = " + e.toString());
        }
        PocLogger.info("SecondaryDisplayNotificationManager", "Exiting from notifyIconToAnnunciatorTray method with API status : " + rtnValue);
        return rtnValue;
    }

    //Presence
    public static void postPresenceIcon(PresenceState pStatus) {
        if(FeatureFlags.isSubLcdDisabled())
            return ;
        PresenceState pStatus1 = pStatus;
        // A null argument falls back to the CDE interface's state, and stays null if that
        // interface is absent.
        if(pStatus1 == null) {
            PocLogger.info("SecondaryDisplayNotificationManager","...presence got null checking with CDE...");
            if(AlertUtils.getCdeInterface() != null) {
                pStatus1 = AlertUtils.getCdeInterface().getPresenceState();
            }
        }
        // Holds the personal alert count; any value above zero swaps the available and DND icons
        // for the pending one.
        int audioMode = AlertUtils.getPersonalAlertCount();

        Notification.Builder annunnIcon = new Notification.Builder(getContext());
        PocLogger.info("SecondaryDisplayNotificationManager","...Presence of the PTT APP posting to Sub-LCD..." + pStatus1);
        if (pStatus1 == null) {
            annunnIcon.setSmallIcon(getContext().getResources().
                    getIdentifier("annunciator_self_presence_offline", "drawable", getContext().getPackageName()));
        } else switch (pStatus1) {
            case ENUM_PRESENCE_AVAILABLE:
                if (audioMode > 0) {
                    annunnIcon.setSmallIcon(getContext().getResources().
                            getIdentifier("annunciator_presence_sb_pending", "drawable", getContext().getPackageName()));
                } else {
                    annunnIcon.setSmallIcon(getContext().getResources().
                            getIdentifier("annunciator_self_presence_available", "drawable", getContext().getPackageName()));
                }
                break;
            case ENUM_PRESENCE_DND:
                if (audioMode > 0) {
                    annunnIcon.setSmallIcon(getContext().getResources().
                            getIdentifier("annunciator_presence_sb_pending", "drawable", getContext().getPackageName()));
                } else {
                    annunnIcon.setSmallIcon(getContext().getResources().
                            getIdentifier("annunciator_self_presence_dnd", "drawable", getContext().getPackageName()));
                }
                break;
            default:
                annunnIcon.setSmallIcon(getContext().getResources().
                        getIdentifier("annunciator_self_presence_offline", "drawable", getContext().getPackageName()));
                break;
        }
        // Posted under id 6, the same id clearAnnunciatorIcon cancels.
        postAnnunciatorIcon(6, annunnIcon.build());
    }

    /**
     * Builds the base layout and extras from the current text fields, adjusts soft keys and call
     * type for calls, then posts by id. Ids 1, 2, 3 and 5 post the base notification, 4 swaps in
     * the error layout, and any other id posts nothing but is still recorded as subId. Returns the
     * manager status, or -1 when disabled, skipped or on any exception before posting.
     */
    public static int notifySubLcdDisplay (int notificationId) {
        Notification subCdNotifyObj;
        if(FeatureFlags.isSubLcdDisabled())
            return -1;

        int rtnValue = -1;
        try {
            // The three text views get the field values as they are at this point.
            RemoteViews subCdRemoteView = new RemoteViews(getContext().getPackageName(), R.layout.notification);
            subCdRemoteView.setTextViewText(R.id.callType, getCallType());
            subCdRemoteView.setTextViewText(R.id.displayName, getDisplayName());
            subCdRemoteView.setTextViewText(R.id.talkerName, getTalkerName());

            subCdNotifyObj = new Notification();
            subCdNotifyObj.when = System.currentTimeMillis();
            subCdNotifyObj.contentView = subCdRemoteView;
            // The extras mirror the displayed text so the manager can read values without
            // inflating the view.
            Bundle bundle = new Bundle();
            bundle.putString("displayName", getDisplayName());
            bundle.putString("talkerName", getTalkerName());
            bundle.putInt("subId", notificationId);

            // -1 never equals an enum ordinal, so if the call info read fails the urgent branch
            // can't fire.
            int rjctCause = -1;
            try {
                rjctCause = SdkFacade.getInstance().getCallInfoJson().getInt("suppServCallType");
                PocLogger.info("SecondaryDisplayNotificationManager", "calltype " + rjctCause);
                // Shifted down by one before it is compared with SupplServCallType2 ordinals; a
                // stored value of 3 becomes 2 and matches the constant whose ordinal is 2.
                rjctCause = rjctCause - 1;
                PocLogger.info("SecondaryDisplayNotificationManager", "CCFGeneralUtilAccessor.getCancelReason() : " + AlertUtils.getCancelReason());
            } catch (Exception ex) {
                PocLogger.info("SecondaryDisplayNotificationManager", "Exception while printing the call type");
            }
            // For id 1 calls other than emergency or video, the left soft key is always blanked,
            // and the right one gets the end-call label unless end call is disabled or the call
            // type is an emergency alert; otherwise the right key keeps its earlier text.
            if (notificationId == 1 && !(getCallType().equalsIgnoreCase(getContext().getString(R.string.str_emergency))
                    || getCallType().contains(getContext().getString(R.string.str_ptx_video)))) {
                if (!SdkFacade.isEndCallDisabled() && !(getCallType().equalsIgnoreCase(getContext().getString(R.string.str_emerg_alert)))) {
                    setRskText(getContext().getString(R.string.str_sub_lcd_end_call));
                }

                setLskText("");
            }
            //Urgent calls
            if (notificationId == 1 && rjctCause == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY.ordinal() && AlertUtils.getCancelReason() > -1) {
                PocLogger.info("SecondaryDisplayNotificationManager", "Setting Call Type as Urgent alert");
                setCallType(getContext().getString(R.string.str_emergency));
                setRskText("");
                setLskText("");
            }
            // Read after the overrides above, so the bundle carries the adjusted call type and
            // soft-key labels.
            bundle.putString("callType", getCallType());
            bundle.putString("RSKText", getRskText());
            bundle.putString("LSKText", getLskText());
            subCdNotifyObj.extras = bundle;

            switch (notificationId) {
                case 1:
                    // Returns before posting, waking and recording subId while SdkFacade reports
                    // the ambient call running.
                    if (SdkFacade.isRunning()) {
                        PocLogger.info("SecondaryDisplayNotificationManager","returning from notifySubLcdDisplay as ambient call in progress");
                        return -1;
                    }
                    rtnValue = postToSubLcd(notificationId, subCdNotifyObj);
                    // Only id 1 wakes the display after posting.
                    wakeUpDisplay(true);
                    break;

                case 2:
                    rtnValue = postToSubLcd(notificationId, subCdNotifyObj);
                    break;

                case 3:
                    rtnValue = postToSubLcd(notificationId, subCdNotifyObj);
                    break;

                case 4:
                    // The error notification replaces both the view and the bundle, so its extras
                    // hold only the error message and soft-key labels, without names, call type or
                    // subId.
                    RemoteViews subCdRemoteView1 = new RemoteViews(getContext().getPackageName(), R.layout.sublcderror);
                    subCdRemoteView1.setTextViewText(R.id.error, getErrorMsg());
                    subCdNotifyObj.contentView = subCdRemoteView1;
                    bundle = new Bundle();
                    bundle.putString("errorMsg", getErrorMsg());
                    bundle.putString("RSKText", getRskText());
                    bundle.putString("LSKText", getLskText());
                    subCdNotifyObj.extras = bundle;
                    rtnValue = postToSubLcd(notificationId, subCdNotifyObj);
                    break;

                case 5:
                    rtnValue = postToSubLcd(notificationId, subCdNotifyObj);
                    break;

                default:
                    break;

            }
            // Recorded for every id that reaches this point, including ids the switch ignores.
            setSubId(notificationId);
        } catch (Exception e) {
            PocLogger.error("SecondaryDisplayNotificationManager",e.toString());
            e.printStackTrace();
        }

        return rtnValue;
    }

    /**
     * A null history list does nothing. A non-empty list is posted as id 3 with a dismiss right
     * key and either the primary id (channel mode) or the resolved default target name; an empty
     * list shows a text notification under id 3 instead.
     */
    public static void showHistory() {
        ArrayList<String> sortedArray_ = new ArrayList<String>();

        // Logged through maskNameFields before the feature-flag check, so it is written even when
        // the sub-LCD is disabled.
        PocLogger.info("SecondaryDisplayNotificationManager","..Sorted Histort data.." + AlertUtils.maskNameFields(getHistoryList()));

        if(FeatureFlags.isSubLcdDisabled())
            return ;
        if (getHistoryList() != null) {
            if (getHistoryList().size() > 0) {
                setRskText(getContext().getString(R.string.str_system_alert_dismiss));
                setLskText("");
                int rtnValue = 0;
                if (FeatureFlags.isChannelMode()) {
                    rtnValue = postHistoryNotification(3, getHistoryList(), SdkFacade.getPrimaryId());
                } else {
                    String ext_tgt = AlertUtils.resolveUserName(SdkFacade.getDefaultTarget());
                    rtnValue = postHistoryNotification(3, getHistoryList(), ext_tgt);
                }
                PocLogger.info("SecondaryDisplayNotificationManager","History Notification SUB-LCD status " + rtnValue);
            } else {
                setRskText("");
                setLskText("");
                setCallType("");
                // In channel mode the empty state shows the no-group message and plays a tone;
                // otherwise the default target name is shown only when the PTT action maps to the
                // landing page, and the previous display name stays in all other cases.
                if (FeatureFlags.isChannelMode()) {
                    setDisplayName(getContext().getString(R.string.str_no_grp_assigned));
                    PlatformApiDelegator.getInstance().playTone(NotificationIds.getNoGroupId());
                } else if (SdkFacade.getInstance().getPttAction() == PttAction.mapToAction(PttAction.ENUM_PTT_ACTION_LANDING_PAGE)) {
                    setDisplayName(AlertUtils.resolveUserName(SdkFacade.getDefaultTarget()));
                }
                setTalkerName("");
                notifySubLcdDisplay(3);
            }
        }
    }

    /**
     * Cancels everything and puts the display to sleep. The annunciator flag is cleared only when
     * cancelAll returns zero or more, so with no manager (-1) the flag keeps its value.
     */
    public static void resetDisplay() {
        int cnclAllStatus = cancelAllNotifications();
        wakeUpDisplay(false);
        if(cnclAllStatus >= 0) {
            SdkFacade.setAnnunciatorIconShown(false);
        }
    }

    /**
     * The only setter that logs; passing null here would make notifySubLcdDisplay throw inside its
     * catch-all.
     */
    public static void setCallType(String callTypeId) {
        PocLogger.info("SecondaryDisplayNotificationManager", "setCallType " + callTypeId);
        callType = callTypeId;
    }

    public static void setDisplayName(String dname) {
        displayName = dname;
    }

    public static String getCallType() {
        return callType;
    }

    public static String getDisplayName() {
        return displayName;
    }

    public static void setLskText(String lsk) {
        lskText = lsk;
    }

    public static void setRskText(String rsk) {
        rskText = rsk;
    }

    public static String getLskText() {
        return lskText;
    }

    public static String getRskText() {
        return rskText;
    }

    /**
     * Read only by the id 4 error layout in notifySubLcdDisplay.
     */
    public static void setErrorMsg(String errorMsg1) {
        errorMsg = errorMsg1;
    }

    public static String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Stores the caller's list itself, so a later clearHistoryList empties that same list.
     */
    public static void setHistoryList(ArrayList<String> historyListId) {
        historyList = historyListId;
    }

    public static ArrayList<String> getHistoryList() {
        return historyList;
    }

    /**
     * Set by notifySubLcdDisplay after its switch, for ids the switch ignores as well.
     */
    public static void setSubId(int subId1) {
        subId = subId1;
    }

    public static int getSubId() {
        return subId;
    }

    public static void setTalkerName(String talkerName1) {
        talkerName = talkerName1;
    }

    public static String getTalkerName() {
        return talkerName;
    }

    /**
     * True only when the manager exists, its own class declares isExternalSoftKeySupported and the
     * call returns true; any reflective failure gives false.
     */
    public static boolean isExtSoftKeySupported() {
        Method methodLcdMgr;
        PocLogger.info("SecondaryDisplayNotificationManager", "isExternalSoftKeySupported");
        if (AlertUtils.getSubLcdManager() != null) {
            try {
                methodLcdMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("isExternalSoftKeySupported");
                if (methodLcdMgr != null) {
                    if (((boolean) methodLcdMgr.invoke(AlertUtils.getSubLcdManager()))) {
                        PocLogger.info("SecondaryDisplayNotificationManager", "isExternalSoftKeySupported true");
                        return true;
                    }
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "isExternalSoftKeySupported is null");
                }
            } catch (NoSuchMethodException e) {
                PocLogger.info("SecondaryDisplayNotificationManager", "NoSuchMethodException isExternalSoftKeySupported");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Same pattern as isExtSoftKeySupported, calling the manager's getExtLockState and returning
     * false on any reflective failure.
     */
    public static boolean isExtLockEngaged() {
        Method methodLcdMgr;
        PocLogger.info("SecondaryDisplayNotificationManager", "getExtLockState");
        if (AlertUtils.getSubLcdManager() != null) {
            try {
                methodLcdMgr = AlertUtils.getSubLcdManager().getClass().getDeclaredMethod("getExtLockState");
                if (methodLcdMgr != null) {
                    if (((boolean) methodLcdMgr.invoke(AlertUtils.getSubLcdManager()))) {
                        PocLogger.info("SecondaryDisplayNotificationManager", "getExtLockState true");
                        return true;
                    }
                } else {
                    PocLogger.info("SecondaryDisplayNotificationManager", "getExtLockState is null");
                }
            } catch (NoSuchMethodException e) {
                PocLogger.info("SecondaryDisplayNotificationManager", "NoSuchMethodException getExtLockState");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /** Prepares the notifier once the sub LCD manager is loaded: an empty history and a clear display. */
    public static void initialize() {
        getInstance();
        // A list already set through setHistoryList is kept; only a null field gets a new empty
        // list.
        if (historyList == null) {
            historyList = new ArrayList<String>();
        }
        // Runs cancelAll and the sleep call even when the sub-LCD is disabled, because
        // cancelAllNotifications has no feature-flag check.
        resetDisplay();
    }
}
