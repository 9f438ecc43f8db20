package obfuscated;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertClearBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.RingerModeReceiver;
import com.fenmezo.ui.receivers.RotaryKnobEventReceiver;
import com.fenmezo.ui.receivers.SMKeyIntentReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.util.List;
import java.util.Set;

public class AppInitManager
{
	public static final String TAG = "com.fenmezo.AppInitMgr";
	public BroadcastReceiver appInitReceiverPlaceholderUnused;
	public static Context appContext;
	public static String appInitStatus;
	public final int initialRequestCode;
	public final int retryLimit;
	public RotaryKnobEventReceiver rotaryKnobReceiver;
	public SelectedIndexIntentReceiver selectedIndexReceiver;
	public final BroadcastReceiver appStopReceiver;
	public EmergencyAlertBCReceiver mEmergencyAlertBCReceiver = null;
	public RingerModeReceiver mRingerModeReceiver = null;
	public EmergencyAlertClearBCReceiver mEmergencyAlertClearBCReceiver = null;
	public SMKeyIntentReceiver mSMKeyIntentReceiver = null;
	public PttKeyIntentReceiver mPttKeyIntentReceiver = null;
	public PseudoPowerOffReceiver mPseudoPowerOffReceiver = null;
	public BluetoothHeadsetStateReceiver mBluetoothHeadsetStateReceiver = null;
	public BtDeviceConnectionStateReceiver mBtDeviceConnectionStateReceiver = null;
	public BLEConnStateReceiver bleConnStateReceiver = null;
	public BroadcastReceiver mAppReceiver;
	public Application application;
	public boolean taskOnCreateCalled;
	public BroadcastReceiver dozeModeReceiver;
	public boolean enabled = true;
	public List<Integer> accessoryTypes = null;
	public int apiLevel;
	public boolean initDone = false;
	/*This receiver listens to CONFIGURATION_CHANGED broadcast.*/
	public final BroadcastReceiver broadcastReceiver;
	public final BroadcastReceiver generalReceiver;
	public final BroadcastReceiver callStateReceiver;
	public final BTRSMKeyReceiver btRsmKeyReceiver;
	public BroadcastReceiver bootReceiver;
	public final AccessoryEventsReceiver accessoryEventsReceiver;
	public final MOSEventHandler mosEventHandler;
	public final BroadcastReceiver audioReceiver;
	public BroadcastReceiver appReceiver;
	public final BroadcastReceiver externalSpeakerKeyReceiver;
	public final BroadcastReceiver appInitReceiver;
	public final BroadcastReceiver endKeyReceiver;

	public void initialize(Context context, Application application)
	{
		appContext = context;
		this.application = application;
		releaseResources();
		initialize();
	}

	public void taskOnCreate2()
	{
		PocLogger.logVerboseFormat(TAG, "Entering taskOnCreate");
		final boolean forceData = FeatureFlags2.forceDataSupported;
		if (taskOnCreateCalled)
		{
			PocLogger.logVerboseFormat(TAG, "------- Returning as isTaskOnCreateCalled ----" + taskOnCreateCalled);
			return;
		}
		taskOnCreateCalled = true;
		APIAgent.getInstance().startAgent();
		if (DroidApiManager.getInstance().isOperatorBuild(7) || (Build.VERSION.SDK_INT >= 29))
		{
			PocLogger.logVerboseFormat(TAG, "querying IMSI for SPRINT package");
			SharedPreferences myPreferences = PrefsHelper.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
			String strStroedImsi = myPreferences.getString("imsi", "");
			String strCurrentImsi = DroidApiManager.getInstance().getAudioPath();
			PocLogger.logVerboseFormat(TAG, "Stored IMSI %s and Current IMSI %s", strStroedImsi, strCurrentImsi);
			if (!strStroedImsi.equalsIgnoreCase("") && strStroedImsi.length() <= 15 && strCurrentImsi != null && strCurrentImsi.length() >= 20)
			{
				PocLogger.logVerboseFormat(TAG, "commit success for updated IMSI?", myPreferences.edit().putString("imsi", strCurrentImsi).commit());
			}
			else if (!strStroedImsi.equalsIgnoreCase("") && strStroedImsi.length() > 10 && strCurrentImsi != null && strCurrentImsi.length() <= 10)
			{
				PocLogger.logVerboseFormat(TAG, "commit success for updated IMSI?", myPreferences.edit().putString("imsi", strCurrentImsi).commit());
				PocLogger.logVerboseFormat(TAG, "Dont go for SIM Swap on moving to getSubscriptionId API ");
			}
		}
		if (APIAgent.getInstance().getActivity() != null)
		{
			DroidApiManager.getInstance().attachActivity(APIAgent.getInstance().getActivity());
		}
		if (!(initDone = DeviceInfo.isTouchScreenSupported()))
		{
			accessoryTypes = DeviceInfo.getSoftKeyCodes(DeviceInfo.getDeviceModel());
			FeatureFlags2.touchFallback = false;
		}
		if (EngOptionManager.getInstance().isWebContentDebugEnabled())
		{
			getInstance().setWebDebugEnabled(true);
		}
		if (FeatureFlags2.emergencyAlertFlag || FeatureFlags2.emergencyAlertLegacy)
		{
			mEmergencyAlertBCReceiver = new EmergencyAlertBCReceiver();
			PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertBCReceiver...");
			IntentFilter filter = new IntentFilter();
			if (DeviceInfo.isNotXp3900Device())
			{
				PocLogger.logVerboseFormat(TAG, "ACTION_EMERGENCY_SOS Registered");
				filter.addAction("com.fenmezo.intent.action.KEYCODE_SOS");
			}
			if (DeviceInfo.isSmG889FOlderAndroid())
			{
				PocLogger.logVerboseFormat(TAG, "OS Version < Android Q: Dynamic register for ACTION_EMERGENCY_ALERT_MCX");
				filter.addAction("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY");
			}
			else
			{
				PocLogger.logVerboseFormat(TAG, "Android Q: No Dynamic register for ACTION_PTT_BUTTON_MCX");
			}
			if (android.os.Build.MODEL.contains("LEX"))
			{
				PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertBCReceiver for Action : com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
				filter.addAction("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
				PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertClearBCReceiver: " + mEmergencyAlertClearBCReceiver);
				mEmergencyAlertClearBCReceiver = new EmergencyAlertClearBCReceiver();
				DroidApiManager.getContext().registerReceiver(mEmergencyAlertClearBCReceiver, new IntentFilter("com.motorolasolutions.intent.action.ACTION_EMERGENCY_CLEAR"));
			}
			DroidApiManager.getContext().registerReceiver(mEmergencyAlertBCReceiver, filter);
		}
		getInstance().isPttActive();
		ServiceState2.getInstance().start();
		if (apiLevel >= 14)
		{
			int type = -1;
			try
			{
				BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
				Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
				String name = null;
				for (BluetoothDevice device : pairedDevices)
				{
					if (device.getName() != null)
					{
						name = device.getName();
						type = device.getType();
						PocLogger.logVerboseFormat(TAG, "After Login Success connected BLE device name :" + name);
						PocLogger.logVerboseFormat(TAG, "After Login Success connected BLE device type :" + type);
					}
				}
				int headset = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
				int a2dp = btAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
				if (a2dp == BluetoothProfile.STATE_CONNECTED ||
				        headset == BluetoothProfile.STATE_CONNECTED)
				{
					PocLogger.logVerboseFormat(TAG, "----------BT CONNECTION STATE : Connected---------");
					DroidApiManager.getInstance().setBluetoothDevice(true, name, type);
				}
				else
				{
					PocLogger.logVerboseFormat(TAG, "----------BT CONNECTION STATE : Not connected---------");
					DroidApiManager.getInstance().setBluetoothDevice(false, name, type);
				}
			}
			catch (Exception e)
			{
				PocLogger.logDebugFormat(TAG, "----------Error! While fetching BT connection state---------", e);
				e.printStackTrace();
			}
		}
		ServiceState2.getInstance().setListening(true);
		DroidApiManager.getContext().registerReceiver(accessoryEventsReceiver,
		        new IntentFilter("kod.accessory"));
		ReceiverRegistrar.registerReceiver(DroidApiManager.getContext(), mosEventHandler,
		        new IntentFilter("com.fenmezo.mos.event.actions"));
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT");
		filter.addCategory("android.bluetooth.headset.intent.category.companyid.85");
		DroidApiManager.getContext().registerReceiver(btRsmKeyReceiver, filter);
		if (FeatureFlags2.externalKeysEnabled)
		{
			reportFlipState();
			/* EXTERNAL_FUNC1 KEY BROADCAST RECEIVER*/
			IntentFilter externalKeysIntentFilter = new IntentFilter();
			externalKeysIntentFilter.addAction("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON");
			DroidApiManager.getContext().registerReceiver(appInitReceiver, externalKeysIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- externalKeysIntentReceiver is registered.");
			/* END Key BROADCAST RECEIVER*/
			IntentFilter endKeyIntentFilter = new IntentFilter();
			endKeyIntentFilter.addAction("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS");
			DroidApiManager.getContext().registerReceiver(endKeyReceiver, endKeyIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- endKeyIntentReceiver is registered.");
		}
		/* EXTERNAL SPEAKER KEY BROADCAST RECEIVER*/
		if (!DeviceInfo.isTouchScreenSupported())
		{
			IntentFilter externalSpeakerKeyIntentFilter = new IntentFilter();
			if (DeviceInfo.isDevModeKyoDevice())
			{
				externalSpeakerKeyIntentFilter.addAction(
				        "com.kyocera.android.intent.action.PHONE_SPEAKER_KEY");
			}
			else
			{
				externalSpeakerKeyIntentFilter.addAction(
				        "com.fenmezo.intent.action.SPEAKER_BUTTON");
			}
			DroidApiManager.getContext().registerReceiver(externalSpeakerKeyReceiver, externalSpeakerKeyIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for externalSpeakerKeyIntentReceiver  is registered.");
		}
		if (FeatureFlags2.rotaryKnobEnabled)
		{
			/* Register a Rotary Knob Event Receiver*/
			rotaryKnobReceiver = new RotaryKnobEventReceiver();
			IntentFilter rotaryKnobEventIntentFilter = new IntentFilter();
			rotaryKnobEventIntentFilter.addAction("com.fenmezo.intent.action.ROTARY_KNOB_CONNECTION");
			rotaryKnobEventIntentFilter.addAction("com.fenmezo.intent.action.ROTARY_KNOB");
			DroidApiManager.getContext().registerReceiver(rotaryKnobReceiver, rotaryKnobEventIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- RotaryKnobEventReceiver is registered.");
		}
		if (!ServiceState2.getInstance().isStarted())
		{
			if (!AppState.recentListRestart)
			{
				ConfigFilesCopier.getInstance().copyConfigFiles(DroidApiManager.getContext());
			}
		}
		DroidApiManager.getContext().registerReceiver(bootReceiver, new IntentFilter("notification_cancelled"));
		if (!AppState.recentListRestart)
		{
			PocLogger.logVerboseFormat(TAG, "----------parsing custom config xml---------");
			loadCustomConfig();
			PocLogger.logVerboseFormat(TAG, "---------------onCreate Library Service------------------ ");
		}
		PocLogger.logVerboseFormat(TAG, "---------------onCreate Library Service------------------ ");
		if (DeviceInfo.isForceDataSupportDisabled())
		{
			FeatureFlags2.forceDataSupported = false;
			PocLogger.logVerboseFormat(TAG, "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
		}
		else if (DeviceInfo.isFdsDisabledForVzw())
		{
			FeatureFlags2.forceDataSupported = false;
			PocLogger.logVerboseFormat(TAG, "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
		}
		/*REGISTERING INTENT FILTER FOR APP STOP */
		if (appStopReceiver != null)
		{
			PocLogger.logVerboseFormat(TAG, "----- Registering App Stop Listener ----");
			IntentFilter appStopIntentFilter = new IntentFilter();
			appStopIntentFilter.addAction("com.fenmezo.ui.action.app_stop");
			ReceiverRegistrar.registerReceiver(DroidApiManager.getContext(), appStopReceiver, appStopIntentFilter);
		}
		if (FeatureFlags2.skipDefaultsFlag == false)
		{
			registerUserSwitchReceiver();
		}
		if (FeatureFlags2.externalKeysEnabled && AppState.flipEventsEnabled)
		{
			/* Register CONFIG_CHANGED event receiver that will get notified each time there is a change in
			device configuration (i.e. flip open/closed etc...)*/
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
			DroidApiManager.getContext().registerReceiver(broadcastReceiver, intentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mFlipEventIntentReceiver is registered.");
			selectedIndexReceiver = new SelectedIndexIntentReceiver();
			IntentFilter selectedIndexIntentFilter = new IntentFilter();
			selectedIndexIntentFilter.addAction("com.fenmezo.intent.action.PTT_SELECTED_INDEX");
			selectedIndexIntentFilter.addAction("com.kyocera.intent.action.PTT_SELECTED_INDEX");
			DroidApiManager.getContext().registerReceiver(selectedIndexReceiver, selectedIndexIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- mgetSelectedIndexReceiver is registered....");
		}
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 26)
		{
			PocLogger.logVerboseFormat(TAG, "Registering BluetoothHeadsetStateReceiver for Android O devices");
			mBluetoothHeadsetStateReceiver = new BluetoothHeadsetStateReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
			filter1.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			filter1.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter1.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			DroidApiManager.getContext().registerReceiver(mBluetoothHeadsetStateReceiver, filter1);
			PocLogger.logVerboseFormat(TAG, "Registering mBtDeviceConnectionStateReceiver for Android O devices");
			mBtDeviceConnectionStateReceiver = new BtDeviceConnectionStateReceiver();
			IntentFilter filter2 = new IntentFilter();
			filter2.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			filter2.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter2.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			DroidApiManager.getContext().registerReceiver(mBtDeviceConnectionStateReceiver, filter2);
			bleConnStateReceiver = new BLEConnStateReceiver();
			IntentFilter filter3 = new IntentFilter();
			filter3.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
			filter3.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			filter3.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			PocLogger.logVerboseFormat(TAG, "Registered BLEConnStateReceiver Dynamically for Android O devices...");
			DroidApiManager.getContext().registerReceiver(bleConnStateReceiver, filter3);
		}
		if (sdkInt >= 26 && DeviceInfo.isSpecialModelGroupA())   /*Dynamic receive for PTT keycode*/{
			PocLogger.logVerboseFormat(TAG, "Registering PTTKeyIntentReceiver for Android O devices");
			mPttKeyIntentReceiver = new PttKeyIntentReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.fenmezo.intent.action.PTT_BUTTON");
			if (DeviceInfo.isSmG889FOlderAndroid())
			{
				PocLogger.logVerboseFormat(TAG, "OS Version < Android Q: Dynamic register for ACTION_PTT_BUTTON_MCX");
				filter1.addAction("com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY");
			}
			else
			{
				PocLogger.logVerboseFormat(TAG, "Android Q: No Dynamic register for ACTION_PTT_BUTTON_MCX");
			}
			DroidApiManager.getContext().registerReceiver(mPttKeyIntentReceiver, filter1);
		}
		if (DeviceInfo.isEvolveOrEsnPttDevice())
		{
			mPseudoPowerOffReceiver = new PseudoPowerOffReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.fenmezo.intent.action.PSEUDOPOWEROFF");
			filter1.addAction("com.fenmezo.intent.action.PSEUDOPOWERON");
			filter1.addAction("com.mcx.intent.action.PSEUDOPOWEROFF");
			filter1.addAction("com.mcx.intent.action.PSEUDOPOWERON");
			PocLogger.logVerboseFormat(TAG, "Registering mPseudoPowerOffReceiver");
			DroidApiManager.getContext().registerReceiver(mPseudoPowerOffReceiver, filter1);
		}
		/* Register ringer mode  changed event receiver that will get notified when the ringer state is switched on or off*/
		PocLogger.logVerboseFormat(TAG, "Registering RingerModeReceiver.");
		mRingerModeReceiver = new RingerModeReceiver();
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("android.media.RINGER_MODE_CHANGED");
		filter1.addAction("android.media.VOLUME_CHANGED_ACTION");
		filter1.addAction("android.app.action.INTERRUPTION_FILTER_CHANGED");
		DroidApiManager.getContext().registerReceiver(mRingerModeReceiver, filter1);
		if (DeviceInfo.isLexL11Device())
		{
			PocLogger.logVerboseFormat(TAG, "Register SMKeyReceiver Dynamically");
			mSMKeyIntentReceiver = new SMKeyIntentReceiver();
			IntentFilter smKeyFilter = new IntentFilter();
			smKeyFilter.addAction("com.motorolasolutions.intent.action.SendPTxMessage");
			smKeyFilter.addAction("com.fenmezo.intent.action.REQUEST_VOICE_CALLBACK");
			smKeyFilter.addAction("com.fenmezo.intent.action.REQUEST_PRIORITY_VOICE_CALLBACK");
			DroidApiManager.getContext().registerReceiver(mSMKeyIntentReceiver, smKeyFilter);
		}
		clearState();
		registerUsbEventReceiver();
		startRequestResponseThread();
		if (!AppState.recentListRestart)
		{
			if (!AppState.getPolicy().isRestricted() ||
			        (AppState.getPolicy().isRestricted() && !DroidApiManager.getInstance().isWifiUp()))
			{
				if (AppState.bgNetworkRequested)
				{
					PocLogger.logVerboseFormat(TAG, "----registerForKeeingMobileHighPriorUp:Reset falg considering requested n/w in background----");
					if (APIAgent.getInstance().getDataSaverState() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
					{
						PocLogger.logVerboseFormat(TAG, "----unRegisterForKeeingMobileHighPriorUp called as RESTRICT_BACKGROUND_STATUS_ENABLED----");
						DroidApiManager.getInstance().handleCallEnd();
					}
				}
				DroidApiManager.getInstance().flushAudio();
			}
		}
		else
		{
			PocLogger.logVerboseFormat(TAG, "------ App restarted from RecentList " + "No registerForKeeingMobileHighPriorUp------");
		}
		if (generalReceiver != null)
		{
			IntentFilter genericAccessaryIntentFltr = new IntentFilter("com.fenmezo.ui.action.wired_accessary_state_changed");
			ReceiverRegistrar.registerReceiver(DroidApiManager.getContext(), generalReceiver, genericAccessaryIntentFltr);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mEarPieceStatusChangeListener is registered.");
		}
		if (audioReceiver != null)
		{
			IntentFilter btAccessaryIntentFilter = new IntentFilter("com.fenmezo.ui.action.bt_accessory_state_change");
			ReceiverRegistrar.registerReceiver(DroidApiManager.getContext(), audioReceiver, btAccessaryIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mBluetoothAccessaryStatusChangeListene is registered.");
		}
		if (PocMisc.getInstance().isRefreshNeeded())
		{
			ServiceState2.getInstance().refresh();
		}
		PocLogger.logVerboseFormat(TAG, "---------Bind to service  for the very first time --------");
		if (!FeatureFlags2.bindOnBoot)
		{
			if (sdkInt <= 29)
			{
				boolean bindingStarted = startAndBindService();
				setEnabled(true);
				PocLogger.logVerboseFormat(TAG, "---------Bind to service  NOT BOOTUP FOREGROUND for the very first time --------" + bindingStarted);
			}
			else
			{
				if (!PocMisc.getInstance().isBusy() || FeatureFlags2.forceBind)
				{
					boolean bindingStarted = startAndBindService();
					setEnabled(true);
					PocLogger.logVerboseFormat(TAG, "---------Bind to service  NOT BOOTUP FOREGROUND for the very first time --------" + bindingStarted);
				}
			}
		}
		/*Register for doze mode changes */
		DroidApiManager.getContext().registerReceiver(dozeModeReceiver, new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"));
		PocLogger.logVerboseFormat(TAG, "---------Registred for Doze mode --------");
		enabled = false;
		PowerManager powerManager = (PowerManager) DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);
		PocLogger.logVerboseFormat(TAG, "-------isIgnoringBatteryOptimizations ? --------" + powerManager.isIgnoringBatteryOptimizations(DroidApiManager.getContext().getPackageName()) +
		        DroidApiManager.getContext().getPackageName());
		boolean isDeviceIdleMode = powerManager.isDeviceIdleMode();
		PocLogger.logVerboseFormat(TAG, "-----isDeviceIdle :  --------" + isDeviceIdleMode);
		if (isDeviceIdleMode)
		{
			AlarmScheduler.inDoze = true;
		}
		PocLogger.logVerboseFormat(TAG, "-------Exiting taskOnCreate()------");
		if (FeatureFlags2.syncSimState)
		{
			String callPriority = CallConfig.getInstance().getCallPriority();
			CallConfig.getInstance().setCallPriority(callPriority);
		}
		if (!FeatureFlags2.skipDefaultsFlag && FeatureFlags2.loadSettingsFlag)
		{
			appInitStatus = CallConfig.getInstance().getPttKeyUserAssign();
			if (appInitStatus == null)
			{
				appInitStatus = "2";
				CallConfig.getInstance().setPttKeyUserAssign(appInitStatus);
			}
		}
		DeviceInfo.applyStoredAudioProfile();
		if (FeatureFlags2.bindOnBoot)
		{
			IntentFilter appStartedInBackgroundFilter = new IntentFilter();
			appStartedInBackgroundFilter.addAction("com.fenmezo.ui.action.app_staarted_in_background");
			ReceiverRegistrar.registerReceiver(DroidApiManager.getContext(), appReceiver, appStartedInBackgroundFilter);
			LockState.getInstance().getLockManager().setLockListener(null);
		}
	}
}
