/*
 * Mutable holder for one location trigger's settings: its id, duration, timestamp, and its enabled
 * and active flags. All fields are public as well as exposed through accessors.
 */
package obfuscated;

import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

public class LocationTriggerState {

	public KN_LOCATION_TRIGGER_IDS triggerId;
	public long duration;
	public long timeStamp;
	public boolean enabled;
	public boolean active;

	/**
	 * A new state starts disabled and inactive, with zero duration and timestamp. Its id is
	 * KN_LOCATION_TRIGGER_MAX until setTriggerId assigns a real trigger.
	 */
	public LocationTriggerState(){
		triggerId = KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_MAX;
		timeStamp = 0;
		enabled = false;
		duration = 0;
		active=false;
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setTriggerId(KN_LOCATION_TRIGGER_IDS triggerId) {
		this.triggerId = triggerId;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public KN_LOCATION_TRIGGER_IDS getTriggerId() {
		return triggerId;
	}
	public boolean isEnabled() {
		return enabled;
	}
}
