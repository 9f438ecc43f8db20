/*
 * Binds to one external identity-validation service and acts on whether its client is logged in.
 * initConnection looks up services by the IDMValidationIdentityClient class name and binds only
 * when exactly one matches; isIdmServiceAvailable does the same lookup without binding. On
 * connection, the ServiceConnection wraps the binder, builds the identity callback and checks
 * login state. A logged-in client gets the callback registered and AppState.idmStartRequested set;
 * otherwise a toast is shown, and two seconds later the service is unbound and the app exits. The
 * callback stores tokens it receives and, on logout, reports app state 0 and unregisters itself.
 */
package com.fenmezo.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.vmware.missionlocker.IDMValidationIdentityClient;
import com.vmware.missionlocker.IIDMValidationIdentityCallback;

import java.util.List;

import obfuscated.AppInitManager;
import obfuscated.AppState;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.SettingsManager2;
import obfuscated.UIController;

public class IDMValidationMgr {
	private static IDMValidationMgr instance = null;
	/**
	 * Set from the binder in onServiceConnected and cleared on disconnect, so it is null while no
	 * connection is up.
	 */
	public IDMValidationIdentityClient idmValidationIdentityClient = null;
	public IIDMValidationIdentityCallback iidmValidationIdentityCallback = null;
	/**
	 * Built once in the constructor and used both by bindService in initConnection and by the
	 * delayed unbindService call.
	 */
	private ServiceConnection mServiceConnection;
	public IIDMValidationIdentityCallback.IIDMValidationIdentityCallbackStub idmidentityCallBack;
	public String TAG = "IDMValidationMgr";

	/**
	 * Only builds the ServiceConnection; no binding happens until initConnection is called.
	 */
	private IDMValidationMgr() {

		mServiceConnection = new ServiceConnection() {

			public void onServiceConnected(ComponentName className, IBinder service) {
				PocLogger.logMessage(TAG, "MLocker Service Connected");
				try {
					// The callback is created before the client is wrapped, so it already exists
					// when isMissionLockerClientLoggedIn registers it.
					idmidentityCallBack = new IIDMValidationIdentityCallback.IIDMValidationIdentityCallbackStub() {

						@Override
						public void onLogout() throws RemoteException {
							PocLogger.logMessage(TAG, "MLocker app logout callback called");
							boolean logoutstatus = idmValidationIdentityClient.isClientLoggedIn();
							PocLogger.logMessage(TAG, "MLocker clientLoggedIn" + logoutstatus);
							// Reports state 0 to UIController, then unregisters this callback so
							// the service sends no further events to it.
							UIController.getInstance().handleAppStateChange(0);
							idmValidationIdentityClient
									.unregisterIdentityCallback(idmidentityCallBack);
						}

						@Override
						public void onLoginWithToken(String token) {
							PocLogger.logMessage(TAG, "Mlocker app onLoginWithToken received");
							// Clears the unavailable flag that initConnection may have set, then
							// keeps the token in AppState.
							FeatureFlags2.idmServiceUnavailable = false;
							AppState.getInstance().setLoginToken(token);
						}
					};

					idmValidationIdentityClient = IDMValidationIdentityClient.IDMValidationIdentityClientStub
							.asInterface(service);
					PocLogger.logMessage(TAG, "MLocker IDMValidationIdentityClient stub binder successfully" + idmValidationIdentityClient);

					// This query is only logged; isMissionLockerClientLoggedIn asks again and acts
					// on its own result.
					boolean loginstatus = idmValidationIdentityClient.isClientLoggedIn();
					PocLogger.logMessage(TAG, "MLocker clientLoggedIn" + loginstatus);
					isMissionLockerClientLoggedIn();
				}
				catch (RemoteException e) {
					// RemoteException is caught first because it is a subclass of Exception; any
					// other failure is only logged.
					e.printStackTrace();
				}
				catch (Exception e) {
					PocLogger.logMessage(TAG, "Mlocker callback exception" + e.getMessage());

				}
			}

			public void onServiceDisconnected(ComponentName className) {

				PocLogger.logMessage(TAG, "MLocker Service Disconnected");

				// Disables support in settings and drops the binder references, so later checks
				// see a null client.
				SettingsManager2.getInstance().setMLockerSupportEnable(false);
				mServiceConnection = null;
				idmValidationIdentityClient = null;
				iidmValidationIdentityCallback = null;

			}
		};
	}

	/**
	 * Returns false when no client is bound or a remote call throws. Otherwise it returns the
	 * client's login state, and either registers the callback (logged in) or schedules the unbind
	 * and exit (not logged in).
	 */
	private boolean isMissionLockerClientLoggedIn() {
		boolean ismissioLockerClientLoggedIn = false;
		try {
			PocLogger.logMessage(TAG, " idmValidationIdentityClient" + idmValidationIdentityClient);
			if (null != idmValidationIdentityClient) {
				ismissioLockerClientLoggedIn = idmValidationIdentityClient.isClientLoggedIn();
				PocLogger.logMessage(TAG, " ismissioLockerClientLoggedIn" + ismissioLockerClientLoggedIn);

				if (ismissioLockerClientLoggedIn) {
					AppState.idmStartRequested = true;
					idmValidationIdentityClient.registerIdentityCallback(idmidentityCallBack);
					PocLogger.logMessage(TAG, "mStartReqFromIDMValidation" + AppState.idmStartRequested);
				}
				else {
					Toast.makeText(DroidApiManager.getContext(), "Mission locker app is not logged in",
					        Toast.LENGTH_LONG).show();
					// Give the user time to read the message, then disconnect and exit
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							PocLogger.logMessage(TAG, "ismissioLockerClientLoggedIn " + "unbind service is called ");
							// Unbinds with the same connection object that bindService received,
							// then exits the app.
							DroidApiManager.getContext().unbindService(mServiceConnection);
							AppInitManager.getInstance().exitApp(false);
						}
					}, 2000);
				}

				PocLogger.logMessage(TAG, "ismissioLockerClientLoggedIn" + ismissioLockerClientLoggedIn);
				return ismissioLockerClientLoggedIn;
			}
		}
		catch (Exception e) {
			PocLogger.logMessage(TAG, "Exception" + e.getMessage());
		}
		return ismissioLockerClientLoggedIn;
	}

	/**
	 * Lazily creates the shared instance on the first call; later calls return that same object.
	 */
	public static IDMValidationMgr getInstance() {
		if (instance == null) {

			instance = new IDMValidationMgr();

		}
		return instance;
	}

	public void initConnection() {
		try {
			PocLogger.logMessage(TAG, "start initConnection with MLocker");
			// An implicit intent whose action is the interface's fully qualified class name, used
			// to find services that declare it.
			Intent i = new Intent(IDMValidationIdentityClient.class.getName());

			List<ResolveInfo> list = DroidApiManager.getContext().getPackageManager().queryIntentServices(i, 0);

			PocLogger.logMessage(TAG, "MLocker matching services" + list.size());

			// Zero or several matches both count as unavailable, because binding needs one
			// component. For example, two matching services give size 2, so the method returns
			// early with idmStartRequested cleared.
			if (list.size() == 0 || list.size() > 1) {
				FeatureFlags2.idmServiceUnavailable = true;
				AppState.idmStartRequested = false;
				return;
			}
			FeatureFlags2.idmServiceUnavailable = false;
			// The resolved component is set on a copy of the intent, because Android requires an
			// explicit intent for bindService.
			Intent eintent = new Intent(i);
			ServiceInfo serviceInfo = list.get(0).serviceInfo;
			ComponentName component = new ComponentName(serviceInfo.applicationInfo.packageName, serviceInfo.name);
			eintent.setComponent(component);

			// BIND_AUTO_CREATE starts the service if needed; the outcome arrives later through
			// mServiceConnection.
			DroidApiManager.getContext().bindService(eintent, mServiceConnection, Context.BIND_AUTO_CREATE);

		}
		catch (Exception e) {

			PocLogger.logMessage(TAG, "Exception MLoker service " + e.getMessage());
		}

	}

	/**
	 * Repeats initConnection's lookup without binding or changing flags; any exception yields
	 * false.
	 */
	public boolean isIdmServiceAvailable() {
		try {
			PocLogger.logMessage(TAG, "Checking isIdmserviceAvilable with MLocker");
			Intent i = new Intent(IDMValidationIdentityClient.class.getName());

			List<ResolveInfo> list = DroidApiManager.getContext().getPackageManager().queryIntentServices(i, 0);

			PocLogger.logMessage(TAG, "MLocker matching services" + list.size());

			if (list.size() == 0 || list.size() > 1) {
				return false;
			}
			return true;
		}
		catch (Exception e) {
			PocLogger.logMessage(TAG, "Exception occure cheking IDM service ");
		}
		return false;
	}

}
