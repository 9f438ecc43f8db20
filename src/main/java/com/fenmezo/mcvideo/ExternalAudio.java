package com.fenmezo.mcvideo;

/**
 * Native audio input of the engine for an external (body-worn) camera: while attached, the
 * engine takes the call's outgoing audio from the PCM frames put here instead of the microphone.
 * Implemented in the engine's native library, which the app loads at start.
 */
public final class ExternalAudio {

    /**
     * Not instantiable; every method is a static native call, which throws UnsatisfiedLinkError if
     * made before the library is loaded.
     */
    private ExternalAudio() {
    }

    /** Switches the call's audio source to the external camera. */
    public static native void attach();

    /** Switches the call's audio source back to the microphone. */
    public static native void detach();

    /** Keeps the external source but sends silence (the camera's stream has stopped). */
    public static native void startSilence();

    /** Sets the format of the PCM frames that follow; type is a KN_EXT_AUDIO_TYPE value. */
    public static native void configure(int sampleRate, int type);

    /** One decoded PCM frame of the camera's audio. */
    public static native void putFrame(byte[] data, int length);
}
