/*
 * Single-method callback that attaches a given fragment using a given FragmentManager.
 */
package obfuscated;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttacher {
   void attach(FragmentManager fragmentManager, Fragment fragment);
}
