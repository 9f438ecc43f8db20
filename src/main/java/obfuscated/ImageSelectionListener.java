package obfuscated;

/**
 * Told which image the user selected.
 * Registered in UIController; its getImageSelectionListener() gives it to the callers.
 */
public interface ImageSelectionListener {

    void setSelectedImage(String image);
}
