package com.sylenor.apis;

import android.app.Activity;

/**
 * Declares no members, so it only inherits the platform activity's behaviour.
 */
public class StartupActivity extends Activity {
}
