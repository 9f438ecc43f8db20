/*
 * Shared sign-in API constants: two client keys, two builders, two descriptors each pairing a name
 * with its builder and key, and the profile and email scopes.
 */
package obfuscated;

import com.google.android.gms.common.api.Scope;

public final class SignInApiConstants {
    public static final ApiDescriptor.ClientKey<ApiClient> SIGN_IN_CLIENT_KEY = new ApiDescriptor.ClientKey<>();
    public static final ApiDescriptor.ClientKey<ApiClient> SIGN_IN_INTERNAL_CLIENT_KEY = new ApiDescriptor.ClientKey<>();
    public static final ApiDescriptor.ClientBuilder<ApiClient, ApiOptions> SIGN_IN_BUILDER = new ApiClientFactory();
    public static final ApiDescriptor.ClientBuilder<ApiClient, Object> SIGN_IN_INTERNAL_BUILDER = new InternalApiClientFactory();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    /**
     * Each descriptor uses its matching key; SignIn.API takes ApiOptions, while the internal API
     * takes plain Object options.
     */
    public static final ApiDescriptor<ApiOptions> signInApi = new ApiDescriptor<>("SignIn.API", SIGN_IN_BUILDER, SIGN_IN_CLIENT_KEY);
    public static final ApiDescriptor<Object> signInInternalApi = new ApiDescriptor<>("SignIn.INTERNAL_API", SIGN_IN_INTERNAL_BUILDER, SIGN_IN_INTERNAL_CLIENT_KEY);
}
