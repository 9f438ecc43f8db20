package obfuscated;

import android.os.Build;

/**
 * Class to hold all device related constants
 *
 */
public interface DeviceConstants {

	public static final String DEVICE_MODEL = Build.MODEL;

	/**
	 * Each name gives the decimal value of its hex literal, e.g. 0x0403 = 1027.
	 */
	public static final Integer CODE_1027 = 0x0403;

	public static final Integer CODE_24593 = 0x6011;

	public static final Integer CODE_1155 = 0x0483;

	public static final Integer CODE_22336 = 0x5740;

	/** The built-in USB devices that need no permission request: vendor/product id pairs. */
	public static final Integer internalVendorId = CODE_1027;

	public static final Integer internalProductId = CODE_24593;

	public static final Integer secondaryVendorId = CODE_1155;

	public static final Integer secondaryProductId = CODE_22336;

}
