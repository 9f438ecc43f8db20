/*
 * Callbacks for network events: errors, initialization confirmation, and roaming, broadcast
 * coverage and signal level changes, each reported as an int.
 */
package com.qualcomm.msdc.controller;

public interface IMSDCNetworkControllerEventListener {

  public void networkServiceError(int errorCode, String errorDetail);

  public void networkServiceInitializeConfirmation();

  public void roamingNotification(int roaming);

  public void broadcastCoverageNotification(int coverage);

  public void signalLevelNotification(int signalLevel);
}
