/*
 * Holds one location fix as strings: the cell identity (mcc, mnc, lac, cellId) together with
 * latitude, longitude, timestamp and accuracy. It converts both ways with the native
 * KN_LocationInfo. The timestamp is kept in milliseconds here and in seconds on the
 * KN_LocationInfo side. The Location constructor fills the cell fields from the APIAgent singleton
 * at the moment it runs.
 */
package obfuscated;

import android.location.Location;

import com.kn.jni.KN_LocationInfo;

public class CellLocationRecord {
	public String mcc, mnc;
	public String lac;
	public String cellId;
	public String latitude;
	public String longitude;
	/**
	 * Milliseconds as decimal text, or empty when unknown.
	 */
	public String timeStamp;
	public String horizontalAccuracy;
	
	public CellLocationRecord(String mcc, String mnc, String lac, String cellId, String latitude, String longitude , String timeStamp, String horizontalAccuracy){
		this.mcc = mcc;
		this.mnc = mnc;
		this.lac = lac;
		this.cellId = cellId;
		this.latitude = latitude;
		this.longitude = longitude;
		this.timeStamp = timeStamp;
		this.horizontalAccuracy = horizontalAccuracy;
	}
	
	public KN_LocationInfo toLocationInfo(){
		KN_LocationInfo locationInfo = new KN_LocationInfo();
		locationInfo.setMcc(getMcc());
		locationInfo.setMnc(getMnc());
		locationInfo.setLac(getLac());
		locationInfo.setCellId(getCellId());
		locationInfo.setLatitude(getLatitude());
		locationInfo.setLongitude(getLongitude());
		// An empty timestamp becomes 0; otherwise the milliseconds are divided down to whole
		// seconds, so "1500999" gives "1500". A non-numeric value makes Long.parseLong throw
		// NumberFormatException, and a null value throws NullPointerException at equals.
		locationInfo.setTimeStamp("" + (getTimeStamp().equals("") ? 0L : Long.parseLong(getTimeStamp() ) / 1000L) );
		locationInfo.setHoriztlAccuracy(getHorizontalAccuracy());
		return locationInfo;
	}
	
	/**
	 * All fields start empty, so toLocationInfo reports timestamp "0".
	 */
	public CellLocationRecord(){
		this("", "", "", "", "", "", "", "");
	}

	/**
	 * The info timestamp is in seconds and is stored in milliseconds, as toLocationInfo expects.
	 */
	public CellLocationRecord(KN_LocationInfo locationInfo){
		this(locationInfo.getMcc(), locationInfo.getMnc(), locationInfo.getLac(), locationInfo.getCellId(), locationInfo.getLatitude(), locationInfo.getLongitude(), secondsToMillis(locationInfo.getTimeStamp()), locationInfo.getHoriztlAccuracy());
	}

	/**
	 * Scales by appending text rather than multiplying, so "1500" becomes "1500000". Null and
	 * empty pass through unchanged, and an empty value still maps back to 0 in toLocationInfo.
	 */
	private static String secondsToMillis(String seconds) {
		return (seconds == null || seconds.equals("")) ? seconds : seconds + "000";
	}

	/**
	 * Location.getTime is already in milliseconds, which matches the stored unit. The four cell
	 * values are read from APIAgent when this runs, not taken from the fix.
	 */
	public CellLocationRecord(Location loc) {
		this(	APIAgent.getInstance().getCurrentMCC2(), 
				APIAgent.getInstance().getCurrentMNC(), 
				APIAgent.getInstance().getLAC(),
				APIAgent.getInstance().getCellID2(), 
				"" + loc.getLatitude(), 
				"" + loc.getLongitude(), 
				"" + loc.getTime(), 
				"" + loc.getAccuracy());
	}
	
	public String getCellId() {
		return cellId;
	}
	public String getHorizontalAccuracy() {
		return horizontalAccuracy;
	}
	public String getLac() {
		return lac;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMcc() {
		return mcc;
	}
	public String getMnc() {
		return mnc;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	
	@Override
	public String toString(){
		String ret = "";
		ret += "mcc: " + mcc + ", ";
		ret += "mnc: " + mnc + ", ";
		ret += "lac: " + lac + ", ";
		ret += "cellId: " + cellId + ", ";
		ret += "latitude: " + latitude + ", ";
		ret += "longitude: " + longitude + ", ";
		ret += "timeStamp: " + timeStamp + ", ";
		ret += "horizontalAccuracy: " + horizontalAccuracy;
		
		return ret;
	}
}
