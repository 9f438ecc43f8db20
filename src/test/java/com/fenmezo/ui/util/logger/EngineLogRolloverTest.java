package com.fenmezo.ui.util.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.jsplugin.PimPluginTestSupport;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's log rollover (JNIBridge.onCDELogRollOver) hands the rolled engine log to the publisher, which zips it. */
@RunWith(RobolectricTestRunner.class)
public class EngineLogRolloverTest {

    @Test
    public void theEngineLogRolloverZipsTheRolledEngineLog() throws Exception {
        // Only the side effects of building a Page are needed here; the instance itself is
        // discarded.
        new PimPluginTestSupport.Page();
        Application app = RuntimeEnvironment.getApplication();
        // The rolled log must already exist under this name in the files dir; afterwards it must
        // be gone and zipped.
        File rolled = new File(app.getFilesDir(), "poc_app_logs_old.txt");
        try (FileWriter w = new FileWriter(rolled)) {
            w.write("cde line\n");
        }

        // The rollover only schedules work. Job 50 must be pending, and it is cancelled so that
        // the work runs by hand below, not through the scheduler.
        JNIBridge.onCDELogRollOver();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(scheduler.getPendingJob(50));
        scheduler.cancel(50);
        // The system's part (Robolectric's JobScheduler keeps only the JobInfo): the work the
        // logger enqueued with its auto-publish mode off.
        Robolectric.buildService(AutoLogPublisherIntentService.class).create().get()
                .onHandleWork(new Intent("cde_log_rollover").setType("Archive"));

        assertFalse(rolled.exists());
        // Exactly one zip: any .zip left in the files dir by other code would break this count.
        assertEquals(1, app.getFilesDir().listFiles((dir, name) -> name.endsWith(".zip")).length);
    }
}
