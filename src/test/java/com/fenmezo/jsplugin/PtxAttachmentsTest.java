package com.fenmezo.jsplugin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** From the logged-in page: a file the user picks for a PTX message comes back to the page as an attachment. */
@RunWith(RobolectricTestRunner.class)
public class PtxAttachmentsTest {

    @Test
    public void aVideoPickedInTheFileChooserReachesThePage() throws Exception {
        // Logged in: the attachment size limit comes with the engine's configuration.
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices().loggedIn();
        page.exec("PtxMediaPlugin", "launchDocumentGallery", "[]");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File clip = new File(dir, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getAbsolutePath()), 1,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));

        // What the file chooser hands back: the name and folder of the picked file.
        page.appView.getPluginManager().getPlugin("PtxMediaPlugin").onActivityResult(21, Activity.RESULT_OK,
                new Intent().putExtra("GetFileName", "clip.mp4").putExtra("GetPath", dir.getAbsolutePath()));

        String picked = page.await("PtxMediaCb.onOpenPublicGallerySuccess(");
        assertTrue(picked, picked.contains("\"fileName\":\"clip.mp4\",\"attachmentType\":\"video\""));
    }
}
