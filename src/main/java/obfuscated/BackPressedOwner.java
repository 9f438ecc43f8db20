package obfuscated;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to the back-press dispatcher on top of Event.
 */
public interface BackPressedOwner
extends Event {
    public OnBackPressedDispatcher getOnBackPressedDispatcher();
}
