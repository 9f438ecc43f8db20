/*
 * Client contract adding connect and release, an account-accessor result hook and a sign-in result
 * listener.
 */
package obfuscated;

public interface ConnectionClient extends ApiDescriptor.Client {
    void connect();

    void onResult(com.google.android.gms.common.internal.b accountAccessor, boolean isDefault);

    void release();

    void setCallback(SignInResultListener listener);
}
