package obfuscated;

/**
 * Holds the location services API and access to its client.
 */
public class LocationServices {

    public static final Api.g<LocationClientImpl> CLIENT_KEY;
    public static final Api.a<LocationClientImpl, Object> CLIENT_BUILDER;

    /**
     * The API available via {@link LocationServices}.
     */
    public static final Api<Object> API;

    @Deprecated
    public static final FusedLocationService FusedLocationApi;

    @Deprecated
    public static final GeofencingService GeofencingApi;

    @Deprecated
    public static final EmptyMarker SettingsApi;

    /**
     * Returns the {@code LocationClientImpl} instance associated with the given {@code ApiCallbacks} instance.
     *
     * @param apiClient The {@code ApiCallbacks} instance to retrieve the {@code LocationClientImpl} instance from.
     * @return The {@code LocationClientImpl} instance associated with the given {@code ApiCallbacks} instance.
     */
    public static LocationClientImpl getClient(final ApiCallbacks apiClient) {
        Checks.checkArgument(apiClient != null, "GoogleApiClient parameter is required.");
        // Lookup uses the shared CLIENT_KEY instance. A client added under API's key is found
        // here.
        final LocationClientImpl client = apiClient.getClient(LocationServices.CLIENT_KEY);
        // Reached when the client was built without LocationServices.API.
        Checks.checkState(client != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return client;
    }

    static {
        // CLIENT_KEY and CLIENT_BUILDER must be assigned before API, whose constructor receives
        // them. Reordering would pass null.
        CLIENT_KEY = new Api.g<>();
        CLIENT_BUILDER = new LocationClientBuilder();
        API = new Api<Object>("LocationServices.API", LocationServices.CLIENT_BUILDER, LocationServices.CLIENT_KEY);
        GeofencingApi = new GeofencingServiceImpl();
        FusedLocationApi = new FusedLocationServiceImpl();
        SettingsApi = new SettingsServiceImpl();
    }

    public abstract static class LocationPendingResult<R extends Result> extends com.google.android.gms.common.api.internal.a<R, LocationClientImpl> {

        public LocationPendingResult(final ApiCallbacks apiClient) {
            // Binds every such result to LocationServices.API.
            super(LocationServices.API, apiClient);
        }
    }
}
