/*
 * Base for a host that finds views by id and reports whether it is ready.
 */
package obfuscated;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory {
    public abstract View findView(int viewId);

    public abstract boolean isReady();

    @Deprecated
    public Fragment instantiateFragment(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
