/*
 * Builds a Typeface from a single font family object by calling
 * Typeface.createFromFamiliesWithDefault, a declared and possibly non-public method, through
 * reflection. getCreateFromFamiliesMethod looks the method up and unlocks it. createTypeface wraps
 * one family in an array and invokes the method. fontFamilyClass and createFromFamiliesMethod come
 * from the base class.
 */
package obfuscated;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates typefaces through Typeface.createFromFamiliesWithDefault, reached by reflection.
 */
public class ReflectionTypefaceCreator extends BaseTypefaceCreator {

    @Override
    public Typeface createTypeface(Object family) {
        try {
            // The array's component type must be the font family class so that its runtime class
            // matches the method's first parameter type.
            final Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, so callers get no null result to check.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method getCreateFromFamiliesMethod(Class<?> fontFamily) throws NoSuchMethodException {
        // A throwaway one-element array gives the array class needed as the parameter type in the
        // lookup.
        Object familyArray = Array.newInstance(fontFamily, 1);
        Method createFromFamiliesWithDefaultMethod = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault", familyArray.getClass(), String.class,
                int.class, int.class);
        // Without this, invoking a non-public declared method throws IllegalAccessException.
        createFromFamiliesWithDefaultMethod.setAccessible(true);
        return createFromFamiliesWithDefaultMethod;
    }
}
