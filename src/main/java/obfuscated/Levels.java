package obfuscated;

public class Levels {
    /**
     * Get Max settings.
     */
    public static int getMaxLevel(){
        return  3;
    }

    /**
     * Get Medium setting.
     */
    public static int getMediumLevel(){
        return 2;
    }

    /**
     * Get Default setting.
     */
    public static int getDefaultLevel(){
        // The default equals the medium level, 2; the full range runs from 1 to 3.
        return  2;
    }

    /**
     * Get Min setting.
     */
    public static int getMinLevel(){
        return  1;
    }
}
