/*
 * Binds to the companion app's messenger-based service and turns its messages into listener
 * callbacks and a web client for the live stream. setServiceConnected(true) starts binding, and
 * once the binder arrives a CONNECT request fetches the session token that each outgoing message
 * then carries. Incoming messages reach ClientMessageHandler, which routes replies to the consumer
 * stored under their request id and routes status events to handlers that post listener calls to
 * the main thread. Device and network status are shared under the client's lock, and a
 * single-thread executor runs a 30-second timeout that marks the network disconnected while no
 * device is connected.
 */
package com.fenmezo.mcvideo.edesix.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import obfuscated.BundleKey;
import obfuscated.NetworkStatus;
import obfuscated.StatusEventType;

public class CompanionAppClient {
	private static final String TAG = "EdesixClient";
	private static final String REMOTE_SERVICE_PACKAGE = "com.edesix.android.companion";
	private static final String REMOTE_SERVICE_CLASS = "com.edesix.android.companion.AppInterfaceService";
	/**
	 * Binding targets the service explicitly, by package and class name.
	 */
	private static final ComponentName REMOTE_SERVICE_COMPONENT = new ComponentName(REMOTE_SERVICE_PACKAGE, REMOTE_SERVICE_CLASS);

	private final Context context;
	private final CompanionAppLogger logger;
	/**
	 * A single thread, shared with each CompanionAppWebClient created here and used for the
	 * network timeout; close() shuts it down.
	 */
	private final ScheduledExecutorService executor;
	private final Handler mainThreadHandler;
	private final List<CompanionAppClientListener> listeners = new ArrayList<>();
	private final ServiceConnection serviceConnection = new CompanionServiceConnection();
	/**
	 * Passed as replyTo on each outgoing message, so the service's replies and status events
	 * arrive at ClientMessageHandler.
	 */
	private final Messenger serviceMessageHandler = new Messenger(new ClientMessageHandler(this));
	/**
	 * Guards binding state: the compareAndSet calls in serviceConnected and disconnectFromService
	 * make each transition happen once, even when several callbacks fire.
	 */
	private final AtomicBoolean serviceConnected = new AtomicBoolean();

	private Messenger messenger;
	private String sessionToken;
	private CompanionAppWebClient webClient;
	private ScheduledFuture<?> unifiedStatusFuture;
	private boolean deviceConnected;
	/**
	 * Pending request consumers keyed by request id, guarded by the map's own lock; an entry is
	 * removed when a reply with that id arrives.
	 */
	private final Map<Integer, Consumer<Bundle>> requests = new HashMap<>();
	/**
	 * Last id handed out; generateRequestId advances it before use, so the first request gets 2.
	 */
	private int requestId = 1;
	private NetworkStatus networkStatus = new NetworkStatus();

	public CompanionAppClient(Context context, CompanionAppLogger logger) {
		this.context = context;
		this.logger = logger;
		executor = Executors.newSingleThreadScheduledExecutor();
		// Listener callbacks are posted here so they run on the main thread, whatever thread
		// delivered the message.
		mainThreadHandler = new Handler(context.getMainLooper());
	}

	private void disconnectFromService(String message) {
		log("disconnecting service: %s", message);
		// Only the call that flips true to false unbinds, so "binding died" followed by "service
		// disconnected" unbinds once.
		if (serviceConnected.compareAndSet(true, false)) {
			log("unbinding service");
			context.unbindService(serviceConnection);
			// Messages sent after this carry a null token until a new CONNECT reply sets it.
			sessionToken = null;
			notifyServiceStatusChanged(false);
		}
	}

	private void getHttpToken(Consumer<String> consumer) {
		Consumer<Bundle> messageConsumer = new Consumer<Bundle>() {
			@Override
			public void accept(Bundle bundle) {
				final String httpToken = bundle.getString(BundleKey.NETWORK_HTTP_TOKEN.name());
				consumer.accept(httpToken);
			}
		};

		// The reply is matched by request id in handleResponseMessage, which passes its bundle to
		// messageConsumer.
		sendRequestMessage(StatusEventType.REQUEST_HTTP_TOKEN, messageConsumer);
	}

	private void handleBatteryStatusChanged(Bundle data) {
		final boolean charging = data.getBoolean(BundleKey.BATTERY_STATUS_CHARGING.name());
		final int level = data.getInt(BundleKey.BATTERY_STATUS_LEVEL.name());

		// A level of 255 is not forwarded; listeners receive only the level, not the charging
		// flag.
		if(level != 255) {
			notifyBatteryStatusChanged(new CompanionAppBatteryStatus(charging, level));
		}
	}

	private synchronized void handleDeviceStatusChanged(Bundle data) {
		// Stored under the client's lock because the network timeout depends on it;
		// updateUnifiedStatus then starts or cancels that timeout.
		deviceConnected = data.getBoolean(BundleKey.DEVICE_CONNECTION_STATUS.name());
		notifyDeviceStatusChanged(deviceConnected);
		updateUnifiedStatus();
	}

	private void handleNetworkStatusChanged(Bundle data) {
		final NetworkStatus networkStatus = new NetworkStatus();
		networkStatus.connected = data.getBoolean(BundleKey.NETWORK_CONNECTION_STATUS.name());

		// Base URL and token are read only when connected; otherwise they keep whatever a new
		// NetworkStatus holds.
		if (networkStatus.connected) {
			networkStatus.baseUrl = data.getString(BundleKey.NETWORK_BASE_URL.name());
			networkStatus.httpToken = data.getString(BundleKey.NETWORK_HTTP_TOKEN.name());
		}

		updateNetworkStatus(networkStatus);
	}

	private void handleOperatorChanged(Bundle data) {
		final String operatorName = data.getString(BundleKey.OPERATOR_NAME.name());
		notifyOperatorChanged(operatorName);
	}

	private void handleRecordingStatusChanged(Bundle data) {
		final int status = data.getInt(BundleKey.RECORDING_STATUS.name());
		notifyRecordingStatusChanged(CompanionAppRecordingStatus.fromId(status));
	}

	private void handleResponseMessage(Bundle data) {
		final int messageId = data.getInt(BundleKey.SERVICE_MESSAGE_ID.name());
		Consumer<Bundle> consumer;

		synchronized (requests) {
			// Removing rather than reading makes each consumer run at most once; a reply whose id
			// has no entry is logged and ignored.
			consumer = requests.remove(messageId);
		}

		log("received response message %s %s", messageId, consumer != null);

		if (consumer != null) {
			// The consumer runs directly here rather than being posted to the main thread.
			consumer.accept(data);
		}
	}

	private void log(String message, Object... args) {
		// message is a String.format pattern, so its placeholders must match args and a literal
		// percent sign must be escaped.
		logger.log(Log.INFO, TAG, String.format(message, args));
	}

	private void notifyBatteryStatusChanged(CompanionAppBatteryStatus status) {
		int level = status.getLevel();
		log("battery level %d", level);

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				// Iterates over a copy so a listener can add or remove listeners during its
				// callback.
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.batteryStatusChanged(level);
				}
			}
		});
	}

	private void notifyDeviceStatusChanged(final boolean deviceConnected) {
		Log.i(TAG, String.format("device status %s", deviceConnected ? "connected" : "disconnected"));

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.deviceStatusChanged(deviceConnected);
				}
			}
		});
	}

	private void notifyNetworkStatusChanged(final boolean networkStatus) {
		log("network status %s", networkStatus);

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.networkStatusChanged(networkStatus);
				}
			}
		});
	}

	private void notifyOperatorChanged(final String operatorName) {
		log("operator %s", operatorName != null ? operatorName : "unassigned");

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.operatorChanged(operatorName);
				}
			}
		});
	}

	private void notifyRecordingStatusChanged(CompanionAppRecordingStatus status) {
		// PRE_RECORDING counts as recording: status 1 maps to PRE_RECORDING and listeners receive
		// true.
		final boolean recording = status != CompanionAppRecordingStatus.NOT_RECORDING;
		log("recording status %s", recording);

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.recordingStatusChanged(recording);
				}
			}
		});
	}

	private void notifyServiceStatusChanged(final boolean serviceConnected) {
		log("service status %s", serviceConnected ? "connected" : "disconnected");

		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				for (CompanionAppClientListener listener : new ArrayList<>(listeners)) {
					listener.serviceStatusChanged(serviceConnected);
				}
			}
		});
	}

	private void sendCompanionMessage(StatusEventType type, Bundle data) {
		try {
			// The event type's code becomes msg.what, which ClientMessageHandler also switches on
			// for incoming messages.
			Message msg = Message.obtain(null, type.code);
			msg.replyTo = serviceMessageHandler;

			if (data == null) {
				// A bundle is created so the session token can always be attached.
				data = new Bundle();
			}

			data.putString(BundleKey.SERVICE_SESSION_TOKEN.name(), sessionToken);
			msg.setData(data);

			log("sending message %s", type);
			// messenger is assigned only in serviceConnected, so a message sent before the service
			// binds is dropped.
			if (messenger == null) {
				log("service not bound, message %s not sent", type);
				return;
			}
			messenger.send(msg);
		} catch (RemoteException e) {
			log(e, "failed to send message");
			// A failed send is treated as a lost binding: the client unbinds and reports the
			// service disconnected.
			disconnectFromService("failed to send message");
		}
	}

	private void sendRequestMessage(StatusEventType type, Consumer<Bundle> consumer) {
		int messageId = generateRequestId();
		Bundle bundle = new Bundle();
		bundle.putInt(BundleKey.SERVICE_MESSAGE_ID.name(), messageId);

		synchronized (requests) {
			// The consumer is registered before sending so that a fast reply finds it.
			requests.put(messageId, consumer);
		}

		log("sending request message %s %s", type, messageId);
		sendCompanionMessage(type, bundle);
	}

	private void serviceConnected(IBinder serviceBinder) {
		log("service connected");

		// Only the first connection after a disconnect assigns the messenger and sends CONNECT.
		if (serviceConnected.compareAndSet(false, true)) {
			log("assigning service messenger");
			messenger = new Messenger(serviceBinder);

			Consumer<Bundle> consumer = new Consumer<Bundle>() {
				@Override
				public void accept(Bundle data) {
					log("setting service session token");
					sessionToken = data.getString(BundleKey.SERVICE_SESSION_TOKEN.name());
					// Listeners hear "connected" only after the CONNECT reply delivers the token,
					// not when the binder arrives.
					notifyServiceStatusChanged(true);
				}
			};

			sendRequestMessage(StatusEventType.CONNECT, consumer);
		}
	}

	private synchronized void updateNetworkStatus(NetworkStatus status) {
		networkStatus = status;

		if (status.connected) {
			log("network connected %s", status.baseUrl);
			// Each connected status builds a new web client from the received URL and token; a
			// disconnected status drops it, so connectToLiveStream then reports NOT_CONNECTED.
			webClient = new CompanionAppWebClient(logger, executor, status.baseUrl, status.httpToken, context);
		} else {
			log("network disconnected");
			webClient = null;
		}

		notifyNetworkStatusChanged(status.connected);
		updateUnifiedStatus();
	}

	private void updateUnifiedStatus() {
		synchronized (this) {
			if (unifiedStatusFuture != null) {
				// Any earlier timeout is dropped before deciding anew, so at most one is pending.
				unifiedStatusFuture.cancel(true);
				unifiedStatusFuture = null;
			}

			// network connected without a device: mark the network disconnected after 30 seconds
			if (!deviceConnected && networkStatus.connected) {
				unifiedStatusFuture = executor.schedule(new Runnable() {
					@Override
					public void run() {
						// This locks the client, so it excludes updateUnifiedStatus and status
						// updates; a timeout cancelled while running is interrupted and does nothing.
						synchronized (CompanionAppClient.this) {
							if (Thread.currentThread().isInterrupted()) {
								return;
							}
							// Cleared first so the nested updateUnifiedStatus call does not cancel
							// and interrupt this running task.
							unifiedStatusFuture = null;

							// Re-entering the synchronized updateNetworkStatus works because this
							// task already holds the client's lock.
							updateNetworkStatus(new NetworkStatus());
						}
					}
				}, 30, TimeUnit.SECONDS);
			}
		}
	}

	public void addListener(CompanionAppClientListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void connectToLiveStream(CompanionAppLiveStreamListener listener, Consumer<CompanionAppError> errorListener) {
		// Read once into a local so a concurrent network update cannot swap or null the client
		// partway through this call.
		CompanionAppWebClient client = webClient;

		if (client == null) {
			errorListener.accept(CompanionAppError.NOT_CONNECTED);
		} else if (client.hasToken()) {
			client.connectLiveStream(mainThreadHandler, listener, errorListener);
		} else {
			// Without a token, one is requested from the service first, and the stream connects
			// when the reply arrives.
			getHttpToken(new Consumer<String>() {
				@Override
				public void accept(String token) {
					client.updateSessionToken(token);
					client.connectLiveStream(mainThreadHandler, listener, errorListener);
				}
			});
		}
	}

	public void removeListener(CompanionAppClientListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/**
	 * Before binding the message is dropped; see the messenger note above.
	 */
	public void setNetworkConnected(boolean connected) {
		Bundle data = new Bundle();
		data.putBoolean(BundleKey.NETWORK_CONNECTION_STATUS.name(), connected);
		sendCompanionMessage(StatusEventType.SET_NETWORK_CONNECTION_STATUS, data);
	}

	public void setServiceConnected(boolean connected) throws IOException {
		log("setting service %s", connected ? "connected" : "disconnected");

		if (connected) {
			Intent serviceIntent = new Intent();
			serviceIntent.setComponent(REMOTE_SERVICE_COMPONENT);

			// Binding is asynchronous: true only means the request was accepted; the binder
			// arrives later in onServiceConnected.
			if (!context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
				throw new IOException("failed to bind companion app service");
			}
		} else {
			disconnectFromService("requested");
		}
	}

	private void log(Throwable throwable, String message, Object... args) {
		logger.log(Log.ERROR, TAG, String.format(message, args), throwable);
	}

	private synchronized int generateRequestId() {
		// Ids cycle through 0 to 255: after 255 the next is (255 + 1) % 256 = 0, so an id repeats
		// every 256 requests and would replace a pending entry with the same id.
		return requestId = (requestId + 1) % 256;
	}

	public void close() {
		// Interrupts a running timeout and drops pending ones; unbinding is left to
		// setServiceConnected(false).
		executor.shutdownNow();
	}

	/**
	 * Forwards the binding callbacks to the client; every loss of binding goes through
	 * disconnectFromService.
	 */
	public class CompanionServiceConnection implements ServiceConnection {
		@Override
		public void onBindingDied(ComponentName name) {
			disconnectFromService("binding died");
		}

		@Override
		public void onNullBinding(ComponentName name) {
			disconnectFromService("null binding");
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			log("service connected");
			serviceConnected(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			disconnectFromService("service disconnected");
		}
	}

	public static class ClientMessageHandler extends Handler {
		/**
		 * Held weakly, so this handler, which the client's Messenger wraps, does not by itself
		 * keep the client reachable.
		 */
		public final WeakReference<CompanionAppClient> clientRef;

		public ClientMessageHandler(CompanionAppClient client) {
			clientRef = new WeakReference<>(client);
		}

		@Override
		public void handleMessage(Message msg) {
			final CompanionAppClient client = clientRef.get();
			client.log("message received %s", msg.what);

			// CONNECTED and REQUEST_HTTP_TOKEN replies are both matched by request id; unknown
			// codes are logged and ignored.
			switch (StatusEventType.fromCode(msg.what)) {
				case CONNECTED:
				case REQUEST_HTTP_TOKEN:
					client.handleResponseMessage(msg.getData());
					break;
				case UNKNOWN:
					client.log("Unknown message %s", msg.what);
					break;
				case BATTERY_STATUS_CHANGED:
					client.handleBatteryStatusChanged(msg.getData());
					break;
				case DEVICE_STATUS_CHANGED:
					client.handleDeviceStatusChanged(msg.getData());
					break;
				case NETWORK_STATUS_CHANGED:
					client.handleNetworkStatusChanged(msg.getData());
					break;
				case OPERATOR_CHANGED:
					client.handleOperatorChanged(msg.getData());
					break;
				case RECORDING_STATUS_CHANGED:
					client.handleRecordingStatusChanged(msg.getData());
					break;
				default:
					break;
			}
		}
	}
}
