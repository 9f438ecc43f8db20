/*
 * Gathers device position from the GPS and network providers for one owner chosen by instanceType,
 * and turns the cached fixes into report strings and JSON objects. The two listeners store each
 * fix's degrees, time and accuracy in shared fields, set gpsFixed or networkFixed, and then run
 * the action for the owner. The report builders read those fields and prefer GPS over network.
 * When neither flag is set, most of them poll the providers' last known locations and then the
 * fused location array. getLocationInfo, getLocationUpdateForCTL and getUiLocationInfo clear the
 * flags, so each report consumes one round of callbacks. Updates must be requested first;
 * removeLocationUpdates or unregisterLocationListener stop them.
 */
package obfuscated;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects GPS and network location fixes and formats them for the owner selected by the instance type.
 */
public class LocationPlugin
{
	/**
	 * gpsLatitude/gpsLongitude hold the degrees:minutes:seconds text with a hemisphere letter that
	 * storeFormattedCoordinates writes for GPS. The *Text fields are the metadata strings that
	 * getLocationInfo resets on every call and appendLocationMetaData joins into the report, so
	 * they only describe the current fix right after getLocationInfo has run.
	 */
	public String gpsLatitude = null, gpsLongitude = null, altitudeText = "0.0", accuracyText = "0.0", verticalAccuracyText = "0.0", distanceText = "0.0", bearingText = "0.0", speedText = "0.0", velocityText = "0.0", timeStampText = "0";
    /**
     * Fetched lazily from the agent's context: most readers fetch it only when it is null, while
     * the request methods fetch it again on every call, so callers never set it themselves.
     */
    public LocationManager locationManager = null;
	/**
	 * Chooses what the listeners do with a fix and which report fields get filled; the constructor
	 * sets it and every branch compares it by identity.
	 */
	public LocationInstance instanceType;
	/**
	 * Accuracy in whole meters of the GPS fix currently accepted; the int cast truncates the
	 * float. A value of 0 means nothing is cached and lets the next GPS fix through the filter in
	 * gpsListener. removeLocationUpdates, unregisterLocationListener, requestInitialLocationUpdate
	 * and getUiLocationInfoOnEvent reset it, and several owner branches in both listeners
	 * overwrite it with the latest fix's accuracy.
	 */
	public int cachedAccuracy = 0;
	/**
	 * Truncated accuracy of the most recent network fix, overwritten on every network callback
	 * without any filter; getEmrgLocationInfo and the network branch of getLocationInfo report it.
	 */
	private int networkAccuracy = 0;

	/**
	 * Set to true by the listeners when a fix arrives. Every report builder tests gpsFixed first,
	 * so a GPS fix wins whenever both flags are set; the flags stay true until a builder that
	 * resets them runs.
	 */
	public boolean gpsFixed = false, networkFixed = false;
	public int fixAttempts = 0, networkFixAttempts = 0;
    /**
     * Fix times from Location.getTime(), in milliseconds since the epoch. lastFixTime is the time
     * getLocationInfo places in the metadata, and appendLocationMetaData uses it as the later end
     * of the velocity interval.
     */
    public long gpsTimestamp = 0, networkTimestamp = 0, lastFixTime = 0;
	/**
	 * Last position placed in a report. checkTravelledDistance treats the pair (0, 0) as "nothing
	 * published yet", and requestInitialLocationUpdate resets it to that pair. getLocationInfo and
	 * getUiLocationInfoOnEvent move it only when a new fix lies farther away than the provider's
	 * distance threshold.
	 */
	public double lastCdePublishedLatitude = 0, lastCdePublishedLongitude = 0;
	/**
	 * Raw decimal degrees of the latest accepted GPS fix, written by gpsListener and by the
	 * polling loops; they stay 0 until a fix is seen.
	 */
	public double lastKnownGpsLatitude= 0, lastKnownGpsLongitude = 0;
	/**
	 * Raw decimal degrees of the latest network fix; the network listener overwrites them on every
	 * callback.
	 */
	public double lastKnownNetworkLatitude= 0, lastKnownNetworkLongitude = 0;
	public String networkLatitude = null, networkLongitude = null;

	/**
	 * Sentinel strings that buildUserCheckInfo and getLocationInfo compare the cell identifiers
	 * with; notAvailable ("NA") is the placeholder every output uses for a missing value.
	 */
	public final String emptyLac = "0000", emptyCellId = "0000000", zeroMcc = "0", zeroMnc = "0", notAvailable = "NA", emptyMcc = "000";
	/**
	 * Altitude, vertical accuracy, bearing and speed for each provider. They are copied from a fix
	 * only for the APIAGENT, LOCATION_REPORTING, SLC, ODL and INITIAL_PERIODIC owners and turned
	 * into metadata text by getLocationInfo.
	 */
	public double gpsAltitude = 0, networkAltitude = 0;
	public float gpsVerticalAccuracy = 0, networkVerticalAccuracy = 0 , gpsBearing = 0, networkBearing = 0, gpsSpeed = 0, networkSpeed =0;
	/**
	 * Telephony and radio states that appendLocationMetaData appends verbatim to each report; this
	 * class only reads them, so they keep "UNSUPPORTED" unless they are assigned from outside.
	 */
	public String networkType = "UNSUPPORTED", carrierName = "UNSUPPORTED", cellTechnology = "UNSUPPORTED", roamingState = "UNSUPPORTED";
	public String simState = "UNSUPPORTED", phoneState = "UNSUPPORTED", dataState = "UNSUPPORTED", wifiState = "UNSUPPORTED", callState = "UNSUPPORTED";

	/**
	 * Final and set to false in the only constructor, so its value is fixed for the life of an
	 * instance.
	 */
	public final boolean isTrackingEnabled;

	/**
	 * Constructor.
	 */
	public LocationPlugin(final LocationInstance instanceType)
	{
		isTrackingEnabled = false;
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "Created LocationPlugin for :" + instanceType);
		// The listeners read instanceType on every callback, so the owner is settled before any
		// updates can be requested.
		this.instanceType = instanceType;
	}

	/**
	 * Returns the last known location of the GPS provider, or of the network provider if GPS has none.
	 */
	@SuppressLint("MissingPermission")
	public CellLocationRecord getLocationObject()
	{
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering getLocationObject Entry :- " + instanceType);
		CellLocationRecord snapshot = null;
		try {
			// If the agent has no context, this lookup throws; the outer catch logs it and null is
			// returned.
			if (locationManager == null) {
				locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
			}
			Location lastKnownLocation;
			try {
				// GPS is asked first and the network provider only when GPS has no cached fix. The
				// two fix times are not compared, so an older GPS fix is returned even when the
				// network provider holds a newer one.
				lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (lastKnownLocation == null) {
					lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			} catch (SecurityException e) {
				// A missing location permission becomes "no location" rather than an error, so the
				// caller sees null here as well.
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- getLocationObject SecurityException !!! " + e.getMessage());
				lastKnownLocation = null;
			}
			if (lastKnownLocation != null) {
				snapshot = new CellLocationRecord(lastKnownLocation);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- getLocationObject ret = " + snapshot);
			} else {
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- getLocationObject No Location found");
			}
		} catch (Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- getLocationObject Exception !!! " + e.getMessage());
		}
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering getLocationObject Exit :- " + instanceType);
		// Null when neither provider has a last known location or when anything above failed.
		return snapshot;
	}

	/**
	 * Returns the last known location, as getLocationObject does.
	 */
	public CellLocationRecord getLastKnownLocationObject()
	{
		// Same result and side effects as getLocationObject; no separate cache is consulted.
		return getLocationObject();
	}

	/**
	 * Resolves the current coordinates and stores them for the cell tower and location instance.
	 */
	@SuppressLint("MissingPermission")
	public void getLocationUpdateForCTL()
	{
		try
		{
			// Every value starts as "NA", so a branch that finds nothing still leaves a valid
			// placeholder for CellInfoStore.
			String strLat = notAvailable, strLong = notAvailable, strAccuracy = notAvailable;

			// A listener callback since the last report takes priority. The cached degrees are
			// formatted without asking the provider again, but the result becomes "NA" if the GPS
			// provider has been switched off in the meantime.
			if(this.gpsFixed == true){
				if (locationManager == null) {
				    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

				boolean isGPSProviderEnabled = false;
				if (locationManager != null) {
                    isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isGPSProviderEnabled);
                }

				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS mLastKnownGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownGLongitudeDegrees = " + lastKnownGpsLongitude);
				// storeFormattedCoordinates writes gpsLatitude/gpsLongitude, which the next two
				// lines read, so this call must come before them.
				storeFormattedCoordinates(lastKnownGpsLatitude, lastKnownGpsLongitude, true);
				strLat = (isGPSProviderEnabled && gpsLatitude != null) ? gpsLatitude : notAvailable;
				strLong = (isGPSProviderEnabled && gpsLongitude != null) ? gpsLongitude : notAvailable;
			}
			else if(this.networkFixed == true){
				if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

				boolean isNetworkProviderEnabled = false;
				if (locationManager != null) {
                    isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isNetworkProviderEnabled);
                }

				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network mLastKnownNLatitudeDegrees =" + lastKnownNetworkLatitude + " mLastKnownNLongitudeDegrees = " + lastKnownNetworkLongitude);
				// This writes networkLatitude/networkLongitude, which are read right after; a
				// disabled network provider again yields "NA".
				storeFormattedCoordinates(lastKnownNetworkLatitude, lastKnownNetworkLongitude, false);
				strLat = (isNetworkProviderEnabled && networkLatitude != null) ? networkLatitude : notAvailable;
				strLong = (isNetworkProviderEnabled && networkLongitude != null) ? networkLongitude : notAvailable;
			}
			else {
                // When GPS and Network both fail, use the Fused Location info.
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "No Location callback. Query using Fused Location API");
                // This fallback runs when no callback has fixed a location. It uses the first
                // entry of the fused array as preformatted strings. If the service is not
                // registered, the providers are polled instead.
                GeolocationService geolocationService = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                // A missing geolocation service is treated like an empty fused result and sends
                // control to the provider polling below.
                JSONArray jsonArr = (geolocationService != null) ? geolocationService.getLastLocationArray() : null;
                if (jsonArr != null) {
                    // getJSONObject(0) throws JSONException on an empty array. That exception
                    // lands in the catch at the end of the method, which skips the CellInfoStore
                    // update, the flag reset and removeLocationUpdates.
                    JSONObject fusedLocationInfo = jsonArr.getJSONObject(0);
                    if (fusedLocationInfo != null) {
                        strLong = fusedLocationInfo.getString("locLong");
                        strLat = fusedLocationInfo.getString("locLat");
                        // The fused entry already holds formatted text, so its strings are used as
                        // they are, without storeFormattedCoordinates.
                        strAccuracy = fusedLocationInfo.getString("accuracy");
                    }
                } else {
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "No callback from both the providers GPS or Network also fetching last known location as fused location info null");

                    if (locationManager == null) {
                        locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                    }

                    if (locationManager != null) {
                        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isGProviderEnabled:- " + isGPSProviderEnabled);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isNwrkProviderEnabled:- " + isNetworkProviderEnabled);

                        boolean isLocationFound = false;

                        int numOfAttempts = 0;

                        // Up to three rounds. Each round registers a listener, sleeps 300 ms on
                        // the calling thread and then reads that provider's last known location.
                        // With both providers enabled and nothing found, the call blocks for about
                        // 1.8 s (3 rounds × 2 providers × 300 ms) plus the time of the calls
                        // themselves.
                        while (!isLocationFound && numOfAttempts != 3) {
                            if (isGPSProviderEnabled) {
                                try {
                                    // Registering with minimum time and distance 0 asks the
                                    // provider for fresh fixes, which can only make
                                    // getLastKnownLocation return something. Callbacks arrive on
                                    // the agent's looper, and removeLocationUpdates at the end of
                                    // the method cancels the registration.
                                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, APIAgent.getInstance().getLooper());
                                } catch (IllegalArgumentException e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                } catch (SecurityException e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Location clientLocation = null;
                                try {
                                    // The permission check only logs. If permission is really
                                    // missing, getLastKnownLocation throws SecurityException, and
                                    // the catch below turns it into a null location.
                                    if (ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "----- getLocationUpdateForCTL() >> Location Permission disabled. ----");
                                    }
                                    clientLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                if (clientLocation != null) {
                                    // A polled fix updates the same cached fields and AppState
                                    // that a listener callback would, so later reports see it even
                                    // though gpsFixed stays false.
                                    lastKnownGpsLatitude = clientLocation.getLatitude();
                                    lastKnownGpsLongitude = clientLocation.getLongitude();
                                    AppState.getInstance().setLatitude(lastKnownGpsLatitude);
                                    AppState.getInstance().setLongitude(lastKnownGpsLongitude);
                                    AppState.getInstance().setTimestamp(clientLocation.getTime());

                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS mLastKnownGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownGLongitudeDegrees = " + lastKnownGpsLongitude);

                                    // Convert Lat & Long to Co-Ordinate format
                                    storeFormattedCoordinates(lastKnownGpsLatitude, lastKnownGpsLongitude, true);
                                    if (gpsLatitude != null) {
                                        strLat = gpsLatitude;
                                    }
                                    if (gpsLongitude != null) {
                                        strLong = gpsLongitude;
                                    }

                                    boolean hasAccuracy = clientLocation.hasAccuracy();
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- GPS_PROVIDER hasAccuracy :- " + hasAccuracy);
                                    if (hasAccuracy) {
                                        // The text keeps the float, so 12.5 becomes "12.5", while
                                        // AppState receives the truncated int 12.
                                        strAccuracy = Float.toString(clientLocation.getAccuracy());
                                        AppState.getInstance().setAccuracy((int) clientLocation.getAccuracy());
                                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider getAccuracy : " + strAccuracy);
                                    }
                                    // Setting this also skips the network attempt of this round,
                                    // because that block requires !isLocationFound.
                                    isLocationFound = true;
                                } else {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "---GPS_PROVIDER enabled last known location is Null---");
                                }
                            }
                            // The network provider is polled only when GPS is disabled or produced
                            // nothing in this round.
                            if (isNetworkProviderEnabled && !isLocationFound) {
                                try {
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, APIAgent.getInstance().getLooper());
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Location clientLocation = null;
                                try {
                                    clientLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                if (clientLocation != null) {
                                    lastKnownNetworkLatitude = clientLocation.getLatitude();
                                    lastKnownNetworkLongitude = clientLocation.getLongitude();
                                    AppState.getInstance().setLatitude(lastKnownNetworkLatitude);
                                    AppState.getInstance().setLongitude(lastKnownNetworkLongitude);
                                    AppState.getInstance().setTimestamp(clientLocation.getTime());

                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "getLocationInfo NETWORK latitude =" + lastKnownNetworkLatitude + " longtitude = " + lastKnownNetworkLongitude);

                                    // Convert Lat & Long to Co-Ordinate format
                                    storeFormattedCoordinates(lastKnownNetworkLatitude, lastKnownNetworkLongitude, false);
                                    if (networkLatitude != null) {
                                        strLat = networkLatitude;
                                    }
                                    if (networkLongitude != null) {
                                        strLong = networkLongitude;
                                    }

                                    boolean hasAccuracy = clientLocation.hasAccuracy();
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "---NETWORK_PROVIDER hasAccuracy :- " + hasAccuracy);
                                    if (hasAccuracy) {
                                        strAccuracy = Float.toString(clientLocation.getAccuracy());
                                        AppState.getInstance().setAccuracy((int) clientLocation.getAccuracy());
                                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider getAccuracy : " + strAccuracy);
                                    }
                                    isLocationFound = true;
                                } else {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "---NETWORK_PROVIDER enabled client location obj is null---");
                                }
                            } else {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Provider Not Enabled Or Gps Location Found :- ");
                            }
                            ++numOfAttempts;
                        }
                    }
                }
            }

			// Only the cell-tower-and-location owner stores the result. For every other owner the
			// method still resets the flags and stops the updates.
			if (instanceType == LocationInstance.INSTANCE_CELLTOWERANDLOCATION) {
				CellInfoStore.getInstance().setLongitude(strLong);
				CellInfoStore.getInstance().setLatitude(strLat);

				// After a callback the accuracy is cachedAccuracy as an integer string, such as
				// "15". After polling or the fused path it is the float text or the fused string,
				// or "NA" when nothing was found.
				if(gpsFixed== true||networkFixed ==true){
				CellInfoStore.getInstance().setAccuracy(Integer.toString(cachedAccuracy));
				}
				else {
                    CellInfoStore.getInstance().setAccuracy(strAccuracy);
                }
			}

			// Clearing both flags means the next call ignores this fix unless a new callback
			// arrives. removeLocationUpdates also resets cachedAccuracy to 0.
			gpsFixed = false;
			networkFixed = false;
			removeLocationUpdates();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void appendLocationMetaData(StringBuffer sb) {
		try {
		    // The previous reported position and fix time default to 0 and stay 0 when a field is
		    // "NA" or is not a number.
		    double prevLatitude=0,prevLogitude=0;
		    long lastFixGPSTimeStamp=0;
		    // The last report sent is read back from the UI controller, which is expected to hold
		    // latitude, longitude and fix-time strings at indexes 0, 1 and 2 of
		    // argumenData[0].value.
		    JSONObject lLocationInfo = UIController.getInstance().getLastReportedLocInfo();
			if (lLocationInfo != null) {
			    JSONArray jArgdatainfo = lLocationInfo.getJSONArray("argumenData");
			    if (jArgdatainfo != null) {
			        JSONArray jDatainform = jArgdatainfo.getJSONObject(0).getJSONArray("value");
			        // A missing key, or a value array shorter than three, throws JSONException,
			        // which the outer catch logs. Nothing is then appended, so the caller's line
			        // ends without metadata.
			        if(jDatainform!=null && jDatainform.length()>0) {
				        String lastLatitude = jDatainform.getString(0);
						if(!lastLatitude.equals(notAvailable)) {
                            try {
								prevLatitude = Double.parseDouble(lastLatitude);
							} catch (NumberFormatException nfe) {
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getLocationMetaData()" + nfe.getMessage());
							}
				        }
						String lastLongitude = jDatainform.getString(1);
						if(!lastLongitude.equals(notAvailable)) {
                            try {
                                prevLogitude = Double.parseDouble(lastLongitude);
                            }
							catch (NumberFormatException nfe) {
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getLocationMetaData()" + nfe.getMessage());
							}
				        }
						String lastFixTimeStamp = jDatainform.getString(2);
						if(!lastFixTimeStamp.equals(notAvailable)) {
                            try {
								lastFixGPSTimeStamp = Long.parseLong(lastFixTimeStamp);
							} catch (NumberFormatException nfe) {
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getLocationMetaData()" + nfe.getMessage());
							}
				        }
					}
			    }
		    }
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getLocationMetaData()---Revd from CDE :- latitude :" + prevLatitude + "longtitude :" + prevLogitude+"lastFixGPSTimeStamp :"+lastFixGPSTimeStamp);
			// Distance from the previously reported position to lastCdePublished. When parsing
			// failed, the previous point is (0, 0), so the distance is measured from there.
			final int lDistancefromLastFix = findLocationDiff(prevLatitude, prevLogitude, lastCdePublishedLatitude, lastCdePublishedLongitude);
            distanceText=""+lDistancefromLastFix;
            timeStampText=""+lastFixGPSTimeStamp;
            // lastFixGPSTimeStamp is passed as the earlier time and lastFixTime, which
            // getLocationInfo sets before calling here, as the later one.
            velocityText=""+calculateVelocity(lastFixGPSTimeStamp,lastFixTime,lDistancefromLastFix);
			// Appends 18 fields, each preceded by ';', after the nine location fields the caller
			// has already written. The battery percentage is read fresh from the agent on every
			// call.
			sb.append(";"+altitudeText+";"+accuracyText+";"+lastFixTime+";"+APIAgent.getInstance().getBatteryPercentage()+";"+verticalAccuracyText+";"+distanceText+";"+timeStampText+
						 ";"+bearingText+";"+speedText+";"+carrierName+";"+cellTechnology+";"+velocityText+";"+roamingState+";"+simState+";"+phoneState+";"+dataState+";"+callState+";"+wifiState);
		} catch (Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getLocationMetaData()---" + e.getMessage());
		}
	}

	public final float calculateVelocity(long lastfixtime,long cdepublishedtime, int distancefromlastfix) {
		// Velocity in meters per second. It is computed only when the two times differ, the
		// distance is non-zero and the second time is later than the first; every other case
		// returns 0.
		float velocity = 0;
		try
		{
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---Entering getVelocityOnDeltaDistance()---lastFixTimeStamp " + lastfixtime+"currentTimeStamp "+cdepublishedtime+"distancefromLastFix"+distancefromlastfix);
			if ((lastfixtime != cdepublishedtime) && (distancefromlastfix != 0)) {
				final long timedif = cdepublishedtime - lastfixtime;
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getVelocityOnDeltaDistance() timdiff---"+timedif);
				if(timedif>0){
				// Both divisions are integer divisions, so the result is truncated twice: 100 m
				// over 30500 ms gives 30 s and then 100 / 30 = 3, not 3.28. Below 1000 ms the
				// divisor is 0; the ArithmeticException is caught and 0 is returned.
				velocity = distancefromlastfix / (timedif / 1000);
				}
			}
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---Exiting in getVelocityOnDeltaDistance()---"+velocity);
		} catch (final Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---Exception in getVelocityOnDeltaDistance()---" + e.getMessage());
		}
		return velocity;
	}

	public final float getVerticalAccuracy(final Location location) {
        float vertAccuracy = 0;
        // getVerticalAccuracyMeters exists only from API level 26 (Android O), so 0 is reported on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            vertAccuracy = location.getVerticalAccuracyMeters();
        }
        return vertAccuracy;
    }

	/**
	 * Returns the rounded distance in meters between the two points.
	 */
	public final int findLocationDiff(final double oldLatitude, final double oldLongtitude, final double newLatitude, final double newLongtitude){
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "findLocationDiff:- oldLat = "+oldLatitude+" oldLong = "+oldLongtitude+" newLat = "+newLatitude+" newLong = "+newLongtitude);
		int distanceInInt = 0;
		try {
			// distanceTo needs Location objects, so two throwaway instances with made-up provider
			// names carry the coordinates.
			final Location oldLocation = new Location("point 1");
			oldLocation.setLatitude(oldLatitude);
			oldLocation.setLongitude(oldLongtitude);

			final Location newLocation = new Location("point 2");
			newLocation.setLatitude(newLatitude);
			newLocation.setLongitude(newLongtitude);

			final float distance = oldLocation.distanceTo(newLocation);
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "distanceFloat = "+distance);

			// Math.round rounds halves up, so 12.5 m becomes 13. An exception leaves the result at
			// 0, which callers cannot tell apart from two identical points.
			distanceInInt = Math.round(distance);
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "distanceInt = "+distanceInInt);
		} catch (final Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "findLocationDiff = "+e.getMessage());
		}
		return distanceInInt;
	}

	/**
	 * Returns the last fixed coordinates for emergency reporting.
	 */
	public JSONObject getEmrgLocationInfo() {
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "----Entering getEmrgLocationInfo----");
		String strLat = null, strLong = null, strAccuracy = null;
		// The timestamp stays 0 when neither provider has fixed, and the coordinates then become
		// "NA".
		long strTimeStamp = 0;
		JSONObject locationObj = new JSONObject();
		try {
	        // GPS wins over network when both are fixed. The GPS branch reports cachedAccuracy
	        // and the network branch the accuracy of the last network fix.
	        if (gpsFixed == true) {
	            // Unlike the other reports, the coordinates are raw decimal degrees turned into
	            // text by concatenation, such as "48.1372", not degrees:minutes:seconds.
	            strLat = "" + lastKnownGpsLatitude;
	            strLong = "" + lastKnownGpsLongitude;
	            strAccuracy = "" + cachedAccuracy;
	            strTimeStamp = gpsTimestamp;
	            PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location is Found :- ");
	        } else if (networkFixed == true) {
		        strLat = "" + lastKnownNetworkLatitude;
	            strLong = "" + lastKnownNetworkLongitude;
	            strAccuracy = "" + networkAccuracy;
	            strTimeStamp = networkTimestamp;
	            PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- ");
	        } else {
	        	PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location permission is mandatory, so not using preferences.");
	            strLat = notAvailable;
	            strLong = notAvailable;
	            strAccuracy = notAvailable;
	        }
			// The flags are not cleared here, so a later report can read the same fix again.
			locationObj.put("strLat", strLat);
			locationObj.put("strLong", strLong);
			locationObj.put("accuracy", strAccuracy);
			locationObj.put("timeStamp", strTimeStamp);
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "---getEmrgLocationInfo()---" + locationObj);
		} catch (Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "Error in getEmrgLocationInfo()" + e.getMessage());
		}
		return locationObj;
	}

	/**
	 * Stores the formatted user location
	 */
	public final void storeFormattedCoordinates(double latitude, double longitude, boolean isGPS)
	{
		StringBuffer strLatitude = new StringBuffer();
		StringBuffer strLongitude = new StringBuffer();
		// Location.convert with FORMAT_SECONDS yields signed degrees:minutes:seconds in the
		// default locale, so -33.8688 becomes "-33:52:7.68".
		String latitudeStr = Location.convert(latitude, Location.FORMAT_SECONDS);
		String longitudeStr = Location.convert(longitude, Location.FORMAT_SECONDS);
		// The separator is looked up because convert formats with the default locale, which may
		// use ',' instead of '.'.
		final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
		final char separator = decimalFormatSymbols.getDecimalSeparator(); // decimal separator of the default locale

		PocLogger.log("com.fenmezo.platform.LocationPlugin", "Co-Ordinates :-  strLat = " + latitude + ";" + latitudeStr + " strLong = " + longitude + ";" + longitudeStr + " Seperator = " + separator);

		strLatitude.append(latitudeStr);
		strLongitude.append(longitudeStr);

		// If - is occurred remove it
		if (strLatitude.indexOf("-") != -1 && strLatitude.indexOf("-") == 0) {
			// Only a minus in the first position is removed; the hemisphere letter added at the
			// end carries the sign instead.
			strLatitude.deleteCharAt(strLatitude.indexOf("-"));
		}

		if (strLongitude.indexOf("-") != -1 && strLongitude.indexOf("-") == 0) {
			strLongitude.deleteCharAt(strLongitude.indexOf("-"));
		}
		// Keep at most 2 digits after the decimal separator of the seconds
		if (strLatitude.indexOf(separator + "") != -1 && strLatitude.length() - (strLatitude.indexOf(separator + "")) >= 3) {
			strLatitude.delete(strLatitude.indexOf(separator + "") + 3, strLatitude.length());
		}
		if (strLongitude.indexOf(separator + "") != -1 && strLongitude.length() - (strLongitude.indexOf(separator + "")) >= 3) {
			strLongitude.delete(strLongitude.indexOf(separator + "") + 3, strLongitude.length());
		}

		// Put a zero if the second value is less than 10
		if (strLatitude.lastIndexOf(":") != -1) {
			int secondStartPosition = strLatitude.lastIndexOf(":");
			int secondEndPosition = strLatitude.indexOf(separator + "", secondStartPosition);
			// A gap of at most 2 between the last ':' and the separator means a single-digit
			// second, so "33:52:7.68" becomes "33:52:07.68". Whole seconds with no fraction have
			// no separator and are not padded.
			if (secondEndPosition != -1 && secondEndPosition - secondStartPosition <= 2) {
				strLatitude.insert(secondStartPosition + 1, "0");
			}
		}

		if (strLongitude.lastIndexOf(":") != -1) {
			int secondStartPosition = strLongitude.lastIndexOf(":");
			int secondEndPosition = strLongitude.indexOf(separator + "", secondStartPosition);
			if (secondEndPosition != -1 && secondEndPosition - secondStartPosition <= 2) {
				strLongitude.insert(secondStartPosition + 1, "0");
			}
		}

		// Put a zero if the minute value is less than 10
		int minuteStartPosition = strLatitude.indexOf(":");
		int minuteEndPosition = strLatitude.lastIndexOf(":");
		// The minutes use the same rule, measured between the two colons, so "33:5:07.68" becomes
		// "33:05:07.68". Degrees are never padded.
		if (minuteEndPosition != -1 && minuteStartPosition != -1 && minuteEndPosition - minuteStartPosition <= 2) {
			strLatitude.insert(minuteStartPosition + 1, "0");
		}

		minuteStartPosition = strLongitude.indexOf(":");
		minuteEndPosition = strLongitude.lastIndexOf(":");
		if (minuteEndPosition != -1 && minuteStartPosition != -1 && minuteEndPosition - minuteStartPosition <= 2) {
			strLongitude.insert(minuteStartPosition + 1, "0");
		}

		// The output always uses '.' as the decimal separator
		if (separator != '.') {
			int latIndex = strLatitude.indexOf(separator + "");
			if (latIndex != -1) {
				strLatitude.replace(latIndex, latIndex + 1, ".");
			}
			int longIndex = strLongitude.indexOf(separator + "");
			if (longIndex != -1) {
				strLongitude.replace(longIndex, longIndex + 1, ".");
			}
		}

		// The hemisphere is taken from the signed input, so 0 counts as N and as E. The full trace
		// for -33.8688 ends as "33:52:07.68S".
		if (latitude < (double)0) {
			strLatitude.append("S");
		} else {
			strLatitude.append("N");
		}

		if (longitude < (double)0) {
			strLongitude.append("W");
		} else {
			strLongitude.append("E");
		}

		// The result goes to the GPS pair or the network pair, which callers read right after this
		// call; the other pair keeps its previous value.
		if (isGPS) {
			gpsLatitude = strLatitude.toString();
			gpsLongitude = strLongitude.toString();
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps CO-Ordinates :-  strLat = " + gpsLatitude + " strLong = " + gpsLongitude);
		}
		else {
			networkLatitude = strLatitude.toString();
			networkLongitude = strLongitude.toString();
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network CO-Ordinates:-  strLat = " + networkLatitude + " strLong = " + networkLongitude);
		}

	}

	/**
	 * Requests location updates for SLC from both enabled providers.
	 * @param minDistance minimum distance between updates in meters
	 */
	@SuppressLint("MissingPermission")
	public void requestSLCBasedLocation(float minDistance) {
		try {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "Entering requestSLCBasedLocation:" + instanceType);
			// Unlike requestInitialLocationUpdate, no cached state is reset, so a later
			// checkTravelledDistance compares against the position already published.
			final Context applicationContext = APIAgent.getInstance().getContextValue();
			if (applicationContext != null) {

				locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
				if (locationManager != null) {

					final boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					final boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

					if (isGPSProviderEnabled) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider is Enabled :- ");
						try {
							// minDistance is passed through, so the provider delivers a fix only
							// after the device has moved at least that far; the minimum time is 0.
							locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, minDistance,gpsListener, APIAgent.getInstance().getLooper());
						} catch (IllegalArgumentException e) {
							PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
						} catch (SecurityException e) {
							PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
						}
					} else {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider not Enabled :- ");
					}

					if (isNetworkProviderEnabled) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location Provider is Enabled :- ");
						try {
							locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, minDistance,networkListener,APIAgent.getInstance().getLooper());
						} catch (IllegalArgumentException e) {
							PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
						} catch (SecurityException e) {
							PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception" + e.getMessage());
						}
					} else {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location Provider not Enabled :- ");
					}
				}
			}
			PocLogger.log("com.fenmezo.platform.LocationPlugin","Exiting requestSLCBasedLocation:" + instanceType);
		} catch (Exception e) {
			// Any other failure is only logged, and the method gives no sign of whether a
			// registration succeeded.
			PocLogger.log("com.fenmezo.platform.LocationPlugin","---Exception in requestSLCBasedLocation()---" + e.getMessage());
		}
	}

	/**
	 * Checks the distance travelled since the last published position and sends the travelled
	 * distance trigger when it reaches the configured value. The first call only stores the position.
	 */
	public final void checkTravelledDistance()
	{
		try
		{
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "Entering isDistanceValidToProceedSLCRequest before mLastCdePublishedLatitudeDegrees : " + lastCdePublishedLatitude + "mLastCdePublishedLongitudeDegrees: " + lastCdePublishedLongitude);
			// (0, 0) means no position has been published yet; a non-zero latitude or longitude
			// counts as published.
			if ((lastCdePublishedLatitude != 0) || (lastCdePublishedLongitude != 0)) {
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "Entering isDistanceValidToProceedSLCRequest after mLastCdePublishedLatitudeDegrees : " + lastCdePublishedLatitude + "mLastCdePublishedLongitudeDegrees: " + lastCdePublishedLongitude);
				// With neither flag set, the distance stays 0, so the trigger fires only when the
				// configured distance is 0 or less.
				int difffLocation = 0;
				if (gpsFixed) {
					difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownGpsLatitude, lastKnownGpsLongitude);
				} else if (networkFixed) {
					difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownNetworkLatitude, lastKnownNetworkLongitude);
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location not found");
				}
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "Diff location :" + difffLocation + ", Travel distance from config :" + LocationInfoHolder.mTraveldDistInMeter);
				// Reaching the value is enough: 500 m travelled with 500 m configured sends the
				// trigger.
				if (difffLocation >= LocationInfoHolder.mTraveldDistInMeter) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "Travelled distance is greater than config, sending TRIGGER");
					LocationInfoHolder.InstanceHolder.getInstance().processTriggerToCde(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE);
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "Travelled distance is less than config value");
				}
			} else {
				// The first call only seeds the published position from whichever provider has
				// fixed. If neither has, the position stays (0, 0) and the next call seeds it
				// again.
				if (gpsFixed) {
					lastCdePublishedLatitude = lastKnownGpsLatitude;
					lastCdePublishedLongitude = lastKnownGpsLongitude;
				} else if (networkFixed) {
					lastCdePublishedLatitude = lastKnownNetworkLatitude;
					lastCdePublishedLongitude = lastKnownNetworkLongitude;
				}
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "Entering isDistanceValidToProceedSLCRequest after ignored first SLC, mLastCdePublishedLatitudeDegrees : " + lastCdePublishedLatitude + "mLastCdePublishedLongitudeDegrees: " + lastCdePublishedLongitude);
			}
		}
		catch (Exception e)
		{
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "isDistanceValidToProceedSLCRequest Exception :" + e.getMessage());
		}
	}

	@SuppressLint("MissingPermission")
	public void removeLocationUpdates()
	{
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "removeLocationUpdates Start");
		// Each listener is removed only when both it and the manager exist; a manager never
		// fetched means nothing is removed.
		if(gpsListener!=null && locationManager!=null){
			locationManager.removeUpdates(gpsListener);
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "removeLocationUpdates mLocationListener");
		}
		if(networkListener!=null && locationManager!=null){
			locationManager.removeUpdates(networkListener);
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "removeLocationUpdates mNetLocationListener");
		}
		// Resetting cachedAccuracy lets the first fix of the next request through the accuracy
		// filter in gpsListener, however coarse that fix is.
		cachedAccuracy = 0;
        PocLogger.log("com.fenmezo.platform.LocationPlugin", "removeLocationUpdates End");
    }

	/**
	 * Resets the stored coordinates and requests the location updates from the enabled providers.
	 * Falls back to the fused location for the geolocation instance when no last known location exists.
	 */
	@SuppressLint("MissingPermission")
	public void requestInitialLocationUpdate() {
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "Entering requestInitialLocationUpdate:" + instanceType);

		// All cached fixes, formatted strings and flags are cleared, including the published
		// position. The next checkTravelledDistance therefore seeds again, and the next report
		// measures its distance from (0, 0).
		lastCdePublishedLatitude = 0;
		lastCdePublishedLongitude = 0;
		lastKnownGpsLatitude= 0;
		lastKnownGpsLongitude = 0;
		lastKnownNetworkLatitude= 0;
		lastKnownNetworkLongitude = 0;
		gpsLatitude = null;
		gpsLongitude = null;
		networkLatitude = null;
		networkLongitude = null;
		gpsFixed = false;
		networkFixed = false;
		cachedAccuracy = 0;
		final Context applicationContext = APIAgent.getInstance().getContextValue();
		if (applicationContext != null)
		{
			locationManager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null)
			{
				final boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				final boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

				if (isGPSProviderEnabled) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider is Enabled :- ");
					try {
						// Each enabled provider is registered with no minimum time or distance on
						// the agent's looper; a failed registration is only logged.
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener,APIAgent.getInstance().getLooper());
					} catch (IllegalArgumentException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
					} catch (SecurityException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
					}
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider not Enabled :- ");
				}

				if (isNetworkProviderEnabled) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin",
							"--------- Network Location Provider is Enabled :- ");
					try {
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener,APIAgent.getInstance().getLooper());
					} catch (IllegalArgumentException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
					} catch (SecurityException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
					}
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin",
							"--------- Network Location Provider not Enabled :- ");
				}

				try {
					// The 300 ms sleep blocks the caller and gives the providers a moment before
					// their last known locations are checked.
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				try {
					if (ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "----- requestInitialLocationUpdate() >> Location Permission disabled. ----");
					}
					Location clientLocationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					Location clientLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					// The fused request is made only when neither provider has any last known
					// location, and only for the geolocation owner. If the service lookup returns
					// null, the call throws and the catch below only logs it.
					if (clientLocationNet == null && clientLocationGPS == null) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "No LastKnown location found from GPS/Network providers. Invoke Fused Location");
						if (instanceType == LocationInstance.INSTANCE_GEOLOCATION) {
							((GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE)).requestLocation();
						}
					}
					else PocLogger.log("com.fenmezo.platform.LocationPlugin", "Found");
				} catch (Exception e) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Unregisters the GPS and network listeners and stops the fused location service.
	 */
	@SuppressLint("MissingPermission")
	public void unregisterLocationListener(){
		try
		 {
	            PocLogger.log("com.fenmezo.platform.LocationPlugin", "--- unRegisterLocationListner called ---");

	            if(gpsListener!=null && locationManager!=null){
	    			locationManager.removeUpdates(gpsListener);
	    			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--- mLocationListener removeUpdates Done ---");
	    		}
	            if(networkListener!=null && locationManager!=null){
					locationManager.removeUpdates(networkListener);
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--- mNetLocationListener removeUpdates called ---");
				}

				cachedAccuracy = 0;
	            // Beyond what removeLocationUpdates does, this also stops the fused location
	            // service when one is registered.
	            GeolocationService loc = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
	            if(loc!=null) {
                    loc.stopLocation();
				}
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();

	        }
	}

	/**
	 * GPS tracker listener
	 */
	public LocationListener gpsListener = new LocationListener()
	{
		/**
		 * Invoked when the location is changed
		 */
		@Override
		public void onLocationChanged(Location locationObject)
		{
            // Runs on the looper given at registration, the agent's looper, so the owner actions
            // below run on that thread unless they start their own.
            try {
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "----------mLocationListener onLocationChanged ----------- " + instanceType);
                if (locationObject != null) {
                    final double mGpsLatitudeInDegress = locationObject.getLatitude();
                    final double mGpsLongitudeInDegress = locationObject.getLongitude();
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Received gpsLatitude =" + mGpsLatitudeInDegress + " gpsLongitude = " + mGpsLongitudeInDegress);
                    // Accuracy is truncated to whole meters, so 7.9 becomes 7.
                    int locationAccuracy = (int)locationObject.getAccuracy();

					// Keep the fix only if it is at least as accurate as the cached one
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider getAccuracy : " + locationAccuracy+" Cached Accuracy: "+cachedAccuracy);
					// A fix is kept only if it is no less accurate than the cached one, or if
					// nothing is cached. With 10 cached and a new fix of 12, the coordinates are
					// not taken, yet the time and gpsFixed below are still updated.
					if (locationAccuracy <= cachedAccuracy || cachedAccuracy == 0) {
						cachedAccuracy = locationAccuracy;
						lastKnownGpsLatitude = mGpsLatitudeInDegress;
						lastKnownGpsLongitude = mGpsLongitudeInDegress;
						AppState.getInstance().setAccuracy(cachedAccuracy);
						AppState.getInstance().setLatitude(mGpsLatitudeInDegress);
						AppState.getInstance().setLongitude(mGpsLongitudeInDegress);
					}
					// The time and the fixed flag are updated for every fix, accepted or not, so
					// gpsTimestamp can belong to a fix whose coordinates were rejected.
					gpsTimestamp = locationObject.getTime();
					AppState.getInstance().setTimestamp(gpsTimestamp);
					gpsFixed = true;
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps CO-Ordinates Has Accuracy :- " + locationObject.hasAccuracy());
					// Only these five owners put altitude, bearing, speed and vertical accuracy
					// into their reports, so only they copy the extra values.
					if(instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING || instanceType == LocationInstance.INSTANCE_SLC || instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)
					{
						gpsAltitude = locationObject.getAltitude();
						gpsVerticalAccuracy = getVerticalAccuracy(locationObject);
						gpsBearing = locationObject.getBearing();
						gpsSpeed = locationObject.getSpeed();
					}
					// The owner actions form one else-if chain, so at most one runs per fix.
					// APIAGENT and ODL have no branch, so their fixes only update the cached
					// fields.
					if (instanceType == LocationInstance.INSTANCE_GEOLOCATION) {
						// Passing false keeps the listeners registered while the UI copy is
						// published.
						getUiLocationInfoOnEvent(false);
					}
					else if(instanceType == LocationInstance.INSTANCE_EMERGENCY)
					{
						// The alert is sent on a new thread so that the looper delivering fixes is
						// not held up; every fix starts another such thread.
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								try
								{
									EmrgCallsManager.InstanceHolder.getInstance().sendEmergencyAlert(null);
								}
								catch (Exception e)
								{
									PocLogger.log("com.fenmezo.platform.LocationPlugin", "SEND_EMR_UPDATE_ALERT Exception: " + e.getMessage());
								}
							}
						}, "Thread-sendEmrgUpdateAlert").start();
					}
					else if(instanceType == LocationInstance.INSTANCE_USER_CHECK)
					{
						// buildUserCheckInfo reads the GPS branch because gpsFixed is set, and it
						// ends with removeLocationUpdates, so the first fix for this owner also
						// stops the updates. Setting cachedAccuracy first makes that fix's
						// accuracy the reported hAcc.
						cachedAccuracy = (int) locationObject.getAccuracy();
						ConnectionManager.getInstance().sendLocation(null, buildUserCheckInfo(), true);

					}
					else if(instanceType == LocationInstance.INSTANCE_STATUS_MESSAGE)
					{
					    StatusMessageManager.getInstance().onLocationChanged(new CellLocationRecord(locationObject));
					}
					else if(instanceType == LocationInstance.INSTANCE_CELLTOWERANDLOCATION){
						// Only the accuracy is cached; getLocationUpdateForCTL reads it later as
						// the reported accuracy.
						cachedAccuracy = (int) locationObject.getAccuracy();
					}
					else if(instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING)
					{
						cachedAccuracy = (int) locationObject.getAccuracy();
						// A message with what = 1 is handed to the location holder to start a
						// report.
						Message msg=new Message();
		  	  			msg.what=1;
		  	  			LocationInfoHolder.InstanceHolder.getInstance().sendTriggerMsg(msg);
					}
					else if (instanceType == LocationInstance.INSTANCE_SLC)
					{
					    cachedAccuracy = (int) locationObject.getAccuracy();
					    // checkTravelledDistance sees gpsFixed just set to true and measures from
					    // the GPS coordinates. Setting cachedAccuracy here means the next fix is
					    // compared with this fix's accuracy, not with the best one so far.
					    checkTravelledDistance();
					}
					else if(instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)
					{
						cachedAccuracy = (int) locationObject.getAccuracy();
						LocationInfoHolder.InstanceHolder.getInstance().sendInitialPeriodicTrigger();

					}else if(instanceType == LocationInstance.INSTANCE_INITIAL_EMERGENCY)
					{
						// The alarm with this id and the pending initial emergency request are
						// cancelled once a fix has arrived.
						APIAgent.getInstance().cancelCdeAlarm(679928L);
						APIAgent.getInstance().cancelInitialEmergencyLocation();
					}else if(instanceType == LocationInstance.INSTANCE_MID_CALL)
					{
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "INSTANCE_MID_CALL location received");
						APIAgent.getInstance().cancelCdeAlarm(679929L);
						// cancelMidCallLocation is called before updateMidCallLocation here. In the video call
						// branch, cancelMidVideoCallLocation is called instead.
						LocationInfoHolder.InstanceHolder.getInstance().cancelMidCallLocation();
						// The first argument is 0 here and 1 in the video branch, which tells the
						// holder which call type the fix is for. This fix's own coordinates and
						// accuracy are passed, even when the filter above rejected them.
						LocationInfoHolder.InstanceHolder.getInstance().updateMidCallLocation(0, mGpsLatitudeInDegress, mGpsLongitudeInDegress, locationAccuracy, gpsTimestamp);
					}else if(instanceType == LocationInstance.INSTANCE_MID_VIDEO_CALL)
					{
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "INSTANCE_MID_VIDEO_CALL location received");
						APIAgent.getInstance().cancelCdeAlarm(679930L);
						LocationInfoHolder.InstanceHolder.getInstance().cancelMidVideoCallLocation();
						LocationInfoHolder.InstanceHolder.getInstance().updateMidCallLocation(1, mGpsLatitudeInDegress, mGpsLongitudeInDegress, locationAccuracy, gpsTimestamp);
					}
				}
			}
            catch (Exception e) {
                // Exceptions are printed and swallowed, so a failing owner action does not escape
                // into the looper.
                e.printStackTrace();
			}
		}

		// Provider enable and disable events are ignored; provider state is only seen when a
		// report builder calls isProviderEnabled.
		@Override
		public void onProviderDisabled(String provider)
		{
		}

		@Override
		public void onProviderEnabled(String provider)
		{
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

	};

	/**
	 * Network tracker listener
	 */
	public final LocationListener networkListener = new LocationListener()
	{

		@Override
		public void onLocationChanged(Location locationObject)
		{
            // Unlike the GPS listener there is no accuracy filter: every network fix replaces the
            // cached coordinates, time and networkAccuracy.
            try {
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "---------- mNetLocationListener onLocationChanged ----------- " + instanceType);
                if (locationObject != null) {
                    final double mNetworkLatitudeInDegress = locationObject.getLatitude();
                    final double mNetworkLongitudeInDegress = locationObject.getLongitude();
					lastKnownNetworkLatitude = mNetworkLatitudeInDegress;
					lastKnownNetworkLongitude = mNetworkLongitudeInDegress;
					AppState.getInstance().setLatitude(mNetworkLatitudeInDegress);
					AppState.getInstance().setLongitude(mNetworkLongitudeInDegress);
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "Received networkLatitude =" + mNetworkLatitudeInDegress + " networkLongitude = " + mNetworkLongitudeInDegress);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider getAccuracy : " + locationObject.getAccuracy());
					networkTimestamp = locationObject.getTime();
					AppState.getInstance().setTimestamp(networkTimestamp);

                    AppState.getInstance().setAccuracy((int)locationObject.getAccuracy());
                    networkAccuracy = (int) locationObject.getAccuracy();

					networkFixed = true;
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network CO-Ordinates Has Accuracy :- " + locationObject.hasAccuracy());

					// These are the same five owners as in the GPS listener; they copy this fix's
					// speed, bearing, vertical accuracy and altitude.
					if(instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING || instanceType == LocationInstance.INSTANCE_SLC || instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)

					{
						networkSpeed = locationObject.getSpeed();
						networkBearing = locationObject.getBearing();
						networkVerticalAccuracy = getVerticalAccuracy(locationObject);
						networkAltitude = locationObject.getAltitude();
					}
					if (instanceType == LocationInstance.INSTANCE_GEOLOCATION) {
						getUiLocationInfoOnEvent(false);
					}
					else if(instanceType == LocationInstance.INSTANCE_EMERGENCY)
					{
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								try
								{
									EmrgCallsManager.InstanceHolder.getInstance().sendEmergencyAlert(null);
								}
								catch (Exception e)
								{
									PocLogger.log("com.fenmezo.platform.LocationPlugin", "SEND_EMR_UPDATE_ALERT Exception: " + e.getMessage());
								}
							}
						}, "Thread-sendEmrgUpdateAlert").start();
					}
					else if(instanceType == LocationInstance.INSTANCE_USER_CHECK)
					{
						// With only networkFixed set, buildUserCheckInfo takes its network branch
						// and reports hAcc from cachedAccuracy, which this line has just filled.
						cachedAccuracy = (int) locationObject.getAccuracy();
						ConnectionManager.getInstance().sendLocation(null, buildUserCheckInfo(), true);

					}
					else if(instanceType == LocationInstance.INSTANCE_STATUS_MESSAGE)
					{
					    StatusMessageManager.getInstance().onLocationChanged(new CellLocationRecord(locationObject));
					}
					else if(instanceType == LocationInstance.INSTANCE_CELLTOWERANDLOCATION){
						cachedAccuracy = (int) locationObject.getAccuracy();
					}
					else if(instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING)
					{
						// Unlike the GPS branch, cachedAccuracy is left unchanged before the
						// trigger.
						Message msg=new Message();
							msg.what=1;
							LocationInfoHolder.InstanceHolder.getInstance().sendTriggerMsg(msg);

					}
					else if (instanceType == LocationInstance.INSTANCE_SLC)
					{
					    // checkTravelledDistance measures from the GPS coordinates if gpsFixed is
					    // still set from an earlier GPS fix, and from these network coordinates
					    // otherwise.
					    checkTravelledDistance();
					}
					else if(instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)
					{
						LocationInfoHolder.InstanceHolder.getInstance().sendInitialPeriodicTrigger();
					}
					else if(instanceType == LocationInstance.INSTANCE_INITIAL_EMERGENCY)
					{
						APIAgent.getInstance().cancelCdeAlarm(679928L);
						APIAgent.getInstance().cancelInitialEmergencyLocation();
					}
					else if(instanceType == LocationInstance.INSTANCE_MID_CALL)
					{
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "INSTANCE_MID_CALL location received");
						APIAgent.getInstance().cancelCdeAlarm(679929L);

						LocationInfoHolder.InstanceHolder.getInstance().cancelMidCallLocation();
						// The accuracy passed is this fix's own value, truncated to an int.
						LocationInfoHolder.InstanceHolder.getInstance().updateMidCallLocation(0, mNetworkLatitudeInDegress, mNetworkLongitudeInDegress, (int) locationObject.getAccuracy(), networkTimestamp);

					}else if(instanceType == LocationInstance.INSTANCE_MID_VIDEO_CALL)
					{
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "INSTANCE_MID_VIDEO_CALL location received");
						APIAgent.getInstance().cancelCdeAlarm(679930L);
						LocationInfoHolder.InstanceHolder.getInstance().cancelMidVideoCallLocation();
						LocationInfoHolder.InstanceHolder.getInstance().updateMidCallLocation(1, mNetworkLatitudeInDegress, mNetworkLongitudeInDegress, (int) locationObject.getAccuracy(), networkTimestamp);
					}

				}
			}
            catch (Exception e) {
                e.printStackTrace();
			}
		}

		@Override
		public void onProviderDisabled(String provider)
		{
		}

		@Override
		public void onProviderEnabled(String provider)
		{
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}
	};

	/**
	 * Asks an existing emergency instance for a new location: the providers' updates are requested again.
	 */
	public boolean requestLocation(long interval)
	{
		// Delegates to startLocationUpdates, so the result only says whether a provider was
		// enabled.
		return startLocationUpdates(interval);
	}

	/**
	 * The location string handed to the engine for the emergency location key (getLocationInfo).
	 */
	public String getLocationKey()
	{
		// Builds a full getLocationInfo report, which also clears the fixed flags and, for most
		// owners, stops the updates.
		return getLocationInfo();
	}

	/**
	 * Requests updates with no minimum interval, as the reporting triggers do.
	 */
	public boolean startLocationUpdates()
	{
		return startLocationUpdates(0);
	}

	/**
	 * Requests updates from the enabled providers; returns true if at least one provider is enabled.
	 */
	@SuppressLint("MissingPermission")
	public boolean startLocationUpdates(long interval)
	{
		if (APIAgent.getInstance().getContextValue() != null)
		{
			// The manager is fetched again on every call; a null context or manager returns false
			// without touching the listeners.
			locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null)
			{
				final boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				final boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

				if (isGPSProviderEnabled) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider is Enabled :- ");
					try {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener,APIAgent.getInstance().getLooper());
					} catch (IllegalArgumentException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "IllegalArgumentException = " + e.toString());
					} catch (NullPointerException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "NullPointerException = " + e.toString());
					} catch (SecurityException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "NullPointerException = " + e.toString());
					}
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location Provider not Enabled :- ");
				}

				if (isNetworkProviderEnabled) {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location Provider has Enabled :- ");
					try {
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener,APIAgent.getInstance().getLooper());
					} catch (IllegalArgumentException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "IllegalArgumentException = " + e.toString());
					} catch (NullPointerException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "NullPointerException = " + e.toString());
					} catch (SecurityException e) {
						PocLogger.log("com.fenmezo.platform.LocationPlugin", "NullPointerException = " + e.toString());
					}
				} else {
					PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location Provider not Enabled :- ");
				}

				// Returns true when at least one provider is enabled, even if its registration
				// threw and was only logged.
				if(isGPSProviderEnabled || isNetworkProviderEnabled){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Return the location info for the User Check Activity
	 */
	@SuppressLint("MissingPermission")
	public JSONObject buildUserCheckInfo()
	{
		// Every field starts as "NA", with the time as an empty string and the accuracy as 0, so
		// the JSON has all its keys even when nothing is found.
		String strTimeStamp = "", strLat = notAvailable;
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering updateUConLocationEvent :- "+ instanceType);
		String strMCC = notAvailable, strMNC = notAvailable, strLAC = notAvailable, strCellID = notAvailable, strLong = notAvailable;
		float hAcc = 0;

		try
		{
			// If any identifier comes back null, the equals checks below throw, the catch logs it,
			// and the JSON is built from the values set so far. MCC and MNC become "NA" when empty
			// or "000"; LAC and cell ID also become "NA" when "0" or all zeros at their own width.
			strMCC = APIAgent.getInstance().getCurrentMCC2();
			strMNC = APIAgent.getInstance().getCurrentMnc();
			strLAC = APIAgent.getInstance().getLAC();
			strCellID = APIAgent.getInstance().getCellID2();

			// Replace empty or zero network values with "NA"
			if (strMCC.equals(emptyMcc) || strMCC.equals("")) {
				strMCC = notAvailable;
			}
			if (strMNC.equals(emptyMcc) || strMNC.equals("")) {
				strMNC = notAvailable;
			}
			if (strLAC.equals(emptyMcc) || strLAC.equals(emptyLac) || strLAC.equals("") || strLAC.equals(zeroMcc)) {
				strLAC = notAvailable;
			}
			if (strCellID.equals(emptyMcc) || strCellID.equals(emptyCellId) || strCellID.equals("") || strCellID.equals(zeroMcc)) {
				strCellID = notAvailable;
			}

			// After a callback the cached degrees are formatted and the accuracy comes from
			// cachedAccuracy in both fixed branches; a disabled provider gives "NA" coordinates.
			if(gpsFixed==true){
				if (locationManager == null) {
				    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }
                boolean isGPSProviderEnabled = false;
				if (locationManager != null) {
                    isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isGPSProviderEnabled);
                }

				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS After mLastKnownGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownGLongitudeDegrees = " + lastKnownGpsLongitude);
				storeFormattedCoordinates(lastKnownGpsLatitude, lastKnownGpsLongitude, true);

				strLat = (isGPSProviderEnabled && gpsLatitude != null) ? gpsLatitude : notAvailable;
				strLong = (isGPSProviderEnabled && gpsLongitude != null) ? gpsLongitude : notAvailable;
				strTimeStamp = APIAgent.getInstance().formatTimeStamp(gpsTimestamp);
				hAcc = cachedAccuracy;
				PocLogger.log("com.fenmezo.platform.LocationPlugin","--------- Gps Location is Found :- " + strTimeStamp + ";" + strLat + ";" + strLong + ";" + strCellID + ";" + strMCC + ";" + strMNC + ";" + strLAC + ";" + hAcc);
			}
			else if(networkFixed==true){
				if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }
                boolean isNetworkProviderEnabled = false;
				if (locationManager != null) {
                    isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isNetworkProviderEnabled);
                }

				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network mLastKnownNLatitudeDegrees =" + lastKnownNetworkLatitude + " mLastKnownNLongitudeDegrees = " + lastKnownNetworkLongitude);
				storeFormattedCoordinates(lastKnownNetworkLatitude, lastKnownNetworkLongitude, false);

				strLat = (isNetworkProviderEnabled && networkLatitude != null) ? networkLatitude : notAvailable;
				strLong = (isNetworkProviderEnabled && networkLongitude != null) ? networkLongitude : notAvailable;
				strTimeStamp = APIAgent.getInstance().formatTimeStamp(networkTimestamp);
				hAcc = cachedAccuracy;
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- " + strTimeStamp + ";" + strLat + ";" + strLong + ";" + strCellID + ";" + strMCC + ";" + strMNC + ";" + strLAC + ";" + hAcc);
			}
			else{
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "No callback from both the providers GSP or Network fetching last known location");

                if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

                if (locationManager != null) {
                    boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isGProviderEnabled:- " + isGPSProviderEnabled);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isNwrkProviderEnabled:- " + isNetworkProviderEnabled);

                    boolean isLocationFound = false;

                    int numOfAttempts = 0;
                    // This is the same three-round poll as in getLocationUpdateForCTL, but a found
                    // location only sets the formatted fields and the local results. The lastKnown
                    // coordinates and AppState are left unchanged.
                    while (!isLocationFound && numOfAttempts != 3) {

                        if (isGPSProviderEnabled) {
                            try {
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, APIAgent.getInstance().getLooper());
                            } catch (IllegalArgumentException e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            } catch (SecurityException e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Location clientLocation = null;
                            try {
                                if (ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "----- getUCLocationObject() >> Location Permission disabled. ----");
                                }
                                clientLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            } catch (Exception e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            if (clientLocation != null) {
                                storeFormattedCoordinates(clientLocation.getLatitude(), clientLocation.getLongitude(), true);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider clientLocation : " + clientLocation.toString());
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider getAccuracy : " + clientLocation.getAccuracy());
                                if (gpsLatitude != null) {
                                    strLat = gpsLatitude;
                                }
                                if (gpsLongitude != null) {
                                    strLong = gpsLongitude;
                                }
                                // The time comes from the polled fix and is formatted by the
                                // agent, not taken from gpsTimestamp.
                                strTimeStamp = APIAgent.getInstance().formatTimeStamp(clientLocation.getTime());
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- GPS_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                if (clientLocation.hasAccuracy()) {
                                    hAcc = (int) clientLocation.getAccuracy();
                                }
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location is Found :- " + strTimeStamp + ";" + strLat + ";" + strLong + ";" + strCellID + ";" + strMCC + ";" + strMNC + ";" + strLAC + ";" + hAcc);
                                isLocationFound = true;
                            }
                        }

                        if (isNetworkProviderEnabled && !isLocationFound) {
                            try {
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, APIAgent.getInstance().getLooper());
                            } catch (Exception e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Location clientLocation = null;
                            try {
                                clientLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            } catch (Exception e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            if (clientLocation != null) {
                                storeFormattedCoordinates(clientLocation.getLatitude(), clientLocation.getLongitude(), false);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider clientLocation : " + clientLocation.toString());
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider getAccuracy : " + clientLocation.getAccuracy());
                                if (networkLatitude != null) {
                                    strLat = networkLatitude;
                                }
                                if (networkLongitude != null) {
                                    strLong = networkLongitude;
                                }
                                strTimeStamp = APIAgent.getInstance().formatTimeStamp(clientLocation.getTime());
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- NETWORK_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                if (clientLocation.hasAccuracy()) {
                                    hAcc = (int) clientLocation.getAccuracy();
                                }
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- " + strTimeStamp + ";" + strLat + ";" + strLong + ";" + strCellID + ";" + strMCC + ";" + strMNC + ";" + strLAC + ";" + hAcc);
                                isLocationFound = true;
                            }
                        } else {
                            PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Provider Not Enabled Or Gps Location Found :- ");
                        }
                        ++numOfAttempts;
                    }

                    // The fused entry is read as decimal degrees (locLatdd/locLongdd) and
                    // formatted here through the network fields, with its own timestamp and
                    // accuracy.
                    if (!isLocationFound) {
                        // Both providers failed, so use the Fused Location info.
                        long currentTime = System.currentTimeMillis();
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "No Location callback. Query using Fused Location API");
                        GeolocationService geolocationService = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                        if (geolocationService != null) {
                            JSONArray jsonArr = geolocationService.getLastLocationArray();
                            JSONObject fusedLocationInfo;
                            // An empty array makes getJSONObject(0) throw; the outer catch logs it
                            // and the JSON below is built from the values so far.
                            if (jsonArr != null && (fusedLocationInfo = jsonArr.getJSONObject(0)) != null) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location found from fused location jsonObject=> " + fusedLocationInfo);
                                double fusedLongitude = fusedLocationInfo.getDouble("locLongdd");
                                double fusedLatitude = fusedLocationInfo.getDouble("locLatdd");
                                currentTime = fusedLocationInfo.getLong("timestamp");
                                storeFormattedCoordinates(fusedLatitude, fusedLongitude, false);
                                hAcc = Float.parseFloat(fusedLocationInfo.getString("accuracy"));
                            } else {
                                // Without a fused entry, hAcc is 0 and the coordinates take
                                // whatever networkLatitude/networkLongitude already hold, possibly
                                // from an earlier call, stamped with the current time.
                                hAcc = 0;
                            }
                            if (networkLatitude != null) {
                                strLat = networkLatitude;
                            }
                            if (networkLongitude != null) {
                                strLong = networkLongitude;
                            }
                            strTimeStamp = APIAgent.getInstance().formatTimeStamp(currentTime);
                        }
                    } else {
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Could Not Able to get the Location Info :- " + strTimeStamp + ";" + strLat + ";" + strLong + ";" + strCellID + ";" + strMCC + ";" + strMNC + ";" + strLAC + ";" + hAcc);
                    }
                }
            }
		}

		catch (Exception e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Exception !!! " + e.getMessage());
		}
		// Updates are stopped on every path, including after an exception, but the fixed flags
		// stay set.
		removeLocationUpdates();
		// Keys: mcc, mnc, lac, cellId, long and lat as text, with the coordinates in
		// degrees:minutes:seconds or "NA"; hacc as a number; tStamp as formatted time or an empty
		// string.
		JSONObject locationInfo = new JSONObject();
		try {
			locationInfo.put("mcc", strMCC);
			locationInfo.put("mnc", strMNC);
			locationInfo.put("lac", strLAC);
			locationInfo.put("cellId", strCellID);
			locationInfo.put("long", strLong);
			locationInfo.put("lat", strLat);
			locationInfo.put("hacc", hAcc);
			locationInfo.put("tStamp", strTimeStamp);
		} catch (JSONException e) {
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Exception !!! " + e.getMessage());
		}
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- sendUserCheckInfo " + locationInfo.toString());
		return locationInfo;
	}

	/**
	 * Return the location info to upper layer.
	 */
	@SuppressLint("MissingPermission")
    public String getLocationInfo()
	{
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering getLocationInfo :- " + instanceType);
		// The returned line has nine ';'-separated fields (published latitude and longitude in
		// degrees, formatted time, DMS latitude and longitude, cell ID, MCC, MNC, LAC), followed
		// by the metadata from appendLocationMetaData. If an exception escapes, the line built so
		// far is returned.
		StringBuffer buffer = new StringBuffer();
		try
		{
			// The cell identifiers are read and cleaned as in buildUserCheckInfo. A null value
			// here throws before anything is appended, so the method returns an empty string and
			// the flags stay set.
			String strMCC = APIAgent.getInstance().getCurrentMCC2();
			String strMNC = APIAgent.getInstance().getCurrentMnc();
			String strLAC = APIAgent.getInstance().getLAC();
			String strCellID = APIAgent.getInstance().getCellID2();

			// Replace empty or zero network values with "NA"
			if (strMCC.equals(emptyMcc) || strMCC.equals("")) {
				strMCC = notAvailable;
			}
			if (strMNC.equals(emptyMcc) || strMNC.equals("")) {
				strMNC = notAvailable;
			}
			if (strLAC.equals(emptyMcc) || strLAC.equals(emptyLac) || strLAC.equals("") || strLAC.equals(zeroMcc)) {
				strLAC = notAvailable;
			}
			if (strCellID.equals(emptyMcc) || strCellID.equals(emptyCellId) || strCellID.equals("") || strCellID.equals(zeroMcc)) {
				strCellID = notAvailable;
			}

			// The metadata is reset on every call so values from an earlier fix never leak into
			// this report; accuracyText starts as "0" while the others start as "0.0".
			altitudeText = "0.0";
			accuracyText = "0";
			verticalAccuracyText = "0.0";
			distanceText = "0.0";
			bearingText = "0.0";
			speedText = "0.0";
			velocityText = "0.0";
			timeStampText = "0";
			lastFixTime = 0;
			String latitudeValue = notAvailable, longitudeValue = notAvailable, strLat = notAvailable, strLong = notAvailable;
			if(gpsFixed == true){

				if (locationManager == null) {
				    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }
                boolean isGPSProviderEnabled = false;
				if (locationManager != null) {
                    isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isGPSProviderEnabled);
                }
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS Before mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS mLastKnownGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownGLongitudeDegrees = " + lastKnownGpsLongitude);
				// The published point moves only if the new fix is strictly farther away than the
				// GPS threshold. With a 20 m threshold and a fix 15 m away, the report repeats the
				// previous published coordinates; right after requestInitialLocationUpdate the
				// distance is measured from (0, 0).
				int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownGpsLatitude, lastKnownGpsLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location provider difffLocation = "+difffLocation);
				if(difffLocation > AppState.getInstance().getGpsDistanceThreshold())
				{
					lastCdePublishedLatitude = lastKnownGpsLatitude;
					lastCdePublishedLongitude = lastKnownGpsLongitude;
				}
				// Both the degree fields and the DMS fields describe the published point, not the
				// raw fix.
				latitudeValue = String.valueOf(lastCdePublishedLatitude);
				longitudeValue = String.valueOf(lastCdePublishedLongitude);
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, true);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS After mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat =(isGPSProviderEnabled && gpsLatitude != null) ? gpsLatitude : notAvailable;
				strLong =(isGPSProviderEnabled && gpsLongitude != null) ? gpsLongitude : notAvailable;

				// Only these owners get real metadata; for the rest the values stay at their reset
				// values and lastFixTime stays 0.
				if((instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING||instanceType == LocationInstance.INSTANCE_SLC|| instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)){
					altitudeText = ""+gpsAltitude;
					verticalAccuracyText= ""+gpsVerticalAccuracy;
					speedText = ""+gpsSpeed;
					bearingText = ""+gpsBearing;
					lastFixTime = gpsTimestamp;
					// The accuracy here is the integer cachedAccuracy, such as "15", while the
					// polling path below writes the float text, such as "15.0".
					accuracyText = ""+cachedAccuracy;
				}

				buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(gpsTimestamp)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);
				appendLocationMetaData(buffer);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location is Found :- " + buffer.toString());
				// Emergency and SLC owners keep receiving updates after a report; all other owners
				// stop them here.
				if (instanceType != LocationInstance.INSTANCE_EMERGENCY && instanceType != LocationInstance.INSTANCE_SLC){
	                removeLocationUpdates();
	            }
			}
			else if(networkFixed == true){

				if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

                boolean isNetworkProviderEnabled = false;
				if (locationManager != null) {
                    isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " + isNetworkProviderEnabled);
                }
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Before mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network mLastKnownNLatitudeDegrees =" + lastKnownNetworkLatitude + " mLastKnownNLongitudeDegrees = " + lastKnownNetworkLongitude);
				int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownNetworkLatitude, lastKnownNetworkLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Provider difffLocation = "+difffLocation);
				// The network branch applies its own distance threshold, read from AppState
				// separately from the GPS one.
				if(difffLocation > AppState.getInstance().getNetworkDistanceThreshold())
				{
					lastCdePublishedLatitude = lastKnownNetworkLatitude;
					lastCdePublishedLongitude = lastKnownNetworkLongitude;
				}
				latitudeValue = String.valueOf(lastCdePublishedLatitude);
				longitudeValue = String.valueOf(lastCdePublishedLongitude);
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, false);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network After mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat = (isNetworkProviderEnabled && networkLatitude != null) ? networkLatitude : notAvailable;
				strLong = (isNetworkProviderEnabled && networkLongitude != null) ? networkLongitude : notAvailable;

				if((instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING||instanceType == LocationInstance.INSTANCE_SLC|| instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)){
					altitudeText = ""+networkAltitude;
					verticalAccuracyText= ""+ networkVerticalAccuracy;
					speedText = ""+networkSpeed;
					bearingText = ""+networkBearing;
					lastFixTime = networkTimestamp;
					// networkAccuracy holds the accuracy of the last network fix, since the
					// network listener has no accuracy filter.
					accuracyText = ""+networkAccuracy;

				}

				buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(networkTimestamp)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);
				appendLocationMetaData(buffer);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- " + buffer.toString());
				if (instanceType != LocationInstance.INSTANCE_EMERGENCY && instanceType != LocationInstance.INSTANCE_SLC){
	                removeLocationUpdates();
	            }
			}

			else{
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "No callback from both the providers GSP or Network fetching last known location");

                if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

                if (locationManager != null) {
                    boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isGProviderEnabled:- " + isGPSProviderEnabled);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isNwrkProviderEnabled:- " + isNetworkProviderEnabled);

                    boolean isLocationFound = false;

                    // With the flag set only a single attempt is made and no waiting is done
                    int numOfAttempts = FeatureFlags2.skipLocationRetry ? 2 : 0;
                    // Each provider attempt clears the buffer first, so only the line from the
                    // last attempt survives the loop.
                    while (!isLocationFound && numOfAttempts != 3) {

                        if (isGPSProviderEnabled) {
                            if (buffer.toString().length() > 0) {
                                buffer.delete(0, buffer.length());
                            }
                            try {
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, APIAgent.getInstance().getLooper());
                            } catch (IllegalArgumentException e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            } catch (SecurityException e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            if(!FeatureFlags2.skipLocationRetry) {
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            Location clientLocation = null;
							try {
								if (ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
									PocLogger.log("com.fenmezo.platform.LocationPlugin", "----- getLocationInfo() >> Location Permission not enabled ----");
								}
								clientLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							} catch (Exception e) {
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
							}
							// When the provider has no location, fixTime falls back to the current
							// time, and the line is still built from "NA" or earlier values.
							long fixTime;
							if (clientLocation != null) {
                                lastKnownGpsLatitude = clientLocation.getLatitude();
                                lastKnownGpsLongitude = clientLocation.getLongitude();
                                AppState.getInstance().setLatitude(lastKnownGpsLatitude);
                                AppState.getInstance().setLongitude(lastKnownGpsLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "getLocationInfo GPS latitude =" + lastKnownGpsLatitude + " longtitude = " + lastKnownGpsLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS Before mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS mLastKnownGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownGLongitudeDegrees = " + lastKnownGpsLongitude);
                                int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownGpsLatitude, lastKnownGpsLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location provider difffLocation = " + difffLocation);
                                if (difffLocation > AppState.getInstance().getGpsDistanceThreshold()) {
                                    lastCdePublishedLatitude = lastKnownGpsLatitude;
                                    lastCdePublishedLongitude = lastKnownGpsLongitude;
                                }
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider getAccuracy : " + clientLocation.getAccuracy());
                                fixTime = clientLocation.getTime();
                                AppState.getInstance().setTimestamp(fixTime);
                                latitudeValue = String.valueOf(lastCdePublishedLatitude);
                                longitudeValue = String.valueOf(lastCdePublishedLongitude);
                                storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, true);
                                if((instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING||instanceType == LocationInstance.INSTANCE_SLC|| instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)){
                                    gpsBearing = clientLocation.getBearing();
                                    gpsSpeed = clientLocation.getSpeed();
                                    gpsAltitude = clientLocation.getAltitude();
                                    gpsVerticalAccuracy = getVerticalAccuracy(clientLocation);
                                    // The accuracy is the float text here, and lastFixTime is the
                                    // polled fix's time; owners outside the five keep the reset
                                    // metadata.
                                    accuracyText=""+clientLocation.getAccuracy();
                                    altitudeText = ""+gpsAltitude;
                                    verticalAccuracyText= ""+gpsVerticalAccuracy;
                                    speedText = ""+gpsSpeed;
                                    bearingText = ""+gpsBearing;
                                    lastFixTime = clientLocation.getTime();
                                }
								if (gpsLatitude != null) {
									strLat = gpsLatitude;
								}
								if (gpsLongitude != null) {
									strLong = gpsLongitude;
								}
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- GPS_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                if (clientLocation.hasAccuracy()) {
                                    AppState.getInstance().setAccuracy((int) clientLocation.getAccuracy());
                                }
                                isLocationFound = true;
                            }
							else{
								fixTime = System.currentTimeMillis();
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- GPS_PROVIDER Null :- ");
							}
							lastFixTime = fixTime;
                            buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(fixTime)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);
                        }

                        // The network provider is tried only when GPS is disabled or found nothing
                        // in this round.
                        if (isNetworkProviderEnabled && !isLocationFound) {
                            if (buffer.toString().length() > 0) {
                                buffer.delete(0, buffer.length());
                            }
                            try {
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, APIAgent.getInstance().getLooper());
                            } catch (Exception e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            if(!FeatureFlags2.skipLocationRetry) {
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            Location clientLocation = null;
                            try {
                                clientLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            } catch (Exception e) {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                            }
                            long fixTime;
                            if (clientLocation != null) {
                                lastKnownNetworkLatitude = clientLocation.getLatitude();
                                lastKnownNetworkLongitude = clientLocation.getLongitude();
                                AppState.getInstance().setLatitude(lastKnownNetworkLatitude);
                                AppState.getInstance().setLongitude(lastKnownNetworkLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "getLocationInfo NETWORK latitude =" + lastKnownNetworkLatitude + " longtitude = " + lastKnownNetworkLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Before mLastCdePublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastCdePublishedLongitudeDegrees = " + lastCdePublishedLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network mLastKnownNLatitudeDegrees =" + lastKnownNetworkLatitude + " mLastKnownNLongitudeDegrees = " + lastKnownNetworkLongitude);
                                int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownNetworkLatitude, lastKnownNetworkLongitude);
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Provider difffLocation = " + difffLocation);
                                if (difffLocation > AppState.getInstance().getNetworkDistanceThreshold()) {
                                    lastCdePublishedLatitude = lastKnownNetworkLatitude;
                                    lastCdePublishedLongitude = lastKnownNetworkLongitude;
                                }
								PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider getAccuracy : " + clientLocation.getAccuracy());
                                fixTime = clientLocation.getTime();
                                AppState.getInstance().setTimestamp(fixTime);
                                latitudeValue = String.valueOf(lastCdePublishedLatitude);
                                longitudeValue = String.valueOf(lastCdePublishedLongitude);
                                storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, false);
                                if((instanceType == LocationInstance.INSTANCE_LOCATION_REPORTING||instanceType == LocationInstance.INSTANCE_SLC|| instanceType == LocationInstance.INSTANCE_ODL || instanceType == LocationInstance.INSTANCE_APIAGENT || instanceType == LocationInstance.INSTANCE_INITIAL_PERIODIC)){
                                    networkBearing = clientLocation.getBearing();
                                    networkSpeed = clientLocation.getSpeed();
                                    networkAltitude = clientLocation.getAltitude();
                                    accuracyText=""+clientLocation.getAccuracy();
                                    networkVerticalAccuracy = getVerticalAccuracy(clientLocation);
                                    altitudeText = ""+networkAltitude;
                                    verticalAccuracyText= ""+networkVerticalAccuracy;
                                    speedText = ""+networkSpeed;
                                    bearingText = ""+networkBearing;
                                    lastFixTime = clientLocation.getTime();
                                }
                                if ( networkLatitude != null) {
                                    strLat = networkLatitude;
                                }
								if(networkLongitude != null){
									strLong= networkLongitude;
								}
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- NETWORK_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                if (clientLocation.hasAccuracy()) {
                                    AppState.getInstance().setAccuracy((int) clientLocation.getAccuracy());
                                }
                                isLocationFound = true;
                            }
							else{
								fixTime = System.currentTimeMillis();
							}
							lastFixTime = fixTime;
                            buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(fixTime)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);

                        }
						else if (!isLocationFound) {
							// This else runs when network is disabled and no GPS location was
							// found. It rebuilds the line with the current time.
							PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Provider Not Enabled Or Gps Location Found :- ");
							if (buffer.toString().length() > 0) {
								buffer.delete(0, buffer.length());
							}
							lastFixTime = System.currentTimeMillis();
							buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(lastFixTime)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);
						}
						++numOfAttempts;
                    }

                    // Metadata is appended once after the loop. If nothing was found, the buffer
                    // is cleared below, rebuilt with the fused values, and the metadata is
                    // appended again.
                    appendLocationMetaData(buffer);
                    if (instanceType != LocationInstance.INSTANCE_EMERGENCY && instanceType != LocationInstance.INSTANCE_SLC){
                        removeLocationUpdates();
                    }
                    if (!isLocationFound) {
                        // Both providers failed, so use the Fused Location info.
                        final long cTime = System.currentTimeMillis();
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "No Location callback. Query using Fused Location API");
                        GeolocationService geolocationService = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                        if (geolocationService != null) {
                            JSONArray jsonArr = geolocationService.getLastLocationArray();
                            if (jsonArr != null) {
                                // An empty array makes getJSONObject(0) throw before the buffer is
                                // cleared, so the catch returns the polled line with its metadata
                                // and the flags are not reset.
                                JSONObject fusedLocationInfo = jsonArr.getJSONObject(0);
                                if (fusedLocationInfo != null) {
                                    strLong = fusedLocationInfo.getString("locLong");
                                    strLat = fusedLocationInfo.getString("locLat");
                                    latitudeValue = fusedLocationInfo.getString("locLatdd");
                                    longitudeValue = fusedLocationInfo.getString("locLongdd");
                                }
                            }
                        }
                        if (buffer.toString().length() > 0) {
                            buffer.delete(0, buffer.length());
                        }
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location permission is mandatory, so not storing in shared preferences.");
                        // The current time becomes lastFixTime, which appendLocationMetaData uses
                        // as the later end of the velocity interval.
                        lastFixTime = cTime;
                        buffer.append(latitudeValue+";"+longitudeValue+";"+APIAgent.getInstance().formatTimeStamp(cTime)+";"+strLat+";"+strLong+";"+strCellID+";"+strMCC+";"+strMNC+";"+strLAC);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "Coordinates are not read from preferences");
                        appendLocationMetaData(buffer);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Fused Location Info :- " + buffer.toString());
                    }
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Received recent Location Co-Ordinates :- " + buffer.toString());
                }
			}

			PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Sending Location info :- " + buffer.toString());
			PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location permission is mandatory, so not storing in shared preferences.");

			// Both flags and the attempt counters are cleared on every path that gets this far, so
			// the next report needs fresh callbacks or a new poll.
			gpsFixed = false;
			networkFixed = false;
			fixAttempts = 0;
			networkFixAttempts = 0;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * Resolves the location for the UI and sends it to the settings handler when location reporting is enabled.
	 */
	@SuppressLint("MissingPermission")
	public void getUiLocationInfo(boolean cancelLocationUpdate)
	{
		String strLat = notAvailable;
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering getUILocationInfo");
		StringBuffer sb = new StringBuffer();
		String strLong = notAvailable;
		// The accuracy is sent as a float. It stays 0 after a callback, because only the polling
		// and fused paths set it.
		float accuracy = 0;
		try
		{
			if (gpsFixed)
			{
				// After a callback, the published point is formatted rather than the latest fix;
				// unlike getUiLocationInfoOnEvent, this branch never moves it.
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, true);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS After mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat = (gpsLatitude != null) ? gpsLatitude : notAvailable;
				if (gpsLongitude != null) {
					strLong = gpsLongitude;
				}
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location is Found :- " + sb.append(APIAgent.getInstance().formatTimeStamp(gpsTimestamp) + ";" + strLat + ";" + strLong).toString());
			}
			else if (networkFixed)
			{
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, false);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network After mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat = (networkLatitude != null) ? networkLatitude : notAvailable;
				if (networkLongitude != null) {
					strLong = networkLongitude;
				}
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- " + sb.append(APIAgent.getInstance().formatTimeStamp(networkTimestamp) + ";" + strLat + ";" + strLong).toString());
			}
			else
			{
                PocLogger.log("com.fenmezo.platform.LocationPlugin", "No Location callback. Query using Fused Location API");
                // A null service lookup throws here. The catch below prints it and the flags stay
                // set, yet the JSON is still sent with "NA" values when sending is enabled.
                JSONArray jsonArr = ((GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE)).getLastLocationArray();
                if (jsonArr != null) {
                    JSONObject fusedLocationInfo = jsonArr.getJSONObject(0);
                    if (fusedLocationInfo != null) {
                        strLong = fusedLocationInfo.getString("locLong");
                        strLat = fusedLocationInfo.getString("locLat");
                        // Float.parseFloat throws on a non-numeric accuracy string, which is
                        // handled the same way as a null service.
                        accuracy = Float.parseFloat(fusedLocationInfo.getString("accuracy"));
                    }
                } else {
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "No callback from both the providers GSP or Network fetching last known location as fused location info null");

                    if (locationManager == null) {
                        locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                    }

                    if (locationManager != null) {
                        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isGProviderEnabled:- " + isGPSProviderEnabled);
                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- isNwrkProviderEnabled:- " + isNetworkProviderEnabled);

                        boolean isLocationFound = false;
                        int numOfAttempts = 0;
                        while (!isLocationFound && numOfAttempts != 3) {
                            if (isGPSProviderEnabled) {
                                try {
                                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, APIAgent.getInstance().getLooper());
                                } catch (IllegalArgumentException e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                } catch (SecurityException e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Location clientLocation = null;
                                try {
                                    if (ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(APIAgent.getInstance().getContextValue(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "----- getUILocationINFO() >> Location Permission disabled. ----");
                                    }
                                    clientLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                if (clientLocation != null) {
                                    lastKnownGpsLatitude = clientLocation.getLatitude();
                                    lastKnownGpsLongitude = clientLocation.getLongitude();
                                    AppState.getInstance().setLatitude(lastKnownGpsLatitude);
                                    AppState.getInstance().setLongitude(lastKnownGpsLongitude);
                                    AppState.getInstance().setTimestamp(clientLocation.getTime());
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "getLocationInfo GPS latitude =" + lastKnownGpsLatitude + " longtitude = " + lastKnownGpsLongitude);
                                    // A polled fix becomes the published point directly, without
                                    // the distance threshold that the other builders apply.
                                    lastCdePublishedLatitude = lastKnownGpsLatitude;
                                    lastCdePublishedLongitude = lastKnownGpsLongitude;
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "GPS Provider getAccuracy : " + clientLocation.getAccuracy());
                                    storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, true);
                                    if (gpsLatitude != null) {
                                        strLat = gpsLatitude;
                                    }
                                    if (gpsLongitude != null) {
                                        strLong = gpsLongitude;
                                    }
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- GPS_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                    if (clientLocation.hasAccuracy()) {
                                        accuracy = clientLocation.getAccuracy();
                                        AppState.getInstance().setAccuracy((int) accuracy);
                                    }
                                    isLocationFound = true;
                                } else {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "---GPS_PROVIDER enabled last known location is Null---");
                                }
                            }
                            if (isNetworkProviderEnabled && !isLocationFound) {
                                if (sb.toString().length() > 0) {
                                    sb.delete(0, sb.length());
                                }
                                try {
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, APIAgent.getInstance().getLooper());
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Location clientLocation = null;
                                try {
                                    clientLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                } catch (Exception e) {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Exception : " + e.getMessage());
                                }
                                if (clientLocation != null) {
                                    lastKnownNetworkLatitude = clientLocation.getLatitude();
                                    lastKnownNetworkLongitude = clientLocation.getLongitude();
                                    AppState.getInstance().setLatitude(lastKnownNetworkLatitude);
                                    AppState.getInstance().setLongitude(lastKnownNetworkLongitude);
                                    AppState.getInstance().setTimestamp(clientLocation.getTime());
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "getLocationInfo NETWORK latitude =" + lastKnownNetworkLatitude + " longtitude = " + lastKnownNetworkLongitude);
                                    lastCdePublishedLatitude = lastKnownNetworkLatitude;
                                    lastCdePublishedLongitude = lastKnownNetworkLongitude;
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "Network Provider getAccuracy : " + clientLocation.getAccuracy());
                                    storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, false);
                                    if (networkLatitude != null) {
                                        strLat = networkLatitude;
                                    }
                                    if (networkLongitude != null) {
                                        strLong = networkLongitude;
                                    }
                                    if (clientLocation.hasAccuracy()) {
                                        accuracy = clientLocation.getAccuracy();
                                        AppState.getInstance().setAccuracy((int) accuracy);
                                        PocLogger.log("com.fenmezo.platform.LocationPlugin", "---NETWORK_PROVIDER hasAccuracy :- " + clientLocation.hasAccuracy());
                                    }
                                    isLocationFound = true;
                                } else {
                                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "---NETWORK_PROVIDER enabled client location obj is null---");
                                }
                            } else {
                                PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Provider Not Enabled Or Gps Location Found :- ");
                            }
                            ++numOfAttempts;
                        }
                    }
                }
			}
			// The flags are cleared only when no exception occurred above.
			gpsFixed = false;
			networkFixed = false;
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The UI copy is sent only when both the feature flag and location reporting are on, and
		// it is sent even when every value is "NA".
		if (FeatureFlags2.uiLocationUpdates && AppState.getInstance().isLocationReportingEnabled()) {
			final JSONArray jsonArry = new JSONArray();
			JSONObject json = new JSONObject();

			try {
				json.put("Longitude", strLong);
				json.put("Latitude", strLat);
				json.put("Accuracy", accuracy);
				json.put("clientReportTime", System.currentTimeMillis());
				json.put("description", "");
				jsonArry.put(json);
				UIController.getInstance().getSettingsHandler().sendLocationInfo(jsonArry);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Publishes the fixed location to the UI when it moved more than the configured distance.
	 */
    @SuppressLint("MissingPermission")
    public void getUiLocationInfoOnEvent(boolean cancelLocationUpdate)
	{
		String strLong = notAvailable;
		// Only a move beyond the threshold sets this, so fixes within the threshold are never
		// published to the UI.
		boolean mlocationUpdateForUI = false;
		PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Entering getUILocationInfoOnEvent");
		StringBuffer sb = new StringBuffer();
		String strLat = notAvailable;
		try
		{
			if (gpsFixed)
			{
				if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }
                boolean isGPSProviderEnabled = false;
				if (locationManager != null) {
                    isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- " +isGPSProviderEnabled);
                }
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS Before mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS mLastKnownUIGLatitudeDegrees =" + lastKnownGpsLatitude + " mLastKnownUIGLongitudeDegrees = " + lastKnownGpsLongitude);
				// This is the same threshold rule as in getLocationInfo: with a 20 m threshold, a
				// fix 25 m away moves the published point and triggers the UI update.
				int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownGpsLatitude, lastKnownGpsLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "Location provider difffLocation = "+difffLocation);
				if(difffLocation > AppState.getInstance().getGpsDistanceThreshold())
				{
					lastCdePublishedLatitude = lastKnownGpsLatitude;
					lastCdePublishedLongitude = lastKnownGpsLongitude;
					mlocationUpdateForUI = true;
				}
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, true);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " GPS After mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat = (isGPSProviderEnabled && gpsLatitude != null) ? gpsLatitude : notAvailable;
				strLong = (isGPSProviderEnabled && gpsLongitude != null) ? gpsLongitude : notAvailable;
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Gps Location is Found :- " + sb.append(APIAgent.getInstance().formatTimeStamp(gpsTimestamp) + ";" + strLat + ";" + strLong).toString());

				// True removes both listeners; the listeners themselves pass false, so a callback
				// never unregisters itself here.
				if(cancelLocationUpdate == true){

					if(gpsListener != null){
						locationManager.removeUpdates(gpsListener);
					}
					if(networkListener != null){
						locationManager.removeUpdates(networkListener);
					}
				}
				// For the geolocation owner, which calls this after every fix, the reset means the
				// next GPS fix always passes the accuracy filter. The flags are not cleared here.
				cachedAccuracy = 0;
			}
			else if (networkFixed)
			{
				if (locationManager == null) {
                    locationManager = (LocationManager) APIAgent.getInstance().getContextValue().getSystemService(Context.LOCATION_SERVICE);
                }

                boolean isNetworkProviderEnabled = false;
				if (locationManager != null) {
                    isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Location Providers State :- "+isNetworkProviderEnabled);
                }
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Before mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network mLastKnownUINLatitudeDegrees =" + lastKnownNetworkLatitude + " mLastKnownUINLongitudeDegrees = " + lastKnownNetworkLongitude);
				int difffLocation = findLocationDiff(lastCdePublishedLatitude, lastCdePublishedLongitude, lastKnownNetworkLatitude, lastKnownNetworkLongitude);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network Provider difffLocation = "+difffLocation);
				if(difffLocation > AppState.getInstance().getNetworkDistanceThreshold())
				{
					lastCdePublishedLatitude = lastKnownNetworkLatitude;
					lastCdePublishedLongitude = lastKnownNetworkLongitude;
					mlocationUpdateForUI = true;
				}
				storeFormattedCoordinates(lastCdePublishedLatitude, lastCdePublishedLongitude, false);
				PocLogger.log("com.fenmezo.platform.LocationPlugin", " Network After mLastUIPublishedLatitudeDegrees =" + lastCdePublishedLatitude + " mLastUIPublishedLongitudeDegrees = " + lastCdePublishedLongitude);
				strLat = (isNetworkProviderEnabled && networkLatitude != null) ? networkLatitude : notAvailable;
				strLong = (isNetworkProviderEnabled && networkLongitude != null) ? networkLongitude : notAvailable;
				PocLogger.log("com.fenmezo.platform.LocationPlugin", "--------- Network Location is Found :- " + sb.append(APIAgent.getInstance().formatTimeStamp(networkTimestamp) + ";" + strLat + ";" + strLong).toString());
				if(cancelLocationUpdate == true){

					if(gpsListener != null){
						locationManager.removeUpdates(gpsListener);
					}
					if(networkListener != null){
						locationManager.removeUpdates(networkListener);
					}
				}
				cachedAccuracy = 0;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// When neither provider has fixed, nothing is sent and no fallback is tried.
		if (mlocationUpdateForUI)
		{
			final JSONArray jsonArry = new JSONArray();
			JSONObject json = new JSONObject();

			try {
				json.put("Longitude", strLong);
				json.put("Latitude", strLat);
				// This path always sends the accuracy as 0.0.
				json.put("Accuracy", 0.0F);
				json.put("clientReportTime", System.currentTimeMillis());
				json.put("description", "");
				jsonArry.put(json);
				UIController.getInstance().getSettingsHandler().sendLocationInfo(jsonArry);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Owner of a location controller, which decides how a received fix is handled.
	 */
	public enum LocationInstance
	{
		/**
		 * APIAGENT, LOCATION_REPORTING, SLC, ODL and INITIAL_PERIODIC get altitude, bearing, speed
		 * and vertical accuracy in their reports. APIAGENT and ODL have no action branch in either
		 * listener, so their fixes only update the cached fields.
		 */
		INSTANCE_APIAGENT,
		INSTANCE_GEOLOCATION,
		INSTANCE_EMERGENCY,
		INSTANCE_USER_CHECK,
		INSTANCE_STATUS_MESSAGE,
		INSTANCE_CELLTOWERANDLOCATION,
		INSTANCE_LOCATION_REPORTING,
		INSTANCE_SLC,
		INSTANCE_ODL,
		INSTANCE_INITIAL_PERIODIC,
		INSTANCE_INITIAL_EMERGENCY,
		INSTANCE_MID_CALL,
		INSTANCE_MID_VIDEO_CALL
	}
}
