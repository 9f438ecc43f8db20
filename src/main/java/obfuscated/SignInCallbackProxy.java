/*
 * Forwards a sign-in completion to its SignInManager without keeping it alive: the manager is held
 * weakly, and if it is still reachable a SignInResultTask carrying the result is executed through
 * its state holder.
 */
package obfuscated;

import com.google.android.gms.signin.internal.zaj;

import java.lang.ref.WeakReference;

public final class SignInCallbackProxy extends SignInCallbacksBase {
    public final WeakReference<SignInManager> owner;

    public SignInCallbackProxy(SignInManager signInManager) {
        this.owner = new WeakReference<>(signInManager);
    }

    @Override
    public final void onSignInComplete(final zaj zaj) {
        final SignInManager signInManager = this.owner.get();
        if (signInManager != null) {
            SignInManager.getStateHolder(signInManager).execute(new SignInResultTask(this, signInManager, signInManager, zaj));
        }
    }
}
