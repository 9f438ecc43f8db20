/*
 * Forwards transport and network callbacks to the media state held by the UIController singleton,
 * and does nothing when no media state is set. Data, session-closed, response and
 * transport-stopped events are dropped while FeatureFlags2.callbacksDisabled is true, and they
 * reach the state through a MediaCallbackHandler cast. Network up and down, transport progress and
 * transport success events are logged first and go to the state without that flag check.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes network and transport callbacks on to the current media state.
 */
public class NetworkEventDispatcher {

   public static NetworkEventDispatcher instance;

   public NetworkEventDispatcher() 
   {
      // Caches the controller singleton so that each callback reads its current media state when
      // the callback runs.
      client = UIController.getInstance();
   }

   public static NetworkEventDispatcher getInstance() {
      if (instance == null) {
         instance = new NetworkEventDispatcher();
      }
      return instance;
   }

   public void onDataReceived(JSONArray data) {
      // When callbacks are disabled, the event is dropped rather than queued.
      if (!FeatureFlags2.callbacksDisabled) {
         if (null != client.getMediaState()) {
			((MediaCallbackHandler)client.getMediaState()).onDataReceived(data);
         }
      }

   }

   public void onSessionClosed() {
      if (!FeatureFlags2.callbacksDisabled) {
         if (null != client.getMediaState()) {
			((MediaCallbackHandler)client.getMediaState()).onSessionClosed();
         }
      }

   }

  

   public void onResponseReceived(JSONArray json) {
      if (!FeatureFlags2.callbacksDisabled) {
         if (null != client.getMediaState()) {
			 ((MediaCallbackHandler)client.getMediaState()).onResponseReceived(json);
         }
      }

   }

   
   public void onTransportStopped() {
      if (!FeatureFlags2.callbacksDisabled) {
         if (null != client.getMediaState()) {
			 ((MediaCallbackHandler)client.getMediaState()).onTransportStopped();
         }
      }

   }

   
   public void onNetworkDown(JSONObject json) {
	      
	      PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.signalTag, "RECEIVED onNetworkDownCallback");
	      if (null != client.getMediaState()) {
	         client.getMediaState().onNetworkDown(json);
	      }

	   }
   
   
   
   public void onTransportInProgress(JSONObject json) {
	   
	      
	   PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.signalTag, "RECEIVED onTransportInProgressCallback");
	      // Unlike the other handlers, this one calls UIController.getInstance() again instead of
	      // using the cached client.
	      if (UIController.getInstance().getMediaState() != null) {
	    	  UIController.getInstance().getMediaState().onTransportInProgress(json);
	      }

   }
   
   
   
   public void onNetworkUp() {
   
	      
	   PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.signalTag, "RECEIVED onNetworkUPCallback");
	   if (null != client.getMediaState()) {
	       client.getMediaState().onNetworkUp();
	      }

   }
   
   
   public void onTransportSuccess(JSONObject json) {
	      
      PocLogger.logSignal(PocLogger.pluginPltTag, PocLogger.cpltTag, PocLogger.signalTag, "RECEIVED onTransportSuccessCallback");
	  if (null != client.getMediaState()) {
	      client.getMediaState().onTransportSuccess(json);
	       }

   }

   /**
    * Java runs this null initializer before the constructor body, so the controller assigned in
    * the constructor is kept.
    */
   public UIController client = null;
}
