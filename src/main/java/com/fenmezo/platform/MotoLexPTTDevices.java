/*
 * Reaches the device's core-services and modem-service classes entirely through reflection, so
 * nothing here links against them at build time. getInstance creates the single instance only on
 * the listed LEX models and, on L11 devices, runs initCoreServices, then setupRadioServices, then
 * setPttControlType and registerRadioEvents; each step stores Method objects and service handles
 * in fields that later calls invoke. PTT key events and radio control-state events reach the app
 * through dynamic proxies that implement the runtime-loaded listener interfaces. DRX tuning is
 * separate: initDrx and initDrxInfoObject must have run before setDrx, which can arm an exact
 * alarm whose DrxTimerReceiver later restores the default DRX value. Failures are logged and
 * become false, -1 or an early return rather than being thrown.
 */
package com.fenmezo.platform;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.PttEventHandler;
import obfuscated.RadioEventHandler;

import static obfuscated.PocLogger.logMessage;

public class MotoLexPTTDevices {
    public final String logTag = "MotoLexPTTDevices";
    /**
     * Shared instance built lazily by getInstance; it stays null on models that getInstance does
     * not accept.
     */
    public static MotoLexPTTDevices instance = null;
    public Class<?> coreServicesManagerClass = null;
    public Class<?> pttListenerClass = null;
    public Method getInstanceMethod = null;
    public Method getCoreServiceMethod = null;
    public Method startPuiListenerMethod = null;
    public Method stopPuiListenerMethod = null;
    public Object coreServiceManager = null;
    public Object puiManager = null;

    /**
     * Names resolved at runtime by initDrx and initDrxInfoObject: getDrx takes a boolean, setDrx
     * takes the DrxInfo object, setPersist takes a boolean and setIdleDrx takes a short.
     */
    public String drxInfoClassName = "com.msi.modemservice.service.DrxInfo";
    public String modemServiceName = "modemservice";
    public String platformServiceName = "platform";
    public String getDrxMethodName = "getDrx";
    public String setDrxMethodName = "setDrx";
    public String setPersistMethodName = "setPersist";
    public String setIdleDrxMethodName = "setIdleDrx";

    /**
     * Every setDrx call builds this with request code 0 and the same explicit target, so it
     * matches any earlier one and the cancel in setDrx replaces a pending restore instead of
     * adding a second alarm.
     */
    public PendingIntent drxAlarmIntent = null;
    public Object modemManager = null;
    public Object drxInfo = null;
    public Class<?> modemManagerClass = null;
    public Class<?> drxInfoClass = null;

    public Method setDrxMethod = null;
    public Method getDrxMethod = null;
    public Method setPersistMethod = null;
    public Method setIdleDrxMethod = null;

    public Context context = null;
    /**
     * Cleared by the first initDrx that gets this far, so the firmware DRX is read and drxValues
     * filled only once even if initDrx runs again.
     */
    public boolean drxInitPending = true;
    /**
     * Becomes true after the first setDrx call that throws nothing, whatever the modem returned;
     * nothing here resets it.
     */
    public boolean drxWasSet = false;
    /**
     * Filled by initDrx with 320, 640, 1280 and 2560; the 1280 from getDefaultDrx is the third
     * entry.
     */
    public int[] drxValues;
    /**
     * DRX read from the modem with isPersistance false during initDrx; stays -1 before that or if
     * the read fails.
     */
    public short firmwareDrx = -1;
    public AlarmManager alarmManager = null;
    public Object audioPttManager = null; 
    public Method getCoreServiceWithContextMethod = null;
    public Method getPttControlStateMethod;
    public Method setPttControlStateMethod;
    public Method setPttControlAppTypeMethod;
    public Method startRadioListenerMethod;
    public Method stopRadioListenerMethod;
    /**
     * Static so it is shared by every instance; set from DroidApiManager each time
     * setupRadioServices runs.
     */
    public static Context appContext; 
    public int lastPttState = -1;
    /**
     * These five hold -1 until setupRadioServices copies the real values from the static fields of
     * the control-state class; isRadioActive compares against them.
     */
    public int undefinedPttControlState = -1;
    public int broadbandPttDisabled = -1;
    public int broadbandPttEnabled = -1;
    public int remotePttDisabled = -1;
    public int remotePttEnabled = -1;
    public Object radioEventProxy = null; 
    public Class audioListenerClass = null;
    public RadioEventHandler radioEventHandler = null;
    public PttEventHandler pttKeyHandler = null;
    /**
     * Non-null only while a PTT key listener is registered; registerPttKeyEvents and
     * unregisterPttKeyEvents use it as the registration flag.
     */
    public Object pttKeyProxy = null;

    public MotoLexPTTDevices() {
    }

    /**
     * Returns null on every other model, so callers, DrxTimerReceiver included, get an object only
     * on the three models tested here.
     */
    public static MotoLexPTTDevices getInstance() {
        if (instance == null) {
            // The model strings contain no regex metacharacters, so matches here means an exact,
            // case-sensitive equality with Build.MODEL.
            if (DeviceSpecificConfiguration.isLexL11Device() || Build.MODEL.matches("LEX L10ig") || Build.MODEL.matches("LEX L10i")) {
                instance = new MotoLexPTTDevices();
                // L10 models get an instance with no core services resolved, so their PTT and
                // radio Method fields stay null and the guarded methods just log and return.
                if (DeviceSpecificConfiguration.isLexL11Device()) {
                    instance.initCoreServices();
                    // Order matters: setupRadioServices needs getCoreServiceWithContextMethod from
                    // initCoreServices, and the two following calls need the audio PTT manager and
                    // methods it resolves.
                    if (instance.setupRadioServices()) {
                        logMessage("MotoLexPTTDevices", "Radio services Available");
                        instance.setPttControlType();
                        instance.registerRadioEvents();
                    } else {
                        logMessage("MotoLexPTTDevices", "Radio services not Available");
                    }
                }
            }
        }
        return instance;
    }

    // Get DRX value set
    public final short getDrx(boolean isPersistance) {
        logMessage("MotoLexPTTDevices", "getDrx Start isPersistance=" + isPersistance);
        // Stays -1 when initDrx has not resolved getDrx or when the call throws, so -1 means no
        // value read.
        short defaultDrx = -1;

        if (getDrxMethod != null) {
            try {
                // invoke returns the boxed result, which the cast unboxes to short; isPersistance
                // goes to the modem service unchanged.
                defaultDrx = (short) getDrxMethod.invoke(modemManager, isPersistance);
                logMessage("MotoLexPTTDevices", "getDrx defaultDrx=" + (int) defaultDrx);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                logMessage("MotoLexPTTDevices", "getDrx IllegalAccessException");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                logMessage("MotoLexPTTDevices", "getDrx InvocationTargetException");
            }
        }
        return defaultDrx;
    }

    /**
     * Sends a text message through the platform core service without keeping a copy;
     * coreServiceManager must already be set by initCoreServices, since a NullPointerException at
     * the first lookup is not among the exceptions caught here. Outcomes are only logged, and the
     * caller hears back solely through the two PendingIntents.
     */
    public void sendTextMessage(String destinationAddress, String smsc, String text, PendingIntent sendingIntent, PendingIntent deliveryIntent)
    {
        Method methodGetCoreService = null;
        Method methodSendTextMethod = null;
        Object platformMgrObj = null;
        try {
            methodGetCoreService = coreServiceManager.getClass().getDeclaredMethod("getCoreService", new Class[] {String.class, Context.class }); 
            if(methodGetCoreService != null) {
                 // The two-argument getCoreService is looked up again on each call and given a
                 // null Context, unlike setupRadioServices, which passes the app context.
                 platformMgrObj  = methodGetCoreService.invoke(coreServiceManager, platformServiceName, null); 
                if(platformMgrObj != null) {
                    methodSendTextMethod = platformMgrObj.getClass().getDeclaredMethod("sendTextMessageWithoutPersisting",
                        new Class[] {String.class, String.class, String.class, PendingIntent.class, PendingIntent.class});
                    if(methodSendTextMethod != null) {
                        methodSendTextMethod.invoke(platformMgrObj, destinationAddress, smsc, text, sendingIntent, deliveryIntent);
                        logMessage("MotoLexPTTDevices", "sendTextMessage:Called API successfully");
                    }
                    else {
                        logMessage("MotoLexPTTDevices", "sendTextMessage:methodSendTextMethod not declared");
                    }
                }
                else {
                    logMessage("MotoLexPTTDevices", "sendTextMessage:PlatformMgr object null");
                }
            }
            else {
                logMessage("MotoLexPTTDevices", "sendTextMessage:GetCoreService method not declared");
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no listener is registered or the stop call throws; pttKeyProxy is cleared
     * only after a successful stop, so a failed stop leaves the listener recorded and the call can
     * be retried.
     */
    public boolean unregisterPttKeyEvents(){
        if (pttKeyProxy == null) {
            return false;
        }

        try {
            stopPuiListenerMethod.invoke(puiManager, pttKeyProxy);
            pttKeyProxy = null;
            return true;
        } catch (IllegalAccessException iae) {
            logMessage("MotoLexPTTDevices","deRegisterPTTKeyEvents IllegalAccessException!!!");
            iae.printStackTrace();
        } catch (InvocationTargetException ine) {
            logMessage("MotoLexPTTDevices","deRegisterPTTKeyEvents InvocationTargetException!!!");
            ine.printStackTrace();
        } catch (Exception e) {
            logMessage("MotoLexPTTDevices","deRegisterPTTKeyEvents Exception!!!"+e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    // Get DefaultDrx settings
    public int getDefaultDrx()
    {
        // The firmware value read by initDrx is only logged; the result is always the fixed 1280,
        // which DrxTimerReceiver uses to restore DRX.
        int defaultDrxValue = 1280;
        
        logMessage("MotoLexPTTDevices", "Drx given by firmware="+firmwareDrx);
        logMessage("MotoLexPTTDevices", "defaultDrxValue used ="+defaultDrxValue);
        return defaultDrxValue;
   }

    //////////////////////////////////////////////////////////////////
    // Set DRX value
    //////////////////////////////////////////////////////////////////
    public final boolean setDrx(int drxValue, int duration) {
        // Requires initDrx to have resolved the methods and drxInfo; if they are null the
        // NullPointerException lands in the generic catch and false is returned. The result is the
        // modem's own answer to setDrx.
        logMessage("MotoLexPTTDevices", "setDrx Start");
        boolean isdrxSet = false;
		
        try {
            // The shared drxInfo is filled in first (persist flag, then idle value) because the
            // modem's setDrx reads both from it.
            setPersistMethod.invoke(drxInfo, true);
            setIdleDrxMethod.invoke(drxInfo, (short) drxValue);
            isdrxSet = (boolean) setDrxMethod.invoke(modemManager, drxInfo);

	        // -1 means keep this DRX with no restore; any other value, 0 included, arms a timer.
	        // Example: setDrx(640, 30) applies 640 and 30 seconds later the receiver calls
	        // setDrxForDuration(1280, -1).
	        if (duration == -1) {
                logMessage("MotoLexPTTDevices", "setDrx: No timer to start");
	        }
	        else {
	            if (alarmManager == null) {
	                alarmManager = (AlarmManager) DroidApiManager.getContext().getSystemService(Context.ALARM_SERVICE);
	            }

	            // elapsedRealtime is in milliseconds, so duration is in seconds: 30 gives now +
	            // 30000. The product is computed as an int before widening, so duration must stay
	            // below 2147484 to avoid overflow.
	            long triggerTime = SystemClock.elapsedRealtime() + duration*1000;
	            Intent alarmIntent = new Intent(DroidApiManager.getContext(), DrxTimerReceiver.class);
	            // The PID lets DrxTimerReceiver ignore an alarm armed by an earlier process of the
	            // app.
	            alarmIntent.putExtra("PID", android.os.Process.myPid());

                // From Android 12 (API 31) a PendingIntent must state its mutability, so
                // FLAG_MUTABLE is added only there.
                if (android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.S) {
                    drxAlarmIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                }
                else {
                    drxAlarmIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
	            // Cancelling first means a later setDrx with a new duration resets the restore
	            // time instead of leaving the older alarm in place.
	            alarmManager.cancel(drxAlarmIntent);
	            // The alarm is exact and may fire while the device is idle, waking it, so the
	            // default DRX is restored on time.
	            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, drxAlarmIntent);
                logMessage("MotoLexPTTDevices", "setDrx: Alarm set for given duration using DrxTimerReceiver");
	        }

            if (!drxWasSet) {
                drxWasSet = true;
            }
        } catch (IllegalAccessException e) {
            logMessage("MotoLexPTTDevices", "setDrx: IllegalAccessException");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            logMessage("MotoLexPTTDevices", "setDrx: InvocationTargetException");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            logMessage("MotoLexPTTDevices", "setDrx: Exception=" + e.getMessage());
        }
        // If the modem call succeeded but scheduling the alarm threw, isdrxSet is already true and
        // is still returned.
        logMessage("MotoLexPTTDevices", "setDrx End"+isdrxSet);
        return isdrxSet;
    }

    /**
     * Resolves the core-services manager, the pui service and its listener start/stop methods,
     * plus the getCoreService(String, Context) overload that setupRadioServices and
     * sendTextMessage depend on. A null at any check returns false; an exception only prints its
     * trace and control still reaches the final return true, so the fields left null are what show
     * failure. getInstance ignores the result.
     */
    public final boolean initCoreServices() {
        try {
            logMessage("MotoLexPTTDevices", "init start");
            pttKeyHandler = PttEventHandler.getInstance();

            coreServicesManagerClass = Class.forName("com.motorolasolutions.coreservices.CoreServicesManager");
            getInstanceMethod = coreServicesManagerClass.getDeclaredMethod("getInstance");
            if (getInstanceMethod == null) {
                logMessage("MotoLexPTTDevices", "methodGetInstance is null");
                return false;
            }

            // getInstance is static, so the object passed as receiver is ignored by invoke.
            coreServiceManager = getInstanceMethod.invoke(coreServicesManagerClass);
            if (coreServiceManager == null) {
                logMessage("MotoLexPTTDevices", "ICoreServiceMgrObj is null");
                return false;
            }

            getCoreServiceMethod = coreServiceManager.getClass().getDeclaredMethod("getCoreService", new Class[] { String.class });
            if (getCoreServiceMethod == null) {
                logMessage("MotoLexPTTDevices", "methodGetCoreService is null");
                return false;
            }

            // The pui service supplies startEventListener and stopEventListener for the PTT key
            // listener interface resolved next.
            puiManager = getCoreServiceMethod.invoke(coreServiceManager, "pui");
            if (puiManager == null) {
                logMessage("MotoLexPTTDevices", "PUIMgrObj is null");
                return false;
            }

            pttListenerClass = Class.forName("com.motorolasolutions.coreservices.physicaluserinputservice.ICoreServicePUIEventListener");
            // The methods are matched by that exact listener interface type, so the proxy built in
            // registerPttKeyEvents must implement the same loaded class.
            startPuiListenerMethod = puiManager.getClass().getDeclaredMethod("startEventListener", new Class[] { pttListenerClass });
            if (startPuiListenerMethod == null) {
                return false;
            }

            stopPuiListenerMethod = puiManager.getClass().getDeclaredMethod("stopEventListener", new Class[] { pttListenerClass });
            if (stopPuiListenerMethod == null) {
                logMessage("MotoLexPTTDevices", "methodStopEventListener is null");
                return false;
            }

            getCoreServiceWithContextMethod = coreServiceManager.getClass().getDeclaredMethod("getCoreService", new Class[] {String.class, Context.class }); 
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // This point is also reached after a caught exception, so the end log does not prove every
        // field was set.
        logMessage("MotoLexPTTDevices", "init End");
        return true;
    }

    /**
     * WrongConstant is suppressed because the modem service name is not one of the Context service
     * constants. initDrx finds the modem service and resolves getDrx and setDrx; it must run
     * before getDrx or setDrx can do anything, and any exception, a null drxInfo included, turns
     * into false.
     */
    @SuppressLint("WrongConstant")
    public boolean initDrx() {
        logMessage("MotoLexPTTDevices", "initDRX start");
        try {
            if(context == null) {
                // Only filled when no context was supplied earlier, so a context set beforehand is
                // kept.
                context = DroidApiManager.getContext();
            }
            modemManager = context.getSystemService(modemServiceName);
            if (modemManager == null) {
                logMessage("MotoLexPTTDevices", "initDRX: mdmMgr is NULL");
                return false;
            }
            modemManagerClass = modemManager.getClass();

            try {
                getDrxMethod = modemManagerClass.getDeclaredMethod(getDrxMethodName, new Class[] { boolean.class });
                // drxInfo must exist before setDrx is resolved, because the parameter type is
                // taken from drxInfo's runtime class; if initDrxInfoObject fails,
                // drxInfo.getClass() throws and the outer catch returns false.
                if (drxInfo == null) {
                    initDrxInfoObject();
                }
                setDrxMethod = modemManagerClass.getDeclaredMethod(setDrxMethodName, new Class[] { drxInfo.getClass() });

                if (getDrxMethod == null) {
                    logMessage("MotoLexPTTDevices", "initDRX: mGetDrx is NULL");
                }
                if (setDrxMethod == null) {
                    logMessage("MotoLexPTTDevices", "initDRX: mSetDrx is NULL");
                }
            } catch (NoSuchMethodException e) {
                logMessage("MotoLexPTTDevices", "initDRX: NoSuchMethodException");
                e.printStackTrace();
                return false;
            }

            // Runs at most once per instance: a second initDrx refreshes the method handles but
            // keeps the firmware DRX and table from the first.
            if (drxInitPending) {
                drxInitPending = false;
                firmwareDrx = getDrx(false);
                drxValues = new int[] { 320, 640, 1280, 2560 };
            }
        } catch (Exception e) {
            logMessage("MotoLexPTTDevices", "initDRX: Exception=" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        logMessage("MotoLexPTTDevices", "initDRX End");
        return true;
    }

    /**
     * Creates the single DrxInfo object that setDrx refills on every call and resolves its two
     * setters; any failure returns false and leaves the later fields unset.
     */
    public final boolean initDrxInfoObject() {
        logMessage("MotoLexPTTDevices", "initDrxInfoObject start");
        try {
            drxInfoClass = Class.forName(drxInfoClassName);
            // newInstance needs an accessible no-argument constructor on the loaded class.
            drxInfo = drxInfoClass.newInstance();
            if (drxInfo == null) {
                logMessage("MotoLexPTTDevices", "initDrxInfoObject: drxInfoObj is NULL");
                return false;
            }

            setPersistMethod = drxInfoClass.getDeclaredMethod(setPersistMethodName, new Class[] { boolean.class });
            setIdleDrxMethod = drxInfoClass.getDeclaredMethod(setIdleDrxMethodName, new Class[] { short.class });

        } catch (ClassNotFoundException e) {
            logMessage("MotoLexPTTDevices", "initDrxInfoObject: ClassNotFoundException");
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            logMessage("MotoLexPTTDevices", "initDrxInfoObject: IllegalAccessException");
            e.printStackTrace();
            return false;
        } catch (InstantiationException e) {
            logMessage("MotoLexPTTDevices", "initDrxInfoObject: InstantiationException");
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            logMessage("MotoLexPTTDevices", "initDrxInfoObject: NoSuchMethodException");
            e.printStackTrace();
            return false;
        }
        logMessage("MotoLexPTTDevices", "initDrxInfoObject End");
        return true;
    }

    /**
     * Reads the current PTT control state from the audio PTT manager and maps it to true or false;
     * any state outside the four compared values, such as the undefined state, and any failure,
     * yields false.
     */
    public boolean isRadioActive(){
        int result = -1;
        
        try {
            if(getPttControlStateMethod != null && audioPttManager != null) {
                 result = (Integer)getPttControlStateMethod.invoke(audioPttManager);
                 // Broadband enabled or remote disabled means the app side handles PTT; broadband
                 // disabled or remote enabled means the radio does.
                 if(result == broadbandPttEnabled || result == remotePttDisabled) 
                   return false;
                else if(result == broadbandPttDisabled || result == remotePttEnabled) 
                    return true;
            }
            else {
                logMessage(logTag, "isRadioActive() return as specific objects are null");
            }
        } catch (IllegalAccessException iae) {
            logMessage(logTag,"isRadioActive() IllegalAccessException!!!");
            iae.printStackTrace();
        } catch (InvocationTargetException ine) {
            logMessage(logTag,"isRadioActive() InvocationTargetException!!!");
            ine.printStackTrace();
        } catch (Exception e) {
            logMessage(logTag,"isRadioActive() Exception!!!"+e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
    
    public boolean registerPttKeyEvents() {

    	// A second registration while one is active returns false without creating another proxy.
    	if (pttKeyProxy != null){
             return false;
        }
 
    	if (pttListenerClass == null){
    		logMessage("MotoLexPTTDevices", "registerPTTKeyEvents return as mPUIEventListenerObj null");
    		return false;
    	}

    	// The class loader is taken from the listener interface itself.
    	pttKeyProxy = Proxy.newProxyInstance(pttListenerClass.getClassLoader(),  new Class[] { pttListenerClass }, new PttEventHandler());

        // pttKeyProxy is assigned before the start call, so if start throws the proxy stays
        // recorded and further register calls return false until unregisterPttKeyEvents clears it.
        try {
        	/* Start Listener to get all PTT events */
        	startPuiListenerMethod.invoke(puiManager, pttKeyProxy);

        	return true; 
        } catch (IllegalAccessException iae) {
        	logMessage("MotoLexPTTDevices","registerPTTKeyEvents IllegalAccessException!!!");
        	iae.printStackTrace();
        } catch (InvocationTargetException ine) {
        	logMessage("MotoLexPTTDevices","registerPTTKeyEvents InvocationTargetException!!!");
        	ine.printStackTrace();
        } catch (Exception e) {
        	logMessage("MotoLexPTTDevices","registerPTTKeyEvents Exception!!!"+e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Registers at most once per instance: radioEventHandler is set before the start call, so
     * every later call returns false whether the first start succeeded or not.
     */
    public final boolean registerRadioEvents(){
        if (radioEventHandler == null){
            if (audioListenerClass == null) {
                logMessage(logTag, "registerRadioEvents() return as specific objects are null");
                return false;
            }
            // The proxy forwards each call on the radio listener interface to this shared
            // RadioEventHandler, which acts as its InvocationHandler.
            radioEventHandler = RadioEventHandler.getInstance();
            radioEventProxy = Proxy.newProxyInstance(audioListenerClass.getClassLoader(),  new Class[] { audioListenerClass }, radioEventHandler);
            try {
                startRadioListenerMethod.invoke(audioPttManager, radioEventProxy);
            } catch (IllegalAccessException iae) {
                logMessage(logTag,"registerRadioEvents() IllegalAccessException!!!");
                iae.printStackTrace();
            } catch (InvocationTargetException ine) {
                logMessage(logTag,"registerRadioEvents() InvocationTargetException!!!");
                ine.printStackTrace();
            } catch (Exception e) {
                logMessage(logTag,"registerRadioEvents() Exception!!!"+e.getMessage());
                e.printStackTrace();
            }
            // Returns true once the proxy exists, even when the start call threw and was only
            // logged.
            return true; 
        }
        return false;
    }

    /**
     * Declares this app's PTT control type to the audio PTT manager by passing the fixed value 1;
     * does nothing but log unless setupRadioServices resolved the method and manager.
     */
    public void setPttControlType() {
        try {
            if(setPttControlAppTypeMethod != null && audioPttManager != null) {
                setPttControlAppTypeMethod.invoke(audioPttManager, new Object[] {1});
            }        
            else {
                logMessage(logTag, "setPTTControlType() return as specific objects are null");
                return;
            }
        }catch (IllegalAccessException iae) {
            logMessage(logTag,"setPTTControlType() IllegalAccessException!!!");
            iae.printStackTrace();
        } catch (InvocationTargetException ine) {
            logMessage(logTag,"setPTTControlType() InvocationTargetException!!!");
            ine.printStackTrace();
        } catch (Exception e) {
            logMessage(logTag,"setPTTControlType() Exception!!!"+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Gets the audioptt service with the app context, copies the five control-state constants and
     * resolves the state, app-type and listener methods. True only when every step succeeds; a
     * failure part way leaves earlier fields filled and later ones null.
     */
    public final boolean setupRadioServices(){
        appContext = DroidApiManager.getContext(); 
        try {
            if(getCoreServiceWithContextMethod == null) {
                logMessage(logTag, "setupRadioServices return as core service context null");
                return false;
            }
            // Needs coreServiceManager from initCoreServices; this overload is the one that takes
            // a Context.
            audioPttManager = getCoreServiceWithContextMethod.invoke(coreServiceManager, "audioptt" , appContext);
            if(audioPttManager == null) {
               logMessage(logTag, "setupRadioServices return as AudioPTTObj null");
               return false; 
            } 

            Class pttControlrStateClass = Class.forName("com.motorolasolutions.coreservices.audiopttservice.CoreServicePttControlState");
            Field audioField = pttControlrStateClass.getField("UNDEFINED_PTT_CONTROL_STATE");
            // The fields are static, so the object passed to getInt is ignored.
            undefinedPttControlState = audioField.getInt(pttControlrStateClass);
            audioField = pttControlrStateClass.getField("BROADBAND_PTT_DISABLED");
            broadbandPttDisabled = audioField.getInt(pttControlrStateClass);
            audioField = pttControlrStateClass.getField("BROADBAND_PTT_ENABLED");
            broadbandPttEnabled = audioField.getInt(pttControlrStateClass);
            audioField = pttControlrStateClass.getField("REMOTE_PTT_DISABLED");
            remotePttDisabled = audioField.getInt(pttControlrStateClass);
            audioField = pttControlrStateClass.getField("REMOTE_PTT_ENABLED");
            remotePttEnabled = audioField.getInt(pttControlrStateClass);

            // setPttControlStateMethod and stopRadioListenerMethod are resolved here as well so
            // that every audio PTT handle is filled in one pass.
            getPttControlStateMethod = audioPttManager.getClass().getDeclaredMethod("getPttControlState", new Class[] {});
            setPttControlAppTypeMethod = audioPttManager.getClass().getDeclaredMethod("setMyPttControlAppType", new Class[] {int.class});
            setPttControlStateMethod = audioPttManager.getClass().getDeclaredMethod("setPttControlState", new Class[] {int.class});
            audioListenerClass = Class.forName("com.motorolasolutions.coreservices.audiopttservice.ICoreServiceAudioPttListener");
            startRadioListenerMethod = audioPttManager.getClass().getDeclaredMethod("startEventListener", new Class[] {audioListenerClass});
            stopRadioListenerMethod = audioPttManager.getClass().getDeclaredMethod("stopEventListener", new Class[] {audioListenerClass});
            return true;
        } catch (IllegalAccessException iae) {
            logMessage(logTag, "setupRadioServices IllegalAccessException");
            iae.printStackTrace();
        } catch (InvocationTargetException ine) {
            logMessage(logTag, "setupRadioServices InvocationTargetException");
            ine.printStackTrace();
        } catch (NoSuchMethodException nsm) {
            logMessage(logTag, "setupRadioServices NoSuchMethodException");
            nsm.printStackTrace();
        } catch (ClassNotFoundException cnf) {
            logMessage(logTag, "setupRadioServices ClassNotFoundException");
            cnf.printStackTrace();
        }  catch (NoSuchFieldException nsf) {
            logMessage(logTag, "setupRadioServices NoSuchFieldException");
            nsf.printStackTrace();
        }catch (Exception e) {
            logMessage(logTag, "setupRadioServices Exception !!!"+e.getMessage());
            e.printStackTrace();
        }

        return false;
    }

	
    /**
     * Same as setDrx; DrxTimerReceiver calls it with -1 so that restoring the default arms no new
     * alarm.
     */
    public boolean setDrxForDuration(int drxValue, int duration) {
        return setDrx(drxValue, duration);
    }

    /**
     * Restores the default DRX when the timer set in setDrx fires.
     */
    public static class DrxTimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logMessage("MotoLexPTTDevices", "DrxTimerReceiver onReceive");
	        // The alarm intent carries the PID of the process that armed it; a missing extra reads
	        // as 0, which never equals a running PID.
	        int myPid = android.os.Process.myPid();
            int intentPid = intent.getIntExtra("PID", 0);
            // After the app process restarts, an alarm from the old process arrives with a stale
            // PID and is dropped instead of resetting DRX.
            if (intentPid != myPid) {
                logMessage("MotoLexPTTDevices", "Looks to be alarm set in the previous session, ignore: intentPid: " + intentPid + " Current PID: " + myPid);
                return;
            }

            // getInstance returns the same shared object that armed the alarm, so the restore uses
            // its initialised drxInfo and modem handles.
            final int defaultDrxValue = getInstance().getDefaultDrx();
            getInstance().setDrxForDuration(defaultDrxValue, -1);
        }
    }

    /** The radio service is active (PTT enabled or disabled by the user): the radio handles the PTT key. */
    public boolean isRadioServiceOn() {
        // Same result as isRadioActive, including false when the state cannot be read.
        return isRadioActive();
    }
}
