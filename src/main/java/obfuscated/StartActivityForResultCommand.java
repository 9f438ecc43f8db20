/*
 * Command that, when executed, starts its intent from the held activity with the stored request
 * code, so the result returns to that activity; a null intent makes execute do nothing.
 */
package obfuscated;

import android.app.Activity;
import android.content.Intent;

/**
 * A {@link Command} that starts an activity for a result.
 */
public final class StartActivityForResultCommand extends Command {
  public final Activity activity;
  public final Intent intent;
  public final int requestCode;

  public StartActivityForResultCommand(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void execute() {
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
