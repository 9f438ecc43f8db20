package obfuscated;

/**
 * The zone part of the UI's group listener (UIController.getGroupListener()): the LED option menu
 * of radio clients asks it to show the zone list and to switch to a selected zone ("Zone_<name>").
 */
public interface ZoneMessageState {
    void showZones();

    void selectZone(String zoneId);
}
