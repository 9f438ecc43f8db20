/*
 * An Android service whose lifecycle callbacks only write debug log entries; it does no other
 * work.
 */
package com.fenmezo.pim.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class contactsSyncService extends Service {

	@Override
	public void onDestroy() {
	
	    Log.d("contactsSyncService", "onDestroy");
	    super.onDestroy();
	}
	 
	
	@Override
	public IBinder onBind(Intent intent) {
	     Log.d("contactsSyncService", "onBind");
	
	     // Returning null gives bind requests no binder, so clients cannot bind to this service.
	     return null;
	}

	
	
	 
	@Override
	public void onCreate() {
		Log.d("contactsSyncService", "Service created");
	}

    
	   
}
