/*
 * Manages one USB serial link to an accessory through Android's USB host API. connectAccessory
 * claims the first CDC data interface, records its endpoints, notifies MobileApi, toggles DTR and
 * starts a receiver thread. sendMessage writes bulk data to the out endpoint. disconnect releases
 * the interface and clears the handles, which also stops the receiver. The eager singleton's
 * connection and endpoints are shared with that thread, and sendMessage, disconnect and each
 * receive pass take the instance lock.
 */
package obfuscated;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class UsbAccessoryServer {
	private UsbEndpoint inEndpoint;
	private UsbEndpoint outEndpoint;
	private UsbDeviceConnection connection;
	private UsbInterface usbInterface;
	private boolean connected = false;

	private static final UsbAccessoryServer instance = new UsbAccessoryServer();

	/**
	 * The context is ignored; all callers share the one instance created at class load.
	 */
	public static UsbAccessoryServer getInstance(Context context) {
		return instance;
	}

	public static boolean hasCdcDataInterface(UsbDevice usbDevice) {
		return hasInterfaceClass(usbDevice, 10);
	}
	public static boolean hasAudioInterface(UsbDevice usbDevice) {

		return hasInterfaceClass(usbDevice, 1);
	}
	/**
	 * Returns true at the first interface whose class equals i, and false for a null device or no
	 * match; e.g. hasCdcDataInterface passes 10 and hasAudioInterface passes 1.
	 */
	public static boolean hasInterfaceClass(UsbDevice usbDevice, int i) {
		boolean flag = false;
		if (usbDevice != null) {
			PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","checkDeviceInterfaceClass:No. of interfaces for:"
									+ usbDevice.getDeviceName()
									+ ":"
									+ usbDevice.getManufacturerName()
									+ ":"
									+ usbDevice.getProductName()
									+ ":"
									+ usbDevice.getInterfaceCount());
			for (int k = 0; k < usbDevice.getInterfaceCount(); k++) {
				UsbInterface usbinterface = usbDevice.getInterface(k);
				PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer",
						"USB"
						+ "Interface class["
						+ k
						+ "]:"
						+ usbinterface.getInterfaceClass()
						+ "Name:"
						+ usbinterface.getName());
				if (usbinterface.getInterfaceClass() == i) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	public void connectAccessory(UsbManager usbManager, UsbDevice usbDevice) {
		PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","connectUsbAccessory:No. of interfaces for:"
				+ usbDevice.getDeviceName()
				+ ":"
				+ usbDevice.getManufacturerName()
				+ ":"
				+ usbDevice.getProductName()
				+ ":"
				+ usbDevice.getInterfaceCount());
		// A held connection makes repeated calls do nothing until disconnect clears it. The device
		// is dereferenced for logging before this check, so it must not be null.
		if (usbManager == null || connection != null) {
			return;
		}
		int i;
		for (i = 0; i < usbDevice.getInterfaceCount(); i++) {
			UsbInterface usbinterface = usbDevice.getInterface(i);
			PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","USB"
					+ "Interface class["
					+ i
					+ "]:"
					+ usbinterface.getInterfaceClass()
					+ "Name:"
					+ usbinterface.getName());
			// Only the CDC data interface (class 10) is used
			if (usbinterface.getInterfaceClass() != UsbConstants.USB_CLASS_CDC_DATA)
				continue;
			for (int j = 0; j < usbinterface.getEndpointCount(); j++) {
				UsbEndpoint usbendpoint = usbinterface.getEndpoint(j);
				// If several endpoints share a
				// direction, the last one wins.
				if (usbendpoint.getDirection() == UsbConstants.USB_DIR_IN)
					inEndpoint = usbendpoint;
				else if (usbendpoint.getDirection() == UsbConstants.USB_DIR_OUT)
					outEndpoint = usbendpoint;
			}

			// Only the first CDC data interface is tried: the break below ends the loop whether or
			// not the claim succeeds.
			connection = usbManager.openDevice(usbDevice);
			if (connection != null
					&& connection.claimInterface(usbinterface, true)) {
				usbInterface = usbinterface;
				connected = true;
				MobileApi.getInstance().notifyAccessoryEvent(2, "", 1);
				MobileApi.getInstance().notifyAccessoryEvent(1, MobileApi.getInstance().getAccessoryInfo(), 1);
				// DTR is driven low then high only after connected is set, because setDtr does
				// nothing while disconnected.
				setDtr(false);
				setDtr(true);
				startDataReceiver();

			} else {
				// The claim failed on an open connection, so it is closed and every handle is
				// cleared so that a later connectAccessory can try again.
				if (connection != null) {
					PocLogger.logVerboseFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer",
							"connectUsbAccessory: failed to claim USB interface");
					connection.close();
					connection = null;
					usbInterface = null;
					inEndpoint = null;
					outEndpoint = null;
				}
			}
			break;
		}
	}

	public boolean isConnected() {
		return connected;
	}

	public void sendMessage(String usbData) {

		PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","sendKapMessage: " + usbData);
		synchronized (this) {
			// Null or empty data, or a missing connection or out endpoint, is dropped without
			// error; the sent byte count is only logged.
			if (connection != null && outEndpoint != null && usbData != null
					&& usbData.length() > 0) {
				byte buffer[] = usbData.getBytes();
				int bytesSent = connection.bulkTransfer(outEndpoint, buffer,
						buffer.length, 100);
				PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","sendKapMessage: sent " + bytesSent
										+ " bytes to USB accessory");
				return;
			}
		}
		return;
	}

	public void setDtr(boolean flag) {
		// Both the handle and the connected flag are required; the control transfer's result is
		// only logged.
		if (connection != null && connected) {
			int i;
			if (flag)
				i = connection.controlTransfer(33, 34, 1, 0, null, 0, 0);
			else
				i = connection.controlTransfer(33, 34, 0, 0, null, 0, 0);
			PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","[SetDTR:" + flag
									+ "]Return of control transfer:" + i);
		} else {
			PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","no usbConnection object or RSM not connected");
		}
	}

	public void disconnect() {
		PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","disconnectUsbAccessory");
		synchronized (this) {
			if (connection == null || usbInterface == null)
				return;
			// This runs while connected is still true, so the DTR-low request is actually sent
			// before the interface is released.
			setDtr(false);
			connection.releaseInterface(usbInterface);
			connection.close();
			connection = null;
			usbInterface = null;
			inEndpoint = null;
			outEndpoint = null;
			// connected is cleared, and the disconnect event sent, only when PocMisc reports the
			// intent came from USB; otherwise isConnected keeps returning true after the handles
			// are gone.
			if (PocMisc.getInstance().isIntentFromUsb()) {
				MobileApi.getInstance().notifyAccessoryEvent(2, "", 0);
				connected = false;
			} else
				PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","disconnectUsbAccessory ===> not giving disconnect to CDE");
		}
	}

	public final void startDataReceiver() {
		
		PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","startDataReceiver");

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				do {
					// Locking the singleton for each pass lets sendMessage and disconnect run
					// between reads; clearing inEndpoint or connection under that lock ends the
					// loop.
					synchronized (instance) {
						if (inEndpoint == null || connection == null) {
							PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer",
									"USB accessory data receiver thread stopped");
							break;
						}
						byte buffer[] = new byte[1024];
						// Waits up to 100 ms per pass; a negative count is logged and the loop
						// simply reads again.
						int bytesReceived = connection.bulkTransfer(inEndpoint,
								buffer, buffer.length, 100);
						if (bytesReceived >= 0) {
							String usbData = new String(buffer, 0, bytesReceived);
							PocLogger.logDebugFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer","startDataReceiver: buffer received: "
													+ usbData);
							// Data containing AT=3 marks the session as started from USB, which
							// disconnect later checks before clearing connected.
							if (usbData.contains("AT=3")) {
								PocMisc.getInstance().setIntentFromUsb(true);
								PocMisc.getInstance().setInitEventFromBt(false);
							}
							MobileApi.getInstance().onAccessoryData(3, usbData, bytesReceived,
									MobileApi.MobileApiBearer.USB);
						} else {
							PocLogger.logVerboseFormat("com.fenmezo.kap.accessory.KapAccessoryUsbServer",
													"startDataReceiver: error occurred while reading data from USB accessory");
						}
					}
				} while (true);
			}
		});
		thread.start();
	}
}
