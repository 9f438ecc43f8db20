/*
 * Holds two int constants, one assigned in a static initializer and one inline.
 */
package obfuscated;

public final class AppCompatIds
{
    public final static int abc_action_bar_embed_tabs;
    public final static int abc_config_actionMenuItemAllCaps = 2130968577;

    static
    {
        abc_action_bar_embed_tabs = 2130968576;
    }
}
