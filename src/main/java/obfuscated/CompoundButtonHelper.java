/*
 * Static helpers that pass straight through to the given CompoundButton's own button-drawable
 * getter and its tint-list and tint-mode setters, with no caching or extra logic.
 */
package obfuscated;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    /**
     * Nothing is checked first, so a null compoundButton throws NullPointerException.
     */
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
        compoundButton.setButtonTintList(colorStateList);
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        compoundButton.setButtonTintMode(mode);
    }
}
