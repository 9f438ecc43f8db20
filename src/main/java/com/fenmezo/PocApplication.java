/*
 * Process-wide setup: on creation it publishes the application context and class loader in static
 * fields for other code, runs AppInitializer and records the package name.
 */
package com.fenmezo;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import obfuscated.AppInitializer;
import obfuscated.CallManager;
import obfuscated.Logger;
import obfuscated.PackageConfig;

public class PocApplication extends MultiDexApplication {
   public static Context appContext = null;
   public static ClassLoader appClassLoader = null;

   public void onCreate() {
      super.onCreate();
      appContext = this.getApplicationContext();
      appClassLoader = this.getClass().getClassLoader();
      AppInitializer.getInstance().initialize(this.getApplicationContext(), this);
      PackageConfig.setPackageName(this.getPackageName());
   }

   public void onLowMemory() {
      super.onLowMemory();
      Logger.log("com.att.eptt.PocApplication", "onLowMemory() = ");
      // Both memory callbacks make the same call, whatever the trim level.
      CallManager.getInstance().releaseMemory();
   }

   public void onTrimMemory(int level) {
      super.onTrimMemory(level);
      Logger.log("com.att.eptt.PocApplication", "onTrimMemory() = " + level);
      CallManager.getInstance().releaseMemory();
   }
}
