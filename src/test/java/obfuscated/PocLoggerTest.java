package obfuscated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PLT log keeps what its level settings let through: plain entries are verbose lines, errors
 * are written whenever logging is on, and the signal form carries its three tags.
 */
@RunWith(RobolectricTestRunner.class)
public class PocLoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void openLog() {
        // The switches are static and outlive a test, so each starts with logging on and verbose
        // and debug off.
        AppState.loggingEnabled = true;
        AppState.verboseEnabled = false;
        AppState.debugLogEnabled = false;
        // The stream is cleared before initPltLog gets this test's temporary folder, ending in a
        // separator.
        PocLogger.pltStream = null;
        PocLogger.initPltLog(folder.getRoot().getAbsolutePath() + File.separator);
    }

    @After
    public void closeLog() {
        if (PocLogger.pltStream != null) {
            // Closed before the temporary folder is deleted; the statics are reset for the next
            // test.
            PocLogger.pltStream.close();
        }
        PocLogger.pltStream = null;
        AppState.loggingEnabled = false;
        AppState.verboseEnabled = false;
    }

    private String pltText() throws Exception {
        return new String(Files.readAllBytes(PocLogger.pltLogFile.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void plainEntriesFollowTheVerboseLevelWhileErrorsAlwaysLand() throws Exception {
        PocLogger.log("CallsMgr", "hidden while verbose is off");
        PocLogger.logError("CallsMgr", "register failed");
        // Verbose is read at each call, so only this later entry is written.
        AppState.verboseEnabled = true;
        PocLogger.log("CallsMgr", "shown once verbose is on");

        String text = pltText();
        assertFalse(text.contains("hidden while verbose is off"));
        assertTrue(text.contains("CallsMgr register failed"));
        assertTrue(text.contains("CallsMgr shown once verbose is on"));
    }

    @Test
    public void fourStringLogIsASignalUnlessItsSecondArgumentIsAFormat() throws Exception {
        AppState.verboseEnabled = true;
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSyncEndCallback");
        // Also four strings, but the %s in the second makes it a format.
        PocLogger.log("VideoSource", "Video Source %s connection changed to %s", "cam1", "CONNECTED");

        String text = pltText();
        assertTrue(text.contains("[PLUGIN-PLT] [CPLT] <ALA_SIGNAL> [CUI] RECEIVED onSyncEndCallback"));
        assertTrue(text.contains("VideoSource Video Source cam1 connection changed to CONNECTED"));
    }
}
