/*
 * Default and reduced settings modes, carrying the fixed integer codes 0 and 1.
 */
package obfuscated;

public enum SettingsMode {
	ENUM_DEFAULT_MODE(0),
	ENUM_REDUCED_MODE(1);
	
	public int value;
	
	private SettingsMode(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}

}
