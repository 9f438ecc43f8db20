/*
 * Captures a handler and a sign-in response so that running it passes both to
 * SignInResultHandler.deliverResult.
 */
package obfuscated;

import com.google.android.gms.signin.internal.zaj;

public final class DeliverSignInResult implements Runnable {

    public final SignInResultHandler owner;

    public final zaj response;

    public DeliverSignInResult(SignInResultHandler owner, zaj response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        SignInResultHandler.deliverResult(owner, response);
    }
}
