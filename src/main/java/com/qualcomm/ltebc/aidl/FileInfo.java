/*
 * Plain holder for one delivered file's metadata, filled by FileList; contentUri starts as an
 * empty Uri, not null.
 */
package com.qualcomm.ltebc.aidl;

import android.net.Uri;
import android.text.format.Time;

public class FileInfo {

	public long fileSize;
	public String  uri;
    	public Uri contentUri = Uri.parse("");
	public String contentType;
	public Time fileDeleteTime;
	public Time cacheControlExpires;
	public boolean cacheControlNoCache;
	public boolean cacheControlMaxStale;
	public String  md5;
	public String  mode;
	public String  downloadedLocation;
	public String  downloadHttpUrl;

}
