/*
 * Orders Scope objects by the natural String order of their scope URIs; a non-Scope argument
 * throws ClassCastException.
 */
package obfuscated;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        return ((Scope) lhs).getScopeUri().compareTo(((Scope) rhs).getScopeUri());
    }
}
