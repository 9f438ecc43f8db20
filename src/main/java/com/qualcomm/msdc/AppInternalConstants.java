/*
 * Integer and string codes for the MSDC client layer, with no behaviour of their own. The groups
 * are message IDs, process IDs, logout reasons, TX cookie IDs, transport event IDs and group call
 * IDs. Values repeat across groups, so a number names an event only within its own group: 1000 is
 * both BIND_STREAMING_SERVICE and msiParseError, and 48 is both FILE_LIST_AVAILABLE_MSG and
 * TX_ACTIVE_FD_STATE. Static final primitives and strings are inlined into callers at compile
 * time, so changing a value here needs every user recompiled.
 */
package com.qualcomm.msdc;

public class AppInternalConstants {
    
    // ////////////////COMMON CONSTANTS BEGIN//////////////////
    public static final int STREAMING_SERVICE_CONNECTED = 100;
    /**
     * The common message codes are declared out of numeric order: SERVICE_STARTED_MSG through
     * MPD_UPDATED_MSG take 1 to 4, and this one takes 7.
     */
    public static final int STREAMING_MODEL_UPDATED_MSG = 7;
    public static final int FILE_DOWNLOAD_FAILURE_MSG = 28;
    public static final int FILE_AVAILABLE_MSG = 21;       
    public static final int STREAMING_ERROR_MSG = 8;
    public static final int STREAMING_WARNING_MSG = 35;
    public static final int STREAMING_SERVICE_UPDATES_AVAILABLE_MSG = 6;
    public static final int SERVICE_STARTED_MSG = 1;
    public static final int SERVICE_STOPPED_MSG = 2;
    public static final int SERVICE_STALLED_MSG = 3;
    public static final int BROADCAST_COVERAGE_NOTIFICATION_MSG = 10; 
    public static final int MPD_UPDATED_MSG = 4;
    public static final int CARRIER_SPECIFIC_NOTIFICATION_MSG=50;
    public static final int E911_MSG=55;
    // ////////////////COMMON CONSTANTS END//////////////////
    // ////////////////STREAMING SERVICE CONSTANTS BEGIN//////////////////
    
    public static final String STREAMING_SERVICE_TYPE_BC_UC_CONTINUITY = "BC_UC_CONTINUITY";
    /**
     * These service types are text labels, unlike the integer codes around them, so any equals
     * match needs the exact spelling and case.
     */
    public static final String STREAMING_SERVICE_TYPE_MOOD = "MOOD";
    public static final String STREAMING_SERVICE_TYPE_BC_ONLY = "BC_ONLY";


	//	Process IDs
	public static final int BIND_STREAMING_SERVICE						= 1000;
	/**
	 * Process IDs span 1000 to 1039 but are declared out of order and leave gaps. Two of those
	 * gaps, 1020 and 1024, are taken further down by ERROR_MSDC_MSG and WARNING_MSDC_MSG, so a new
	 * process ID must be checked against the whole file, not just this block.
	 */
	public static final int BIND_FD_SERVICE								= 1001;

	public static final int START_STREAMING_SERVICE						= 1003;
	public static final int START_FD_SERVICE							= 1007;
	/**
	 * STOP_STREAMING_SERVICE is 1005, the same value as concurrentServiceLimitError in the logout
	 * reasons below.
	 */
	public static final int STOP_STREAMING_SERVICE						= 1005;
	public static final int DELETE_FD_FILE								= 1009;
	public static final int DELETE_ALL_FD_FILES							= 1010;
	public static final int STOP_FD_SERVICE								= 1008;
	public static final int UNBIND_STREAMING_SERVICE					= 1011;
	public static final int UNBIND_FD_SERVICE							= 1012;
	public static final int SET_STREAMING_SERVICE_SERVICECLASS			= 1021;
	public static final int SET_FD_SERVICE_SERVICECLASS					= 1022;
	public static final int BIND_NETWORK_SERVICE 						= 1014;
    public static final int UNBIND_NETWORK_SERVICE 						= 1015;
    public static final int ENABLE_SIGNAL_LEVEL_MONITORING 				= 1016;
    public static final int DISABLE_SIGNAL_LEVEL_MONITORING 			= 1017;
    public static final int BIND_ROOT_SERVICE 							= 1018;
    public static final int UNBIND_ROOT_SERVICE 						= 1019;
    public static final int TERMINATE_MSDC_MSG							= 1023;
	public static final int GET_STREAMING_SERVICES						= 1025;
	public static final int GET_FD_SERVICES								= 1026;
	/**
	 * STREAMING_SERVICES and FD_SERVICES (1027, 1028) come right after the GET_ requests at 1025
	 * and 1026, just as ACTIVE_FD_STATE (1031) follows GET_ACTIVE_FD_STATE (1030).
	 */
	public static final int STREAMING_SERVICES							= 1027;
	public static final int FD_SERVICES									= 1028;
	public static final int SET_FD_STORAGE_LOCATION						= 1029;
	public static final int GET_ACTIVE_FD_STATE							= 1030;
	public static final int ACTIVE_FD_STATE								= 1031;
	public static final int ACTIVE_FD_STATE_MODEL_UPDATED				= 1032;
	public static final int ACTIVE_FD_STATE_UPDATED						= 1033;
	public static final int INIT_ROOT_SERVICE							= 1034;
	public static final int INIT_STREAMING_SERVICE						= 1035;
	public static final int INIT_FD_SERVICE								= 1036;
	public static final int INIT_NETWORK_SERVICE						= 1037;
	public static final int FD_PROGRESS_MSG								= 1038;
	public static final int FD_PROGRESS_SUSPENDED_MSG					= 1039;
	
	// Logout Reason
	public static final int concurrentServiceLimitError					= 1005;
	/**
	 * Logout reasons take 1000 to 1009, with 1006 unused and 1005 declared first. They are
	 * distinct from each other but every one collides with a process ID value above.
	 */
	public static final int msiParseError								= 1000;
	public static final int msiClientNotRegError						= 1001;
	public static final int serviceInUseByAnotherApp					= 1002;
	public static final int radioConflict								= 1003;
	public static final int bearerNotAvailable							= 1004;
	public static final int serviceInvalid								= 1007;
	public static final int outOfService								= 1009;
	public static final int endOfSession								= 1008;
	
	// Message IDs
	public static final int TX_MSDC_INFO								= 53;

	/**
	 * These file delivery message IDs share numbers with TX cookie IDs: 22 with TX_FILE_AVAILABLE,
	 * 23 with TX_SERVICE_UPDATES_AVAILABLE, 24 with TX_BROADCAST_COVERAGE_NOTIFICATION and 48 with
	 * TX_ACTIVE_FD_STATE. The two kinds cannot be told apart by value alone.
	 */
	public static final int FD_SERVICE_UPDATES_AVAILALE_MSG				= 23;
	public static final int FD_MODEL_UPDATED							= 24;
	public static final int FILE_LIST_AVAILABLE_MSG						= 48;
	public static final int FD_ERROR_MSG								= 22;
	public static final int FD_WARNING_MSG								= 34;
	public static final int NW_ERROR_MSG								= 31;
	
	// TX Cookie IDs
	public static final int TX_MSI_SUCCESS								= 30;
	public static final int TX_MPD_UPDATED								= 21;

	public static final int TX_STREAMING_SERVICES						= 18;
	public static final int TX_FD_SERVICES								= 17;
	public static final int TX_SERVICE_STARTED							= 19;
	public static final int TX_SERVICE_STOPPED							= 20;
	public static final int TX_SERVICE_STALLED							= 25;
	public static final int TX_SERVICE_INITIATED						= 28;
	public static final int TX_RUNNING_FD_SERVICES						= 33;

	public static final int TX_SERVICE_UPDATES_AVAILABLE				= 23;
	public static final int TX_FILE_DOWNLOAD_FAILURE					= 39;
	public static final int TX_FILE_LIST								= 29;
	public static final int TX_FILE_AVAILABLE							= 22;
	public static final int TX_ACTIVE_FD_STATE							= 48;
	public static final int TX_ACTIVE_FD_STATE_UPDATED					= 49;
	public static final int TX_SERVICE_ERROR							= 26;
	/**
	 * These two completion messages sit among the TX IDs without a TX_ prefix, and no other
	 * constant in this file uses 44 or 47.
	 */
	public static final int FILE_AVAILABLE_HTTP_GET_COMPLETED_MSG		= 44;
	public static final int FILE_AVAILABLE_COPY_COMPLETED_MSG			= 47;
	// Event IDs
	public static final int TRANSPORT_BASE								= 2000;
	/**
	 * TRANSPORT_UPDATE is a fixed 2010, while the event IDs below are TRANSPORT_BASE plus an
	 * offset. NOT_YET_DISCOVERED is 2000 + 6 = 2006 and ALL_SERVICES_STALLED_MSG is 2000 + 11 =
	 * 2011, so changing TRANSPORT_BASE moves those but leaves TRANSPORT_UPDATE where it is.
	 */
	public static final int TRANSPORT_UPDATE							= 2010;

	public static final int NOT_YET_DISCOVERED							= TRANSPORT_BASE + 6;
	public static final int WIFI_NOT_AVAILABLE							= TRANSPORT_BASE + 4;
	public static final int DISCOVERY_IN_PROGRESS_FOR_ROOT				= TRANSPORT_BASE + 5;
	
	/**
	 * Offsets 1 to 9 are used once each but declared out of order, so check the whole list before
	 * adding a new offset.
	 */
	public static final int DISCOVERY_NO_SERVICE_FOUND					= TRANSPORT_BASE + 1;
	public static final int DISCOVERY_START_FAILED						= TRANSPORT_BASE + 2;
	public static final int DISCOVERY_RESOLVE_FAILED					= TRANSPORT_BASE + 3;
	public static final int CONNECTION_VALIDATION_FAILED				= TRANSPORT_BASE + 8;
	public static final int CONNECTION_ERROR_SOCKET_IO_EXCEPTION		= TRANSPORT_BASE + 7;
	public static final int CONNECTION_PING_PONG_ERROR					= TRANSPORT_BASE + 9;
	public static final int ALL_SERVICES_STALLED_MSG					= TRANSPORT_BASE + 11;
	
	/**
	 * Unlike its neighbours, this is a count rather than an event ID.
	 */
	public static final int MAXIMUM_RETRY_TIMES_FOR_REGISTER			= 5;
	
	// Internal Messages
    public static final int WARNING_MSDC_MSG = 1024;
    public static final int ERROR_MSDC_MSG   = 1020;
    
    /**
     * 70001 lies above every error and warning code in AppConstants, whose highest is 51003, so it
     * cannot be mistaken for one of them.
     */
    public static final int networkStateChangeDetected = 70001;
    
 public static final int TX_ROAMING_NOTIFICATION=43;
 /**
  * The TX and plain insufficient storage IDs share 45, as do the inaccessible location pair (46)
  * and the roaming pair (43). The broadcast coverage pair differs: 24 for TX and 25 for network.
  */
 public static final int TX_INSUFFICIENT_STORAGE_MSG=45;
 public static final int INSUFFICIENT_STORAGE_MSG=45;
 
 public static final int TX_INACCESSIBLE_LOCATION_MSG=46;
 public static final int INACCESSIBLE_LOCATION_MSG=46;
 public static final int NETWORK_ROAMING_NOTIFICATION=43;
 public static final int TX_BROADCAST_COVERAGE_NOTIFICATION=24;
 public static final int NETWORK_BROADCAST_COVERAGE_NOTIFICATION=25;
 // ////////////////STREAMING SERVICE CONSTANTS END//////////////////
 


 public static final int UPDATE_GROUP_CALL_SERVICE = 4012;

 public static final int TX_SIGNAL_LEVEL_NOTIFICATION=36;
 public static final int NETWORK_SIGNAL_LEVEL_NOTIFICATION=26;
 

 /**
  * Group call IDs sit in the 4000s: process IDs from 4002 to 4014 and messages on even values from
  * 4032 to 4044.
  */
 public static final int BIND_GC_SERVICE = 4004; 

//Process IDs
 public static final int INIT_GROUP_CALL_SERVICE        = 4002;
/**
 * Connected IDs are spread over separate hundreds: 100 for streaming, 200 for FD, 300 for network,
 * 303 for root and 4000 for group call.
 */
public static final int FD_SERVICE_CONNECTED           = 200;
public static final int NETWORK_SERVICE_CONNECTED      = 300;
public static final int ROOT_SERVICE_CONNECTED         = 303;

 //////////////GROUP CALL  CALL BEGIN/////////////////
public static final int GROUP_CALL_SERVICE_CONNECTED = 4000;

public static final int START_GROUP_CALL_SERVICE = 4008;
/**
 * 4009 is one of only two odd group call IDs, placed right after START_GROUP_CALL_SERVICE (4008).
 */
public static final int START_GROUP_CALL_SERVICE_IP_PORT = 4009;
public static final int STOP_GROUP_CALL_SERVICE = 4010;
public static final int UNBIND_GROUP_CALL_SERVICE = 4014;
 //Message IDs
public static final int TX_GROUPCALL_SERVICE_INTERFACE = 61;
/**
 * Each group call event has a TX_ cookie between 57 and 63 declared beside its 40xx message ID.
 * GROUP_CALL_SERVICE_ERROR (4042) has no TX_ cookie beside it.
 */
public static final int GROUP_CALL_SERVICE_INTERFACE_INDICATION = 4034;
public static final int TX_GROUPCALL_STARTED = 57;
public static final int GROUP_CALL_SERVICE_STARTED = 4036;
public static final int TX_GROUPCALL_STOPPED = 58;
public static final int GROUP_CALL_SERVICE_STOPPED = 4038;
public static final int TX_GROUPCALL_STALLED = 59;
public static final int GROUP_CALL_SERVICE_STALLED = 4040;
public static final int GROUP_CALL_SERVICE_ERROR = 4042;

public static final int GROUP_CALL_SERVICE_HANDLE_UPDATE = 4044;
public static final int TX_GROUPCALL_SERVICE_HANDLE = 63;
public static final int GROUP_CALL_SAI_LIST_UPDATE = 4032;
public static final int TX_GROUPCALL_SAILIST_UPDATE = 62;

 //////////////GROUP CALL CALL END/////////////////
 
public static final int TX_PING=50;

/**
 * TX_PING (50) shares its value with CARRIER_SPECIFIC_NOTIFICATION_MSG. The TX progress cookies 54
 * and 56 are separate from the process IDs FD_PROGRESS_MSG (1038) and FD_PROGRESS_SUSPENDED_MSG
 * (1039).
 */
public static final int TX_FD_PROGRESS=54;


public static final int TX_FD_PROGRESS_SUSPENDED=56;





}
