/*
 * Callback that a retry timer invokes when a scheduled retry fires.
 */
package com.qualcomm.msdc.transport;

public interface IMSDCConnectionRetryTimerCallback {
	void onRetry();
}
