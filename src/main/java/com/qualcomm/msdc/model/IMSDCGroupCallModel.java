/*
 * A single query returning group-call service state for a long service id.
 */
package com.qualcomm.msdc.model;

import com.qualcomm.msdc.object.GroupCallServiceState;

public interface IMSDCGroupCallModel {

	public GroupCallServiceState getGroupCallServiceState(long serviceId);
}
