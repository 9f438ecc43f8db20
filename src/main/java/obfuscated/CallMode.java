/*
 * Distinguishes audio calls from video calls, and each constant carries a numeric code.
 */
package obfuscated;

public enum CallMode {

	ENUM_CALL_MODE_AUDIO(0),
	ENUM_CALL_MODE_VIDEO(1);
	
	public int code;
	
	CallMode(int code){
		this.code = code;
	}
}
