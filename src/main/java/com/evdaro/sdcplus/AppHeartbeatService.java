/*
 * Runs a heartbeat loop on the IntentService worker thread: onHandleIntent reads a PID from the
 * intent extras, registers the receiver for the response action, then hands the PID to
 * monitorHeartbeat, which loops without end. Each round clears the static isAlive flag, broadcasts
 * a heartbeat inside the package, sleeps 20 seconds and checks the flag. If the flag is still
 * false, it scans the historical exit reasons for that PID and starts the class named package name
 * + ".PTTApplicationService" when a matching exit description mentions the WebView package.
 * onDestroy unregisters the receiver and then kills the process.
 */
package com.evdaro.sdcplus;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.evdaro.sdcplus.receivers.HBReceiver;

import java.util.List;

/*****************************************************************
*  Service class:
*  - Communicate with PTTApplication on Message Exchange
*****************************************************************/
public class AppHeartbeatService  extends IntentService {

	/**
	 * Static flag shared across the process; monitorHeartbeat writes false before each broadcast
	 * and reads it after the wait to decide whether the heartbeat was answered.
	 */
	public static boolean isAlive;
	/**
	 * Kept so unregisterHbReceiver can unregister the instance registered in onHandleIntent; null
	 * means nothing is registered.
	 */
	public HBReceiver hbReceiver;
	
	public AppHeartbeatService() {
		super("AppHeartbeatService");
	}

	/**
	 * Blocks the calling thread in an endless loop; ClassNotFoundException from Class.forName
	 * escapes and ends the loop when the restart class cannot be found.
	 */
	public void monitorHeartbeat(int pid) throws ClassNotFoundException {

		Context context=null;
		while (true) {
			//reset heart beat
			isAlive = false;

			//Send Heartbeat message
			sendHeartbeat();

			//Wait for defined period of time
			Log.d("AppHeartbeatService", "before sleep isAlive =" +isAlive);
			try {
				Log.d("AppHeartbeatService", "Sleep started =");
				// The 20000 ms sleep is the reply window; an interrupt is only logged, so the flag
				// is then checked early.
				Thread.sleep(20000L);
				Log.d("AppHeartbeatService", "Sleep ended =");
			} catch (InterruptedException e) {
				Log.d("AppHeartbeatService", "InterruptedException");
			}

			//checking isAlive Status
			Log.d("AppHeartbeatService", "Waking up after sleep isAlive =" +isAlive);
			if(isAlive == false)
			{
			
				Log.d("AppHeartbeatService","am.getHistoricalProcessExitReasons= " + pid );
				context = this.getApplicationContext();
				boolean webviewVersion=false;
				ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
				// Get processes that were previously terminated with a known exit reason.
				List<ApplicationExitInfo> applicationExitInfos = am.getHistoricalProcessExitReasons(null, pid, 0);



				for (ApplicationExitInfo info : applicationExitInfos) 
				{
					Log.d("AppHeartbeatService",String.format("Exit reason: %d, description: %s", info.getReason(),info.getDescription() ));
					Log.d("AppHeartbeatService",String.format("Exit PID: %d",info.getPid()));
					Log.d("AppHeartbeatService","Prev PID:"+pid);
					try{
						// An entry counts only when its PID equals the monitored PID and its
						// description contains the WebView package name; the null check keeps
						// entries without a description from matching.
						if(info.getDescription() != null && info.getDescription().contains("com.google.android.webview") && info.getPid()==pid)
						{
							Log.d("AppHeartbeatService","Prev PID=exitPID:"+pid);
							webviewVersion = true;
						}
					}catch(Exception e)
					{	
						Log.d("AppHeartbeatService","---------------- Exception reason is null here not webview ---------"+e.getMessage());
					}
				}
				Log.d("AppHeartbeatService","webviewVersion ="+webviewVersion);
				if(webviewVersion == true)
				{
				// The target class is looked up by name at run time from the context's package
				// name.
				Intent startIntent = new Intent(context, Class.forName(context.getPackageName()+".PTTApplicationService"));
				context.startService(startIntent);
				Log.d("AppHeartbeatService","WebviewVersion true hence starting the PTT application service.");
				}
			}
		}

	}


	public void sendHeartbeat()
	{
		Intent intent = new Intent("com.heartbeat.exchange");
		// setPackage limits delivery of the heartbeat to receivers in this app.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	public void unregisterHbReceiver() {
		if (hbReceiver != null) {
			Log.d("AppHeartbeatService", "----- UnRegistering hbReceiver ----");
			unregisterReceiver(hbReceiver);
			hbReceiver = null;
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.d("AppHeartbeatService", "OnDestroy-AppHeartbeatService ");
		unregisterHbReceiver();
		// Killing the process after unregistering ends every component running in it, not only
		// this service.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	@Override
	public void onHandleIntent(Intent intent) {
		int myPID =0;
		Log.d("AppHeartbeatService", "Inside onHandleIntent of MyService");
		try
		{
			// A missing extras bundle throws here, and the empty catch swallows it, leaving myPID
			// at 0.
			if(!intent.getExtras().isEmpty())
			{
				myPID=intent.getExtras().getInt("PID");
				Log.d("AppHeartbeatService","myPID"+myPID);

			}
		}
		catch (Exception e) {
		}
		
		int myServicePID = 0;
		myServicePID = android.os.Process.myPid();
		Log.d("AppHeartbeatService","myServicePID ="+myServicePID);
		IntentFilter hbIntentFilter = new IntentFilter("com.heartbeat.exchange.resp");
		hbReceiver = new HBReceiver();		
		// Android 13 and later get the not-exported flag, so the response receiver does not take
		// broadcasts from other apps.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(hbReceiver, hbIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(hbReceiver, hbIntentFilter);
		}
		try {
			// This call does not return normally, so the worker thread stays occupied by the loop.
			monitorHeartbeat(myPID);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
}
