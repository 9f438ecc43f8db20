package obfuscated;

/**
 * Colour and avatar id of a contact's picture, as the UI sends them with a contact.
 */
public class AvatarDetails {
    public int color = 0;
    public long avatar = 0;

    public static AvatarDetails obtain() {
        return new AvatarDetails();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAvatar(long avatar) {
        this.avatar = avatar;
    }
}
