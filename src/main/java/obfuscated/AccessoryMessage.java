/*
 * Parses semicolon-separated key=value messages from an accessory into public fields, and builds
 * acknowledgement and request strings back out of those fields. parseMessage splits the text and
 * passes each pair to parseParameter. parseParameter converts values and hands event and type
 * codes to setEventType and setAccessoryType. buildAck and buildRequest echo the stored SI, VI and
 * TI values, so they should follow the parse of the message they answer. buildRequest is further
 * gated by the FR bit mask through isFeaturesRequested. The index and URI getters split the comma
 * lists and return one element or all of them depending on callType.
 */
package obfuscated;

public class AccessoryMessage
{

  /**
   * An instance field despite its constant value; eventAction holds it whenever no recognised
   * event code has been seen, and getEventType then returns it.
   */
  public final String NONE_VALUE = "NONE";
  /**
   * sessionId, transactionId and versionId start at -1 until an SI, TI or VI pair is parsed;
   * buildAck and buildRequest send whatever is held, so -1 goes out if none has arrived.
   */
  public int      sessionId;
  public int      transactionId;
  public int      versionId;
  public String   accessoryType;
  public String   eventAction;

  public String   modelName;
  /**
   * Both masks start at -1, which has all 64 bits set, so until an FR pair is parsed
   * isFeaturesRequested reports each of the thirteen mapped requests as wanted.
   */
  public long     featureCapabilities;
  public long     featuresRequested;
  /**
   * callType 0 or 1 selects the single-element getters and 2 the array getters; any other value
   * makes getFirstIndex return 0 and the other three return null.
   */
  public int      callType;
  public String   indexList;
  public String   uriList;
  public String   CapabilityVersion;

  /**
   * Set lazily by getInstance; the constructor stays public, so separately created instances keep
   * their own state.
   */
  public static AccessoryMessage AccessoryMessageInstance = null;

  public InterfaceType2 interfaceType;

  public AccessoryMessage() {
	eventAction = NONE_VALUE;
	sessionId = -1;
	versionId = -1;
	transactionId = -1;
	accessoryType = null;
	modelName = null;
	featureCapabilities = -1;
	featuresRequested = -1;
	callType = 0;
	indexList = null;
	uriList = null;
	CapabilityVersion = null;
	interfaceType = InterfaceType2.ENUM_INVALID_INTERFACE;
  }

  /**
   * Synchronized so two first calls cannot each create an instance; later calls return the same
   * object, whose fields every caller then shares.
   */
  public static synchronized AccessoryMessage getInstance()
  {
    if (AccessoryMessageInstance == null)
      AccessoryMessageInstance = new AccessoryMessage();
    return AccessoryMessageInstance;

  }
  /**
   * pMsgLen is not read. Fields whose keys are missing from the message keep their earlier values,
   * except uriList and accessoryType, which are cleared first. For example, "ET=102;SI=5;TI=7" sets the action to key
   * down, the session to 5 and the transaction to 7. The return value is always 0.
   */
  public int parseMessage(String pMsgData, int pMsgLen)
  {
    String MsgDataStr;
    String EventStr;
    String sparators=";";
    String switchInner[];
    if(pMsgData!=null)
    {
       // Cleared on every parse because setAccessoryType ignores codes other than 1 to 3, so a
       // message without a valid AT leaves null rather than the previous type.
       this.accessoryType = null;
       // This is a substring test on the whole message, so "UR" appearing inside any key or value
       // also keeps the previous uriList.
       if(!pMsgData.contains("UR"))
       {// not required the UR so set the null to the uriList
          this.uriList = null;
       }
       // String.split drops trailing empty strings, so a final ';' adds no segment; an empty
       // segment between two separators splits to one part and is logged as bad.
       String switchouter[] = pMsgData.split(sparators);

       for (int i = 0; i < switchouter.length; i++)
       {
          MsgDataStr = switchouter[i];
          // Only a segment that is exactly one space is skipped; other whitespace reaches the '='
          // split.
          if((MsgDataStr==null)||(MsgDataStr.equals(" ")))
          {
              continue;
          }
          EventStr = switchouter[i];
          switchInner = EventStr.split("=");
          // A pair needs exactly one '=' with text after it: "AT=" splits to one part and "MN=a=b"
          // to three, and both are logged and ignored.
          if (switchInner.length == 2)
              parseParameter(switchInner[0], switchInner[1]);
           else
               PocLogger.logInfo("com.fenmezo.kap.accessory.accessory","MsgData is not good");
       }
    }
    // Reached only when no numeric value failed; a NumberFormatException from parseParameter
    // propagates out, and fields set by earlier pairs keep their new values.
    return 0;
  }

  //Return the ACCESSORY TYPE
  public String getAccessoryType()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getAccessoryType(): AT = " + this.accessoryType);
	return accessoryType;
  }

  /**
   * Builds the reply to a received event from its EA code, the current SI, VI and TI, and a
   * status; key-down success with session 5, version -1 and transaction 7 gives
   * "EA=102;SI=5;VI=-1;TI=7;SC=0;\r".
   */
  public String buildAck(EventType2 bluetoothEvent, EventStatus ackStatus)
  {

	PocLogger.logInfo("com.fenmezo.kap.accessory.accessory", "onSendAck()- EnumBtEventAck " + bluetoothEvent.name() + "EnumBtEventAckStatus" + ackStatus.name());
	String ack = "";

	switch (bluetoothEvent)
	{
	  // Only the init ack carries a CV field, taken from DroidApiManager's getStatus; the ';' here
	  // separates EA from CV, and the ";SI=" appended below closes CV, giving
	  // "EA=100;CV=...;SI=...".
	  case ENUM_EVENT_INIT_ACK:
	    ack = "EA=100;";
	    String capabilityVersion = DroidApiManager.getInstance().getStatus();
	    ack += "CV="+capabilityVersion;
	    break;
	  case ENUM_EVENT_PTT_CALL_SETUP_ACK:
		ack = "EA=101";
		break;
	  case ENUM_EVENT_PTT_KEY_DOWN_ACK:
		ack = "EA=102";
		break;
	  case ENUM_EVENT_PTT_KEY_UP_ACK:
		ack = "EA=103";
		break;
	  case ENUM_EVENT_PTT_END_CALL_ACK:
		ack = "EA=104";
		break;
	  case ENUM_EVENT_SEND_IPA_ACK:
		ack = "EA=105";
		break;
	  case ENUM_EVENT_JOG_DIAL_UP_ACK:
		ack = "EA=106";
		break;
	  case ENUM_EVENT_JOG_DIAL_DOWN_ACK:
		ack = "EA=107";
		break;
	  case ENUM_EVENT_EMERGENCY_ACK:
		ack = "EA=108";
		break;
	  case ENUM_EVENT_SPEAKER_ON_ACK:
		ack = "EA=109";
		break;
	  case ENUM_EVENT_SPEAKER_OFF_ACK:
		ack = "EA=110";
		break;
	  case ENUM_EVENT_PRESENCE_DND_ACK:
		ack = "EA=111";
		break;
	  case ENUM_EVENT_PRESENCE_AVAILABLE_ACK:
		ack = "EA=112";
		break;
	  case ENUM_EVENT_LOGOUT_ACK:
		ack = "EA=113";
		break;
	  // Unlisted events produce an empty EA value, but the identifiers and status are still
	  // appended.
	  default:
		ack = "EA=";
	}

	// Each identifier getter logs its value at debug level before it is appended.
	ack += ";SI=" + getSessionIdentifier();
	ack += ";VI=" + getVersionIdentifier();
	ack += ";TI=" + getTransactionIdentifier();

	switch (ackStatus)
	{
	  case ENUM_EVENT_SUCCESS:
		ack += ";SC=0";
		break;
	  case ENUM_EVENT_FAILURE:
		ack += ";SC=1";
		break;
	  // Any status other than success or failure leaves SC empty and only logs a warning.
	  default:
		ack += ";SC=";
		PocLogger.logWarning("com.fenmezo.kap.accessory.accessory", "Invalid Acknowledgement parameters recieved! ");
	}
	// Every ack ends with ';' and a carriage return, the same terminator buildRequest appends.
	ack += ";\r";

	return ack;
  }

  /**
   * Codes 1, 2 and 3 map to CASE, TOOLS and RSM; any other code keeps the current value, which
   * during parseMessage is the null set at its start.
   */
  public final void setAccessoryType(int pAccessoryType)
  {
	PocLogger.logInfo("com.fenmezo.kap.accessory.accessory", "Accessory Type -- pAccessoryType " + pAccessoryType);

	switch (pAccessoryType)
	{
	  case 1:
		this.accessoryType = "CASE";
		break;
	  case 2:
		this.accessoryType = "TOOLS";
		break;
	  case 3:
		this.accessoryType = "RSM";
		break;
	}
  }


  /**
   * Keys are matched case-sensitively, and unknown keys are only logged. An EA pair resets
   * eventAction to NONE through setEventType(-1), whatever its value. Numeric values go through
   * parseInt or parseLong, which throw NumberFormatException on bad text.
   */
  public final void parseParameter(String pParamvalue, String pEventTypeValue)
  {
	PocLogger.logInfo("com.fenmezo.kap.accessory.accessory", "getEventType(): pParamvalue " + pParamvalue + " pEventTypeValue " + pEventTypeValue);

	if (pParamvalue.equals("ET"))
		setEventType(Integer.parseInt(pEventTypeValue));
	else if (pParamvalue.equals("VI"))
		versionId = Integer.parseInt(pEventTypeValue);
	else if (pParamvalue.equals("SI"))
		sessionId = Integer.parseInt(pEventTypeValue);
	else if (pParamvalue.equals("TI"))
		transactionId = Integer.parseInt(pEventTypeValue);
	else if (pParamvalue.equals("EA"))
		setEventType(-1);
	else if (pParamvalue.equals("AT"))
		setAccessoryType(Integer.parseInt(pEventTypeValue));
	else if (pParamvalue.equals("MN"))
		modelName = pEventTypeValue;
	else if (pParamvalue.equals("FC")) {
	  // FC is parsed as an int and then widened, so it accepts only int-range values, whereas FR
	  // below takes the full long range.
	  featureCapabilities = Integer.parseInt(pEventTypeValue);
	}
	else if (pParamvalue.equals("FR"))
		featuresRequested = Long.parseLong(pEventTypeValue);
	else if (pParamvalue.equals("CT"))
		callType = Integer.parseInt(pEventTypeValue);
	else if (pParamvalue.equals("IN"))
		indexList = pEventTypeValue;
	else if (pParamvalue.equals("UR"))
		uriList = pEventTypeValue;
	else if (pParamvalue.equals("CV"))
		CapabilityVersion = pEventTypeValue;
	else
		PocLogger.logInfo("com.fenmezo.kap.accessory.accessory", "No Match found");
  }

  /**
   * Copies the given constant into interfaceType; a null argument throws NullPointerException at
   * the switch.
   */
  public void setInterfaceType(InterfaceType2 pInterfaceType)
  {
    switch (pInterfaceType)
    {
      case ENUM_IPC_INTERFACE:
        interfaceType = InterfaceType2.ENUM_IPC_INTERFACE;
        break;
      case ENUM_BT_INTERFACE:
        interfaceType = InterfaceType2.ENUM_BT_INTERFACE;
        break;
      case ENUM_INVALID_INTERFACE:
        interfaceType = InterfaceType2.ENUM_INVALID_INTERFACE;
        break;
    }
  }

  /**
   * Tests a single bit of the mask: 6 (binary 110) has bits 1 and 2 set, so bitField 1 or 2 gives
   * true and 0 gives false. Java masks a long shift count to 0-63, so bitField 64 tests bit 0
   * again.
   */
  public static boolean isBitSet(long bitVector, int bitField)
  {
    if(( bitVector & (1L<<bitField) ) != 0)
      return true;
    else
      return false;
  }

  /**
   * Each request maps to one bit, from register success at bit 1 up to accessory query at bit 13,
   * and bit 0 is not consulted; FR=6 thus enables only register success and register failed.
   */
  public boolean isFeaturesRequested(CallEvent3 request)
  {

	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in IsFeaturesRequested(): FR = " + featuresRequested);
	switch (request)
	{
	  case ENUM_EVENT_REGISTER_SUCCESS_REQ:
	    if(isBitSet(featuresRequested, 1))
          return true;
		else
	      return false;
	  case ENUM_EVENT_REGISTER_FAILED_REQ:
	    if(isBitSet(featuresRequested, 2))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_INCOMING_CALL_REQ:
	    if(isBitSet(featuresRequested, 3))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_IPA_RECEIVED_REQ:
	    if(isBitSet(featuresRequested, 4))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_TALK_PERMITTED_REQ:
	    if(isBitSet(featuresRequested, 5))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_FIRST_AUDIO_PACKET_REQ:
	    if(isBitSet(featuresRequested, 6))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_TALK_BURST_ENDED_REQ:
	    if(isBitSet(featuresRequested, 7))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_CALL_ENDED_REQ:
	    if(isBitSet(featuresRequested, 8))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_VOLUME_UP_REQ:
	    if(isBitSet(featuresRequested, 9))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_VOLUME_DOWN_REQ:
	    if(isBitSet(featuresRequested, 10))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_WAKEUP_REQ:
	    if(isBitSet(featuresRequested, 11))
          return true;
		else
	  	  return false;
	  case ENUM_EVENT_SLEEP_REQ:
	    if(isBitSet(featuresRequested, 12))
          return true;
		else
          return false;
	  case ENUM_EVENT_ACCESSORY_QUERY_REQ:
	    if(isBitSet(featuresRequested, 13))
          return true;
		else
	  	  return false;
	  // Requests outside the thirteen mapped ones log a warning and fall through to false.
	  default:
		PocLogger.logWarning("com.fenmezo.kap.accessory.accessory", "Invalid request parameters recieved! ");

	}
	return false;
  }

  /**
   * Returns null when the request's FR bit is clear, so callers must check for null before
   * sending. Otherwise it returns the ET code, SI, VI, TI and the terminator; an accessory query
   * with session 5, version 1 and transaction 7 gives "ET=213;SI=5;VI=1;TI=7;\r".
   */
  public String buildRequest(CallEvent3 request)
  {
	PocLogger.logInfo("com.fenmezo.kap.accessory.accessory", "onSendRequest()- Request Type : " + request.name());
	String requestStr = new String("");
	if (!isFeaturesRequested(request))
	  return null;
	switch (request)
	{
	  case ENUM_EVENT_REGISTER_SUCCESS_REQ:
		requestStr = "ET=201";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" +  getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_REGISTER_FAILED_REQ:
		requestStr = "ET=202";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_INCOMING_CALL_REQ:
		requestStr = "ET=203";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_IPA_RECEIVED_REQ:
		requestStr = "ET=204";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_TALK_PERMITTED_REQ:
		requestStr = "ET=205";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_FIRST_AUDIO_PACKET_REQ:
		requestStr = "ET=206";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_TALK_BURST_ENDED_REQ:
		requestStr = "ET=207";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_CALL_ENDED_REQ:
		requestStr = "ET=208";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_VOLUME_UP_REQ:
		requestStr = "ET=209";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_VOLUME_DOWN_REQ:
		requestStr = "ET=210";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_WAKEUP_REQ:
		requestStr = "ET=211";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_SLEEP_REQ:
		requestStr = "ET=212";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  case ENUM_EVENT_ACCESSORY_QUERY_REQ:
		requestStr = "ET=213";
		requestStr += ";SI=" + getSessionIdentifier();
		requestStr += ";VI=" + getVersionIdentifier();
		requestStr += ";TI=" + getTransactionIdentifier();
		break;
	  default:
		PocLogger.logWarning("com.fenmezo.kap.accessory.accessory", "Invalid request parameters recieved! ");
		break;
	}
	requestStr += ";\r";

	return requestStr;
  }

  /**
   * Codes 100 to 113 map to action strings and use the same numbers that buildAck sends back in
   * EA; any other value, including the -1 used for EA pairs, sets NONE.
   */
  public final void setEventType(int pEventTypeValue)
  {
	switch (pEventTypeValue)
	{
	  case 100:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = PTT Key Down");
		eventAction = "poc.kap.action.Init";
		break;
	  case 101:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = PTT Call Setup");
		eventAction = "poc.kap.action.ptt_call_setup";
		break;
	  case 102:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = PTT Key Down");
		eventAction = "poc.kap.action.ptt_key_down";
		break;
	  case 103:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = PTT Key Up");
		eventAction = "poc.kap.action.ptt_key_up";
		break;
	  case 104:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = End call");
		eventAction = "poc.kap.action.ptt_end_call";
		break;
	  case 105:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = End call");
		eventAction = "poc.kap.action.send_ipa";
		break;
	  case 106:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = JOG DIAL UP");
		eventAction = "poc.kap.action.ptt_jog_dial_up";
		break;
	  case 107:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = JOG DIAL DOWN");
		eventAction = "poc.kap.action.ptt_jog_dial_down";
		break;
	  case 108:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.ptt_emergency";
		break;
	  case 109:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.speaker_on";
		break;
	  case 110:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.speaker_off";
		break;
	  case 111:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.presence_dnd";
		break;
	  case 112:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.presence_available";
		break;
	  case 113:
		PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in setEventType(): Setting ET = EMERGENCY");
		eventAction = "poc.kap.action.logout";
		break;

	  default:
		eventAction = NONE_VALUE;
		break;
	}

  }


  /**
   * Returns the index list as ints only when callType is 2, so IN=3,7 with CT=2 gives {3, 7}. A
   * missing list or any other call type gives null, and a non-numeric element throws
   * NumberFormatException.
   */
  public int[] getIndexArray()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getIndex(): IN = " + this.indexList);
	String[] indexArr;
	if (indexList != null)
	{
	  indexArr = indexList.split(",");

	  switch (getCallType())
	  {
		case 2:
		  int iIndex[] = new int[indexArr.length];
		  for (int i = 0; i < indexArr.length; i++) {
			iIndex[i] = Integer.parseInt(indexArr[i]);
		  }
		  return iIndex;
	  }
	}
	return null;
  }
  /**
   * Follows the same rule as getIndexArray but keeps the elements as strings, so UR=x,y with CT=2
   * gives {"x", "y"}.
   */
  public String[] getUriArray()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getURIList(): URI = " + this.uriList);
	String[] uriArr;
	if (uriList != null)
	{
	  uriArr = uriList.split(",");

	  switch (getCallType())
	  {
		case 2:
		  String iUri[] = new String[uriArr.length];
		  for (int i = 0; i < uriArr.length; i++) {
			iUri[i] = uriArr[i];
		  }
		  return iUri;
	  }
	}
	return null;
  }
  public int getCallType()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getCallType(): CT = " + callType);
	return callType;
  }
  public long getFeatureCapabilities()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getFeatureCapabilities(): FC = " + featureCapabilities);
	return featureCapabilities;
  }
  public long getFeaturesRequested()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getFeaturesRequested(): FC = " + featuresRequested);
	return featuresRequested;
  }
  /**
   * The call-type 0 and 1 counterpart of getIndexArray: only the first element is parsed, so
   * IN=4,9 with CT=1 gives 4; with no list or another call type it returns 0.
   */
  public int getFirstIndex()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getIndex(): IN = " + this.indexList);
	if (this.indexList != null)
	{
	  String[] arr = indexList.split(",");

	  if (getCallType() == 0 || getCallType() == 1)
		return Integer.parseInt(arr[0]);
	}
	return 0;
  }
  /**
   * Returns the action string chosen by setEventType, or NONE before any ET pair has been parsed.
   */
  public String getEventType()
  {
	return this.eventAction;
  }
  public String getModelName()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getModelName(): MN = " + this.modelName);
	return modelName;
  }
  public int getSessionIdentifier()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getSessionIdentifier(): SI = " + this.sessionId);
	return sessionId;
  }
  public int getTransactionIdentifier()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getTransactionIdentifier(): TI = " + this.transactionId);
	return transactionId;
  }
  /**
   * Returns the first URI for call types 0 and 1, so UR=x,y with CT=0 gives x; with no list or
   * another call type it returns null.
   */
  public String getFirstUri()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getURIList(): URI = " + this.uriList);
	if (this.uriList != null)
	{
	  String[] arr = uriList.split(",");

	  if (getCallType() == 0 || getCallType() == 1)
		return arr[0];
	}
	return null;
  }

  public InterfaceType2 getInterfaceType()
  {
    return interfaceType;
  }

  public int getVersionIdentifier()
  {
	PocLogger.logDebug("com.fenmezo.kap.accessory.accessory", "in getVersionIdentifier(): VI = " + this.versionId);
	return versionId;
  }



}
