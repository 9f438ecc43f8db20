/*
 * Callback contract for dispatching received JSON messages by kind: request and operation
 * responses, received and wrapped data, subscriptions, notifications, ping and state events,
 * delete status and HTTP errors. Each method takes the decoded JSON payload, and several also
 * carry a receipt type, an array of contact images or a caller callback.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

public interface JsonMessageHandler {

	public void handleRequestResponse(JSONObject jsonRecvData, JSONArray jsonArrForContactImages, DataMsgReceiptType jObjectWrapper,
			Callback requestControllerCallback);

	public void handleReceivedData(JSONObject jsonRecvData);

	public void handleOperationResponse(ServiceEventType operationType, ErrorCode responseType,
			JSONObject jsonRecvData, JSONArray jsonArrForContactImages);

	public void handleOnSiteNotificationInfo(JSONObject jsonRecvData);

	public void handleNewSubscription(JSONObject jsonRecvData, JSONObject jsonRespData,
			DataMsgReceiptType jObjectWrapper, JSONArray jsonArrForContactImages);

	public void handleMiDeleteStatus(MiDeleteStatus miDeleteStatus, JSONObject jsonRecvData);

	public void handleSubscriptionQueryResponse(JSONObject jsonRecvData);
	
	public void handleNotificationInfo(LoginEvent loginEvent, JSONObject jsonRespData);

	public void handlePingResponse(PingEvent pingEvent, JSONObject jsonRespData);

	public void handleStateEvent(StateEvent stateEvent, JSONObject jsonRespData);
	
	public void handleHttpError(JSONObject jsonRecvData);

    void handleWrappedData(JSONObject jsonRecvData, DataMsgReceiptType jObjectWrapper);
}
