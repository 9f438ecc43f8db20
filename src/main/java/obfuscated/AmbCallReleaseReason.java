/*
 * Release reasons for AMB calls, each carrying a fixed integer code from 0 to 4, read through
 * getCode, with the INVALID constant holding 4.
 */
package obfuscated;

public enum AmbCallReleaseReason {
	ENUM_AMB_CALL_REL_REASON_PRIVATE_CALL_EXPIRY(0),
	ENUM_AMB_CALL_REL_REASON_ADMINISTRATOR_ACTION(1),
	ENUM_AMB_CALL_REL_REASON_CALL_REQUEST_FOR_TARGET_USER(2),
	ENUM_AMB_CALL_REL_REASON_CALL_REQUEST_INITIATED_BY_TARGET_USER(3),
	ENUM_AMB_CALL_RELEASE_REASON_INVALID(4);

	public int code;

	private AmbCallReleaseReason(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
