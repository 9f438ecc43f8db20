package obfuscated;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by the value of q(). Any other argument type throws ClassCastException.
 */
public final class ScopeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}
