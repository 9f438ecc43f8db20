/*
 * Wraps a sign-in response so it can run later as a GuardedTask tied to a connection handler.
 */
package obfuscated;

import com.google.android.gms.signin.internal.zaj;

public final class SignInResponseTask extends GuardedTask
{
  public final SignInManager signInManager;
  public final zaj response;

  public SignInResponseTask(SignInCallbackProxy owner, ConnectionHandler manager, SignInManager connectionCallbacks, zaj response)
  {
    super(manager);
    this.signInManager = connectionCallbacks;
    this.response = response;
  }

  @Override
  public final void execute()
  {
    // Hands the stored manager and response to the static handler; the owner passed to the
    // constructor is not kept.
    SignInManager.handleSignInResponse(signInManager, response);
  }
}
