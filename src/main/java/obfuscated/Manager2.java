/*
 * Lazily creates one shared Manager2, whose constructor stores setHotMic.APIAgent.hasCamera() in a
 * static field; register passes each request to the result of its own hasCamera() call.
 */
package obfuscated;

/**
 * Manager2 - Singleton that forwards registrations to the shared backend.
 */
public class Manager2 {
    public static Manager2 instance_;

    public static setHotMic backend_;

    public Manager2() {
        backend_ = setHotMic.APIAgent.hasCamera();
    }

    public static Manager2 getInstance() {
        if (null == instance_) {
            instance_ = new Manager2();
        }
        return instance_;
    }

    public void register(RegistrationRequest request) {
        setHotMic.APIAgent.hasCamera().register(request);
    }
}
