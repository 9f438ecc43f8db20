/*
 * Sets up the application process. It stores the context and class loader statically, initializes
 * platform modules and, on Android R or later, stops early in the "com.evdaro.sdcplus:secondary"
 * process. Below R that check is skipped, so every process runs the full setup. In the remaining
 * cases it creates the engine, startup, bridge and dialog singletons, starts the native bridge and
 * app components, and connects the calls handler to the web bridge. The memory callbacks only log
 * usage, and only when the release-on-low-memory flag is on.
 */
package com.evdaro.sdcplus;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import java.util.List;

import obfuscated.NativeBridge;
import obfuscated.CallsHandler;
import obfuscated.VideoCallHandler;
import obfuscated.StartupTasksB;
import obfuscated.AlertUtils;
import obfuscated.EngineForwarder;
import obfuscated.PocLogger;
import obfuscated.JsCallbackBridge;
import obfuscated.LifecyclePlugin;
import obfuscated.FeatureFlags;
import obfuscated.SubLcdDisplayObserver;
import obfuscated.StartupTasksE;
import obfuscated.AppComponents;
import obfuscated.PlatformApiDelegator;
import obfuscated.CallbackBridge;
import obfuscated.DialogController;
import obfuscated.MessageRelay;

public class PocApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs; set before any other setup so later steps can use it.
     */
    public static Context appContext = null;
    public static ClassLoader classLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        classLoader = this.getClass().getClassLoader();

        PlatformApiDelegator.getInstance().initializeModules(appContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isSecondaryProcess(getApplicationContext())) {
                Log.d("com.evdaro.sdcplus.PocApplication",
                    "Return the code because created from Secondary Process");
                return;
            }
            Log.d("com.evdaro.sdcplus.PocApplication", "Execution continue");
        }

        EngineForwarder.getInstance();

        StartupTasksB.init();
        SubLcdDisplayObserver.getInstance();
        CallbackBridge.getInstance();
        StartupTasksE.init();
        JsCallbackBridge.getInstance();
        DialogController.setContext(appContext);
        // A main-looper handler makes the dialog controller's posted work run on the UI thread.
        DialogController.setHandler(new Handler(Looper.getMainLooper()));
        // A new DialogController instance becomes the receiver of relayed messages.
        MessageRelay.InstanceHolder.getInstance().setReceiver(new DialogController());

        NativeBridge.init();

        // Hands the application's class loader, saved above, to the lifecycle plugin.
        LifecyclePlugin.Instance.getInstance().setClassLoader(classLoader);

        AppComponents.getInstance().initApplication(getApplicationContext(), this);
        // The calls handlers take the call requests and engine call events from the start; the
        // web bridge tells the page of the calls handler's events.
        CallsHandler.getInstance().setUiNotifier(JsCallbackBridge.getInstance());
        VideoCallHandler.getInstance();
        AlertUtils.setPackageName(getPackageName());
    }

    /**
     * Looks through the running processes for this process's pid with the name
     * "com.evdaro.sdcplus:secondary". A null or empty list, or no match, gives false.
     */
    public final boolean isSecondaryProcess(Context context) {
        Context application = context.getApplicationContext();
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();

        if (runningProcesses == null || runningProcesses.size() == 0) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            if (process.pid == pid && "com.evdaro.sdcplus:secondary".equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        PocLogger.log("com.evdaro.sdcplus.PocApplication", "onLowMemory() = ");
        // When the flag is on, the response is only a log of memory usage.
        if (FeatureFlags.isReleaseOnLowMemoryEnabled()) {
            PlatformApiDelegator.getInstance().logMemoryUsage();
        }
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        // The trim level passed by the system is logged as is, whatever its value.
        PocLogger.log("com.evdaro.sdcplus.PocApplication", "onTrimMemory() = " + level);
        if (FeatureFlags.isReleaseOnLowMemoryEnabled()) {
            PlatformApiDelegator.getInstance().logMemoryUsage();
        }
    }
}
