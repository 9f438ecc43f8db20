/*
 * Enumerates landing screens, each with an integer value equal to its declaration order, from 0
 * for none up to 6 for map.
 */
package obfuscated;

public enum LandingPage {

    ENUM_LANDINGPAGE_NONE (0),
    ENUM_LANDINGPAGE_HISTORY (1),
    ENUM_LANDINGPAGE_CONTACT (2),
    ENUM_LANDINGPAGE_GROUP (3),
    ENUM_LANDINGPAGE_FAV_CNT (4),
    ENUM_LANDINGPAGE_FAV_GRP (5),
    ENUM_LANDINGPAGE_MAP(6);

    public int value;

    private LandingPage(int val)
    {
        this.value = val;
    }
}
