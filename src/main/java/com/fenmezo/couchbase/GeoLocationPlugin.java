/*
 * Dispatches Cordova location actions by name. execute stores the callback and compares the action
 * with the constant names. Recognized actions drive PlatformApiDelegator to start, stop or request
 * geolocation, record periodic-update state and interval in SdkFacade, and report enabled or
 * disabled status through LocationStatusHandler. Every recognized action returns true without
 * completing the stored callback, while unknown actions and JSON errors return false. The periodic
 * flag in SdkFacade keeps startPeriodicLocationUpdates from starting twice, and the stop and reset
 * actions clear it.
 */
package com.fenmezo.couchbase;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evdaro.sdcplus.R;

import obfuscated.PocLogger;
import obfuscated.FeatureFlags;
import obfuscated.LocationStatusHandler;
import obfuscated.PlatformApiDelegator;
import obfuscated.SdkFacade;
import obfuscated.CdeApiFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationPlugin extends CordovaPlugin {
	    
    	/**
    	 * Actions are matched with equals, so matching is case-sensitive; enableLocationServices
    	 * must arrive as "EnableLocationServices" with a capital E.
    	 */
    	private final String startLocationUpdates = "startLocationUpdates";
	private final String stopLocationUpdates = "stopLocationUpdates";
	private final String getCurrentLocation = "getCurrentLocation";
	private final String initLocationApis = "initLocationApis";
	private final String createLocationRequest = "createLocationRequest";
	private final String locationServicesStatus = "locationServicesStatus";
	private final String enableLocationServices="EnableLocationServices";
	private final String startPeriodicLocationUpdates  = "startPeriodicLocationUpdates";
	private final String stopPeriodicLocationUpdates = "stopPeriodicLocationUpdates";
	private final String resetPeriodicLocationUpdates = "resetPeriodicLocationUpdates";
	private final String locationSubscribe = "locationSubscribe";
	private final String TAG = "GeoLocationPlugin";
	/**
	 * Replaced on every execute call, so it only ever holds the latest request's callback.
	 */
	public CallbackContext mCallbackContext = null;


	public GeoLocationPlugin(){
		PocLogger.log(TAG, "---------GeoLocationPlugin constructor-------");
		PlatformApiDelegator.getInstance().ensureGeolocation();
	}

	private void promptEnableLocationServices() {
		// Skips the dialog when there is no activity or it is finishing, so no dialog is attached
		// to a missing or closing window.
		final Activity myActivity = PlatformApiDelegator.getInstance().getActivity();
		if(myActivity != null && !myActivity.isFinishing()){
			// AlertDialog has to be built and shown on the UI thread, hence runOnUiThread.
			myActivity.runOnUiThread(new Runnable() {
				public void run() {
					new AlertDialog.Builder(PlatformApiDelegator.getInstance().getActivity())
							.setTitle(PlatformApiDelegator.getContext().getString(R.string.str_enable_gps_title))
							.setMessage(PlatformApiDelegator.getContext().getString(R.string.str_enable_gps_message))
							.setPositiveButton(PlatformApiDelegator.getInstance().getContext().getString(R.string.str_yes), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									// Starting an activity from a Context that may not be an
									// Activity requires FLAG_ACTIVITY_NEW_TASK.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									PlatformApiDelegator.getContext().startActivity(intent);
									PocLogger.log(TAG, "---------startLocationUpdates called-------");
								}
							}).setNegativeButton(R.string.str_no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									PocLogger.log(TAG, "---------User not intrested in enabling GPS -------");
									// Only declining is reported to LocationStatusHandler;
									// confirming just opens the location settings.
									LocationStatusHandler.getInstance().onUserDeclined();

								}
							}).show();

				}
			});
		}
	}

	@Override
	public boolean execute(String action, JSONArray data,
			CallbackContext callback)  {
		mCallbackContext = callback;
		PocLogger.log(TAG, "---------GeoLocationPlugin -------"+action);
		try {
			if (action.equals(createLocationRequest)) {
				// Any exception in the checks below, such as an interval of "abc", is only logged,
				// and the action still returns true.
				try {
					// Validates the interval argument; parse errors are logged below
					Long.parseLong(data.getJSONObject(0).getString("interval"));
					if (FeatureFlags.isLocationPermissionCheckEnabled()) {
						//If the device is running on Android 12 or higher then check for ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
							// && binds tighter than ||, so this fails when fine and coarse are
							// both denied, or when geolocation is off whatever the permissions.
							// Example: fine denied, coarse granted, geolocation on, and the check
							// passes.
							if ((ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)
									&& (ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED)
									|| !PlatformApiDelegator.getInstance().isGeolocationEnabled())
							{
								PocLogger.log(TAG, "As permission and gps disabled, calling onFailureLocationServices");
								SdkFacade.getInstance().setLocationAvailable(false);
								// On Android 12 and up only the silenced flag suppresses
								// onLocationDisabled; the older-version branch below also honors
								// isLocationFailureIgnored.
								if(!FeatureFlags.isLocationFailureSilenced()) {
									LocationStatusHandler.getInstance().onLocationDisabled();
								}
							}
							else {
								PocLogger.log(TAG, "createLocationRequest, Permission and location both enabled.");
							}
						}
						else {
							// Before Android 12 the fine permission alone decides; a coarse-only
							// grant counts as denied.
							if (ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED ||
									!PlatformApiDelegator.getInstance().isGeolocationEnabled()) {

								PocLogger.log(TAG, "As permission and gps disabled, calling onFailureLocationServices");
								SdkFacade.getInstance().setLocationAvailable(false);
								if(!FeatureFlags.isLocationFailureSilenced() && !FeatureFlags.isLocationFailureIgnored()) {
									LocationStatusHandler.getInstance().onLocationDisabled();
								}
							}
							else {
								PocLogger.log(TAG, "createLocationRequest, Permission and location both enabled.");
							}
						}

					}else{


						// With the permission check off only the geolocation switch is tested, and
						// SdkFacade's location availability is left unchanged.
						if (!PlatformApiDelegator.getInstance().isGeolocationEnabled()) {
							if(!FeatureFlags.isLocationFailureSilenced() && !FeatureFlags.isLocationFailureIgnored()) {
								LocationStatusHandler.getInstance().onLocationDisabled();
							}
						} else {

							PocLogger.log(TAG, "---------createLocationRequest called-------");

						}

					}
				}catch (Exception e){
					PocLogger.log(TAG,"---------error in createLocationRequest -------"+e.getMessage());
				}

				return true;
			} else if (action.equals(initLocationApis)) {
				return true;
			} else if (action.equals(startLocationUpdates)) {
				return true;
			}
			else if (action.equals(startPeriodicLocationUpdates)) {
				// parseInt throws NumberFormatException for a non-numeric string; the catch below
				// only takes JSONException, so that exception leaves execute.
				int interval = Integer.parseInt(data.getJSONObject(0).getString("interval"));
				// A second start while active is ignored even with a different interval;
				// resetPeriodicLocationUpdates is the way to change it.
				if(SdkFacade.getInstance().isPeriodicLocationActive() ){
					PocLogger.log(TAG,"Duplicate location request event. Ignore");
					return true;
				}
				// Geolocation is started before the request, then the active flag and interval are
				// stored so later duplicate checks see them.
				PlatformApiDelegator.getInstance().startGeolocation();
				PlatformApiDelegator.getInstance().requestGeolocation(interval);
				SdkFacade.getInstance().setPeriodicLocationActive(true);
				SdkFacade.getInstance().setLocationInterval(interval);	

				return true;
			} else if (action.equals(stopPeriodicLocationUpdates)) {
				
				PlatformApiDelegator.getInstance().stopGeolocation();
				PlatformApiDelegator.getInstance().resetRouting();
				SdkFacade.getInstance().setPeriodicLocationActive(false);
				// After a stop the stored interval goes back to 60.
				SdkFacade.getInstance().setLocationInterval(60);
				
				return true;
			}  else if (action.equals(resetPeriodicLocationUpdates)) {
				int interval = Integer.parseInt(data.getJSONObject(0).getString("interval"));
				
				// Reset ignores the active flag. It always stops, clears routing and restarts with
				// the new interval, clearing the flag first and setting it again at the end.
				SdkFacade.getInstance().setPeriodicLocationActive(false);
				PlatformApiDelegator.getInstance().stopGeolocation();
				PlatformApiDelegator.getInstance().resetRouting();
				PlatformApiDelegator.getInstance().startGeolocation();
				PlatformApiDelegator.getInstance().requestGeolocation(interval);
				SdkFacade.getInstance().setPeriodicLocationActive(true);
				SdkFacade.getInstance().setLocationInterval(interval);
				
				return true;
			} else if (action.equals(stopLocationUpdates)) {
				PlatformApiDelegator.getInstance().stopGeolocation();
				PlatformApiDelegator.getInstance().resetRouting();
				SdkFacade.getInstance().setPeriodicLocationActive(false);
				SdkFacade.getInstance().setLocationInterval(60);
				return true;
			} else if (action.equals(getCurrentLocation)) {
				// ensureGeolocation runs on its own named thread so execute returns at once; no
				// location is sent back through the callback.
				new Thread() {
					@Override
					public void run(){
						Thread.currentThread().setName("getLocationInfoThread");
						PlatformApiDelegator.getInstance().ensureGeolocation();
					}
				}.start();
				
				return true;
			} else if (action.equals(locationServicesStatus)) {
				// The enabled state always calls onLocationEnabled; the disabled state is reported
				// only when neither the silenced nor the ignored flag is set.
				if(!PlatformApiDelegator.getInstance().isGeolocationEnabled()){
					if(!FeatureFlags.isLocationFailureSilenced() && !FeatureFlags.isLocationFailureIgnored()) {
						LocationStatusHandler.getInstance().onLocationDisabled();
					}
					PocLogger.log(TAG, "---------Location is not enabled-------");
				}else {
					LocationStatusHandler.getInstance().onLocationEnabled();
					PocLogger.log(TAG,"---------Location is enabled-------");
				}
				return true;
			}
			else if (action.equals(enableLocationServices)) {
				// If neither location permission is granted, this opens the app's details page so
				// one can be granted; otherwise it opens the system location settings.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

					if ((ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) &&
							(ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED)) {
						try {
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Uri uri = Uri.fromParts("package", PlatformApiDelegator.getContext().getPackageName(), null);
							intent.setData(uri);
							PlatformApiDelegator.getContext().startActivity(intent);
						}catch (Exception e) {
							// A failure to start the settings activity is only logged.
							Log.d(TAG,e.getMessage());
						}

					}
					else {
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PlatformApiDelegator.getContext().startActivity(intent);
					}
				}else{
					// Before Android 12 the same choice depends on the fine permission alone.
					if ((ContextCompat.checkSelfPermission(PlatformApiDelegator.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)) {
						try {
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Uri uri = Uri.fromParts("package", PlatformApiDelegator.getContext().getPackageName(), null);
							intent.setData(uri);
							PlatformApiDelegator.getContext().startActivity(intent);
						}catch (Exception e) {
							Log.d(TAG,e.getMessage());
						}
					}
					else {
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PlatformApiDelegator.getContext().startActivity(intent);
					}
				}
				return true;
			}
			else if (action.equals(locationSubscribe)) {
				PocLogger.log(TAG, "locationSubscribe plugin action..."+FeatureFlags.isLocationSubscribeEnabled());
				// With the subscribe feature off, the action is accepted and does nothing.
				if(FeatureFlags.isLocationSubscribeEnabled()){

				// The first argument object is captured and sent to CdeApiFacade on a new thread
				// so execute does not block; if the object is missing, a JSONException is thrown
				// and caught below.
				JSONObject sendMsg = data.getJSONObject(0);
				new Thread(new Runnable() {
					public void run() {
						CdeApiFacade.getInstance().sendToCdeInterface(sendMsg);

					}

				}).start();
				}
				return true;
			}
			
			// Returning false tells Cordova the action is not recognized.
			return false;

		}
		catch (JSONException e) {
			PocLogger.log(TAG,"Exception in GeoLocationPlugin: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}

}
