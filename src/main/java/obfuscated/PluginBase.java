package obfuscated;

/**
 * Base of the API facades that the Cordova plugins reach; it records whether the facade was
 * created for calls coming from the JavaScript UI.
 */
public class PluginBase {
    /**
     * Set by the constructor; false means the facade was not created for JavaScript calls.
     */
    public boolean fromJS = false;

    public PluginBase(boolean fromJS) {
        this.fromJS = fromJS;
    }

}
