package obfuscated;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.UserSwitchReceiver;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInitManager {

	private static final String LOG_TAG = "com.fenmezo.AppInitMgr";
	
	public static AppInitManager mAppInitMgr;
	public static Context mContext;
	public static int mDrxDuration;
	public static int mDrxCycle;
	public static String appInitStatus;
	public static final String[] ALL_LIBRARY_NAMES = new String[] {"wolfssl", "wolfssljni", "cdeAndroidPort", "sqlcipher", "cbljavakey", "cbljavasqlcipher"};
	public static KeyguardManager mKeyguardManager = null;
	public static boolean appInitFlag = true;

	public UsbManager mManager;
	public PendingIntent mPi;
	public String mPendingUrl;
	public boolean mEnableAutoStart;
	public Set<Integer> keyCodes;
	public HandlerThread mHandlerThread;
	public boolean mFirstLaunch = false;
	public Class<?> mDrxLibCls = null;
	public ContentObserver contentProviderObserver = null;
	public WebView mWebView = null;
	public boolean mbHardKeyClick = false;
	public long mAppOnResumeTimeStamp = 0L;
	public Object mCachedObject = null;
	public boolean mNetworkReady = false;
	public boolean mUserSwitch = false;
	public PseudoPowerOffReceiver mPseudoBRmanager = null;
	public Activity mActivityToLaunch = null;
	public boolean mUseStatusTypes = true;
	public List<Integer> mAccessoryTypes = null;
	public TextView mErrorBannerMsg = null;
	public final int mMaxReconnecitonAttempts;
	public boolean mUsbReceiverRegistered;
	public boolean mConnectivityReceiverRegistered;
	public BroadcastReceiver mPttEventReceiver;
	public BroadcastReceiver mIntentReceiver;
	public final BroadcastReceiver mInitReceiver;
	public final BTRSMKeyReceiver btRsmKeyReceiver;
	public final BroadcastReceiver mServiceBroadcastReceiver;
	public final BroadcastReceiver mNetworkReceiver;
	public boolean mIsPttKeyOnly;
	public final BroadcastReceiver mStorageReceiver;
	public final BroadcastReceiver mAccessoryReceiver;
	public boolean mTaskOnCreated;
	public boolean mBtEnabled;
	public boolean mAppInBackground;
	public boolean mOverlaysPermissionChecked;
	public boolean mPttReceiverRegistered;
	public final BroadcastReceiver mBtAccessoryReceiver;
	public final BroadcastReceiver mRsmStatusBtReceiver;
	public final BroadcastReceiver mEngineeringMenuReceiver;
	public BroadcastReceiver mBootReceiver;
	public String mAppVersion;
	public int lastKeyAction;
	public Uri mTempUri;
	public String mLastError;
	public BroadcastReceiver mPowerOffBroadcastReceiver;
	
	// PTT Key Intent Handling for Device which has PTTKey as device specific 
	 public boolean handlePttKeyEvent(KeyEvent event, boolean fScreenLocked){
			PocLogger.log(LOG_TAG, PocLogger.FENMEZO_PERF_TAG + " handlePTTKeyEvent:  " + event.toString());
			PocLogger.logSignal(PocLogger.SYSTEM_PLT_TAG, LOG_TAG, PocLogger.FENMEZO_PERF_TAG, " handlePTTKeyEvent:  " + event.toString());
			JSONObject data = null;
			JSONArray array = null;
		 	// The early returns are ordered. A MOC client returns before the timestamp is stored.
		 	// Intent-handling devices return false after it is stored, so the system keeps the
		 	// key. Donor-radio clients consume the event with true and send nothing.
		 	if (AppState.getInstance().isMocClient()) {
				PocLogger.log(LOG_TAG, "returning without handling as this is MOC client");
				return false;
			}
			PocMisc.storeTimestamp();
			
			if (DeviceSpecificConfiguration.isPttKeyIntentHandlingDevice()) {
				PocLogger.log(LOG_TAG, "----- handlePTTKeyEvent returned " + event.getKeyCode());
				return false;
			}
			
			if (AppState.getInstance().getClientType() == ClientType.ENUM_INTER_OP_DONOR_RADIO) {
				return true;
			}

			PocLogger.log(LOG_TAG, "----- event.getRepeatCount() is: " + event.getRepeatCount() +
					"event.getAction: " + event.getAction() +" event.isCanceled() is:" + event.isCanceled());
			
			// For 500 millisecond handling magic key press
					if(DeviceSpecificConfiguration.isPttKeySupportedDevice(DeviceSpecificConfiguration.getModel())){
						long mCurrentTimeStamp = System.currentTimeMillis();
						PocLogger.log(LOG_TAG, "mAppOnResumeTimeStamp = "+ getInstance().getmAppOnResumeTimeStamp());
						PocLogger.log(LOG_TAG, "(mCurrentTimeStamp - AppInitMgr.getInstance().getmAppOnResumeTimeStamp())= "+ (mCurrentTimeStamp - getInstance().getmAppOnResumeTimeStamp()));
						// The one-touch press only fires when this key event arrives within 500 ms
						// of the stored resume timestamp. For example, a resume at 10,000 ms and a
						// key at 10,400 ms gives a difference of 400, so it fires. A key at 10,600
						// ms gives 600, so it is skipped. A timestamp still at its initial 0 gives
						// a huge difference, so nothing fires.
						if((mCurrentTimeStamp - getInstance().getmAppOnResumeTimeStamp()) <= 500){
							if(FeatureFlags2.oneTouchPttKey){
								// This branch runs only while neither the instance flag nor the
								// global key-only mode is set. Setting the instance flag below
								// makes it fire at most once until something clears that flag. It
								// does not return, so the normal DOWN/UP handling further on still
								// runs for this same event.
								if(!getInstance().isPttKeyOnly() && !AppState.pttKeyOnlyMode){
									PocLogger.log(LOG_TAG, "--- Called PTT key press for one touch on PTT key only device -----");
									try {	
										JSONArray queuedRequests = new JSONArray();
					    				JSONObject loadData = new JSONObject();
					    				loadData.put("accessoryType", 3);
					    				loadData.put("isPhoneScreenLocked", fScreenLocked);
					    				if(AppState.isIgnoreMakeCallFlag()){
					    					loadData.put("ignoreMakeCall", true);
					    				}
					    				queuedRequests.put(loadData);
					    				UIController.getInstance().getServerListener().sendClientRequest(queuedRequests);
					    				// The flag is set only after the request has been sent. If
					    				// the JSON or the send throws first, the flag stays false
					    				// and a later event within the window can try again.
					    				getInstance().setPttKeyOnly(true);
					    				if (AppState.isCallHelperNeeded()) {
					    					CallHelper.processAccessory(null);
					    				}
					    				PocMisc.getInstance().logKodPerf();
									} catch (Exception e) {
										PocLogger.log(LOG_TAG, "---Exception while handling PTT key---- "+ e.getMessage());
									}
								}
							}else{UIController.getInstance().getCallbackListener().handleKeyPress();}
						}
					}
		
			// Only the first DOWN event of a hold sends a request. Auto-repeat DOWN events have a
			// repeat count above 0 and fall through to return false.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				PocLogger.log("KeyCode", "DOWN Code: " + event.getKeyCode());
				// If a put throws here, the array may still be empty or partly filled, and it is
				// still sent below. A throw before the array is created leaves it null, and that
				// null is what gets passed on.
				try {
					// Initialize JSONArray
					array = new JSONArray();
					// Initialize JSONObject
					data = new JSONObject();
					// Adding the accessory type
					data.put("accessoryType", 3);
					data.put("isPhoneScreenLocked", fScreenLocked);
					// Adding the isIgnoreMakeCallFlag type in data
					if(AppState.isIgnoreMakeCallFlag()){
						data.put("ignoreMakeCall", true);
					}
					// The global key-down state is updated only when this feature flag is on. The
					// UP branch clears it under the same flag, so the two must stay paired.
					if(FeatureFlags2.pttKeyStateEnabled){
						AppState.pttKeyDown = true;
						if(AppState.indexEnabled){data.put("index", "");}
					}
					// Adding the data to JSONArray
					array.put(data);
					PocLogger.log(LOG_TAG," JSON array data = " + array);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Sending the message to Server.
				UIController.getInstance().getServerListener().sendClientRequest(array);
				if (AppState.isCallHelperNeeded()) {
					CallHelper.processAccessory(null);
				}
				PocMisc.getInstance().logKodPerf();
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				
				// A key UP is dropped when the press already arrived as an intent, so only one
				// release path reports it.
				if(AppState.getInstance().isIntentReceived()){
					PocLogger.log(LOG_TAG, "Intent is received so ignoring key code for KEY UP");
					return false;
				}
				
				else if(DeviceSpecificConfiguration.isIntentBasedPttKeyDevice(DeviceSpecificConfiguration.getModel()) && event.isCanceled() ){
					PocLogger.log(LOG_TAG, "KEY UP Event not handled as isCanceled(): " + event.isCanceled());
					return false;
				}
				
				PocLogger.log("KeyCode", "UP Code: " + event.getKeyCode());
				try {
					// Initialize JSONArray
					array = new JSONArray();
					// Initialize JSONObject
					data = new JSONObject();
					// Adding the accessory type
					data.put("accessoryType", 3);
					data.put("isPhoneScreenLocked", fScreenLocked);
					if (FeatureFlags2.pttKeyStateEnabled) {
						AppState.pttKeyDown = false;
						if(AppState.indexEnabled){data.put("index", "");}
					}
					// Adding the data to JSONArray
					array.put(data);
					PocLogger.log(LOG_TAG," JSON array data = " + array);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sending the message to Server.
				UIController.getInstance().getServerListener().sendClientRelease(array);
				return true;

			}
			return false;
		}
	
	
	 public boolean isE6810Model(){
		 if(Build.MODEL.contains("E6810") || Build.MODEL.contains("E6910"))
			return true;
		 return false;
	 }
	 
	 
	 
	/**
	 * This returns true only when the class is non-null and declares getDefaultCycle(). The
	 * instance created along the way is never kept; creating it only proves the class can be
	 * constructed. The fields mDrxLibCls, mDrxDuration and mDrxCycle are left untouched.
	 */
	public final boolean isDrxLibValid(Class mDrxLibCls2) {
		Object objDrx = null;
		 Method mNativeGetDefaultCycle = null;
	
		try {
			if (mDrxLibCls2 != null ){
				try {
					// Class.newInstance needs an accessible no-argument constructor. When that
					// construction throws InstantiationException, the code tries a constructor
					// taking a Context and passes the static mContext.
					objDrx = mDrxLibCls2.newInstance();
				}catch(java.lang.InstantiationException e){
					PocLogger.log(LOG_TAG, "InstantiationException() for default Constructor ="+ e.toString());
					// Fall back to the constructor taking a Context.
					Constructor<?> mDrxCons = mDrxLibCls2.getDeclaredConstructor(Context.class);
					try {
						objDrx = mDrxCons.newInstance(mContext);
					}catch(java.lang.InstantiationException e1){
						
						PocLogger.log(LOG_TAG, "InstantiationException() for Constructor with AppContext as ARGS ="+ e.toString());
					} 
				}
				// getDeclaredMethod throws NoSuchMethodException rather than returning null, so a
				// missing method ends up in the catch below and returns false. Only methods
				// declared on this class itself are found, not inherited ones.
				mNativeGetDefaultCycle = mDrxLibCls2.getDeclaredMethod("getDefaultCycle");
				if(mNativeGetDefaultCycle != null){
					return true;
				}
				else {
					PocLogger.log(LOG_TAG,"couldn't able to find getDefaultCycle() method" );
					return false;
				}
			}
			else{
				PocLogger.log(LOG_TAG,"couldn't able to find mDrxLibCls class" );
				return false;
			}
			
		} catch (NoSuchMethodException e) {
			PocLogger.log(LOG_TAG,"NoSuchMethodException = "+ e.toString());
		} catch (IllegalAccessException e) {
			PocLogger.log(LOG_TAG,"IllegalAccessException() = "+ e.toString());
		} catch (InvocationTargetException e) {
			PocLogger.log(LOG_TAG,"InvocationTargetException() = "+ e.toString());
		}
		return false;
	}
	
	/**
	 * Teardown happens only when Bluetooth is on, the app is past first launch or the network is
	 * ready, and the PTT app package check passes. Otherwise nothing is unregistered and the
	 * handler thread keeps running.
	 */
	public final void tearDownInitReceivers(){
		if(DroidApiManager.getInstance().isBluetoothOn()
				&& (getInstance().isFirstLaunch() || getInstance().isNetworkReady())
				&& isAppStateActive()){
			if(mInitReceiver != null){
				// This unregisters directly, not through unregisterReceiverSafely. A receiver that
				// was never registered makes Android throw IllegalArgumentException here.
				DroidApiManager.getContext().unregisterReceiver(mInitReceiver);
			}
			getInstance().setInitReceiverState(0);
			getInstance().releaseInitResources();
			if(mHandlerThread != null){
				mHandlerThread.quit();
			}
		}
	}
	
	/**
	 * With a valid network, initialization starts right away. Otherwise the network receiver is
	 * registered for the first-network-up broadcast, do-not-disturb is turned on, and the service
	 * and restart state machines are moved to their network-down states.
	 */
	public final void handleAppInit(){
		if(DroidApiManager.getInstance().isNetworkValid()){
			PocLogger.log(LOG_TAG,"-------callAppinit called in MainActivity---------------");
			DroidApiManager.getInstance().setDoNotDisturb(false);
			UIController.getInstance().initApp();
		} else {
			// Network is down: wait for the first network up broadcast
			if(mNetworkReceiver != null) {
				IntentFilter intentNetworkUpFilter = new IntentFilter();
				intentNetworkUpFilter.addAction("com.fenmezo.ui.action.first_time_network_up");
				BroadcastUtils.registerReceiver(DroidApiManager.getContext(), mNetworkReceiver, intentNetworkUpFilter);
			}
			// Do-not-disturb is enabled here while waiting for the network. The success branch
			// above sets it back to false.
			DroidApiManager.getInstance().setDoNotDisturb(true);
			PocLogger.log(LOG_TAG,"---------- Network is Down, so listen to Broadcast for Network Up --------");
			ServiceState2.getInstance().setState(3);
			
			AppRestartStateMachine.getInstance().setState(18);
			PocLogger.log(LOG_TAG,"---------- App Launch: Network is Down --------");
			PocLogger.logSignal(PocLogger.CPLT_TAG, PocLogger.PLUGIN_PLT_TAG, PocLogger.PLT_UI_TAG, "CALLED"+" "+"onAppNotInitializedCB");

			// When the fake UI is off, the user sees an error code. When it is on, the login state
			// is shown instead.
			if(!AppState.fakeUiEnabled) {
				UIController.getInstance().getLockState().showErrorCode(1053);
			} else {
				PocLogger.log(LOG_TAG,"-------Network down Loading fake UI--------" );
				UIController.getInstance().handleLoginState();
			}
		}
	}
 

	/**
	 * This reflectively builds the PTT manager with the app context and calls its setPackageName
	 * with this app's package name. It returns the Boolean that call produces. A missing class,
	 * constructor or method, or any thrown exception, yields false.
	 */
	public final boolean setPttMgrPackageName(){
		
		Method m = null;
		Object objPTTKeyMgr = null;
		boolean isAPISuccess = false;
		try {
			PocLogger.log(LOG_TAG,"---Entering in pttMgr_setPackageName()---" );
			Class<?> mPTTMgrCls = Class.forName("com.fenmezo.pttExtensions.PTTMgr");
			
			PocLogger.log(LOG_TAG,"---mPTTMgrCls---"+ mPTTMgrCls );
			Constructor<?> pttConst = mPTTMgrCls.getConstructor(new Class[] {Context.class});
			objPTTKeyMgr = pttConst.newInstance(new Object[] {DroidApiManager.getContext()});
			
			PocLogger.log(LOG_TAG,"---objPTTKeyMgr()---"+ objPTTKeyMgr );
			if(objPTTKeyMgr !=  null) {
				m = objPTTKeyMgr.getClass().getDeclaredMethod("setPackageName", new Class[]{ String.class });
				if(m != null) {
					
					// A null return from the reflected method makes this unboxing throw
					// NullPointerException. The generic catch then turns that into false.
					isAPISuccess = (Boolean) m.invoke(objPTTKeyMgr, new Object[]{DroidApiManager.getContext().getPackageName()});
					
					PocLogger.log(LOG_TAG,"-------API Success for pttMgr_setPackageName() for package : " + DroidApiManager.getContext().getPackageName()+ "isAPISuccess? " + isAPISuccess);
					return isAPISuccess;
				}
			}
			PocLogger.log(LOG_TAG,"---Exiting from pttMgr_setPackageName()---" );
			return isAPISuccess;
		} catch (ClassNotFoundException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:ClassNotFoundException---?" + e.getMessage());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:InvocationTargetException---?" + e.getMessage());
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:NoSuchMethodException" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:Exception---" + e.getMessage());
			e.printStackTrace();
		}
		return isAPISuccess;
	}

	/**
	 * To hide keyboard
	 */
	public void hideSoftKeyboard2() {
		// The keyboard is hidden only when there is a current activity with a focused view.
		// Otherwise the call does nothing.
		if (APIAgent.getInstance().getActivity() != null) {
			try {
				InputMethodManager imm = (InputMethodManager) DroidApiManager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (APIAgent.getInstance().getActivity().getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow( APIAgent.getInstance().getActivity().getCurrentFocus().getWindowToken(), 0);
					PocLogger.log(LOG_TAG,"------------Success in HideSoftKeyboard-----");
				}

			} catch (Exception e) {
				PocLogger.log(LOG_TAG,"Exception in HideSoftKeyboard =" + e.getMessage());
			}
		} 
	}
	
	public void setTaskOnCreateCalled(boolean taskOnCreateCalled) {
	  PocLogger.log(LOG_TAG, "setTaskOnCreateCalled " + taskOnCreateCalled);
		this.mTaskOnCreated = taskOnCreateCalled;
	}
	
	public static PendingIntent getPendingIntent(AppInitManager manager) {
		return manager.mPi;
	}
	
	public static String getAppInitStatus() {
		return appInitStatus;
	}
	
	public static BroadcastReceiver getNetworkReceiver(AppInitManager manager) {
		return manager.mNetworkReceiver;
	}
	
	public static boolean isAppInitFlag() {
		return appInitFlag;
	}
	
	public static KeyguardManager getKeyguardManager() {
		return mKeyguardManager;
	}
	
	public static boolean isAppStateActive() {
		return APIAgent.getInstance().isPttAppPackage(3);
	}
	
	public static void runAppInit(AppInitManager manager) {
		manager.handleAppInit();
	}
	
	public static KeyguardManager setKeyguardManager(KeyguardManager keyguardManager) {
		AppInitManager.mKeyguardManager = keyguardManager;
		return keyguardManager;
	}
	
	public static UsbManager getUsbManager(AppInitManager manager) {
		return manager.mManager;
	}
	
	public static BroadcastReceiver getAccessoryReceiver(AppInitManager manager) {
		return manager.mAccessoryReceiver;
	}
	
	public static void callDeferredInit(AppInitManager manager) {
		manager.performDeferredInit();
	}
	
	public static void setAppInitStatus(String status) {
		appInitStatus = status;
	}
	
	public static void callDeferredCleanup(AppInitManager manager) {
		manager.performDeferredCleanup();
	}
	
	public static boolean setAppInitFlag(boolean flag) {
		AppInitManager.appInitFlag = flag;
		return flag;
	}
	
	public Set<Integer> getPttKeyCodes() {
		return this.keyCodes;
	}
	
	public final void prepare() {}
  
  /**
   * WebView debugging is a process-wide static setting, so it is posted to the UI thread rather
   * than applied per WebView instance.
   */
  public void setWebDebugEnabled(final boolean enabled)
  {
	  UiThread.post(new Runnable () {
		  @Override
		  public void run() {
			    	WebView.setWebContentsDebuggingEnabled(enabled);
			    	PocLogger.log(LOG_TAG,"-------  setWebContentsDebEnabled------" + enabled);
		  }
	  });
  }
  
  public Object getCachedObject() { 
	  return mCachedObject;
  }
  
  public boolean isPttKeyOnly() {
	  return mIsPttKeyOnly;
  }
  
  public List<Integer> getAccessoryTypes() {
	  return mAccessoryTypes;
  }
  
  public void setBtEnabled(boolean btEnabled) {
	  mBtEnabled = btEnabled;
  }
  
  public boolean isAutoStartEnabled() {
	  return mEnableAutoStart;
  }
  
  public String getAppVersion() {
	  return mAppVersion;
  }
  
  /**
   * The receiver is created and registered on the UI thread each time this runs. Calling it twice
   * registers two receivers, and no reference is kept to unregister them.
   */
  public void registerUserSwitchReceiver() {
	  UiThread.post(new Runnable() {
		  @Override
		  public void run() {
			  if (DeviceSpecificConfiguration.isUserSwitchSupported()) {
				  UserSwitchReceiver receiver = new UserSwitchReceiver(DroidApiManager.getContext());
				  IntentFilter filter = new IntentFilter();
				  filter.addAction("android.intent.action.USER_BACKGROUND");
				  filter.addAction("android.intent.action.USER_FOREGROUND");
				  DroidApiManager.getContext().registerReceiver(receiver, filter);
			  }
		  }
	  });
  }
  
  public void setUserSwitch(boolean userSwitch) {
	  mUserSwitch = userSwitch;
  }
  
  public void setAppInBackground(boolean appInBackground) {
	  mAppInBackground = appInBackground;
  }
  
  /**
   * getByteCount throws NullPointerException for a null bitmap. The value it returns can be
   * smaller than the allocation of a reused bitmap.
   */
  public int getBitmapSize(Bitmap bitmap) {
	  return bitmap.getByteCount();
  }
  
  public WebView getWebView() {
	  return mWebView;
  }
  
  public boolean isTaskOnCreateCalled() {
	  return mTaskOnCreated;
  }
  
  public boolean isHardKeyClick() {
	  return mbHardKeyClick;
  }
  
  public void clearWindowFlags(){
	  UiThread.post(new Runnable(){
		  @Override
		  public void run() {
			  if(DeviceSpecificConfiguration.isClearFlagsRequired()){
				  // Audio focus is released when there are no personal alerts. When alerts are
				  // pending, it is released only on the two listed models. On devices that don't
				  // require clearing flags, it is always released.
				  if((PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) || (PoCAlertQueue.getInstance().getPersonalAlertCount() > 0 &&
						  (DeviceSpecificConfiguration.getModel().contains("SM-G925V") 
						  || DeviceSpecificConfiguration.getModel().contains("SM-G900V")))){  
					  AudioFocusManager.getInstance().setAudioFocus(false);
				  }
			  }else{
				  AudioFocusManager.getInstance().setAudioFocus(false);
			  }
			  if (APIAgent.getInstance().getActivity() != null) {
					// Dismiss keyguard, show when locked, turn screen on and keep screen on
					APIAgent.getInstance().getActivity().getWindow().clearFlags(6815872);
				}
			  PocLogger.log(LOG_TAG, "In clearWindowFlags");
		  }
	  });
  }
  
  public long getmAppOnResumeTimeStamp() {
	  return mAppOnResumeTimeStamp;
  }
  
  public boolean isFirstLaunch() {
	  return mFirstLaunch;
  }
  
  public void refresh() {}
  
  public void setLastKeyAction(int keyAction) {
	  lastKeyAction = keyAction;
  }
  
  public boolean isNetworkReady() {
	  return mNetworkReady;
  }
  
  public boolean isBtEnabled() {
	  return mBtEnabled;
  }
  
  public String getPendingUrl() {
	  return mPendingUrl;
  }
  
  public boolean isOverlaysPermissionChecked() {
	  return mOverlaysPermissionChecked;
  }
  
  public Uri getTempUri() {
	  return mTempUri;
  }
  
  public void setPendingUrl(String url) {
	  this.mPendingUrl = url;
  }
  
  public boolean isAppInBackground() {
	  return mAppInBackground;
  }
  
  /**
   * Any exception from unregistering, such as a receiver that was never registered, is swallowed.
   * A null receiver is ignored.
   */
  public void unregisterReceiverSafely(BroadcastReceiver receiver) {
	  if (receiver != null) {
		  try {
			  DroidApiManager.getContext().unregisterReceiver(receiver);
		  } catch (Exception e) {}
	  }
  }
  
  public String getLastError() {
	  return mLastError;
  }
  
  public void setLastError(String lastError) {
	  mLastError = lastError;
  }
  
  public void setPttKeyOnly(boolean pttKeyOnly) {
	  mIsPttKeyOnly = pttKeyOnly;
  }
}
