/*
 * Resolves a single theme attribute at a time to a color or a ColorStateList, and derives a
 * disabled color from it. getThemeColor and getThemeColorStateList put the attribute into the
 * one-slot TEMP_STATE_ARRAY and read it through StyledAttributes. getDisabledColor prefers the
 * disabled entry of a stateful list; otherwise it scales the plain theme color's alpha by the
 * theme's disabledAlpha. TEMP_STATE_ARRAY is a single static array shared by all callers, while
 * the scratch TypedValue is kept per thread.
 */
package obfuscated;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Resolves theme attribute values that are used by widgets.
 */
public class ThemeUtils {

    /**
     * It is filled lazily, one per thread, by getTempTypedValue.
     */
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<TypedValue>();


    /**
     * A negated attribute id matches states where the flag is absent, so this set matches a view
     * that is not enabled.
     */
    public static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};

    public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};

    public static final int[] ACTIVATED_STATE_SET = new int[] {android.R.attr.state_activated};

    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};

    public static final int[] CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};

    public static final int[] SELECTED_STATE_SET = new int[] {android.R.attr.state_selected};

    public static final int[] NOT_PRESSED_NOT_FOCUSED_STATE_SET = new int[] {
            -android.R.attr.state_pressed,
            -android.R.attr.state_focused,
    };

    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * This is scratch space: each lookup overwrites slot 0 with the attribute being resolved.
     */
    public static final int[] TEMP_STATE_ARRAY = new int[1];

    /**
     * Logs an error if the context's theme is not an AppCompat theme.
     */
    public static void checkAppCompatTheme(View view, Context context) {
        // Presence of windowActionBar serves as the probe for an AppCompat theme.
        final TypedArray array = context.obtainStyledAttributes(StyleableIds.AppCompatTheme);
        try {
            if (!array.hasValue(StyleableIds.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // recycle runs in finally so the TypedArray is released even if logging throws.
            array.recycle();
        }
    }


    /* Returns the themed color for the disabled state */
    public static int getDisabledColor(Context context, int attr) {
        ColorStateList orignalStateList = getThemeColorStateList(context, attr);
        // A stateless list, or no list at all, falls through to the alpha-based fallback below.
        if (orignalStateList != null && orignalStateList.isStateful()) {
            int defaultColor = orignalStateList.getColorForState(DISABLED_STATE_SET, orignalStateList.getDefaultColor());
            return defaultColor;
        }
        final TypedValue value = getTempTypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        // Example: a theme color with alpha 255 and a disabledAlpha of 0.5 gives round(127.5) =
        // 128 as the new alpha.
        return getThemeColorWithAlpha(context, attr, value.getFloat());
    }

    /* Returns a themed color.
        * @param attr The attribute to be picked from the current context's theme.
        */
    public static int getThemeColor(Context context, int attr){
        TEMP_STATE_ARRAY[0] = attr;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, TEMP_STATE_ARRAY);
        try {
            // When the attribute does not resolve, the default 0, transparent black, is returned.
            return attributes.getColor(0, 0);
        } finally {
            attributes.recycle();
        }
    }

    /* Returns a themed color with an alpha value inluded. */
    public static int getThemeColorWithAlpha(Context context, int attr, float alpha) {
        final int themeColor = getThemeColor(context, attr);
        final int originalAlpha = Color.alpha(themeColor);
        return ColorUtils.setAlphaComponent(themeColor, Math.round(originalAlpha * alpha));
    }

    /* Returns a themed ColorStateList */
    public static ColorStateList getThemeColorStateList( Context context, int attr) {
        TEMP_STATE_ARRAY[0] = attr;
        StyledAttributes attributes = StyledAttributes.obtain(context, null, TEMP_STATE_ARRAY);
        try {
            // This can be null when the attribute is unset, which getDisabledColor checks for.
            return attributes.getColorStateList(0);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * The same instance is returned on every call from one thread, so a caller must finish with it
     * before the next call reuses it.
     */
    public static TypedValue getTempTypedValue() {
        TypedValue tv = TEMP_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TEMP_TYPED_VALUE.set(tv);
        }
        return tv;
    }
}
