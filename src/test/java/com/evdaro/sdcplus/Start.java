package com.evdaro.sdcplus;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command: runs the program under Robolectric as Android would. Robolectric creates the
 * Application named in the manifest, then StartupActivity (the launcher); the services the program
 * starts (PTTApplicationService, the heartbeat) are created as Android would, and what came up is
 * printed.
 * mvn -q test-compile exec:exec@start   (see README)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Android's part: the device's shared storage is mounted
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());

        // setup() takes the activity through create, start and resume, as a launch would.
        ActivityController<StartupActivity> activity = Robolectric.buildActivity(StartupActivity.class).setup();
        ConfigXmlParser parser = new ConfigXmlParser();
        // Reads the Cordova configuration bundled with the app: the launch page and the plugin
        // list.
        parser.parse(activity.get());
        System.out.println("StartupActivity: " + activity.get().getLocalClassName()
                + " launch page " + parser.getLaunchUrl());
        for (PluginEntry entry : parser.getPluginEntries()) {
            System.out.println("  Cordova plugin " + entry.service + " -> " + entry.pluginClass);
        }

        // Android's part: create each service the program starts or binds (once), and start it
        Set<Class<?>> created = new HashSet<>();
        Intent started;
        // Services started while another is being created join the same queue and are handled in
        // this loop.
        while ((started = Shadows.shadowOf(application).getNextStartedService()) != null) {
            Class<? extends Service> service = serviceClass(started);
            // An intent for a class already created is consumed without another startCommand.
            if (created.add(service)) {
                Robolectric.buildService(service, started).create().startCommand(0, 1);
                System.out.println("Service started by the program: " + service.getName());
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Service> serviceClass(Intent intent) {
        try {
            // The intent must be explicit. An implicit one has no component and fails here.
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        // Exit code 0 only when every test passed, so the exec goal reports the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
