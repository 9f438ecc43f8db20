/*
 * Reads a camera's identity and status over a local HTTPS REST API and passes the results to a
 * registered wgv300EventListener. One shared instance holds the base URL, the chosen device id and
 * the chosen camera id, and later requests splice these ids into their paths. For that reason
 * getDevices must succeed before getDeviceState, getCameras and getCamera run. readCameraDetails
 * runs that chain on a background thread. startLiveStream and keepWifiConnected then reuse the
 * stored ids. All HTTP goes through wgv300RestClient, and JSON parse errors are printed and not
 * rethrown.
 */
package com.fenmezo.mcvideo.wgv300;

import obfuscated.PocLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class wgv300CameraDetails {
	
	private static String TAG = "wgv300CameraDetails";
	/**
	 * Created on the first getInstance call, so every caller shares the same stored ids, base URL
	 * and listener.
	 */
	private static wgv300CameraDetails instance = null;
	private String hostnamePath = null;
	/**
	 * Path segments appended to hostnamePath, for example hostnamePath + "/api/v1" + "/devices" +
	 * "/" + device_id + "/state" for the state request.
	 */
	private String apiPath = "/api/v1";
	private String devices = "/devices";
	private String device_State = "/state";
	private String cameras = "/cameras";
	
	private String device_id;
	private String device_name;
	private String device_serial;
	private String device_Type;
	private String device_firmwareVersion;
	private String device_timeStamp;
	private String officer_id;
	private String officer_name;
	private String agency;
	private String battery;
	/**
	 * Stays -1 until getCameras reads an id. If no camera is found, getCamera and startLiveStream
	 * put "-1" into their URL path.
	 */
	private int camera_id = -1;
	/**
	 * Cleared by cancel, which stopLiveStream calls.
	 */
	public boolean keepWifiConnected = false;
	private wgv300EventListener mEventListener;
	private String rtspurl;
	
	public static wgv300CameraDetails getInstance()
	{
		if(instance == null)
		{
			instance = new wgv300CameraDetails();
		}
		return instance;
	}
	
	/**
	 * Re-issues the devices request, which also fires the listener's make-and-model and
	 * device-details callbacks again. startLiveStream calls this after starting the stream.
	 */
	public void keepWifiConnected()
	{
		getDevices();
	}
	
	private void cancel()
	{
		PocLogger.logVerboseFormat(TAG, "cancel");
        keepWifiConnected = false;
	}
	
	public void readCameraDetails()
	{
		// Runs on a new thread because each REST call blocks on network I/O. getDeviceState always
		// returns true, so once a V300 device is found, the camera requests always follow.
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				try {
					
					setHostnamePath("https://192.168.98.1/SmartControl");
					// Get Device ID first
					if(getDevices())
					{					
						// Get Device State
						if(getDeviceState())
						{
							// Get Camera Details
							getCameras();
							getCamera();
						}
					}
				}
				catch (Exception e) {
					
					e.printStackTrace();
					
				}				
			}
		});
		
		thread.start();

	}
	
	/**
	 * Fetches the device list and copies the fields of each "data" entry whose deviceType is
	 * "V300". If several entries match, the last one wins. Returns true only if at least one entry
	 * matched, even when a later entry fails to parse.
	 */
	private boolean getDevices()
	{		
		String fullurl = hostnamePath + apiPath + devices;
		String strcameraDetails = wgv300RestClient.getInstance().sendGetMessage(fullurl);
		// A null body yields false. An empty body that gets past this check fails JSON parsing
		// below and also yields false.
		if(strcameraDetails!=null && strcameraDetails!="")
		{
			JSONObject json_data = null;
			JSONArray jArray;
			try {
				json_data = new JSONObject(strcameraDetails);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			boolean bffapRadioFound = false;
			try {	
				jArray = json_data.getJSONArray("data");

				// Extract data.
				int arraysize = jArray.length();

	            for (int j=0; j < arraysize; j++) 
	            {
	            	JSONObject jsonRealObj = jArray.getJSONObject(j);
	            	String devicetype = jsonRealObj.getString("deviceType");
	            	
	            	if(devicetype.equals("V300"))
	            	{
		            	setDeviceName(jsonRealObj.getString("name"));
		            	setDeviceSerial(jsonRealObj.getString("serial"));
		            	setDeviceType(jsonRealObj.getString("deviceType"));
		            	setDeviceFirmwareVersion(jsonRealObj.getString("firmwareVersion"));		
		            	// The device id set here is what getDeviceState, getCameras, getCamera and
		            	// startLiveStream put into their paths.
		            	setDeviceID(jsonRealObj.getString("id"));
	            		if (mEventListener != null)
		            	{
		            		mEventListener.updateMakeAndModel(jsonRealObj.getString("deviceType"));
		            	}
	            		bffapRadioFound = true;
	            	}
	            }

	            // Fires even when no V300 entry matched, passing the ids left from an earlier run,
	            // which are null on the first run.
	            if(mEventListener != null)
	            {
	            	mEventListener.deviceDetailsUpdated(device_id, device_name);
	            }
			} catch (JSONException e) {
					e.printStackTrace();
			}
			// a device found before a parse error still counts
			return bffapRadioFound;
		}
		return false;
	}
	
	/**
	 * Returns true even when parsing fails, so the caller always moves on to the camera requests.
	 * Fields are filled up to the first missing key, and the listener is only called if every key
	 * parses.
	 */
	private boolean getDeviceState()
	{		
		String fullurl = hostnamePath + apiPath + devices + "/" + device_id + device_State;
		String strdeviceState = wgv300RestClient.getInstance().sendGetMessage(fullurl);
		JSONObject json_data = null;
		try
		{
			json_data = new JSONObject(strdeviceState);
			
			// If "attributes" is not an object, the cast throws ClassCastException. That exception
			// escapes this method and ends the chain in readCameraDetails' catch block.
			JSONObject jsonobj =  (JSONObject) json_data.get("attributes");
			
			JSONObject jsonopbj = jsonobj.getJSONObject("officer");
			officer_id = jsonopbj.getString("id");
        	officer_name = jsonopbj.getString("name");
        	PocLogger.logVerboseFormat(TAG, "Officer Name: " + officer_name);
        	
		  	agency = jsonobj.getString("agency");
		  	
        	JSONObject livestream = jsonobj.getJSONObject("liveStream");
        	boolean isactive = livestream.getBoolean("active");
    
        	JSONObject record = jsonobj.getJSONObject("record");
        	boolean recordisactive = record.getBoolean("active");
        	String timestamp = record.getString("startTimestamp");
        	
        	JSONObject covert = jsonobj.getJSONObject("covert");
        	boolean covertisactive = covert.getBoolean("active");
        	
        	JSONObject jsonbattery = jsonobj.getJSONObject("battery");
        	int batterypercentRemaining = jsonbattery.getInt("percentRemaining");
        	battery = Integer.toString(batterypercentRemaining); 

        	JSONObject memory = jsonobj.getJSONObject("memory");
        	// The device reports percent available, but the listener receives the used share. For
        	// example, 30 available is sent as "70 %".
        	int availableMbytes = memory.getInt("percentAvailable");
        	
        	JSONObject poweringDown = jsonobj.getJSONObject("poweringDown");
        	boolean isPoweringDown = poweringDown.getBoolean("poweringDown");

        	if(mEventListener != null)
    		{
        		// Out-of-range battery values are silently not reported. The other callbacks still
        		// fire.
        		if(batterypercentRemaining >= 0 && batterypercentRemaining <= 100)
        			mEventListener.batteryStatusUpdated(batterypercentRemaining);                			
        		
        		mEventListener.recordingStatusUpdated(recordisactive);
				mEventListener.officerInfoUpdated(officer_name, officer_id);
				mEventListener.agencyUpdated(agency);
				if(availableMbytes >= 0 && availableMbytes <= 100)
					mEventListener.availableMemoryUpdated(String.valueOf(100-availableMbytes)+" %");
            	
				mEventListener.onTelemetryUpdateCompleted();
    		}
		  	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Keeps the id of the last element in "data". An empty array leaves camera_id as it was.
	 */
	private boolean getCameras()
	{
		String fullurl = hostnamePath + apiPath + devices + "/" + device_id + cameras;
		String strCameras = wgv300RestClient.getInstance().sendGetMessage(fullurl);

		// String to Json
		JSONObject json_data = null;
		
		try {
			json_data = new JSONObject(strCameras);
			JSONArray jArray;
	    	jArray = json_data.getJSONArray("data");
		  	// Extract data.
		  	int arraysize = jArray.length();
			 
	    	for (int j=0; j < arraysize; j++) 
	    	{
	    	  JSONObject jsonRealObj = jArray.getJSONObject(j);
              camera_id = jsonRealObj.getInt("id");
	    	}
        } catch (JSONException e) {
			e.printStackTrace();
		}
		
       return true;
	}
	
	/**
	 * Requests the chosen camera and parses the reply, but stores nothing from it.
	 */
	private boolean getCamera()
	{
		String fullurl = hostnamePath + apiPath + devices + "/" + device_id + cameras + "/" + camera_id;
		String strCamera = wgv300RestClient.getInstance().sendGetMessage(fullurl);

		// String to Json
		JSONObject json_data = null;
		
		try {
			json_data = new JSONObject(strCamera);

        } catch (JSONException e) {
			e.printStackTrace();
		}
		
       return true;
	}
	
	/**
	 * Sends a POST on the caller's thread and stores the returned "url" in rtspurl. It needs the
	 * ids from an earlier readCameraDetails. An empty reply fails parsing and leaves rtspurl
	 * unchanged.
	 */
	public void startLiveStream()
	{
		// Start Live Stream
        String fullurl = hostnamePath + apiPath + devices + "/" + device_id + cameras + "/" + camera_id + "/live/start";
		String strRtspDetails = wgv300RestClient.getInstance().sendPostMessage(fullurl);
           
    	// String to Json
    	JSONObject json_data = null;		
    	try {
    		
    		json_data = new JSONObject(strRtspDetails);
    		rtspurl = json_data.getString("url");
    		
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	keepWifiConnected();
		return;
	}
	
	public void stopLiveStream()
	{
		cancel();
	}
	
	private void setDeviceID(String devid)
	{
		device_id = devid;
	}
	private void setDeviceName(String devname)
	{
		device_name = devname;
	}
	
	private void setDeviceSerial(String devserial)
	{
		device_serial = devserial;		
	}
	
	private void setDeviceType(String devtype)
	{
		device_Type = devtype;
	}
	
	private void setDeviceFirmwareVersion(String devfw)
	{
		device_firmwareVersion = devfw;
	}
	
	public void setHostnamePath(String host)
	{
		hostnamePath = host;
	}
	
	/**
	 * May be null. Every callback above is guarded, so the REST calls still run without a
	 * listener.
	 */
	public void setWgv300EventListener(wgv300EventListener EventListener) {
		mEventListener = EventListener;
	}
}
