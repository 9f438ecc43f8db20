/*
 * Maps each event response constant to a fixed integer and back. Constants without an explicit
 * number take one more than the constant before them, counted through the nested holder's static
 * counter. So INVALID is -1, SUCCESS is 0, and FAILURE through NOT_APPLICABLE become 1 to 4.
 */
package com.kn.jni;

public enum kap_bt_event_resp_enum {
	KAP_BT_EVENT_RESP_INVALID(-1),
	KAP_BT_EVENT_RESP_SUCCESS(0),
	KAP_BT_EVENT_RESP_FAILURE,
	KAP_BT_EVENT_MANUAL_INPUT,
	KAP_BT_EVENT_UI_NOT_READY,
	KAP_BT_EVENT_NOT_APPLICABLE;

	@SuppressWarnings("unused")
	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
	public static kap_bt_event_resp_enum swigToEnum(int swigValue) {
		kap_bt_event_resp_enum[] swigValues = kap_bt_event_resp_enum.class.getEnumConstants();
		// The index shortcut only hits when a constant's position equals its value. Here INVALID
		// sits at index 0 with value -1, so even 0 misses the shortcut and the loop below finds
		// SUCCESS. A value such as 7 matches nothing and throws.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (kap_bt_event_resp_enum swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + kap_bt_event_resp_enum.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private kap_bt_event_resp_enum() {
		this.swigValue = SwigNext.next++;
	}
	@SuppressWarnings("unused")
	private kap_bt_event_resp_enum(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}
	@SuppressWarnings("unused")
	private kap_bt_event_resp_enum(kap_bt_event_resp_enum swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}
	public final int swigValue() {
		return swigValue;
	}

	private final int swigValue;
}
