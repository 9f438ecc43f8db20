package com.qualcomm.msdc;

/**
 * Public status and error codes. Each layer owns a five digit band bounded by its MINIMUM and
 * MAXIMUM constants, so a code's source layer and whether it is an error or a warning can be read
 * from a range check alone.
 */
public class AppConstants
{
    /**
     * Coverage and network states are separate scales: OUT_OF_COVERAGE and IN_NETWORK share the
     * value 1, so a value is meaningful only together with the kind of notification that carried
     * it.
     */
    public static final int IN_COVERAGE = 0;
    public static final int OUT_OF_COVERAGE = 1;

    public static final int IN_NETWORK = 1;
    public static final int OUT_OF_NETWORK = 2;


    /**
     * Three streaming availability states; the middle one separates "not available in broadcast"
     * from "not available at all".
     */
    public static final int STREAMING_SERVICE_AVAILABLE = 0;
    public static final int STREAMING_SERVICE_NOT_AVAILABLE_IN_BC = 1;
    public static final int STREAMING_SERVICE_NOT_AVAILABLE = 2;
    
    public static final int E911_OUT = 0;
    public static final int E911_IN = 1;
                    
    /**
     * MSDC_NONE, MSDC_LOCAL and MSDC_REMOTE form one scale, while MSDC_NO_WIFI and
     * MSDC_REMOTE_AVAILABLE reuse 1 and 2 on another, so these two groups must not be compared
     * with each other.
     */
    public static final int MSDC_NONE = 0;
    public static final int MSDC_LOCAL = 1;
    public static final int MSDC_REMOTE = 2;

    public static final int MSDC_NO_WIFI = 1;
    public static final int MSDC_REMOTE_AVAILABLE = 2;
    
    /**
     * The minimum equals the first real code, so a range check must use >= to include
     * ERROR_MSDC_UNABLE_TO_INITIALIZE.
     */
    public static final int ERROR_MSDC_MINIMUM_VALUE = 10000; //Indicates Lowest value of 5 digit Error Code from MSDC layer
    public static final int ERROR_MSDC_UNABLE_TO_INITIALIZE = 10000; //Unable to initialize the management object
    public static final int ERROR_MSDC_SERVICE_UNAVAILABLE = 10001; //System unable to host the service
    public static final int ERROR_MSDC_VERSION_INCOMPATIBLE = 10002; //Version of selected provisioning document not supported
    public static final int ERROR_MSDC_UNKNOWN = 10003; //Unknown error
    public static final int ERROR_MSDC_UNABLE_TO_LOCATE_PROVISIONING = 10004; //Unable to locate the root document
    public static final int ERROR_MSDC_PROVISIONING_FILE_INCOMPATIBILITY = 10005; //File in provisioning document was in inconsistent state and Service will Terminate 
    public static final int ERROR_MSDC_UNABLE_TO_PARSE_PROVISIONING_FILE = 10006; //File in provisioning document was in inconsistent state and Service will Terminate
    public static final int ERROR_MSDC_UNABLE_TO_ALLOCATE_MEMORY = 10007; //Not enough memory available to load root document
    public static final int ERROR_MSDC_UNABLE_TO_BIND_PORT = 10008; //Unable to bind a port
    public static final int ERROR_MSDC_TIME_SYNC = 10009; //Unable to do internal time synchronize
    public static final int ERROR_MSDC_MODEM_VERSION_INCOMPATIBLE = 10010; //Modem version is incompatible with MSDC Version
    public static final int ERROR_MSDC_BOOTSTRAP_CONNECTION_FAIL = 10011; //Failed to connect to the bootstrap server
    public static final int ERROR_MSDC_UNABLE_TO_PARSE_BOOTSTRAP = 10012; //Unable to parse the bootstrap information
    /**
     * The numbering jumps from 10012 to 10016; new codes should be placed after 10023 and below
     * ERROR_MSDC_MAXIMUM_VALUE, not in the gap, unless that gap is known to be unused.
     */
    public static final int ERROR_MSDC_NOT_CONNECTED_TO_HOMECARRIER_LTE = 10016; //Trying to get UE into Home LTE carrier
    public static final int ERROR_MSDC_FAILED_BOOTSTRAP_SERVER_DISCOVERY = 10017; //Failed to discover bootstrap server subnet
    public static final int ERROR_MSDC_SIM_READ = 10018; //Failed to read the Sim Profile which is needed for Security purpose
    public static final int ERROR_MSDC_UNABLE_TO_ENABLE_MODEM = 10019; //All PDN are not down, modem crash
    public static final int ERROR_MSDC_MIDDLEWARE_NOT_INSTALLED = 10020; //Vendor/Operator Middleware Not Installed
    public static final int ERROR_MSDC_CARRIER_CHANGE_NOT_ALLOWED = 10021; //Carrier change is not allowed
    public static final int ERROR_MSDC_APP_PERMISSIONS_NOT_GRANTED = 10022; //Proper permissions not provided
    public static final int ERROR_MSDC_EMBMS_SERVICE_NOT_AVAILABLE = 10023; //mbms service is not available
    /**
     * Error and warning bands touch without overlapping: 15000 is the last error and 15001 the
     * first warning.
     */
    public static final int ERROR_MSDC_MAXIMUM_VALUE = 15000; //Indicates Highest value of 5 digit Error Code from MSDC layer

    public static final int WARNING_MSDC_MINIMUM_VALUE = 15001; //Indicates Lowest value  of 5 digit Warning Code from MSDC layer
    /**
     * This equals WARNING_MSDC_MINIMUM_VALUE, so the lower bound check must be inclusive here as
     * well.
     */
    public static final int WARNING_MSDC_NETWORK_CHANGE_DETECTED = 15001;
    public static final int WARNING_MSDC_REDUCED_FEATURE_SET = 15003;
    public static final int WARNING_MSDC_MAXIMUM_VALUE = 19999; //Indicates Highest value  of 5 digit Warning Code from MSDC layer

    /**
     * The NW layer follows the same pattern: errors 20000 to 25000, then warnings 25001 to 29999.
     */
    public static final int ERROR_NW_MINIMUM_VALUE = 20000; //Indicates Lowest value of 5 digit Error Code from NW layer
    public static final int ERROR_NW_UNABLE_TO_INITIALIZE = 20000; // Unable to initialize the management object
    public static final int ERROR_NW_SERVICE_UNAVAILABLE = 20001; // Service is not available, check system requirements
    public static final int ERROR_NW_UNABLE_TO_ENABLE_SIGNAL_LEVEL = 20002; // Unable to enable the monitoring of signal level
    public static final int ERROR_NW_UNABLE_TO_DISABLE_SIGNAL_LEVEL = 20003; // Unable to disable the monitoring of signal level

    public static final int ERROR_NW_MAXIMUM_VALUE = 25000; //Indicates Highest value of 5 digit Error Code from NW layer

    public static final int WARNING_NW_MINIMUM_VALUE = 25001; //Indicates Lowest value  of 5 digit Warning Code from NW layer

    public static final int WARNING_NW_MAXIMUM_VALUE = 29999; //Indicates Highest value  of 5 digit Warning Code from NW layer

    /**
     * Streaming layer: errors 30000 to 35000, then warnings 35001 to 39999.
     */
    public static final int ERROR_S_MINIMUM_VALUE = 30000; //Indicates Lowest value of 5 digit Error Code from Streaming layer
    public static final int ERROR_S_UNABLE_TO_INITIALIZE = 30000; // Unable to initialize the management object
    public static final int ERROR_S_SERVICE_UNAVAILABLE = 30001; // Service is not available, check system requirements
    public static final int ERROR_S_UNABLE_TO_START_SERVICE = 30002; // Unable to start the service
    public static final int ERROR_S_UNABLE_TO_STOP_SERVICE = 30003; // Unable to stop the service
    public static final int ERROR_S_SERVICE_RESET = 30004; // An internal error has caused the streaming service to reset
    public static final int ERROR_S_FREQUENCY_CONFLICT = 30005; // Unable to safely acquire a frequency to make an eMBMS request
    public static final int ERROR_S_CONCURRENT_SERVICE_LIMIT_REACHED = 30006; // Too many existing concurrent requests in progress
    public static final int ERROR_S_SERVICE_CLASS_INITIALIZATION_FAILED = 30007; // Service Class passed when creating the service is invalid
    public static final int ERROR_S_INVALID_SERVICE_ID = 30008; // Service ID passed when stopping the service is invalid
    public static final int ERROR_S_BEARER_UNAVAILABLE_AT_INITIATION = 30009; // Unabled to acquire a bearer when starting
    public static final int ERROR_S_END_OF_SESSION = 30010; // The session has ended
    public static final int ERROR_S_MAXIMUM_VALUE = 35000; //Indicates Highest value of 5 digit Error Code from Streaming layer

    public static final int WARNING_S_MINIMUM_VALUE = 35001; //Indicates Lowest value of 5 digit Warning Code from Streaming layer
    public static final int WARNING_S_MAXIMUM_VALUE = 39999; //Indicates Highest value of 5 digit Warning Code from Streaming layer
    
    /**
     * The FD band breaks the pattern: its warning maximum is 50000, not 49999, so 50000 counts as
     * an FD warning.
     */
    public static final int ERROR_FD_MINIMUM_VALUE = 40000; //Indicates Lowest value of 5 digit Error Code from FD layer
    public static final int ERROR_FD_UNABLE_TO_INITIALIZE = 40000; // Unable to initialize the management object
    public static final int ERROR_FD_SERVICE_UNAVAILABLE = 40001; // Service is not available, check system requirements
    public static final int ERROR_FD_UNABLE_TO_DELETE_FILE = 40002; // Unable to delete the given file
    public static final int ERROR_FD_UNABLE_TO_DELETE_ALL_FILES = 40003; // Unable to delete all file in File Delivery Service
    public static final int ERROR_FD_SERVICE_ALREADY_USED_BY_ANOTHER_APP = 40004; // TMGI is used by other application
    public static final int ERROR_FD_INVALID_SERVICE_ID = 40005; // Indicates service ID is invalid
    public static final int ERROR_FD_SERVICE_RESET = 40006; // Indicates service is reset by low level layer
    public static final int ERROR_FD_SERVICE_CLASS_INITIALIZATION_FAILED = 40007; // Indicates on initialization of service service class null or empty
    public static final int ERROR_FD_UNABLE_TO_START_SERVICE = 40008; // Indicates unable to start service 
    public static final int ERROR_FD_UNABLE_TO_STOP_SERVICE = 40009; // Indicates unable to stop service
    public static final int ERROR_FD_MAXIMUM_VALUE = 45000; //Indicates Highest value of 5 digit Error Code from FD layer
    
    /**
     * No FD warning uses 45001 itself; the first defined warning is 45002.
     */
    public static final int WARNING_FD_MINIMUM_VALUE = 45001; //Indicates Lowest value of 5 digit Warning Code from FD layer
    public static final int WARNING_FD_FREQUENCY_CONFLICT = 45002; //The service is running but temporarily paused while frequency conflict is being resolved
    public static final int WARNING_FD_STALLED = 45003; //The service is not receiving any delivery and it appears to be stalled
    public static final int WARNING_FD_STORAGE_LOCATION_COPY_FAILED = 45004; //Copying to the storage location failed
    public static final int WARNING_FD_MAXIMUM_VALUE = 50000; //Indicates Highest value of 5 digit Warning Code from FD layer
    
    /**
     * Group call codes have no MINIMUM and MAXIMUM constants, and 51001 falls above every bounded
     * band, so a range based classifier treats these as outside all layers.
     */
    public static final int ERROR_GC_UNABLE_TO_INITIALIZE = 51001; // Unable to initialize the management object
    public static final int ERROR_GC_UNABLE_TO_START_SERVICE = 51002; // Unable to start the GroupCall Service
    public static final int ERROR_GC_UNABLE_TO_STOP_SERVICE = 51003; // Unable to stop the GroupCall Service


}
