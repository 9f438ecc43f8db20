/*
 * Sends status messages through the native CdeApi and follows each one with a location update when
 * its attached location was too old. sendStatusMessage attaches the last known location, sends
 * with the INITIAL alert type, reports the result to the UI as JSON and keeps the message and its
 * command handle in pendingStatus. When a successful delivery is reported for that handle, a fresh
 * location ends the cycle; otherwise a location update is requested and onLocationChanged resends
 * the message with the UPDATE alert type. Send, delivery callback and resend thread all lock the
 * manager instance.
 */
package obfuscated;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;
import com.kn.jni.KN_STATUS_MESSAGE_ALERT_TYPE;
import com.kn.jni.KN_StatusMessageInfo;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.unsigned_intp;

import org.json.JSONObject;

public class StatusMessageManager {

    /**
     * Pairs the last successfully sent message with the native command handle that its delivery
     * report will carry.
     */
    public class PendingStatusMessage{
        public StatusMessage message;
        public long statusMessageId;

        public PendingStatusMessage(StatusMessage message, long statusMessageId) {
            this.message = message;
            this.statusMessageId = statusMessageId;
        }
    }

    private static final String className = "com.fenmezo.platform.StatusMessageManager";

    public static StatusMessageManager instance = null;

    /**
     * At most one message is tracked: each successful send replaces it, and it is cleared when
     * delivery fails, when the location is acceptable, or after a resend.
     */
    public PendingStatusMessage pendingStatus = null;
    /**
     * Supplies the last known location for sends and is started or stopped as location updates are
     * needed.
     */
    public LocationPlugin locationManager = null;
    /**
     * Compared against seconds in isLocationAcceptable; setMaxLocationStaleness converts its
     * ms parameter to seconds.
     */
    public static long maxLocationStalenessSeconds = 15;


    public StatusMessageManager(){
        locationManager = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_STATUS_MESSAGE);
    }

    public static StatusMessageManager getInstance(){
        if(instance == null) instance = new StatusMessageManager();
        return instance;
    }

    /**
     * Returns the native command handle, or -1 when the native call reports an error or any
     * exception is thrown; in the exception case the UI is not notified.
     */
    public synchronized long sendStatusMessage(StatusMessage status) {
        PocLogger.logVerbose(className,"------sendStatusMessage Entry");
        long statusMsgID = -1;
        try {
            KN_STATUS_MESSAGE_ALERT_TYPE alert = KN_STATUS_MESSAGE_ALERT_TYPE.KN_STATUS_MESSAGE_ALERT_TYPE_INITIAL;
            SWIGTYPE_p__KN_ERROR error=CdeApi.new_KN_ERROR();
            unsigned_intp statusMessageCmdHandle = new unsigned_intp();

            CellLocationRecord location;
            // With no last known fix an empty CellLocationRecord is attached, so the message is
            // still sent and the delivery callback decides whether an update is needed.
            CellLocationRecord location1 = locationManager.getLastKnownLocationObject();

            if(null != location1){
                location = location1;

            }else{
                location = new CellLocationRecord();
            }

            // Must come before conversion, since toStatusMessageInfo reads the location from the
            // message body.
            status.setLocation(location);

            KN_StatusMessageInfo statusInfo = status.toStatusMessageInfo();

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED KN_SendStatusMessage");
            CdeApi.KN_SendStatusMessage(statusInfo, alert,statusMessageCmdHandle.cast(),error);
            int errVal =  CdeApi.get_enum_KN_ERROR(error);

            JSONObject resJsObj=new JSONObject();
            if(KN_ERROR.swigToEnum(errVal) == KN_ERROR.KN_SUCCESS) {
                // Copying the ids back from statusInfo lets a later resend name this message's ID
                // as the one it replies to.
                status.setId(statusInfo.getSmID());
                statusMsgID = statusMessageCmdHandle.value();

                // A "status" of 1 marks a send result and 2 a delivery report, both sent to the
                // same UI method; on failure the handle is reported as -1 together with the error
                // value.
                resJsObj.put( "status", 1 );
                resJsObj.put( "statusMsgID", statusMsgID );
                resJsObj.put("error", errVal);

                resJsObj.put( "conversationID", statusInfo.getSmID().getConversationID());
                resJsObj.put( "messageID", statusInfo.getSmID().getMessageID());
                resJsObj.put( "inReplyToMessageID", statusInfo.getSmID().getInReplyToMessageID());

                PocLogger.logVerbose(className,"------sendStatusMessage  KN_SendStatusMessage initial success --- ConversationID:"+ status.getConversationId() + " MessageID:" + status.getMessageId());

                pendingStatus = new PendingStatusMessage(status, statusMsgID);
            } else {
                resJsObj.put( "status", 1 );
                resJsObj.put( "statusMsgID", -1L );
                resJsObj.put("error", errVal);
                PocLogger.logVerbose(className,"------sendStatusMessage KN_SendStatusMessage failed " + errVal);
            }
            // notify UI
            UIController.getInstance().getDisplayController().notifyStatusMessage(resJsObj);

        }catch(Exception e){
            PocLogger.logVerbose(className,"------sendStatusMessage Exception ------"+e.getMessage());
            e.printStackTrace();
        }

        return statusMsgID;
    }

    /**
     * Integer division drops the remainder: 15500 ms becomes 15 s, and anything under 1000 ms
     * becomes 0, which accepts only fixes from the current second.
     */
    public void setMaxLocationStaleness(long ms){
        PocLogger.logVerbose(className, "----------setMaxLocStalenessThreshold() >>   ----- " + ms);
        maxLocationStalenessSeconds = ms / 1000L;
    }


    public synchronized void onStatusMessageDeliveryStatus(long commandHandle, short status, KN_ERROR err) {
        try {
            PocLogger.logVerbose(className,"------onStatusMessageDeliveryStatus Entry");
            JSONObject resJsObj=new JSONObject();

            resJsObj.put( "status", 2);
            resJsObj.put( "statusMsgID",  commandHandle );
            resJsObj.put( "deliveryStatus", status );
            resJsObj.put("error", err.swigValue());

            // notify UI
            final JSONObject  resJsObjF = resJsObj;
            // The UI is notified on its own thread so this synchronized callback does not run UI
            // code while holding the lock.
            Thread ui_notif = new Thread(new Runnable() {
                @Override
                public void run(){
                    UIController.getInstance().getDisplayController().notifyStatusMessage(resJsObjF);
                }
            });
            ui_notif.start();

            // Reports for any other handle only reach the UI and leave the pending message alone.
            if(pendingStatus != null && commandHandle == pendingStatus.statusMessageId){

                if(err.equals(KN_ERROR.KN_SUCCESS)){
                    boolean isAcceptableLocation = false;
                    try{
                        // A timestamp of "0" skips the freshness check and counts as stale; a
                        // timestamp that fails to parse ends the method here with the pending
                        // message still set.
                        if(!pendingStatus.message.getLocation().getTimeStamp().equals("0")){
                            isAcceptableLocation = isLocationAcceptable(pendingStatus.message.getLocation());
                        }
                    } catch(Exception e) {
                        PocLogger.logVerbose(className,"------onStatusMessageDeliveryStatus invalid timestamp ------"+e.getMessage());
                        return;
                    }

                    if (isAcceptableLocation) {
                        PocLogger.logVerbose(className,"----------onStatusMessageDeliverySuccess() acceptableLocation location");
                        pendingStatus = null;
                        locationManager.removeLocationUpdates();
                    } else {
                        PocLogger.logVerbose(className,"----------onStatusMessageDeliverySuccess() stale location, starting location update");
                        // Pending state is kept so onLocationChanged can resend the message with
                        // the new location.
                        locationManager.requestInitialLocationUpdate();
                    }
                    // Only after successful delivery of the pending message does a nonzero
                    // delivery status also fire the operational status message change trigger
                    // through LocationInfoHolder.
                    if (status != 0) {
                        LocationInfoHolder.InstanceHolder.getInstance().triggerLocationUpdate(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_OPERATIONAL_STATUS_MESSAGE_CHANGE);
                    }
                } else {
                    PocLogger.logVerbose(className,"----------onStatusMessageDeliverySuccess() location delivery failed");
                    pendingStatus = null;
                    locationManager.removeLocationUpdates();
                }
            }

        } catch(Exception e) {
            PocLogger.logVerbose(className, "----------onStatusMessageDeliverySuccess() >>  Exception! ----- " + e.getMessage());
        }
        PocLogger.logVerbose(className,"------onStatusMessageDeliveryStatus Exit");
    }

    // Location timestamps are in milliseconds; the staleness threshold is in seconds.
    public final boolean isLocationAcceptable(CellLocationRecord cellLocation) {

        long timeinSec = 0L;

        // An empty timestamp leaves the time at 0, so the age equals the whole current time in
        // seconds. Example: with the default threshold of 15, a fix 10 s old passes and one 16 s
        // old fails.
        if (!(cellLocation.getTimeStamp().equals(""))) {
            timeinSec = Long.parseLong(cellLocation.getTimeStamp()) / 1000;
        }

        boolean retVal = false;
        if ((System.currentTimeMillis() / 1000L) - timeinSec <= maxLocationStalenessSeconds) {
            retVal = true;
        }
        PocLogger.logVerbose(className, "----------isLocationAcceptable() >>  retVal ----- " + retVal);
        return retVal;
    }



    // Resends the pending status message as an update carrying the new location.
    public void onLocationChanged(final CellLocationRecord location) {
        PocLogger.logVerbose(className, "------onLocationChanged Entry");
        // Checked here without the lock so no thread starts when nothing is pending, then checked
        // again under the lock because the delivery callback or another resend may have cleared it
        // meanwhile.
        if (pendingStatus != null){
            final StatusMessageManager manager = this;
            Thread locationUpdateThread = new Thread(new Runnable() {
                @Override
                public void run(){
                    try {

                        synchronized (manager) {

                            if (pendingStatus != null) {

                                PocLogger.logVerbose(className, "------onLocationChanged thread latestSM is not null");
                                KN_STATUS_MESSAGE_ALERT_TYPE alert = KN_STATUS_MESSAGE_ALERT_TYPE.KN_STATUS_MESSAGE_ALERT_TYPE_UPDATE;
                                SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
                                unsigned_intp statusMessageCmdHandle = new unsigned_intp();


                                pendingStatus.message.setLocation(location);
                                // The resend points back to the message just delivered through the
                                // in-reply-to ID and passes null for the conversation and message
                                // IDs; on success the ids read back from statusInfo are stored
                                // with setId.
                                pendingStatus.message.setInReplyToId(pendingStatus.message.getMessageId());
                                pendingStatus.message.setConversationId(null);
                                pendingStatus.message.setMessageId(null);
                                KN_StatusMessageInfo statusInfo = pendingStatus.message.toStatusMessageInfo();

                                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltCdeTag, "CALLED KN_SendStatusMessage");
                                CdeApi.KN_SendStatusMessage(statusInfo, alert, statusMessageCmdHandle.cast(), error);
                                int errVal = CdeApi.get_enum_KN_ERROR(error);

                                if (KN_ERROR.swigToEnum(errVal) == KN_ERROR.KN_SUCCESS) {
                                    pendingStatus.message.setId(statusInfo.getSmID());

                                    PocLogger.logVerbose(className, "------onLocationChanged  KN_SendStatusMessage update success --- ConversationID:" + pendingStatus.message.getConversationId() + " MessageID:" + pendingStatus.message.getMessageId());
                                }else {
                                    PocLogger.logVerbose(className, "------onLocationChanged KN_SendStatusMessage failed " + errVal);
                                }

                                // Pending state is cleared and updates stopped whether or not the
                                // resend succeeded, so one delivery cycle produces at most one
                                // update.
                                pendingStatus = null;
                                locationManager.removeLocationUpdates();
                                PocLogger.logVerbose(className, "------onLocationChanged thread Exit");
                            }
                        }
                    } catch(Exception e) {
                        PocLogger.logVerbose(className, "----------onLocationChanged() >>  Exception! ----- " + e.getMessage());
                    }
                }
            });
            locationUpdateThread.start();
        }
        PocLogger.logVerbose(className, "------onLocationChanged Exit");
    }

}
