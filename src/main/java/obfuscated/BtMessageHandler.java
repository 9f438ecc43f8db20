/*
 * Parses semicolon-delimited text commands of the form ET=<type>;SI=<session>;VI=<version>; into
 * three fields held by a shared instance that is created when the class loads. parseMessage finds
 * the first three ';' positions and checks that each key sits at its expected place. It then fills
 * the fields in order, passing the numeric event code through setEventType to turn it into an
 * event name string. Callers read the result through the getters, which return whatever the last
 * parse left behind, so the parse must come before the reads.
 */
package obfuscated;

public class BtMessageHandler {
    /**
     * Holds a mapped event name. It is "NONE" before any parse or for an unknown code, and null
     * after a rejected message.
     */
    public String eventType;
    /**
     * Created when the class loads and returned by getInstance, though the public constructor
     * still allows separate instances.
     */
    public static final BtMessageHandler instance = new BtMessageHandler();
    public int sessionIdentifier;
    public int versionIdentifier;

    /**
     * These defaults hold until a successful parse overwrites them.
     */
    public BtMessageHandler() {
        eventType = "NONE";
        sessionIdentifier = 1;
        versionIdentifier = 1;
    }

    public static BtMessageHandler getInstance() {
        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- getBtMsgHandlerInstance() -----");
        return instance;
    }

    // Expected command form: ET=<type>;SI=<session>;VI=<version>;
    public int parseMessage(String cmdMessage, int p_LmrCallSupported) {
        // Set to 0 only when all three fields parse; every rejection sets -1.
        int someStatus;
        // A null message leaves all fields untouched, unlike the other rejections, which clear
        // eventType.
        if(null != cmdMessage){
            int delimiterIndex_1 ; int delimiterIndex_2; int delimiterIndex_3;
            PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> msg = " + cmdMessage);

            // Each index is -1 when no further ';' exists. Such a message is rejected below
            // before any substring is taken.
            delimiterIndex_1 = cmdMessage.indexOf(';',0);
            delimiterIndex_2 = cmdMessage.indexOf(';',delimiterIndex_1 + 1);
            delimiterIndex_3 = cmdMessage.indexOf(';',delimiterIndex_2+1);

            // The contains checks only prove that the keys occur somewhere; the positional checks
            // below pin each key to the start of the message or to just after the previous ';'.
            // Example: "ET=5;SI=12;VI=2;" gives delimiter indices 4, 10 and 15.
            if(cmdMessage.contains("ET=") && cmdMessage.contains("SI=") && cmdMessage.contains("VI=")
                    && delimiterIndex_1 != -1 && delimiterIndex_2 != -1 && delimiterIndex_3 != -1){
                if(cmdMessage.substring(0, "ET=".length()).equals("ET=")){
                    // The text between "ET=" and the first ';' must be an integer, or
                    // Integer.parseInt throws NumberFormatException out of this method. In the
                    // example, substring(3, 4) is "5".
                    setEventType(Integer.parseInt(cmdMessage.substring("ET=".length(), delimiterIndex_1)));

                    // "1SI=" has length 4, so this takes the three characters after the first ';',
                    // substring(5, 8) in the example, which must read "SI=".
                    if(cmdMessage.substring(delimiterIndex_1 + 1, delimiterIndex_1 + "1SI=".length()).equals("SI="))
                    {
                        // The session runs from just after "SI=" to the second ';', substring(8,
                        // 10) = "12" in the example. It is stored before the version is checked,
                        // so a later rejection still leaves the new session value in place.
                        sessionIdentifier = Integer.parseInt(cmdMessage.substring(delimiterIndex_1 + ("1SI=").length(), delimiterIndex_2));

                        // Same check for "VI=" just after the second ';', substring(11, 14) in the
                        // example; the version is then substring(14, 15) = "2".
                        if(cmdMessage.substring(delimiterIndex_2 + 1, delimiterIndex_2 + "1VI=".length()).equals("VI="))
                        {
                            // The version ends at the third ';', which the check above requires
                            // to be present.
                            versionIdentifier = Integer.parseInt(cmdMessage.substring(delimiterIndex_2 + ("1VI=").length(), delimiterIndex_3));
                            someStatus = 0;
                        }
                        else
                        {
                            someStatus = -1;
                            PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> <VI=> Invalid command received! " + cmdMessage);
                            // Clears eventType even though setEventType has already stored a name
                            // for this message.
                            eventType = null;
                        }
                    }else{
                        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> <SI=>Invalid command received! " + cmdMessage);
                        someStatus = -1;
                        eventType = null;
                    }
                }else {
                    PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> <ET=>Invalid command received! " + cmdMessage);
                    someStatus = -1;
                    eventType = null;
                }
            }else{
                PocLogger.logWarning("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> Invalid command received! " + cmdMessage);
                someStatus = -1;
                eventType = null;
            }
        }else {
            PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- messageParser() >> Command msg is NULL ---- ");
            someStatus = -1;
        }
        return someStatus;
    }

    /**
     * Maps the event codes 3 to 7, 12, 19, 20 and 24 to names; for example 5 gives floor_requested
     * and 6 gives floor_release. Any other code, such as 8, stores "NONE" instead of failing, so
     * parseMessage can still return 0 for an unknown event.
     */
    public final void setEventType(int eventType) {
        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> eventType = " + eventType);
        switch (eventType) {
            case 7:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = End call");
                this.eventType =  "poc.btevent.end_call";
                break;
            case 3:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Set ET = Private call");
                this.eventType = "poc.btevent.private_call";
                break;
            case 4:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Set ET = Group call");
                this.eventType = "poc.btevent.group_call";
                break;
            case 5:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Set ET = PTT Key Down");
                this.eventType = "poc.btevent.floor_requested";
                break;
            case 6:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = PTT Key Up");
                this.eventType = "poc.btevent.floor_release";
                break;
            case 12:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = Network Round Trip");
                this.eventType = "poc.btevent.network_round_trip";
                break;
            case 19:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = Select First PTX Contact");
                this.eventType = "poc.btevent.select_first_ptx_contact";
                break;
            case 20:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = Send PTX Text");
                this.eventType = "poc.btevent.send_ptx_text";
                break;
            case 24:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Setting ET = Channel Switch Request");
                this.eventType = "poc.btevent.channel_switch_request";
                break;
            default:
                PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- setEventType() >> Invalid Event type! ----- " + eventType);
                this.eventType = "NONE";
                break;
        }
    }

    /**
     * Can return null after a rejected parse, so callers comparing names must allow for it.
     */
    public String getEventType() {
        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- getEventType() >> Event type = " + eventType);
        return eventType;
    }

    /**
     * Returns the last parsed session, or 1 if no parse has set it.
     */
    public int getSessionIdentifier() {
        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- getSessionIdentifier() >> SI = " + sessionIdentifier);
        return sessionIdentifier;
    }

    public int getVersionIdentifier() {
        PocLogger.logDebug("com.telralor.bluetooth.MOSMessageHandler" , "----- getVersionIdentifier() >> VI = " + versionIdentifier);
        return versionIdentifier;
    }
}
