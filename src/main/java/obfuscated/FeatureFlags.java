package obfuscated;

/**
 * Flags returning a literal are fixed at build time. The others read mutable statics in
 * FeatureFlags2, so their value can change at run time.
 */
public class FeatureFlags extends FeatureFlags2 {
  public static FeatureFlags instance;

  /**
   * All members are static, so the instance carries no state of its own.
   */
  public static FeatureFlags getInstance() {
    if (instance == null) {
      instance = new FeatureFlags();
    }
    return instance;
  }

  public static boolean isFeatureA() {
    return true;
  }

  public static boolean isFeatureB() {
    return true;
  }
  
  public static boolean isFeatureF() {
    return false;
  }
  
  public static boolean isFeatureH() {
    return false;
  }

  public static boolean isFeatureI() {
    return false;
  }

  public static boolean isFeatureN() {
    return false;
  }

  public static boolean isFeatureJ() {
    return false;
  }

  public static boolean isFeatureAd() {
    return false;
  }

  public static boolean isFeatureD0() {
    return false;
  }

  public static boolean isFeatureE0() {
    return false;
  }

  public static boolean isFeatureAg() {
    return false;
  }

  public static boolean isFeatureR() {
    return false;
  }

  public static boolean isFeatureAi() {
    return false;
  }

  public static boolean isFeatureAj() {
    return false;
  }

  public static boolean isFeatureO() {
    return FeatureFlags2.featureO;
  }

  public static boolean isFeatureAl() {
    return false;
  }

  public static boolean isFeatureAn() {
    return false;
  }

  public static boolean isFeatureAo() {
    return false;
  }

  public static boolean isFeatureAz() {
    return false;
  }

  public static boolean isFeatureL() {
    return FeatureFlags2.featureL;
  }

  public static boolean isFeatureC() {
    return FeatureFlags2.featureC;
  }

  public static boolean isFeatureD() {
    return FeatureFlags2.featureD;
  }

  public static boolean isFeatureK() {
    return FeatureFlags2.featureK;
  }

  public static boolean isFeatureE() {
    return FeatureFlags2.featureE;
  }
  
  public static boolean isFeatureM() {
    return FeatureFlags2.featureM;
  }

  public static boolean isFeatureY() {
    return FeatureFlags2.featureY;
  }

  public static boolean isFeatureG() {
    return FeatureFlags2.featureG;
  }

  public static boolean isFeatureS() {
    return FeatureFlags2.featureS;
  }

  public static boolean isFeatureT() {
    return FeatureFlags2.featureT;
  }

  public static boolean isFeatureW() {
    return FeatureFlags2.featureW;
  }

  public static boolean isFeatureX() {
    return FeatureFlags2.featureX;
  }

  public static boolean isFeatureQ() {
    return FeatureFlags2.featureQ;
  }

  /**
   * This setter and setFeatureW are the only writers shown. Every other FeatureFlags2 value is set
   * elsewhere.
   */
  public static void setFeatureP(boolean value) {
    FeatureFlags2.featureP = value;
  }

  public static boolean isFeatureP() {
    return FeatureFlags2.featureP;
  }

  public static void setFeatureAb(boolean value) {
    FeatureFlags2.featureAb = value;
  }

  public static void setFeatureW(boolean value) {
    FeatureFlags2.featureW = value;
  }

  /**
   * Reads featureAb, the field written by setFeatureAb. There is no separate featureAm field.
   */
  public static boolean isFeatureAm() {
    return FeatureFlags2.featureAb;
  }

  public static boolean isFeatureAc() {
    return FeatureFlags2.featureAc;
  }

  public static boolean isFeatureAv() {
    return FeatureFlags2.featureAv;
  }
  
  public static boolean isFeatureAy() {
    return FeatureFlags2.featureAy;
  }
  
  public static boolean isFeatureZ() {
    return FeatureFlags2.featureZ;
  }

  public static boolean isFeatureAk() {
    return FeatureFlags2.featureAk;
  }

  public static boolean isFeatureAf() {
    return FeatureFlags2.featureAf;
  }

  public static boolean isFeatureAh() {
    return FeatureFlags2.featureAh;
  }

  public static boolean isFeatureAr() {
    return FeatureFlags2.featureAr;
  }

  public static boolean isFeatureAt() {
    return FeatureFlags2.featureAt;
  }

  public static boolean isFeatureU() {
    return true;
  }

  public static boolean isFeatureV() {
    return false;
  }

  public static boolean isFeatureP2() {
    return true;
  }

  public static boolean isFeatureAu() {
    return false;
  }

  public static boolean isFeatureAe() {
    return true;
  }

  public static boolean isFeatureAp() {
    return true;
  }

  public static boolean isFeatureAq() {
    return true;
  }
  
  public static boolean isFeatureAs() {
    return true;
  }
  
  public static boolean isFeatureAw() {
    return true;
  }

  public static boolean isFeatureAx() {
    return true;
  }

  // Names callers use. FeatureFlags extends FeatureFlags2, so FeatureFlags.X reads every
  // FeatureFlags2 flag; the flags below have no FeatureFlags2 counterpart.
  public static boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
  public static boolean isStartupLaunchDisabled = false;
  public static boolean bearerTypeEnabled = false;
  public static boolean emergencyCallEnabled = false;
  public static boolean emergencyFlag = false;
  public static boolean subLcdAlertEnabled = false;
  public static boolean suppressed = false;
  public static boolean tonesDisabled = false;
  public static boolean clearNotificationsOnStop = false;
  public static boolean dozeHandlingEnabled = false;
  public static boolean flipCloseKeepsUi = false;
  public static boolean flipOpenCallScreen = false;
  public static boolean headsetPttAlwaysOn = false;
  public static boolean noSubDisplay = false;
  public static boolean fipsEnabled = false;
  public static boolean mediaEnabled = false;
  public static boolean useJsonTransport = false;
  public static boolean settingUIStatSupported = true;
  public static boolean configCopyAllowed = false;

  public static boolean isLockScreenOptionSupported() {
    return FeatureFlags2.lockScreenEnabled;
  }

  public static boolean isBackgroundCallModeSupported() {
    return AppState.backgroundCallEnabled;
  }

  public static boolean isSettingUIStatSupported() {
    return settingUIStatSupported;
  }

  public static boolean isConfigCopyAllowed() {
    return configCopyAllowed;
  }

  public static boolean isSubLcdEnabled() {
    return FeatureFlags2.subLcdSupported;
  }

  // Getters under the names callers use for FeatureFlags2 flags.
  public static boolean isAutoStartEnabled() {
    return FeatureFlags2.autoStartEnabled;
  }

  public static boolean isCbLiteEnabled() {
    return FeatureFlags2.couchbaseEnabled;
  }

  public static boolean isChannelMode() {
    return FeatureFlags2.channelModeEnabled;
  }

  public static boolean isDeviceSharingPhase2() {
    return FeatureFlags2.deviceSharingPhase2;
  }

  public static boolean isExplicitLoginSupported() {
    return FeatureFlags2.explicitLoginSupported;
  }

  public static boolean isQuickDialSupported() {
    return FeatureFlags2.quickDialSupported;
  }

  public static boolean isRadioClient() {
    return FeatureFlags2.radioClientEnabled;
  }

  public static boolean isSsoEnabled() {
    return FeatureFlags2.ssoSupported;
  }

  public static boolean isSubLcdDisabled() {
    return FeatureFlags2.subLcdDisabled;
  }

  public static boolean isWidgetDialSupported() {
    return FeatureFlags2.widgetDialSupported;
  }

  // Plain flags the code reads but never sets from configuration: off until set.
  public static boolean activeFsSupported = false;
  public static boolean announcementSupported = false;
  // The client declares isFileTypeValidationSupported to the page (getUiFeaturesAccessibility).
  public static boolean attachmentValidationEnabled = true;
  public static boolean backgroundMode = false;
  public static boolean backgroundRestrictionExempt = false;
  public static boolean contactSyncEnabled = false;
  public static boolean customCallLabelEnabled = false;
  public static boolean customNotificationIcon = false;
  public static boolean endpointEnabled = false;
  public static boolean enhancedNotificationEnabled = false;
  public static boolean eulaVersionSupported = false;
  public static boolean extendedInitEnabled = false;
  public static boolean externalDeviceMode = false;
  public static boolean implicitFallbackEnabled = false;
  public static boolean keepInForegroundEnabled = false;
  public static boolean locationCheckRequired = false;
  public static boolean locationDisabled = false;
  public static boolean locationFailureIgnored = false;
  public static boolean locationFailureSilenced = false;
  public static boolean locationPermissionCheckEnabled = false;
  // The client declares location subscribe supported (DeviceSpecificConfiguration, logFeatureSettings).
  public static boolean locationSubscribeEnabled = true;
  public static boolean logExportEnabled = false;
  public static boolean loginFailureMessageEnabled = false;
  public static boolean mediaSaveEnabled = false;
  public static boolean nativeAddressBookCallEnabled = false;
  public static boolean noUiMode = false;
  public static boolean notificationSuppressed = false;
  public static boolean onePttLiteSupported = false;
  public static boolean permissionCheckSkipped = false;
  public static boolean pluginEnabled = false;
  public static boolean presenceNotificationDisabled = false;
  public static boolean profileImageUpdateSupported = false;
  public static boolean radioNext = false;
  public static boolean releaseOnLowMemoryEnabled = false;
  public static boolean renderingCoreRunning = false;
  public static boolean secureScreenEnabled = false;
  public static boolean serverSideStorage = false;
  public static boolean silentModeSupported = false;
  public static boolean smsDisabled = false;
  public static boolean stubUtilEnabled = false;
  public static boolean threadExtrasEnabled = false;
  public static boolean uiStorageCleanupEnabled = false;
  public static boolean unreadSyncEnabled = false;
  public static boolean useCellularDataOnly = false;
  public static boolean useINetForMcpttUser = false;
  public static boolean backgroundFeaturesEnabled = false;

  public static boolean isActiveFsSupported() {
    return activeFsSupported;
  }

  public static boolean isAnnouncementSupported() {
    return announcementSupported;
  }

  public static boolean isAttachmentValidationEnabled() {
    return attachmentValidationEnabled;
  }

  public static boolean isBackgroundMode() {
    return backgroundMode;
  }

  public static boolean isBackgroundRestrictionExempt() {
    return backgroundRestrictionExempt;
  }

  public static boolean isContactSyncEnabled() {
    return contactSyncEnabled;
  }

  public static boolean isCustomCallLabelEnabled() {
    return customCallLabelEnabled;
  }

  public static boolean isCustomNotificationIcon() {
    return customNotificationIcon;
  }

  public static boolean isEndpointEnabled() {
    return endpointEnabled;
  }

  public static boolean isEnhancedNotificationEnabled() {
    return enhancedNotificationEnabled;
  }

  public static boolean isEulaVersionSupported() {
    return eulaVersionSupported;
  }

  public static boolean isExtendedInitEnabled() {
    return extendedInitEnabled;
  }

  public static boolean isExternalDeviceMode() {
    return externalDeviceMode;
  }

  public static boolean isImplicitFallbackEnabled() {
    return implicitFallbackEnabled;
  }

  public static boolean isKeepInForegroundEnabled() {
    return keepInForegroundEnabled;
  }

  public static boolean isLocationCheckRequired() {
    return locationCheckRequired;
  }

  public static boolean isLocationDisabled() {
    return locationDisabled;
  }

  public static boolean isLocationFailureIgnored() {
    return locationFailureIgnored;
  }

  public static boolean isLocationFailureSilenced() {
    return locationFailureSilenced;
  }

  public static boolean isLocationPermissionCheckEnabled() {
    return locationPermissionCheckEnabled;
  }

  public static boolean isLocationSubscribeEnabled() {
    return locationSubscribeEnabled;
  }

  public static boolean isLogExportEnabled() {
    return logExportEnabled;
  }

  public static boolean isLoginFailureMessageEnabled() {
    return loginFailureMessageEnabled;
  }

  public static boolean isMediaSaveEnabled() {
    return mediaSaveEnabled;
  }

  public static boolean isNativeAddressBookCallEnabled() {
    return nativeAddressBookCallEnabled;
  }

  public static boolean isNoUiMode() {
    return noUiMode;
  }

  public static boolean isNotificationSuppressed() {
    return notificationSuppressed;
  }

  public static boolean isOnePttLiteSupported() {
    return onePttLiteSupported;
  }

  public static boolean isPermissionCheckSkipped() {
    return permissionCheckSkipped;
  }

  public static boolean isPluginEnabled() {
    return pluginEnabled;
  }

  public static boolean isPresenceNotificationDisabled() {
    return presenceNotificationDisabled;
  }

  public static boolean isProfileImageUpdateSupported() {
    return profileImageUpdateSupported;
  }

  public static boolean isRadioNext() {
    return radioNext;
  }

  public static boolean isReleaseOnLowMemoryEnabled() {
    return releaseOnLowMemoryEnabled;
  }

  public static boolean isRenderingCoreRunning() {
    return renderingCoreRunning;
  }

  public static boolean isSecureScreenEnabled() {
    return secureScreenEnabled;
  }

  public static boolean isServerSideStorage() {
    return serverSideStorage;
  }

  public static boolean isSilentModeSupported() {
    return silentModeSupported;
  }

  public static boolean isSmsDisabled() {
    return smsDisabled;
  }

  public static boolean isStubUtilEnabled() {
    return stubUtilEnabled;
  }

  public static boolean isThreadExtrasEnabled() {
    return threadExtrasEnabled;
  }

  public static boolean isUiStorageCleanupEnabled() {
    return uiStorageCleanupEnabled;
  }

  public static boolean isUnreadSyncEnabled() {
    return unreadSyncEnabled;
  }

  public static boolean isUseCellularDataOnly() {
    return useCellularDataOnly;
  }

  public static boolean isUseINetForMcpttUser() {
    return useINetForMcpttUser;
  }

  public static void setUseINetForMcpttUser(boolean value) {
    useINetForMcpttUser = value;
  }

  public static void setBackgroundFeaturesEnabled(boolean value) {
    backgroundFeaturesEnabled = value;
  }

  // PTTApplicationService and AppAutostartMgr.
  /**
   * The flags are static, so making sure the holder exists is all that loading takes.
   */
  public static void ensureLoaded() {
    getInstance();
  }

  public static boolean isForceDataSupported() {
    return FeatureFlags2.forceDataSupported;
  }

  public static void setForceDataSupported(boolean value) {
    FeatureFlags2.forceDataSupported = value;
  }

  public static void setOverlayRestricted(boolean value) {
    FeatureFlags2.overlayPermissionMissing = value;
  }

  public static boolean bootStartDisabled = false;
  public static boolean scanEnabled = false;
  public static boolean scanSuppressed = false;
  public static boolean timeEventReportingEnabled = false;

  public static boolean isBootStartDisabled() {
    return bootStartDisabled;
  }

  public static boolean isScanEnabled() {
    return scanEnabled;
  }

  public static boolean isScanSuppressed() {
    return scanSuppressed;
  }

  public static boolean isTimeEventReportingEnabled() {
    return timeEventReportingEnabled;
  }
}
