/*
 * Two USB headset states, connected and disconnected, with no attached data.
 */
package obfuscated;

public enum UsbHeadsetEvent
{
	ENUM_USB_HEADSET_CONNECTED,
	ENUM_USB_HEADSET_DISCONNECTED;
}
