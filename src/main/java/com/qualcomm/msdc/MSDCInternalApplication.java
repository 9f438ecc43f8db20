package com.qualcomm.msdc;

import android.widget.Toast;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.FileDeliveryInitParams;
import com.qualcomm.msdc.object.FileDeliveryTerminateParams;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;
import com.qualcomm.msdc.object.ServiceInitializationState;
import com.qualcomm.msdc.object.StreamingInitParams;

/**
 * This class acts as a intermediate class for maintaining global state and
 * usage context across activities, services.
 * 
 */

public class MSDCInternalApplication {

	/**
	 * Application id
	 */

	public static String appId = "";

	/**
	 * Network App Instance ID created during initialization.
	 */
	public static String sNetworkAppInstanceId;

	/**
	 * Streaming App Instance ID created during initialization.
	 */
	public static String sStreamingAppInstanceId;
	
	/**
	 * GC App Instance ID created during initialization.
	 */
	public static String sGroupCallAppInstanceId;

	/**
	 * File Delivery App Instance ID created during initialization.
	 */
	public static String sFdAppInstanceId;

	/*
	 * When set to true, a new File Delivery AppInstanceId is created instead
	 * of reusing the stored one.
	 */
	private static Boolean sCreateNewAppInstanceId = null;

	public static StreamingInitParams streamingInitParams;
	public static FileDeliveryInitParams fileDeliveryInitParams;
	public static MSDCAppManagerInitParams mSDCAppManagerInitParams;
	public static FileDeliveryTerminateParams fileDeliveryTermniateParams;

	/**
	 * initializeMSDC reads this state and sets it to INITIALIZATION_REQUESTED; terminateMSDC sets
	 * it back to UNINITIALIZED.
	 */
	public static ServiceInitializationState rootInitializationState =  ServiceInitializationState.UNINITIALIZED;
	public static ServiceInitializationState networkInitializationState = ServiceInitializationState.UNINITIALIZED;
	public static ServiceInitializationState groupCallInitializationState = ServiceInitializationState.UNINITIALIZED;

	public static Boolean isMSDCInitialized = false;
	public static Boolean isStreamingInitialized = false;
	public static Boolean isFDInitialized = false;
	public static Boolean isGroupCallInitialized = false;
	public static Boolean isNetworkInitialized = false;
	
	public static String LTEBC_PACKAGE_NAME = "";
	
	/**
	 * Clears the stored parameters and the new-ID flag. It does not touch the instance IDs, the
	 * appId or the initialization states.
	 */
	public static void cleanMSDCApplication() {
		sCreateNewAppInstanceId = null;
		fileDeliveryInitParams = null;
		mSDCAppManagerInitParams = null;
		streamingInitParams = null;
		fileDeliveryTermniateParams = null;
	}

	public static void makeToast(String message) {
		MSDCLog.i(message);
		// A toast is shown only when enabled. The message is always written to the log.
		if (MSDCLog.isToastEnabled) {
			Toast.makeText(MSDCApplication.getAppContext(), message,
					Toast.LENGTH_SHORT).show();
		}
		if (MSDCLog.isEventLogEnabled) {
			MSDCLog.writeEventLog(message);
		}
	}

	public static Boolean getsCreateNewAppInstanceId() {
		return sCreateNewAppInstanceId;
	}

	public static void setsCreateNewAppInstanceId(
			Boolean sCreateNewAppInstanceId) {
		MSDCInternalApplication.sCreateNewAppInstanceId = sCreateNewAppInstanceId;
	}
}
