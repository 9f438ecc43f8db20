/*
 * A lifecycle owner that also exposes the dispatcher through which back-press callbacks are
 * registered.
 */
package obfuscated;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner
extends LifecycleOwner {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
