/*
 * Storage-path helpers reached through one lazily created instance: map a download path to a mount
 * point, test whether a path is writable, and log free and used space for a mount point.
 * extractMountPointFromPath first collapses repeated slashes with replaceMultipleSlash, then
 * compares the path against the external storage root and the app's internal directory before
 * looking for the package name. Every step logs under the "AIDL" tag.
 */
package com.qualcomm.ltebc.aidl;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import java.io.File;

public class FileDownloadUtils {
	
	private static FileDownloadUtils fdInstance = null;
	public static FileDownloadUtils getInstance() {
		// Built on the first call; later calls return the same object.
		if(fdInstance == null) {
			fdInstance = new FileDownloadUtils();
		}
		return fdInstance;
	}
	
	/* Method Name:	extractMountPointFromPath
	 * Purpose:	Returns the mount point that matches the given path
	 * Parameter:
	 * 			path : 	 path to examine
	 * 			context: context requesting the mount point
	 */
	public String extractMountPointFromPath(String path, Context context) {

		String _mntPoint = null;
		try {
			// Collapsing slashes first lets prefix checks match, e.g. "/storage//emulated/0/a"
			// becomes "/storage/emulated/0/a".
			path = replaceMultipleSlash(path);
			Log.d("AIDL", "extractMountPointFromPath: path = " + path + ", Context = " + context);
			
			if((path == null)||(path.length() == 0)) {
				Log.d("AIDL", "extractMountPointFromPath: return _mntPoint as NULL, since path is empty");
				return null;
			}
			
			String emulatedPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String internalPath = context.getFilesDir().getAbsolutePath();
			Log.d("AIDL", "extractMountPointFromPath: emulatedPath = " + emulatedPath);
			Log.d("AIDL", "extractMountPointFromPath: internalPath = " + internalPath);
			
			// Drops the trailing "/files" from the app's files directory, e.g.
			// "/data/user/0/com.example.app/files" becomes "/data/user/0/com.example.app", but
			// only when that parent is writable.
			if((internalPath != null) && internalPath.endsWith("/files")) {
				String _internalPath = internalPath.substring(0, internalPath.indexOf("/files"));
				Log.d("AIDL", "extractMountPointFromPath: _internalPath = " + _internalPath);
				if(isPathWritable(_internalPath)) {
					Log.d("AIDL", "extractMountPointFromPath update internal path");
					internalPath = _internalPath;
				}
			}
			Log.d("AIDL", "extractMountPointFromPath: updated internalPath = " + internalPath);
			
			// Prefix checks ignore case; a path under either the external storage root or the
			// internal directory gets the external storage root as its mount point.
			if(( !path.toLowerCase().startsWith(emulatedPath.toLowerCase())) && ( !path.toLowerCase().startsWith(internalPath.toLowerCase())) ) {
				//Custom path: contains package name
				String pkgName = context.getPackageName();
				
				Log.d("AIDL", "getMountPointFromPath: _mntPoint = " + _mntPoint + ", pkgName = " + pkgName);
				// Example: package "com.example.app" and path "/mnt/media/com.example.app/x" give
				// "/mnt/media".
				if( path.toLowerCase().contains("/" + pkgName.toLowerCase())) {
					//Package name found within the path
					_mntPoint = path.substring(0, path.indexOf("/" + pkgName));
					Log.d("AIDL", "extractMountPointFromPath: path contains package name return _mntPoint = " + _mntPoint);
					return _mntPoint;
				}
				else {
					//Fall back to the path itself
					_mntPoint = path;
					Log.d("AIDL", "extractMountPointFromPath: path does not contain package name return _mntPoint = " + _mntPoint);
				}
			}
			else {
				Log.d("AIDL", "extractMountPointFromPath: return emulated _mntPoint = " + emulatedPath);
				_mntPoint = emulatedPath;
				return _mntPoint;
			}

		} 
		catch (StringIndexOutOfBoundsException e) {
			// Reached when substring gets index -1, e.g. when the package name matched only
			// ignoring case; _mntPoint is still null, so null is returned.
			Log.d("AIDL", "extractMountPointFromPath: StringIndexOutOfBoundsException caught - " + e.toString());
		}
		catch (Exception e) {
			Log.d("AIDL", "extractMountPointFromPath: Exception caught - " + e.toString());
		}

		Log.d("AIDL", "extractMountPointFromPath: return _mntPoint = " + _mntPoint);
		return _mntPoint;
	}
	
	//Checks whether the path is writable
	public boolean isPathWritable(String _path) {
		if((_path == null)||(_path.length() == 0)) {
			Log.d("AIDL", "isPathWritable: return false, since path is empty");
			return false;
		}
		Log.d("AIDL", "isPathWritable: path = " + _path);
		// File.canWrite is false for a path that does not exist as well as for one without write
		// access.
		File f = new File(_path);
		Log.d("AIDL", "isPathWritable: return " + f.canWrite());
		return f.canWrite();
	}
	
	public void printStorageStatus(String _mntPoint, Context context) {
		try {
			if((_mntPoint == null)||(_mntPoint.length() == 0)) {
				Log.d("AIDL", "printStorageStatus: path is empty or null");
				return;
			}
			// StatFs throws IllegalArgumentException for a path it cannot query; this is caught
			// below and only logged.
			StatFs statsStorage = new StatFs(_mntPoint);
			
			Log.d("AIDL", "printStorageStatus: path = " + _mntPoint + " free Memory = " + Formatter.formatFileSize(context, statsStorage.getAvailableBlocksLong() * statsStorage.getBlockSizeLong()));
			// The second figure is (all blocks − available blocks) × block size, the space in use:
			// 1000 blocks with 250 available at 4096 bytes gives 750 × 4096 = 3,072,000 bytes.
			Log.d("AIDL", "printStorageStatus: path = " + _mntPoint + " total Memory = " + Formatter.formatFileSize(context, (statsStorage.getBlockCountLong() - statsStorage.getAvailableBlocksLong()) * statsStorage.getBlockSizeLong() ));
		}
		catch (IllegalArgumentException e) {
			Log.d("AIDL", "printStorageStatus: IllegalArgumentException " + e.toString());
		}
		catch (Exception e) {
			Log.d("AIDL", "printStorageStatus: Exception " + e.toString());
			e.printStackTrace();
		}
	}

	public String replaceMultipleSlash(String _path) {

		// Null and empty input come back unchanged; "a//b///c" becomes "a/b/c".
		if ( (_path != null) && !_path.isEmpty()){
			//Remove the multiple consecutive occurrence of '/'
			_path = _path.replaceAll("/+", "/");
		}
		return _path;
	}
}
