/*
 * Tracks the tint of a view's background and reapplies it to the current background drawable
 * whenever the background, its resource or a tint value changes. Two tint records are kept: one
 * looked up from the drawable manager for the background resource, and one set directly through
 * setInternalBackgroundTintList and setBackgroundTintMode. applyBackgroundTint picks between them
 * and the tint stored on the view through ViewCompat. Every setter ends by calling
 * applyBackgroundTint, so a change shows on the drawable at once.
 */
package obfuscated;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class AppCompatBackgroundHelper {
    /**
     * Tint found for the background resource; null when the resource has none or a drawable
     * replaced the resource.
     */
    public BackgroundTintInfo backgroundTint;
    /**
     * -1 means no known background resource, which is the state after a drawable is set directly.
     */
    public int backgroundResId = -1;
    public final AppCompatDrawableManager drawableManager;
    public BackgroundTintInfo internalBackgroundTint;
    /**
     * Scratch record reused by applyTintFromView so an apply does not allocate a new record each
     * time.
     */
    public BackgroundTintInfo tmpTintInfo;
    public final View view;

    public AppCompatBackgroundHelper(View view) {
        this.view = view;
        this.drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Reads background, backgroundTint and backgroundTintMode, with i as the default style
     * attribute; the finally block recycles the attributes even if a read throws.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        StyledAttributes obtainStyledAttributes = StyledAttributes.obtainStyledAttributes(this.view.getContext(), attributeSet, StyleableIds.ViewBackgroundHelper, i, 0);
        View view = this.view;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), StyleableIds.ViewBackgroundHelper, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), i, 0);
        try {
            if (obtainStyledAttributes.hasValue(StyleableIds.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = obtainStyledAttributes.getResourceId(StyleableIds.ViewBackgroundHelper_android_background, -1);
                // Asks the manager for a tint tied to the background resource; only a non-null
                // result is stored.
                ColorStateList tintList = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setBackgroundTintList(tintList);
                }
            }
            if (obtainStyledAttributes.hasValue(StyleableIds.ViewBackgroundHelper_backgroundTint)) {
                // An explicit backgroundTint attribute goes onto the view itself, not into the
                // records here, so applyTintFromView finds it later.
                ViewCompat.setBackgroundTintList(this.view, obtainStyledAttributes.getColorStateList(StyleableIds.ViewBackgroundHelper_backgroundTint));
            }
            if (obtainStyledAttributes.hasValue(StyleableIds.ViewBackgroundHelper_backgroundTintMode)) {
                // A missing value reads as -1 and parseTintMode is given null as its fallback.
                ViewCompat.setBackgroundTintMode(this.view, PorterDuffCompat.parseTintMode(obtainStyledAttributes.getInt(StyleableIds.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * A drawable set directly has no resource id, so the id is reset and the resource tint
     * dropped; setBackgroundTintList already reapplies, so the next call repeats that work.
     */
    public void onSetBackgroundDrawable(Drawable drawable) {
        this.backgroundResId = -1;
        setBackgroundTintList(null);
        applyBackgroundTint();
    }

    public void setBackgroundResource(int i) {
        this.backgroundResId = i;
        AppCompatDrawableManager appCompatDrawableManager = this.drawableManager;
        // A null manager or a resource without a tint clears backgroundTint.
        setBackgroundTintList(appCompatDrawableManager != null ? appCompatDrawableManager.getTintList(this.view.getContext(), i) : null);
        applyBackgroundTint();
    }

    /**
     * Null drops the record itself rather than clearing its fields, which turns
     * hasBackgroundTintInfo false and skips the view-level tint in applyBackgroundTint.
     */
    public void setBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new BackgroundTintInfo();
            }
            BackgroundTintInfo backgroundTintInfo = this.backgroundTint;
            backgroundTintInfo.tintList = colorStateList;
            backgroundTintInfo.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * Creates the direct record on first use; hasTintList is set true even when the list passed is
     * null.
     */
    public void setInternalBackgroundTintList(ColorStateList colorStateList) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new BackgroundTintInfo();
        }
        BackgroundTintInfo backgroundTintInfo = this.internalBackgroundTint;
        backgroundTintInfo.tintList = colorStateList;
        backgroundTintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    /**
     * Reads only the direct record; null until setInternalBackgroundTintList or
     * setBackgroundTintMode has run.
     */
    public ColorStateList getBackgroundTintList() {
        BackgroundTintInfo backgroundTintInfo = this.internalBackgroundTint;
        if (backgroundTintInfo != null) {
            return backgroundTintInfo.tintList;
        }
        return null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new BackgroundTintInfo();
        }
        BackgroundTintInfo backgroundTintInfo = this.internalBackgroundTint;
        backgroundTintInfo.tintMode = mode;
        backgroundTintInfo.hasTintMode = true;
        applyBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        BackgroundTintInfo backgroundTintInfo = this.internalBackgroundTint;
        if (backgroundTintInfo != null) {
            return backgroundTintInfo.tintMode;
        }
        return null;
    }

    /**
     * With no background nothing happens. When the resource record exists, the view's own tint
     * wins if it has a list or mode. Otherwise the direct record is used, then the resource
     * record. Example: resource tint set, view has neither list nor mode, direct record absent, so
     * the drawable gets the resource tint.
     */
    public void applyBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            if (hasBackgroundTintInfo() && applyTintFromView(background)) {
                return;
            }
            BackgroundTintInfo backgroundTintInfo = this.internalBackgroundTint;
            if (backgroundTintInfo != null) {
                AppCompatDrawableManager.tintDrawable(background, backgroundTintInfo, this.view.getDrawableState());
            } else {
                BackgroundTintInfo backgroundTintInfo2 = this.backgroundTint;
                if (backgroundTintInfo2 != null) {
                    AppCompatDrawableManager.tintDrawable(background, backgroundTintInfo2, this.view.getDrawableState());
                }
            }
        }
    }

    public final boolean hasBackgroundTintInfo() {
        return this.backgroundTint != null;
    }

    public final boolean applyTintFromView(Drawable drawable) {
        if (this.tmpTintInfo == null) {
            this.tmpTintInfo = new BackgroundTintInfo();
        }
        BackgroundTintInfo backgroundTintInfo = this.tmpTintInfo;
        // Clearing first keeps a list or mode from an earlier call out of this one.
        backgroundTintInfo.clear();
        ColorStateList tintListFromView = ViewCompat.getBackgroundTintList(this.view);
        if (tintListFromView != null) {
            backgroundTintInfo.hasTintList = true;
            backgroundTintInfo.tintList = tintListFromView;
        }
        PorterDuff.Mode tintModeFromView = ViewCompat.getBackgroundTintMode(this.view);
        if (tintModeFromView != null) {
            backgroundTintInfo.hasTintMode = true;
            backgroundTintInfo.tintMode = tintModeFromView;
        }
        // Returns true only when the view had a list or a mode, so the caller falls back to the
        // records otherwise.
        if (backgroundTintInfo.hasTintList || backgroundTintInfo.hasTintMode) {
            AppCompatDrawableManager.tintDrawable(drawable, backgroundTintInfo, this.view.getDrawableState());
            return true;
        }
        return false;
    }
}
