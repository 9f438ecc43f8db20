/*
 * Distinguishes render and preview video windows, whose values are 0 and 1.
 */
package obfuscated;

public enum VideoWindowType {

    ENUM_VIDEO_WINDOW_RENDER(0),
    ENUM_VIDEO_WINDOW_PREVIEW(1);

    public int value;

    private VideoWindowType(int value) {
        this.value = value;
    }

}
