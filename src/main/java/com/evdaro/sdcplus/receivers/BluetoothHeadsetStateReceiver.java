/*
 * Listens for Bluetooth device, headset-profile and adapter broadcasts and reduces them to one
 * connected or disconnected headset state. It records that state with the device name and type in
 * AppSessionState, passes the type to AudioRouteManager, and then notifies the single static
 * listener. A fixed set of models also reacts to ACL connect and disconnect broadcasts; every
 * other model uses only headset connection-state changes and adapter-off events. On each
 * disconnect-like event the live headset profile is checked again through isHeadsetConnected, so
 * losing one device while another headset is still connected is reported as connected. Connected
 * notifications are gated by the headset-event setting; disconnected notifications are not.
 */
package com.evdaro.sdcplus.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.HeadsetEvent;
import obfuscated.Logger;
import obfuscated.HeadsetEventListener;
import obfuscated.AudioRouteManager;
import obfuscated.ScoManager;

public class BluetoothHeadsetStateReceiver extends BroadcastReceiver
{
    /**
     * Static so that the static setListener and clearListener and every receiver instance share
     * one target. It is null until setListener runs, and every notification below checks for null
     * first, so events arriving before registration update state but notify nobody.
     */
    public static HeadsetEventListener listener;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any exception from the extras, the singletons or the listener is logged and swallowed,
        // so onReceive does not throw. A failure part-way through leaves earlier state updates in
        // place without rolling them back.
        try
        {
            String action = intent.getAction();

            Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> action: " + action + "-----");

            // The device extra can be absent, for example on adapter state broadcasts. Then the
            // name stays null and the type stays -1, and those values are still passed to the
            // state updates below.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            String bondedDeviceName = null;
            int bondedDeviceType = -1;
            if(device != null)
            {
                bondedDeviceName = device.getName();
                bondedDeviceType = device.getType();
            }
            Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "bondedDeviceName " + bondedDeviceName);
            Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "bondedDeviceType " + bondedDeviceType);

            // The action is checked only after the device has been logged, so a null action still
            // produces the logs but changes no state.
            if (action == null)
            {
                return;
            }

            // These models are handled through ACL and headset profile broadcasts
            if (AudioConfig.getDeviceModel().contains("E6820") || AudioConfig.getDeviceModel().contains("E6810") || AudioConfig.getDeviceModel().contains("Nexus 6") ||
                    AudioConfig.getDeviceModel().contains("XT1585") || AudioConfig.getDeviceModel().contains("K88") || AudioConfig.getDeviceModel().contains("RG720") ||
                    AudioConfig.getDeviceModel().contains("MotoE2(4G-LTE)") || Build.MODEL.contains("XP3800") || Build.MODEL.contains("XP3900") ||
                    AudioConfig.getDeviceModel().contains("RG170") || AudioConfig.getDeviceModel().contains("XP5800") || AudioConfig.getDeviceModel().contains("iX101D1"))
            {
                // Inside the model branch, actions are compared ignoring case, while the other
                // branch uses exact equals. Three of the substrings in the condition above are
                // tested against Build.MODEL directly rather than AudioConfig.getDeviceModel().
                // ACL connected is taken as a headset connection without asking the profile, so
                // any device link marks the headset connected here.
                if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED))
                {
                    Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() ACTION_ACL_CONNECTED>> BT STATE CONNECTED-----");

                    // Session state is set before the route manager is updated and before the
                    // listener is told, so a listener that reads session state sees the new value.
                    AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                    AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                    if (AppSettings.getInstance().isHeadsetEventEnabled())
                    {
                        if (listener != null)
                        {
                            listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                        }
                    }
                }
                else if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED))
                {
                    Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() ACTION_ACL_DISCONNECTED >> BT STATE DISCONNECTED-----");
                    // The name and type stored in AppSettings are cleared on every disconnect-like
                    // event, even when another headset is still connected and the state below
                    // stays true.
                    AppSettings.bluetoothDeviceName = "";
                    AppSettings.bluetoothDeviceType = -1;

                    // isHeadsetConnected queries the adapter at this moment. If a second headset
                    // still holds the profile, the state stays true and a CONNECTED event is sent
                    // instead of DISCONNECTED, subject to the headset-event setting.
                    if(!isHeadsetConnected())
                    {
                        // The departing device's name and type are passed with the false state,
                        // not the cleared AppSettings values.
                        AppSessionState.getInstance().setBluetoothHeadsetState(false, bondedDeviceName, bondedDeviceType);
                        AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                        if (listener != null)
                        {
                            listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                        }
                    }
                    else
                    {
                        AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                        AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                        if (AppSettings.getInstance().isHeadsetEventEnabled())
                        {
                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                            }
                        }
                    }
                }
                else if (action.equalsIgnoreCase(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
                {
                    // The default 0 equals STATE_DISCONNECTED, so a broadcast without the state
                    // extra is handled as a disconnect.
                    int btState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);

                    Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "-----DS onReceive() >> BT STATE -----" + btState);

                    if (btState == BluetoothHeadset.STATE_DISCONNECTED)
                    {
                        AppSettings.bluetoothDeviceName = "";
                        AppSettings.bluetoothDeviceType = -1;
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "-----DS onReceive() >> BT STATE DISCONNECTED-----");
                        if (!isHeadsetConnected())
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(false, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                        else
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (AppSettings.getInstance().isHeadsetEventEnabled())
                            {
                                if (listener != null)
                                {
                                    listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                                }
                            }
                        }
                    }
                    else if (btState == BluetoothHeadset.STATE_CONNECTED)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "-----DS ACTION_CONNECTION_STATE_CHANGED  BT STATE CONNECTED-----");
                        // A profile-level connect sets the same state as an ACL connect, so a
                        // device that sends both broadcasts updates the state twice and can send
                        // CONNECTED twice.
                        AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                        AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                        if (AppSettings.getInstance().isHeadsetEventEnabled())
                        {
                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                            }
                        }
                    }
                    else if (btState == BluetoothHeadset.STATE_DISCONNECTING)
                    {
                        // Disconnecting only logs; the later DISCONNECTED broadcast changes the
                        // state. CONNECTING has no branch here, so it is ignored.
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTING-----");
                    }
                }
                else if(action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED))
                {
                    // Defaulting to STATE_OFF means a broadcast without the state extra is read as
                    // adapter off.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);

                    // Within the model branch, only some models react to adapter off; for the rest
                    // the adapter broadcast does nothing. With the adapter off, isHeadsetConnected
                    // returns false, so this path normally ends in the disconnected case, with the
                    // null name and type -1 from the missing device extra.
                    if ((state == BluetoothAdapter.STATE_OFF) &&
                            (AudioConfig.getDeviceModel().contains("Nexus 6") || AudioConfig.getDeviceModel().contains("Nexus 5X") || AudioConfig.getDeviceModel().contains("RG720") || AudioConfig.getDeviceModel().contains("MotoE2(4G-LTE)") || AudioConfig.getDeviceModel().contains("iX101D1")))
                    {
                        AppSettings.bluetoothDeviceName = "";
                        AppSettings.bluetoothDeviceType = -1;
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTED-----");
                        if (!isHeadsetConnected())
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(false, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                        else
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (AppSettings.getInstance().isHeadsetEventEnabled())
                            {
                                if (listener != null)
                                {
                                    listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // Models outside the list rely only on headset connection-state changes and
                // adapter off. ACL broadcasts, if delivered, match no branch and have no effect.
                if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
                {
                    // As above, a missing state extra defaults to 0, which is handled as
                    // disconnected.
                    int btState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);

                    // CONNECTING and DISCONNECTING only log; the state changes only on the final
                    // CONNECTED or DISCONNECTED broadcast.
                    if (btState == BluetoothHeadset.STATE_CONNECTING)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE CONNECTING-----");
                    }
                    else if (btState == BluetoothHeadset.STATE_CONNECTED)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE CONNECTED-----");

                        AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                        AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                        if (AppSettings.getInstance().isHeadsetEventEnabled())
                        {
                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                            }
                        }
                    }
                    else if (btState == BluetoothHeadset.STATE_DISCONNECTING)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTING-----");
                    }
                    else if (btState == BluetoothHeadset.STATE_DISCONNECTED)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTED-----");

                        // For one model, the ScoManager flag is reset, using the receiver's
                        // context, before the stored device values are cleared and the headset
                        // state is recomputed.
                        if (Build.MODEL.contains("MSLB-MKZ"))
                        {
                            Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> Resetting setBTScoCalled to False -----");
                            ScoManager.getInstance(context).resetBtScoCalled();
                        }

                        AppSettings.bluetoothDeviceName = "";
                        AppSettings.bluetoothDeviceType = -1;

                        if (!isHeadsetConnected())
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(false, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                        else
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (AppSettings.getInstance().isHeadsetEventEnabled())
                            {
                                if (listener != null)
                                {
                                    listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                                }
                            }
                        }
                    }
                }
                else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
                {
                    // Only STATE_OFF is acted on; turning on, on and turning off are ignored here.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);

                    // isHeadsetConnected returns false while the adapter is disabled, so this path
                    // normally reports DISCONNECTED. The device extra is usually absent on this
                    // broadcast, so null and -1 reach the state update.
                    if (state == BluetoothAdapter.STATE_OFF)
                    {
                        Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> BT STATE DISCONNECTED-----");

                        if (Build.MODEL.contains("MSLB-MKZ"))
                        {
                            Logger.debug("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", "----- onReceive() >> Resetting1 setBTScoCalled to False -----");
                            ScoManager.getInstance(context).resetBtScoCalled();
                        }

                        AppSettings.bluetoothDeviceName = "";
                        AppSettings.bluetoothDeviceType = -1;

                        if (!isHeadsetConnected())
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(false, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (listener != null)
                            {
                                listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                        else
                        {
                            AppSessionState.getInstance().setBluetoothHeadsetState(true, bondedDeviceName, bondedDeviceType);
                            AudioRouteManager.getInstance().updateBluetoothDeviceType(bondedDeviceType);

                            if (AppSettings.getInstance().isHeadsetEventEnabled())
                            {
                                if (listener != null)
                                {
                                    listener.onHeadsetEvent(HeadsetEvent.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.exception("com.evdaro.sdcplus.receivers.BluetoothHeadsetStateReceiver", e);
        }
    }

    /**
     * Reports whether the default adapter currently has a device connected on the headset profile.
     * It returns false when there is no adapter or the adapter is disabled. Being static, it can
     * be called without a receiver instance.
     */
    public static boolean isHeadsetConnected()
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            // Only STATE_CONNECTED counts; CONNECTING and DISCONNECTING both return false.
            return a2dp == BluetoothProfile.STATE_CONNECTED;
        }

        return false;
    }

    /**
     * Replaces any earlier listener; only one is kept, and it is shared by all receiver instances.
     */
    public static void setListener(HeadsetEventListener list)
    {
        listener = list;
    }

    /**
     * After this call, broadcasts still update session and route state but notify no one until
     * setListener runs again.
     */
    public static void clearListener()
    {
        if (listener != null)
        {
            listener = null;
        }
    }
}
