/*
 * Declares callbacks for a support action mode starting or finishing, and a hook that returns the
 * mode to start for a callback.
 */
package obfuscated;
import androidx.appcompat.view.ActionMode;

public interface ActionModeCallbacks {

    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
