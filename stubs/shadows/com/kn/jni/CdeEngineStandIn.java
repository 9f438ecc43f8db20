// Stand-in for the native CDE engine (not the engine): its answers to the engine calls the program makes.
package com.kn.jni;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN, NOT THE ENGINE. Answers the engine calls of com.kn.jni.CdeApiJNI that the program makes,
 * in place of the native CDE engine library, which is absent. ShadowCdeApiJNI (generated) delegates
 * every native of the same name and signature to the static methods here.
 *
 * <p>Every request answers success (the KN_ERROR cell gets KN_SUCCESS, the call returns 1) and what
 * the request sets is kept, so the matching query reads it back. Where the program waits for the
 * engine, the answer comes back through the registered Callback director (CdeApi.setCallback), as
 * the engine's does: posted on the main looper, so the request returns first. What comes back is
 * computed from what the request carried (call id, call type, target, group, member, alert id...);
 * this stand-in has no server, so lists the server would fill (contacts, downloaded groups) hold only
 * what the program itself created.
 */
public final class CdeEngineStandIn {

  static final short TRUE = 1;
  static final short FALSE = 0;

  private CdeEngineStandIn() {}

  // ---------------------------------------------------------------- engine state

  static final class Call {
    long id;
    int callType;
    String target;
    boolean video;
    long supplInfo;
    final List<String> members = new ArrayList<>();
  }

  static final class Group {
    String id;
    String name;
    int type;
    final Map<String, Contact> members = new LinkedHashMap<>();
  }

  static final class HistoryRecord {
    long id;
    KN_CALL_HIST_REC_TYPE type;
    String threadId;
    String party;
    String name;
    long timeStamp;
  }

  static final class Contact {
    String uri;
    String name;
    String number;
  }

  static final class ScanList {
    String id;
    String name;
    boolean active;
    final Map<String, Long> groups = new LinkedHashMap<>();
  }

  private static final Map<Long, Callback> directors = new HashMap<>();
  private static final Map<Long, VendorCallback> vendorDirectors = new HashMap<>();
  private static Callback callback;
  private static VendorCallback vendorCallback;

  private static boolean initialised;
  private static boolean started;
  private static boolean loggedIn;
  private static String activationKey;
  /** The user the platform layer handed over for login (EVENT_USER_CREDENTIALS: user id, credentials). */
  private static String savedUser;
  private static boolean activated;
  private static int autoLoginState;
  private static int campingState;
  private static int deviceLoginType = KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_IMPLICIT.swigValue();
  private static int availability = KN_AVAILABILITY_STATUS.KN_AVAILABLE.swigValue();
  private static int appState;
  private static int tabInfo;
  private static String subscriberName = "";
  /** The subscriber's own number: the device's line number, which the engine takes at activation. */
  private static String selfNumber = "";
  private static String campedGroup = "";
  private static String clientFeatureSet = "";
  private static short tgscMode;
  private static short deltaChange;
  private static short dynamicTonePlay;
  private static short dualAudio;
  private static short videoStats;
  private static short wifiOnly;
  private static final Map<String, Object> selectedProfile = new HashMap<>();
  private static final Map<String, Object> campInfo = new HashMap<>();
  private static final Map<String, Object> token = new HashMap<>();
  private static final Map<String, Integer> serviceStates = new HashMap<>();
  private static final Map<String, Integer> discreteListening = new HashMap<>();
  private static final Set<String> favorites = new HashSet<>();
  private static final Map<Long, Map<String, Object>> settings = new HashMap<>();
  /** Generic data written by KN_UpdateGenericData is read back by KN_FetchGenericData of the same type. */
  private static final Map<Integer, List<Map<String, Object>>> genericData = new HashMap<>();

  private static long nextId = 1;
  private static final Map<Long, Call> calls = new LinkedHashMap<>();
  private static final Map<String, Group> groups = new LinkedHashMap<>();
  /** The contact list, which the program addresses as the members of its local user id (ContactsManager2.localUserId). */
  static final String CONTACT_LIST = "11111111111";
  private static final Map<String, Contact> contacts = new LinkedHashMap<>();
  private static final List<HistoryRecord> history = new ArrayList<>();
  private static final Map<String, ScanList> scanLists = new LinkedHashMap<>();
  private static final Map<String, List<Long>> statusMessages = new LinkedHashMap<>();

  /** The application the engine state belongs to (the engine lives as long as the app process). */
  private static Object process;

  /**
   * Called by ShadowCdeApiJNI before each engine entry point: a new application (Robolectric starts
   * one per test) is a new process, so the engine state starts afresh. The Callback registrations
   * are kept, as the program's singletons that made them outlive the test in the same class loader.
   */
  static synchronized void enter() {
    Object app = org.robolectric.RuntimeEnvironment.getApplication();
    if (app != process) {
      process = app;
      reset();
    }
  }

  /** Forgets the engine state (not the Callback registrations). */
  public static synchronized void reset() {
    initialised = started = loggedIn = activated = false;
    activationKey = savedUser = null;
    autoLoginState = campingState = appState = tabInfo = 0;
    deviceLoginType = KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_IMPLICIT.swigValue();
    availability = KN_AVAILABILITY_STATUS.KN_AVAILABLE.swigValue();
    subscriberName = campedGroup = clientFeatureSet = selfNumber = "";
    tgscMode = deltaChange = dynamicTonePlay = dualAudio = videoStats = wifiOnly = 0;
    selectedProfile.clear();
    campInfo.clear();
    token.clear();
    serviceStates.clear();
    discreteListening.clear();
    favorites.clear();
    settings.clear();
    genericData.clear();
    calls.clear();
    groups.clear();
    contacts.clear();
    history.clear();
    scanLists.clear();
    statusMessages.clear();
  }

  // ---------------------------------------------------------------- helpers

  /** Writes KN_SUCCESS into the request's KN_ERROR cell and returns TRUE, as the engine on success. */
  static short ok(long errInfo) {
    if (errInfo != 0) {
      NativeHeap.setItem(errInfo, 0, KN_ERROR.KN_SUCCESS.swigValue());
    }
    return TRUE;
  }

  static void out(long cell, long value) {
    if (cell != 0) {
      NativeHeap.setItem(cell, 0, value);
    }
  }

  /** Copies {@code s} into a caller's char buffer, NUL-terminated, as the engine's strncpy. */
  static int copyString(byte[] buf, String s) {
    if (buf == null) {
      return 0;
    }
    byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
    int n = Math.min(b.length, Math.max(buf.length - 1, 0));
    System.arraycopy(b, 0, buf, 0, n);
    if (n < buf.length) {
      buf[n] = 0;
    }
    return n;
  }

  static synchronized long newId() {
    return nextId++;
  }

  /** Posts an engine answer on the main looper, after the request has returned. */
  static void post(final Runnable answer) {
    new Handler(Looper.getMainLooper()).post(answer);
  }

  /** The registered Callback director, or null when the program registered none. */
  static synchronized Callback callback() {
    return callback;
  }

  static void serverResponse(final KN_OPERATION_TYPE op, final KN_SERVER_RESPONSE_CODE code, final long data) {
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnServerResponseRecievedCB(cb, op.swigValue(), code.swigValue(), data);
        }
      }
    });
  }

  static void serverSuccess(KN_OPERATION_TYPE op) {
    serverResponse(op, KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS, 0);
  }

  /**
   * An activated subscription: the engine takes the subscriber's number (the device's line number)
   * and reports the subscription enabled through KN_OnSubscriberConfigInfoChangeCB (one
   * KN_CONFIG_INFO_TYPE_SUB_STATUS entry).
   */
  static void subscriptionEnabled() {
    android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.TELEPHONY_SERVICE);
    String number = null;
    try {
      number = tm == null ? null : tm.getLine1Number();
    } catch (SecurityException e) {
      number = null;
    }
    synchronized (CdeEngineStandIn.class) {
      selfNumber = number == null ? "" : number;
    }
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb == null) {
          return;
        }
        long status = NativeHeap.alloc("intp", 1);
        NativeHeap.setItem(status, 0, KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_ENABLED.swigValue());
        long info = NativeHeap.alloc("KN_SubscriberConfigInfo", 1);
        NativeHeap.set(info, "configInfoType", KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SUB_STATUS.swigValue());
        NativeHeap.set(info, "data", status);
        long entries = NativeHeap.alloc("KN_SubscriberConfigInfo*", 1);
        NativeHeap.setItem(entries, 0, info);
        CdeApiJNI.SwigDirector_Callback_KN_OnSubscriberConfigInfoChangeCB(cb, entries, 1);
      }
    });
  }

  static void groupChange(final KN_DB_STATUS status, final long delta) {
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnGroupMgmtInfoChangeCB(cb, status.swigValue(), delta);
        }
      }
    });
  }

  /**
   * Delta info of a group update: a KN_GroupDeltaInfo naming the group, with the members the update
   * added as its delta list (KN_GroupDataFromServer entries, change bit member-add); none added, no list.
   */
  static long groupUpdateDelta(Group g, Map<String, Contact> added) {
    KN_GroupDeltaInfo info = new KN_GroupDeltaInfo(NativeHeap.alloc("KN_GroupDeltaInfo", 1), false);
    int add = obfuscated.GroupChangeBit.ENUM_XCAP_DIFF_MEMBER_ADD.getValue();
    info.setGroupId(g.id);
    info.setGroupName(g.name);
    info.setGroupMemberCount(g.members.size());
    info.setChangeType((char) (added.isEmpty() ? 0 : add | obfuscated.GroupChangeBit.ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE.getValue()));
    info.setNumberOfElemet(added.size());
    long list = added.isEmpty() ? 0 : NativeHeap.alloc("KN_GroupDataFromServer", added.size());
    int i = 0;
    for (Contact c : added.values()) {
      KN_GroupDataFromServer d = new KN_GroupDataFromServer(NativeHeap.element(list, i++), false);
      d.setChangeBit((char) add);
      d.setMUri(c.uri);
      d.setMName(c.name);
    }
    NativeHeap.set(KN_GroupDeltaInfo.getCPtr(info), "SizeOfDeltaStruct", (int) NativeHeap.STRIDE);
    NativeHeap.set(KN_GroupDeltaInfo.getCPtr(info), "deltaList", list);
    return KN_GroupDeltaInfo.getCPtr(info);
  }

  /** Delta info of a group change: a KN_GroupInfo naming the group. */
  static long groupDelta(Group g) {
    KN_GroupInfo info = new KN_GroupInfo(NativeHeap.alloc("KN_GroupInfo", 1), false);
    fillGroup(info, g);
    return KN_GroupInfo.getCPtr(info);
  }

  /** Delta info naming a group by id only (KN_POC_GRP_DATA_T), as a group delete carries it. */
  static long groupIdDelta(String id) {
    KN_POC_GRP_DATA_T d = new KN_POC_GRP_DATA_T(NativeHeap.alloc("KN_POC_GRP_DATA_T", 1), false);
    d.setGrpId(id);
    return KN_POC_GRP_DATA_T.getCPtr(d);
  }

  static void fillGroup(KN_GroupInfo info, Group g) {
    info.setGroupId(g.id);
    info.setGroupName(g.name);
    info.setGroupType(KN_GRP_TYPE.swigToEnum(g.type));
    info.setTotalGroupMembers((short) g.members.size());
    info.setIsFavorite(favorites.contains(g.id) ? TRUE : FALSE);
  }

  /** The members a request names: each identity's URI, its name (the URI where it has none) and its number. */
  static Map<String, Contact> members(long pointerArray, int count) {
    Map<String, Contact> members = new LinkedHashMap<>();
    for (int i = 0; i < count && pointerArray != 0; i++) {
      long m = NativeHeap.getItemLong(pointerArray, i);
      if (m != 0) {
        KN_MemberIdentity mi = new KN_MemberIdentity(m, false);
        Contact c = new Contact();
        c.uri = mi.getUri();
        c.name = mi.getName() != null ? mi.getName() : mi.getUri();
        c.number = mi.getPhoneNumber();
        members.put(c.uri, c);
      }
    }
    return members;
  }

  /** The identity of the member a request names by number: its tel URI and the number. */
  static long identity(String number) {
    KN_MemberIdentity mi = new KN_MemberIdentity(NativeHeap.alloc("KN_MemberIdentity", 1), false);
    mi.setUri(telUri(number));
    mi.setPhoneNumber(number);
    return KN_MemberIdentity.getCPtr(mi);
  }

  // ---------------------------------------------------------------- directors and registration

  static synchronized void Callback_director_connect(Callback obj, long cptr, boolean mem_own, boolean weak_global) {
    directors.put(cptr, obj);
  }

  static void Callback_change_ownership(Callback jarg1, long jarg2, boolean jarg3) {
    // Ownership of the director stays with Java; the stand-in holds no native peer to hand over.
  }

  static synchronized void VendorCallback_director_connect(VendorCallback obj, long cptr, boolean mem_own, boolean weak_global) {
    vendorDirectors.put(cptr, obj);
  }

  static void VendorCallback_change_ownership(VendorCallback jarg1, long jarg2, boolean jarg3) {
    // As Callback_change_ownership.
  }

  static synchronized void setCallback(long jarg1, Callback jarg1_) {
    callback = jarg1_ != null ? jarg1_ : directors.get(jarg1);
  }

  static synchronized void delCallback() {
    callback = null;
  }

  static synchronized void setVendorCallback(long jarg1, VendorCallback jarg1_) {
    vendorCallback = jarg1_ != null ? jarg1_ : vendorDirectors.get(jarg1);
  }

  static synchronized void delVendorCallback() {
    vendorCallback = null;
  }

  /** The engine's default platform tables: the interface struct is marked as filled by the engine. */
  static short kn_plt_vendor_alarm_funcs(long jarg1, kn_vendor_alarm_interface jarg1_) {
    NativeHeap.set(jarg1, "#filled", "alarm_funcs");
    return TRUE;
  }

  static short kn_plt_vendor_getFactoryImpls(long jarg1, kn_plt_platform_interface jarg1_, long jarg2, kn_plt_audio_device_interface jarg2_) {
    NativeHeap.set(jarg1, "#filled", "platform");
    NativeHeap.set(jarg2, "#filled", "audio_device");
    return TRUE;
  }

  static short kn_plt_vendor_getHookImpls(long jarg1, kn_plt_vendor_hook_funcs jarg1_) {
    NativeHeap.set(jarg1, "#filled", "hooks");
    return TRUE;
  }

  static short kn_plt_vendor_getKapBtImpls(long jarg1, kn_plt_kap_bt_interface jarg1_) {
    NativeHeap.set(jarg1, "#filled", "kap_bt");
    return TRUE;
  }

  /** The payload data of a data message, stored as the string the setter's bytes spell. */
  static String KN_DataMessagePayload_pData_getString(long jarg1, KN_DataMessagePayload jarg1_) {
    return NativeHeap.getString(jarg1, "pData");
  }

  static void KN_DataMessagePayload_pData_set_string(long jarg1, KN_DataMessagePayload jarg1_, byte[] jarg2, int jarg3) {
    NativeHeap.set(jarg1, "pData", jarg2 == null ? null : new String(jarg2, 0, Math.min(jarg3, jarg2.length), StandardCharsets.UTF_8));
  }

  /** Reads the unsigned short cell at the given address as a signed short. */
  static short unsigned_shortp_valueconvert(long jarg1, long jarg2, unsigned_shortp jarg2_) {
    return NativeHeap.getShort(jarg2, NativeHeap.item(0));
  }

  static void WindowHandle_setWindow(long jarg1, WindowHandle jarg1_, Object jarg2) {
    NativeHeap.set(jarg1, "window", jarg2);
  }

  // ---------------------------------------------------------------- lifecycle, login, activation

  /**
   * Initialisation: the engine first gathers the vendor implementations through the registered
   * VendorCallback, then reports KN_OnInitCompleteCB(KN_STATUS_SUCCESS, KN_SUCCESS).
   */
  static short KN_InitEngine(long jarg1) {
    initialised = true;
    post(new Runnable() {
      @Override
      public void run() {
        VendorCallback vc;
        synchronized (CdeEngineStandIn.class) {
          vc = vendorCallback;
        }
        if (vc != null) {
          CdeApiJNI.SwigDirector_VendorCallback_kn_plt_vendor_getFactoryImpls(vc,
              NativeHeap.alloc("kn_plt_platform_interface", 1), NativeHeap.alloc("kn_plt_audio_device_interface", 1));
          CdeApiJNI.SwigDirector_VendorCallback_kn_plt_vendor_getHookImpls(vc, NativeHeap.alloc("kn_plt_vendor_hook_funcs", 1));
        }
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnInitCompleteCB(cb, KN_STATUS.KN_STATUS_SUCCESS.swigValue(), KN_ERROR.KN_SUCCESS.swigValue());
        }
      }
    });
    return ok(jarg1);
  }

  static short KN_InitAlarmEngine(short jarg1, long jarg2) {
    post(new Runnable() {
      @Override
      public void run() {
        VendorCallback vc;
        synchronized (CdeEngineStandIn.class) {
          vc = vendorCallback;
        }
        if (vc != null) {
          CdeApiJNI.SwigDirector_VendorCallback_kn_plt_vendor_alarm_funcs(vc, NativeHeap.alloc("kn_vendor_alarm_interface", 1));
        }
      }
    });
    return ok(jarg2);
  }

  /** Writes {@code error} into the request's KN_ERROR cell and returns FALSE, as the engine on a refused request. */
  static short fail(long errInfo, KN_ERROR error) {
    if (errInfo != 0) {
      NativeHeap.setItem(errInfo, 0, error.swigValue());
    }
    return FALSE;
  }

  /** Starting needs an initialised engine. */
  static short KN_StartEngine(long jarg1) {
    if (!initialised) {
      return fail(jarg1, KN_ERROR.KN_CLIENT_NOT_INITIALIZED);
    }
    started = true;
    return ok(jarg1);
  }

  /** Stopping logs a logged-in subscriber out, answered by (KN_OPTYPE_LOGOUT, KN_SERV_LOGOUT_SUCCESS). */
  static short KN_StopEngine(long jarg1) {
    started = false;
    if (loggedIn) {
      loggedIn = false;
      serverResponse(KN_OPERATION_TYPE.KN_OPTYPE_LOGOUT, KN_SERVER_RESPONSE_CODE.KN_SERV_LOGOUT_SUCCESS, 0);
    }
    return ok(jarg1);
  }

  /** The platform layer hands the engine the user credentials it got (EVENT_USER_CREDENTIALS). */
  public static synchronized void saveUser(String userId) {
    savedUser = userId;
  }

  static short KN_ShutdownEngine(long jarg1, final int reason) {
    started = false;
    loggedIn = false;
    initialised = false;
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnShutDownCompleteCB(cb, reason);
        }
      }
    });
    return ok(jarg1);
  }

  /**
   * Login of the started engine of an activated device, as the saved user when one was saved (the
   * subscriber's name is then that user): answered by KN_OnServerResponseRecievedCB(KN_OPTYPE_LOGIN,
   * KN_SERV_STATUS_SUCCESS).
   */
  static short KN_Login(long jarg1) {
    if (!started) {
      return fail(jarg1, KN_ERROR.KN_CLIENT_NOT_INITIALIZED);
    }
    if (!activated) {
      return fail(jarg1, KN_ERROR.KN_POC_SERVICE_NOT_CONFIGURED);
    }
    loggedIn = true;
    if (savedUser != null) {
      subscriberName = savedUser;
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_LOGIN);
    return ok(jarg1);
  }

  /** A reconnect logs in again, answered as a login. */
  static short KN_ReConnect(long jarg1) {
    return KN_Login(jarg1);
  }

  /** Activation of the initialised engine: the device becomes activated, answered with (KN_OPTYPE_ACTIVATION, success). */
  static short KN_ActivateService(long jarg1) {
    if (!initialised) {
      return fail(jarg1, KN_ERROR.KN_CLIENT_NOT_INITIALIZED);
    }
    activated = true;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_ACTIVATION);
    subscriptionEnabled();
    return ok(jarg1);
  }

  /** The activation key for the next activation; an empty key is refused (KN_INVALID_ARGS), as before init. */
  static short KN_SetActivationKey(String jarg1, long jarg2) {
    if (!initialised) {
      return fail(jarg2, KN_ERROR.KN_CLIENT_NOT_INITIALIZED);
    }
    if (jarg1 == null || jarg1.isEmpty()) {
      return fail(jarg2, KN_ERROR.KN_INVALID_ARGS);
    }
    activationKey = jarg1;
    return ok(jarg2);
  }

  static short KN_AuthenticateUser(long jarg1) {
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_USER_AUTHENTICATION_RESPONSE);
    return ok(jarg1);
  }

  /** The subscriber's profiles: the one the program selected, if any; answered with the KN_UserProfileList. */
  static short KN_FetchUserProfiles(long jarg1) {
    long list = NativeHeap.alloc("KN_UserProfileList", 1);
    long array = NativeHeap.alloc("KN_UserProfile_Array", 1);
    int count = 0;
    synchronized (CdeEngineStandIn.class) {
      if (!selectedProfile.isEmpty()) {
        long profile = NativeHeap.alloc("KN_UserProfile", 1);
        NativeHeap.block(profile).putAll(selectedProfile);
        NativeHeap.setItem(array, count++, profile);
      }
    }
    NativeHeap.set(list, "numberOfProfiles", (long) count);
    NativeHeap.set(list, "userProfiles", array);
    serverResponse(KN_OPERATION_TYPE.KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST, KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS, list);
    return ok(jarg1);
  }

  static short KN_CancelUserProfileSelection(long jarg1) {
    selectedProfile.clear();
    return ok(jarg1);
  }

  /**
   * The selected profile: answered as a success of the request, then as the subscriber's changed
   * configuration (KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED carrying the profile).
   */
  static short KN_SetSelectedProfile(long jarg1, KN_UserProfile jarg1_, long jarg2) {
    selectedProfile.clear();
    selectedProfile.putAll(NativeHeap.block(jarg1));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_USER_PROFILE_FETCH_REQUEST);
    final long info = NativeHeap.alloc("KN_SubscriberConfigInfo", 1);
    final long profile = NativeHeap.duplicate(jarg1, "KN_UserProfile");
    NativeHeap.set(info, "configInfoType", KN_SUB_CONFIG_INFO_TYPE.KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED.swigValue());
    NativeHeap.set(info, "data", profile);
    final long infos = NativeHeap.alloc("KN_SubscriberInfo_Array", 1);
    NativeHeap.setItem(infos, 0, info);
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnSubscriberConfigInfoChangeCB(cb, infos, 1);
        }
      }
    });
    return ok(jarg2);
  }

  /** The selected profile; none selected is KN_DB_RECORD_NOT_FOUND. */
  static short KN_GetSelectedProfile(long jarg1, KN_UserProfile jarg1_, long jarg2) {
    if (selectedProfile.isEmpty()) {
      return fail(jarg2, KN_ERROR.KN_DB_RECORD_NOT_FOUND);
    }
    NativeHeap.block(jarg1).putAll(selectedProfile);
    return ok(jarg2);
  }

  static short KN_GetDeviceActState(long jarg1, long jarg2) {
    out(jarg1, (activated ? KN_DEV_ACT_STATE.KN_DEV_STATE_ACTIVATED : KN_DEV_ACT_STATE.KN_DEV_STATE_NOT_ACTIVATED).swigValue());
    return ok(jarg2);
  }

  static short KN_GetSubscriptionStatus(long jarg1, long jarg2) {
    out(jarg1, (activated ? KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_ENABLED : KN_SUBSCRIPTION_STATUS.KN_SUBSCRIPTION_NOT_CONFIGURED).swigValue());
    return ok(jarg2);
  }

  static short KN_SetDeviceLoginType(int jarg1, long jarg2) {
    deviceLoginType = jarg1;
    return ok(jarg2);
  }

  static short KN_GetDeviceLoginType(long jarg1, long jarg2) {
    out(jarg1, deviceLoginType);
    return ok(jarg2);
  }

  static short KN_SetAutoLoginState(int jarg1, long jarg2) {
    autoLoginState = jarg1;
    return ok(jarg2);
  }

  static short KN_GetAutoLoginState(long jarg1, long jarg2) {
    out(jarg1, autoLoginState);
    return ok(jarg2);
  }

  static short KN_SetTokenInfo(long jarg1, KN_TokenInfo jarg1_, long jarg2) {
    token.clear();
    token.putAll(NativeHeap.block(jarg1));
    return ok(jarg2);
  }

  static short KN_SetWifiOnlyClient(long jarg1) {
    wifiOnly = TRUE;
    return ok(jarg1);
  }

  static short KN_CurrentAppState(int jarg1, long jarg2) {
    appState = jarg1;
    return ok(jarg2);
  }

  static short KN_SetTabInfo(long jarg1, long jarg2) {
    tabInfo = (int) jarg1;
    return ok(jarg2);
  }

  /** The client feature set; the server answers its update once the device is activated (before, it goes with the activation). */
  static short KN_SetClientFeatureSet(String jarg1, long jarg2) {
    clientFeatureSet = jarg1 == null ? "" : jarg1;
    if (activated) {
      serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_FEATURE_SET);
    }
    return ok(jarg2);
  }

  /** The active feature set is the one the client set. */
  static short KN_GetActiveFeatureSet(byte[] jarg1, long jarg2, long jarg3) {
    out(jarg2, copyString(jarg1, clientFeatureSet));
    return ok(jarg3);
  }

  static short KN_SetDeltaChangeFlag(short jarg1, long jarg2) {
    deltaChange = jarg1;
    return ok(jarg2);
  }

  static short KN_SetDynamicTonePlayMode(short jarg1, long jarg2) {
    dynamicTonePlay = jarg1;
    return ok(jarg2);
  }

  static short KN_DualAudioForSameTalker(short jarg1, long jarg2) {
    dualAudio = jarg1;
    return ok(jarg2);
  }

  static short KN_EnableStatsForVideoCall(short jarg1, long jarg2) {
    videoStats = jarg1;
    return ok(jarg2);
  }

  /** Settings are kept by setting id (the KN_SettingInfo pointer array the request carries). */
  static short KN_SetSettingInfo(long jarg1, long jarg2, long jarg3) {
    for (int i = 0; i < jarg2; i++) {
      long s = NativeHeap.getItemLong(jarg1, i);
      if (s != 0) {
        settings.put((long) i, new HashMap<>(NativeHeap.block(s)));
      }
    }
    return ok(jarg3);
  }

  static short KN_UpdateGenericData(int jarg1, int jarg2, long jarg3, long jarg4) {
    List<Map<String, Object>> args = new ArrayList<>();
    for (int i = 0; i < jarg2; i++) {
      long a = NativeHeap.getItemLong(jarg3, i);
      args.add(a == 0 ? new HashMap<String, Object>() : new HashMap<>(NativeHeap.block(a)));
    }
    genericData.put(jarg1, args);
    return ok(jarg4);
  }

  static short KN_FetchGenericData(int jarg1, int jarg2, long jarg3, long jarg4) {
    List<Map<String, Object>> args = genericData.get(jarg1);
    for (int i = 0; args != null && i < jarg2 && i < args.size(); i++) {
      long a = NativeHeap.getItemLong(jarg3, i);
      if (a != 0) {
        NativeHeap.block(a).putAll(args.get(i));
      }
    }
    return ok(jarg4);
  }

  /**
   * Configuration the server would push: the stand-in has none, so the caller's structure keeps
   * the values it holds (unset members read 0). The PTX configuration names the sync gateway
   * (cellular and Wi-Fi roots): this stand-in has no server, so it names one under the reserved
   * .invalid domain after this machine's host name, which never resolves; its multimedia message
   * limit (KB, the largest attachment) is the 10 MB this stand-in provisions.
   */
  static short KN_GetConfigInfo(int jarg1, long jarg2, long jarg3) {
    if (jarg2 != 0) {
      NativeHeap.block(jarg2);
    }
    if (jarg2 != 0 && jarg1 == KN_CONFIG_INFO_TYPE.KN_PTX_CONFIG_INFO.swigValue()) {
      String host;
      try {
        host = java.net.InetAddress.getLocalHost().getHostName().toLowerCase().replaceAll("[^a-z0-9.-]", "-");
      } catch (java.net.UnknownHostException e) {
        host = "localhost";
      }
      KN_PTX_Config_Info ptx = new KN_PTX_Config_Info(jarg2, false);
      ptx.setIMax_Cell_MM_Msg_Size(10 * 1024);
      ptx.setIMax_Wifi_MM_Msg_Size(10 * 1024);
      KN_CBL_Config_Info cbl = ptx.getSCBL_URL_Info();
      cbl.setSgw_root_cell_uri("https://sgw." + host + ".invalid:4984/");
      cbl.setSgw_root_wifi_uri("https://sgw." + host + ".invalid:4984/");
    }
    return ok(jarg3);
  }

  static short KN_GetEngineBuildInfo(long jarg1, KN_EngineBuildInfo jarg1_, long jarg2) {
    KN_EngineBuildInfo info = new KN_EngineBuildInfo(jarg1, false);
    info.setMajorVersion("0");
    info.setMinorVersion("0");
    info.setPatchNum("0");
    info.setBuildDate("stand-in");
    return ok(jarg2);
  }

  static short KN_TrackAppEvent(int jarg1, long jarg2) {
    return ok(jarg2);
  }

  static short KN_TrackUserAction(int jarg1, int jarg2, long jarg3) {
    return ok(jarg3);
  }

  static short KN_TrackUserAction_CQI(int jarg1, int jarg2, long jarg3, long jarg4, KN_CQIReqInfo jarg4_) {
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_CQI_RESPONSE);
    return ok(jarg3);
  }

  static short KN_UploadCompressedLog(final long jarg1, KN_UploadLogDetails jarg1_, long jarg2, String[] jarg3) {
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnLogUploadCompletedCB(cb, jarg1, TRUE);
        }
      }
    });
    return ok(jarg2);
  }

  static short KN_KAPBtSendMsgWithParam(int jarg1, long jarg2, long jarg3) {
    return ok(jarg3);
  }

  // ---------------------------------------------------------------- self, presence, profile

  static short KN_SetSubscriberName(String jarg1, long jarg2) {
    subscriberName = jarg1 == null ? "" : jarg1;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_SUBSCRIBER_NAME);
    return ok(jarg2);
  }

  static short KN_GetSubscriberName(byte[] jarg1, int jarg2, long jarg3, long jarg4) {
    out(jarg3, copyString(jarg1, subscriberName));
    return ok(jarg4);
  }

  /** Presence: KN_AVAILABLE shows as KN_ICON_AVAILABLE, KN_DND as KN_ICON_DND. */
  static int presenceOf(int availabilityStatus) {
    return (availabilityStatus == KN_AVAILABILITY_STATUS.KN_DND.swigValue() ? KN_PRESENCE_STATUS.KN_ICON_DND
        : KN_PRESENCE_STATUS.KN_ICON_AVAILABLE).swigValue();
  }

  static short KN_SetSubscriberAvailabilityStatus(int jarg1, long jarg2) {
    availability = jarg1;
    final long cell = NativeHeap.alloc("KN_PRESENCE_STATUS", 1);
    NativeHeap.setItem(cell, 0, presenceOf(jarg1));
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnSelfPresenceChangeCB(cb, cell);
        }
      }
    });
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_SELF_PRESENCE);
    return ok(jarg2);
  }

  static short KN_GetSubscriberPresenceStatus(long jarg1, long jarg2) {
    out(jarg1, presenceOf(availability));
    return ok(jarg2);
  }

  static short KN_SendPrivacyOptStatus(int jarg1, long jarg2) {
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_SEND_PRIVACY_OPT_STATUS);
    return ok(jarg2);
  }

  static short KN_SetTargetUserServiceState(String jarg1, int jarg2, long jarg3) {
    serviceStates.put(jarg1, jarg2);
    serverResponse(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE, KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS, identity(jarg1));
    return ok(jarg3);
  }

  static short KN_SetDiscreteListeningState(String jarg1, int jarg2, long jarg3) {
    discreteListening.put(jarg1, jarg2);
    serverResponse(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE, KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS, identity(jarg1));
    return ok(jarg3);
  }

  /** The formatted number is the call URI of the source number: its tel URI ("tel:+" and the digits, see telUri). */
  static short KN_Format_PhoneNumber(String jarg1, int jarg2, byte[] jarg3, int jarg4, long jarg5, long jarg6) {
    String src = jarg1 == null ? "" : jarg1.substring(0, Math.min(Math.max(jarg2, 0), jarg1.length()));
    out(jarg5, copyString(jarg3, telUri(src)));
    return ok(jarg6);
  }

  // ---------------------------------------------------------------- camping

  static short KN_SetCampingState(int jarg1, long jarg2) {
    campingState = jarg1;
    return ok(jarg2);
  }

  static short KN_GetCampingState(long jarg1, long jarg2) {
    out(jarg1, campingState);
    return ok(jarg2);
  }

  static short KN_SetCampedGroup(String jarg1, long jarg2) {
    campedGroup = jarg1 == null ? "" : jarg1;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_CAMPED_GROUP_UPDATE);
    return ok(jarg2);
  }

  static short KN_RemoveCampedGroup(String jarg1, long jarg2) {
    if (campedGroup.equals(jarg1)) {
      campedGroup = "";
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_CAMPED_GROUP_UPDATE);
    return ok(jarg2);
  }

  static short KN_GetCampedGroupId(int jarg1, byte[] jarg2, long jarg3, long jarg4) {
    out(jarg3, copyString(jarg2, campedGroup));
    return ok(jarg4);
  }

  static short KN_SetCampInfo(long jarg1, KN_CampInfo jarg1_, long jarg2) {
    campInfo.clear();
    campInfo.putAll(NativeHeap.block(jarg1));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_CAMP_SETTINGS);
    groupChange(KN_DB_STATUS.KN_DB_CAMP_SETTING_UPDATED, 0);
    return ok(jarg2);
  }

  static short KN_GetCampInfo(long jarg1, KN_CampInfo jarg1_, long jarg2) {
    NativeHeap.block(jarg1).putAll(campInfo);
    return ok(jarg2);
  }

  // ---------------------------------------------------------------- calls and floor

  private static void callStatus(final Call c, final KN_CALL_STATUS status, final KN_FLOOR_STATUS floor) {
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb == null) {
          return;
        }
        if (c.video) {
          CdeApiJNI.SwigDirector_Callback_KN_OnVideoCallStatusChangeCB(cb, c.id, status.swigValue(),
              (floor == KN_FLOOR_STATUS.KN_FLOOR_GRANTED ? KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED
                  : KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_ENDED).swigValue(),
              KN_VIDEO_TRANSMISSION_STATUS_REASON.KN_TRANS_DISCONNECT_REASON_NORMAL.swigValue(), KN_USER_TYPE.KN_USER_NORMAL.swigValue(), c.callType, 0);
        } else {
          CdeApiJNI.SwigDirector_Callback_KN_OnCallStatusChangeCB(cb, c.id, status.swigValue(), floor.swigValue(),
              KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_NORMAL.swigValue(), KN_USER_TYPE.KN_USER_NORMAL.swigValue(),
              c.supplInfo, FALSE);
        }
      }
    });
  }

  /** Target of a call request: the called party id, or else the first member the request named. */
  private static Call startCall(long callInfo, boolean video) {
    KN_CallInfo info = new KN_CallInfo(callInfo, false);
    Call c = new Call();
    c.id = newId();
    c.video = video;
    c.callType = info.getCalltype().swigValue();
    c.supplInfo = KN_CallSupplInfo.getCPtr(info.getPCallSupplInfo());
    long members = KN_MemberIdentity.getCPtr(info.getPMemberIdentity());
    for (int i = 0; i < info.getPMemCount(); i++) {
      c.members.add(new KN_MemberIdentity(NativeHeap.element(members, i), false).getUri());
    }
    c.target = info.getPCalledPartyId() != null ? info.getPCalledPartyId() : (c.members.isEmpty() ? null : c.members.get(0));
    synchronized (CdeEngineStandIn.class) {
      calls.put(c.id, c);
    }
    addHistory(c);
    return c;
  }

  /** A call request: dialing, then connected with the floor granted to the caller. */
  static short KN_MakeCall(long jarg1, KN_CallInfo jarg1_, long jarg2, long jarg3, int jarg4, long jarg5) {
    Call c = startCall(jarg1, false);
    // The call's record carries the call's id, so both out-arguments name the call.
    out(jarg2, c.id);
    out(jarg3, c.id);
    callStatus(c, KN_CALL_STATUS.KN_DIALING, KN_FLOOR_STATUS.KN_FLOOR_REQUESTED);
    callStatus(c, KN_CALL_STATUS.KN_CONNECTED, KN_FLOOR_STATUS.KN_FLOOR_GRANTED);
    return ok(jarg5);
  }

  static short KN_MakeVideoCall(long jarg1, KN_CallInfo jarg1_, long jarg2, int jarg3, long jarg4) {
    Call c = startCall(jarg1, true);
    out(jarg2, c.id);
    callStatus(c, KN_CALL_STATUS.KN_DIALING, KN_FLOOR_STATUS.KN_FLOOR_REQUESTED);
    callStatus(c, KN_CALL_STATUS.KN_CONNECTED, KN_FLOOR_STATUS.KN_FLOOR_GRANTED);
    return ok(jarg4);
  }

  private static synchronized Call call(long id, boolean video) {
    Call c = calls.get(id);
    if (c == null) {
      c = new Call();
      c.id = id;
      c.video = video;
      // A call the engine did not place (an incoming one) is a plain call: no supplementary service.
      c.supplInfo = NativeHeap.alloc("KN_CallSupplInfo", 1);
      new KN_CallSupplInfo(c.supplInfo, false).setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
      calls.put(id, c);
    }
    return c;
  }

  private static synchronized void endCall(long id) {
    calls.remove(id);
  }

  static short KN_AcceptCall(long jarg1, long jarg2) {
    callStatus(call(jarg1, false), KN_CALL_STATUS.KN_CONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg2);
  }

  static short KN_AcceptVideoCall(long jarg1, long jarg2, short jarg3) {
    callStatus(call(jarg1, true), KN_CALL_STATUS.KN_CONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg2);
  }

  static short KN_RejectCall(long jarg1, long jarg2) {
    Call c = call(jarg1, false);
    endCall(jarg1);
    callStatus(c, KN_CALL_STATUS.KN_DISCONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg2);
  }

  static short KN_RejectVideoCall(long jarg1, long jarg2) {
    Call c = call(jarg1, true);
    endCall(jarg1);
    callStatus(c, KN_CALL_STATUS.KN_DISCONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg2);
  }

  static short KN_EndCall(long jarg1, KN_CallDetail jarg1_, long jarg2) {
    long id = new KN_CallDetail(jarg1, false).getCall_id();
    Call c = call(id, false);
    endCall(id);
    callStatus(c, KN_CALL_STATUS.KN_HANGINGUP, KN_FLOOR_STATUS.KN_FLOOR_RELEASED);
    callStatus(c, KN_CALL_STATUS.KN_DISCONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg2);
  }

  static short KN_EndVideoCall(long jarg1, short jarg2, long jarg3) {
    Call c = call(jarg1, true);
    endCall(jarg1);
    callStatus(c, KN_CALL_STATUS.KN_DISCONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg3);
  }

  /** A granted floor; the first audio packet sent is told to the platform (JNIBridge.sendRequest(1), e.g. for the accessory). */
  static short KN_AcquireFloor(long jarg1, long jarg2) {
    callStatus(call(jarg1, false), KN_CALL_STATUS.KN_FLOOR_CHANGE, KN_FLOOR_STATUS.KN_FLOOR_GRANTED);
    post(new Runnable() {
      @Override
      public void run() {
        com.fenmezo.jni.JNIBridge.sendRequest(1);
      }
    });
    return ok(jarg2);
  }

  static short KN_AcquireHotMic(long jarg1, long jarg2) {
    return KN_AcquireFloor(jarg1, jarg2);
  }

  static short KN_ReleaseFloor(long jarg1, long jarg2) {
    callStatus(call(jarg1, false), KN_CALL_STATUS.KN_FLOOR_CHANGE, KN_FLOOR_STATUS.KN_FLOOR_RELEASED);
    return ok(jarg2);
  }

  static short KN_StartMediaTransmissionReq(long jarg1, long jarg2) {
    callStatus(call(jarg1, true), KN_CALL_STATUS.KN_FLOOR_CHANGE, KN_FLOOR_STATUS.KN_FLOOR_GRANTED);
    return ok(jarg2);
  }

  static short KN_EndMediaTransmissionReq(long jarg1, long jarg2) {
    callStatus(call(jarg1, true), KN_CALL_STATUS.KN_FLOOR_CHANGE, KN_FLOOR_STATUS.KN_FLOOR_RELEASED);
    return ok(jarg2);
  }

  static short KN_ReceiveMediaTransmission(long jarg1, long jarg2) {
    return ok(jarg2);
  }

  static short KN_UpdateCall(long jarg1, long jarg2, KN_CallSupplInfo jarg2_, long jarg3) {
    Call c = call(jarg1, false);
    c.supplInfo = jarg2;
    callStatus(c, KN_CALL_STATUS.KN_CONNECTED, KN_FLOOR_STATUS.KN_FLOOR_IDLE);
    return ok(jarg3);
  }

  static short KN_InCallDTMF(long jarg1, String jarg2, long jarg3) {
    return ok(jarg3);
  }

  static short KN_MuteMicForVideo(long jarg1, short jarg2, long jarg3) {
    return ok(jarg3);
  }

  static short KN_PauseSpeakerForVideo(long jarg1, short jarg2, long jarg3) {
    return ok(jarg3);
  }

  static void KN_PauseVideoOnAppBG(int jarg1) {
    appState = jarg1;
  }

  static void KN_ResumeVideoOnAppFG(int jarg1) {
    appState = jarg1;
  }

  static short KN_SwitchCamera(int jarg1, int jarg2) {
    return TRUE;
  }

  static short KN_setVideoWindow(int jarg1, int jarg2, long jarg3, WindowHandle jarg3_) {
    return TRUE;
  }

  /** No camera source is known to the stand-in: the list keeps what the caller put in it. */
  static short KN_GetSupportedSourcesForVideoCall(long jarg1, KN_VideoSourceList jarg1_, long jarg2) {
    NativeHeap.block(jarg1);
    return ok(jarg2);
  }

  static int KN_GetMaxAdhocGrpSizeValue() {
    return Integer.MAX_VALUE;
  }

  // ---------------------------------------------------------------- call history

  private static synchronized void addHistory(Call c) {
    HistoryRecord r = new HistoryRecord();
    r.id = c.id;
    r.type = recordType(c.callType);
    r.party = c.target;
    r.threadId = c.target == null ? String.valueOf(c.id) : c.target;
    r.timeStamp = System.currentTimeMillis() / 1000;
    history.add(0, r);
    historyChange(KN_CH_Operation.KN_CH_REC_ADD, r.threadId, r.id);
  }

  /** A history change reaches the program as KN_DB_CALL_HISTORY_UPDATED with a delta naming the operation, thread and record. */
  static void historyChange(KN_CH_Operation operation, String threadId, long recordId) {
    KN_CALL_HISTORY_DATA delta = new KN_CALL_HISTORY_DATA(NativeHeap.alloc("KN_CALL_HISTORY_DATA", 1), false);
    delta.setCh_operation(operation);
    delta.setRecordId((int) recordId);
    delta.setThreadId(threadId);
    groupChange(KN_DB_STATUS.KN_DB_CALL_HISTORY_UPDATED, KN_CALL_HISTORY_DATA.getCPtr(delta));
  }

  private static synchronized List<HistoryRecord> threads() {
    Map<String, HistoryRecord> latest = new LinkedHashMap<>();
    for (HistoryRecord r : history) {
      if (!latest.containsKey(r.threadId)) {
        latest.put(r.threadId, r);
      }
    }
    return new ArrayList<>(latest.values());
  }

  private static synchronized List<HistoryRecord> thread(String threadId) {
    List<HistoryRecord> out = new ArrayList<>();
    for (HistoryRecord r : history) {
      if (r.threadId.equals(threadId)) {
        out.add(r);
      }
    }
    return out;
  }

  /** The history record type of a call of the given KN_CALL_TYPE. */
  static KN_CALL_HIST_REC_TYPE recordType(int callType) {
    switch (KN_CALL_TYPE.swigToEnum(callType)) {
      case KN_PRE_ARRANGED_GROUP_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_CALL;
      case KN_ADHOC_GROUP_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_CALL;
      case KN_BROADCAST_GROUP_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_BGC_CALL;
      case KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_VIDEO_CALL;
      case KN_PRE_ARRANGED_GROUP_VIDEO_CALL:
      case KN_GROUP_VIDEO_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_GROUP_VIDEO_CALL;
      case KN_ADHOC_GROUP_VIDOE_CALL:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_ADHOC_VIDEO_CALL;
      default:
        return KN_CALL_HIST_REC_TYPE.KN_CALL_HIST_REC_PVT_CALL;
    }
  }

  /** A record of a call the program made: dialled (outgoing). */
  static void fillRecord(KN_CallHistRec rec, HistoryRecord r) {
    rec.setId(r.id);
    rec.setRecordType(r.type);
    rec.setCallDir(KN_CALL_HIST_REC_DIR.KN_CALL_HIST_REC_CALL_DIR_OUT);
    rec.setThreadId(r.threadId);
    rec.setCallingPartyId(r.party);
    rec.setTimeStamp(r.timeStamp);
  }

  static short KN_GetNumOfCallHistThreads(long jarg1, long jarg2) {
    out(jarg1, threads().size());
    return ok(jarg2);
  }

  static short KN_GetAllCallHistThreads(int jarg1, long jarg2, long jarg3) {
    List<HistoryRecord> t = threads();
    for (int i = 0; i < jarg1 && i < t.size(); i++) {
      long d = NativeHeap.getItemLong(jarg2, i);
      if (d != 0) {
        fillRecord(new KN_CallHistRecDetails(d, false).getCallRec(), t.get(i));
      }
    }
    return ok(jarg3);
  }

  static short KN_GetNumOfCallHistThreadedCallRecs(String jarg1, long jarg2, long jarg3) {
    out(jarg2, thread(jarg1).size());
    return ok(jarg3);
  }

  static short KN_GetCallHistThreadedCallRecs(String jarg1, int jarg2, long jarg3, long jarg4) {
    List<HistoryRecord> t = thread(jarg1);
    for (int i = 0; i < jarg2 && i < t.size(); i++) {
      long r = NativeHeap.getItemLong(jarg3, i);
      if (r != 0) {
        fillRecord(new KN_CallHistRec(r, false), t.get(i));
      }
    }
    return ok(jarg4);
  }

  static short KN_GetCallHistRecDetails(long jarg1, long jarg2, KN_CallHistRecDetails jarg2_, long jarg3) {
    synchronized (CdeEngineStandIn.class) {
      for (HistoryRecord r : history) {
        if (r.id == jarg1) {
          fillRecord(new KN_CallHistRecDetails(jarg2, false).getCallRec(), r);
          return ok(jarg3);
        }
      }
    }
    NativeHeap.setItem(jarg3, 0, KN_ERROR.KN_DB_RECORD_NOT_FOUND.swigValue());
    return FALSE;
  }

  /**
   * Clears history: the record whose id the cell holds, else the thread the filter names, else
   * (no filter) all of it.
   */
  static short KN_ClearAllCallHistRecs(String jarg1, long jarg2, long jarg3) {
    long recordId = jarg2 == 0 ? 0 : NativeHeap.getItemLong(jarg2, 0);
    synchronized (CdeEngineStandIn.class) {
      if (jarg1 == null || jarg1.isEmpty()) {
        history.clear();
      } else if (jarg2 == 0) {
        history.removeAll(thread(jarg1));
      } else {
        for (HistoryRecord r : thread(jarg1)) {
          if (r.id == recordId) {
            history.remove(r);
          }
        }
      }
    }
    historyChange(jarg2 == 0 ? KN_CH_Operation.KN_CH_THREAD_DELETE : KN_CH_Operation.KN_CH_REC_DELETE, jarg1, recordId);
    return ok(jarg3);
  }

  static short KN_GetDeliveryReport(String jarg1, long jarg2, long jarg3, KN_Delivery_Report jarg3_, long jarg4) {
    NativeHeap.block(jarg3);
    return ok(jarg4);
  }

  // ---------------------------------------------------------------- groups and members

  private static synchronized Group group(String id) {
    return groups.get(id);
  }

  private static short notFound(long errInfo) {
    if (errInfo != 0) {
      NativeHeap.setItem(errInfo, 0, KN_ERROR.KN_DB_RECORD_NOT_FOUND.swigValue());
    }
    return FALSE;
  }

  /** A new group gets an id from the engine (written to szGroupID) and the members the request named. */
  static short KN_CreateGroup(int jarg1, String jarg2, int jarg3, long jarg4, byte[] jarg5, long jarg6, long jarg7) {
    Group g = new Group();
    g.id = "grp" + newId();
    g.name = jarg2;
    g.type = jarg1;
    g.members.putAll(members(jarg4, jarg3));
    synchronized (CdeEngineStandIn.class) {
      groups.put(g.id, g);
    }
    out(jarg6, copyString(jarg5, g.id));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_CREATE_GROUP);
    groupChange(KN_DB_STATUS.KN_DB_GROUP_CREATED, groupDelta(g));
    return ok(jarg7);
  }

  static short KN_DeleteGroup(String jarg1, long jarg2) {
    Group g;
    synchronized (CdeEngineStandIn.class) {
      g = groups.remove(jarg1);
    }
    if (g == null) {
      return notFound(jarg2);
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_DELETE_GROUP);
    groupChange(KN_DB_STATUS.KN_DB_GROUP_DELETED, groupIdDelta(g.id));
    return ok(jarg2);
  }

  static short KN_UpdateGroup(String jarg1, String jarg2, int jarg3, long jarg4, long jarg5) {
    Group g = group(jarg1);
    if (g == null) {
      return notFound(jarg5);
    }
    if (jarg2 != null) {
      g.name = jarg2;
    }
    Map<String, Contact> added = members(jarg4, jarg3);
    added.keySet().removeAll(g.members.keySet());
    g.members.putAll(members(jarg4, jarg3));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GROUP);
    groupChange(KN_DB_STATUS.KN_DB_GROUP_UPDATED, groupUpdateDelta(g, added));
    return ok(jarg5);
  }

  static short KN_AddMembers(String jarg1, int jarg2, long jarg3, long jarg4) {
    if (CONTACT_LIST.equals(jarg1)) {
      return addContacts(jarg2, jarg3, jarg4);
    }
    Group g = group(jarg1);
    if (g == null) {
      return notFound(jarg4);
    }
    g.members.putAll(members(jarg3, jarg2));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_ADD_MEMBERS);
    groupChange(KN_DB_STATUS.KN_DB_GROUP_MEMBER_ADDED, groupDelta(g));
    return ok(jarg4);
  }

  static short KN_DeleteMembers(String jarg1, int jarg2, String[] jarg3, long jarg4) {
    if (CONTACT_LIST.equals(jarg1)) {
      return deleteContacts(jarg2, jarg3, jarg4);
    }
    Group g = group(jarg1);
    if (g == null) {
      return notFound(jarg4);
    }
    for (int i = 0; jarg3 != null && i < jarg2 && i < jarg3.length; i++) {
      g.members.remove(jarg3[i]);
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_DEL_MEMBERS);
    groupChange(KN_DB_STATUS.KN_DB_GROUP_MEMBER_DELETED, groupDelta(g));
    return ok(jarg4);
  }

  static short KN_SetMemberName(String jarg1, String jarg2, String jarg3, long jarg4) {
    if (CONTACT_LIST.equals(jarg1)) {
      return renameContact(jarg2, jarg3, jarg4);
    }
    Group g = group(jarg1);
    if (g != null && g.members.containsKey(jarg2)) {
      g.members.get(jarg2).name = jarg3;
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_MEMBER_NAME);
    groupChange(KN_DB_STATUS.KN_DB_MEMBER_NAME_CHANGED, 0);
    return ok(jarg4);
  }

  private static synchronized List<Group> groupsOf(int filter) {
    List<Group> out = new ArrayList<>();
    for (Group g : groups.values()) {
      boolean corporate = g.type == KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP.swigValue();
      if (filter == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_ALL.swigValue()
          || (filter == KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED.swigValue()) == corporate) {
        out.add(g);
      }
    }
    return out;
  }

  static short KN_GetNumOfGroups(int jarg1, long jarg2, long jarg3) {
    out(jarg2, groupsOf(jarg1).size());
    return ok(jarg3);
  }

  static short KN_GetAllGroupsInfo(int jarg1, int jarg2, long jarg3, long jarg4) {
    List<Group> list = groupsOf(jarg1);
    for (int i = 0; i < jarg2 && i < list.size(); i++) {
      long p = NativeHeap.getItemLong(jarg3, i);
      if (p != 0) {
        fillGroup(new KN_GroupInfo(p, false), list.get(i));
      }
    }
    return ok(jarg4);
  }

  static short KN_GetGroupInfo(String jarg1, long jarg2, KN_GroupInfo jarg2_, int jarg3, long jarg4, long jarg5) {
    Group g = group(jarg1);
    if (g == null) {
      return notFound(jarg5);
    }
    fillGroup(new KN_GroupInfo(jarg2, false), g);
    int i = 0;
    for (Contact m : g.members.values()) {
      if (i >= jarg3 || jarg4 == 0) {
        break;
      }
      long p = NativeHeap.getItemLong(jarg4, i++);
      if (p != 0) {
        fillContact(new KN_MemberInfo(p, false), m);
      }
    }
    return ok(jarg5);
  }

  static short KN_GetGroupName(String jarg1, short jarg2, byte[] jarg3, long jarg4, long jarg5) {
    Group g = group(jarg1);
    if (g == null) {
      return notFound(jarg5);
    }
    out(jarg4, copyString(jarg3, g.name));
    return ok(jarg5);
  }

  static short KN_GetNumOfGroupMembers(String jarg1, long jarg2, long jarg3) {
    Group g = group(jarg1);
    out(jarg2, g == null ? 0 : g.members.size());
    return g == null ? notFound(jarg3) : ok(jarg3);
  }

  static short KN_GetMemberInfo(String jarg1, String jarg2, long jarg3, KN_MemberInfo jarg3_, long jarg4) {
    if (CONTACT_LIST.equals(jarg1)) {
      Contact c = contact(jarg2);
      if (c == null) {
        return notFound(jarg4);
      }
      fillContact(new KN_MemberInfo(jarg3, false), c);
      return ok(jarg4);
    }
    Group g = group(jarg1);
    if (g == null || !g.members.containsKey(jarg2)) {
      return notFound(jarg4);
    }
    fillContact(new KN_MemberInfo(jarg3, false), g.members.get(jarg2));
    return ok(jarg4);
  }

  /** Every call type is permitted in a group the engine knows. */
  static short KN_GetSubscriberGroupCallPermission(String jarg1, long jarg2, KN_CallPermissionInfo jarg2_, int jarg3, long jarg4) {
    if (group(jarg1) == null) {
      return notFound(jarg4);
    }
    KN_CallPermissionInfo perm = new KN_CallPermissionInfo(jarg2, false);
    perm.setECallInitiatePermVal(KN_CALL_OPR_PERMISSION.KN_CALL_OPR_PERMISSION_ALLOWED);
    perm.setECallReceivePermVal(KN_CALL_OPR_PERMISSION.KN_CALL_OPR_PERMISSION_ALLOWED);
    perm.setEInCallPermVal(KN_INCALL_PERMISSION.KN_INCALL_PERMISSION_TALK_LISTEN);
    return ok(jarg4);
  }

  /** Group limits are not configured by any server here: no limit. */
  static short KN_GetMaxGroupsLimit(int jarg1, long jarg2, long jarg3) {
    out(jarg2, Integer.MAX_VALUE);
    return ok(jarg3);
  }

  static short KN_GetMaxGroupMembersLimit(int jarg1, long jarg2, long jarg3) {
    out(jarg2, Integer.MAX_VALUE);
    return ok(jarg3);
  }

  static short KN_GetMaxFavoriteCount(int jarg1, long jarg2, long jarg3) {
    out(jarg2, Integer.MAX_VALUE);
    return ok(jarg3);
  }

  static short KN_IsFavorite(String jarg1, long jarg2) {
    ok(jarg2);
    return favorites.contains(jarg1) ? TRUE : FALSE;
  }

  static short KN_AddToFavorites(long jarg1, KN_FavoriteEntry jarg1_, long jarg2) {
    favorites.add(new KN_FavoriteEntry(jarg1, false).getEntryId());
    groupChange(KN_DB_STATUS.KN_DB_FAVORITE_LIST_UPDATED, 0);
    return ok(jarg2);
  }

  static short KN_RemoveFromFavorites(String jarg1, long jarg2) {
    favorites.remove(jarg1);
    groupChange(KN_DB_STATUS.KN_DB_FAVORITE_LIST_UPDATED, 0);
    return ok(jarg2);
  }

  // ---------------------------------------------------------------- contacts (the ones the program added)

  /** The tel URI the engine gives a number: its digits, a 10-digit (North American) number with country code 1. */
  static String telUri(String number) {
    String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
    return "tel:+" + (digits.length() == 10 ? "1" : "") + digits;
  }

  private static synchronized Contact contact(String uri) {
    return contacts.get(uri);
  }

  /** A member or contact as the engine gives it: its identity (URI, name, number) and whether it is a favorite. */
  static void fillContact(KN_MemberInfo info, Contact c) {
    KN_MemberIdentity id = info.getMemberIdentity();
    id.setUri(c.uri);
    id.setName(c.name);
    id.setPhoneNumber(c.number);
    info.setIsFavorite(favorites.contains(c.uri) ? TRUE : FALSE);
  }

  /** A contact change reaches the program as KN_DB_CONTACT_UPDATED with a KN_ChangeInfoList of the contacts changed. */
  static void contactChange(KN_CDE_CHANGE_TYPE_E type, List<String> uris) {
    long list = NativeHeap.alloc("KN_ChangeInfoList", 1);
    long entries = NativeHeap.alloc("KN_ChangeInfo", uris.size());
    for (int i = 0; i < uris.size(); i++) {
      KN_ChangeInfo e = new KN_ChangeInfo(NativeHeap.element(entries, i), false);
      e.setUri(uris.get(i));
      e.setChangeType(type);
    }
    new KN_ChangeInfoList(list, false).setCount(uris.size());
    NativeHeap.set(list, "SizeOfDeltaStruct", (int) NativeHeap.STRIDE);
    NativeHeap.set(list, "pChangeInfo", entries);
    groupChange(KN_DB_STATUS.KN_DB_CONTACT_UPDATED, list);
  }

  /** New contacts get the tel URI of their number, written back into each identity; a number already listed is refused. */
  static short addContacts(int count, long identities, long errInfo) {
    List<KN_MemberIdentity> ids = new ArrayList<>();
    for (int i = 0; i < count && identities != 0; i++) {
      long m = NativeHeap.getItemLong(identities, i);
      if (m != 0) {
        ids.add(new KN_MemberIdentity(m, false));
      }
    }
    List<String> added = new ArrayList<>();
    synchronized (CdeEngineStandIn.class) {
      for (KN_MemberIdentity mi : ids) {
        if (contacts.containsKey(telUri(mi.getPhoneNumber()))) {
          NativeHeap.setItem(errInfo, 0, KN_ERROR.KN_MEMBER_ALREADY_EXISTS.swigValue());
          return FALSE;
        }
      }
      for (KN_MemberIdentity mi : ids) {
        Contact c = new Contact();
        c.number = mi.getPhoneNumber();
        c.name = mi.getName();
        c.uri = telUri(c.number);
        mi.setUri(c.uri);
        contacts.put(c.uri, c);
        added.add(c.uri);
      }
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_ADD_MEMBERS);
    contactChange(KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_ADD, added);
    return ok(errInfo);
  }

  static short deleteContacts(int count, String[] uris, long errInfo) {
    List<String> deleted = new ArrayList<>();
    synchronized (CdeEngineStandIn.class) {
      for (int i = 0; uris != null && i < count && i < uris.length; i++) {
        if (contacts.remove(uris[i]) != null) {
          deleted.add(uris[i]);
        }
      }
    }
    if (deleted.isEmpty()) {
      return notFound(errInfo);
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_DEL_MEMBERS);
    contactChange(KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_DELETE, deleted);
    return ok(errInfo);
  }

  static short renameContact(String uri, String name, long errInfo) {
    Contact c = contact(uri);
    if (c == null) {
      return notFound(errInfo);
    }
    c.name = name;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_MEMBER_NAME);
    List<String> renamed = new ArrayList<>();
    renamed.add(uri);
    contactChange(KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_MODIFY, renamed);
    return ok(errInfo);
  }

  static short KN_GetNumOfContactMembers(long jarg1, long jarg2) {
    synchronized (CdeEngineStandIn.class) {
      out(jarg1, contacts.size());
    }
    return ok(jarg2);
  }

  static short KN_GetNumOfContactByType(long jarg1, long jarg2, long jarg3) {
    synchronized (CdeEngineStandIn.class) {
      out(jarg1, contacts.size());
    }
    out(jarg2, groupsOf(KN_GRP_FILTER_TYPE.KN_GROUP_FILTER_ALL.swigValue()).size());
    return ok(jarg3);
  }

  static short KN_GetAllContactsInfo(int jarg1, long jarg2, long jarg3) {
    List<Contact> all;
    synchronized (CdeEngineStandIn.class) {
      all = new ArrayList<>(contacts.values());
    }
    for (int i = 0; i < jarg1 && i < all.size(); i++) {
      long p = NativeHeap.getItemLong(jarg2, i);
      if (p != 0) {
        fillContact(new KN_MemberInfo(p, false), all.get(i));
      }
    }
    return ok(jarg3);
  }

  static short KN_GetChannelGroupCount(long jarg1, long jarg2) {
    out(jarg1, 0);
    return ok(jarg2);
  }

  static short KN_GetChannelGroupList(long jarg1, long jarg2, long jarg3) {
    return ok(jarg3);
  }

  // ---------------------------------------------------------------- scan lists (TGSc)

  static void putScanGroups(ScanList l, long groupArray, long count) {
    for (int i = 0; i < count && groupArray != 0; i++) {
      long p = NativeHeap.getItemLong(groupArray, i);
      if (p != 0) {
        KN_TGSc_Group_Info gi = new KN_TGSc_Group_Info(p, false);
        l.groups.put(gi.getGrpID(), gi.getPriority());
      }
    }
  }

  /** A scan list change reaches the program with a KN_TGSC_LIST_Change_Info naming the list. */
  static void scanListChange(KN_DB_STATUS status, String id) {
    long info = NativeHeap.alloc("KN_TGSC_LIST_Change_Info", 1);
    new KN_TGSC_LIST_Change_Info(info, false).setNoOfLists(1);
    NativeHeap.set(info, "pScanListId", new String[] {id});
    groupChange(status, info);
  }

  static short KN_CreateNewTGScList(String jarg1, long jarg2, long jarg3, byte[] jarg4, long jarg5, short jarg6, long jarg7) {
    ScanList l = new ScanList();
    l.id = "scan" + newId();
    l.name = jarg1;
    l.active = jarg6 != 0;
    putScanGroups(l, jarg3, jarg2);
    synchronized (CdeEngineStandIn.class) {
      scanLists.put(l.id, l);
    }
    out(jarg5, copyString(jarg4, l.id));
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_CREATE_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_CREATED, l.id);
    return ok(jarg7);
  }

  private static synchronized ScanList scanList(String id) {
    return scanLists.get(id);
  }

  static short KN_UpdateTGScList(String jarg1, long jarg2, long jarg3, String jarg4, short jarg5, long jarg6) {
    ScanList l = scanList(jarg1);
    if (l == null) {
      return notFound(jarg6);
    }
    l.groups.clear();
    putScanGroups(l, jarg3, jarg2);
    if (jarg4 != null) {
      l.name = jarg4;
    }
    l.active = jarg5 != 0;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_UPDATED, l.id);
    return ok(jarg6);
  }

  static short KN_DeleteTGScList(String jarg1, long jarg2) {
    synchronized (CdeEngineStandIn.class) {
      if (scanLists.remove(jarg1) == null) {
        return notFound(jarg2);
      }
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_DELETE_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_DELETED, jarg1);
    return ok(jarg2);
  }

  static short KN_AddGroupsToTGScList(String jarg1, long jarg2, long jarg3, long jarg4) {
    ScanList l = scanList(jarg1);
    if (l == null) {
      return notFound(jarg4);
    }
    putScanGroups(l, jarg3, jarg2);
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_ADD_GRP_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_ADDED, l.id);
    return ok(jarg4);
  }

  static short KN_UpdateGroupsInTGScList(String jarg1, long jarg2, long jarg3, long jarg4) {
    ScanList l = scanList(jarg1);
    if (l == null) {
      return notFound(jarg4);
    }
    putScanGroups(l, jarg3, jarg2);
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GRP_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_UPDATED, l.id);
    return ok(jarg4);
  }

  static short KN_RemoveGroupsFromTGScList(String jarg1, long jarg2, String[] jarg3, long jarg4) {
    ScanList l = scanList(jarg1);
    if (l == null) {
      return notFound(jarg4);
    }
    for (int i = 0; jarg3 != null && i < jarg2 && i < jarg3.length; i++) {
      l.groups.remove(jarg3[i]);
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_DEL_GRP_TGSC_LIST);
    scanListChange(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_DELETED, l.id);
    return ok(jarg4);
  }

  static void fillScanList(KN_TGSc_List_Info info, ScanList l) {
    info.setScanListId(l.id);
    info.setScanListName(l.name);
    info.setIsActive(l.active ? TRUE : FALSE);
    info.setNoOfGroups(l.groups.size());
  }

  static short KN_GetNoOfTGScLists(long jarg1, long jarg2) {
    synchronized (CdeEngineStandIn.class) {
      out(jarg1, scanLists.size());
    }
    return ok(jarg2);
  }

  static short KN_GetAllTGScLists(long jarg1, long jarg2, long jarg3) {
    List<ScanList> all;
    synchronized (CdeEngineStandIn.class) {
      all = new ArrayList<>(scanLists.values());
    }
    for (int i = 0; i < jarg1 && i < all.size(); i++) {
      long p = NativeHeap.getItemLong(jarg2, i);
      if (p != 0) {
        fillScanList(new KN_TGSc_List_Info(p, false), all.get(i));
      }
    }
    return ok(jarg3);
  }

  static short KN_GetNoOfGroupsInTGScList(String jarg1, long jarg2, long jarg3) {
    ScanList l = scanList(jarg1);
    out(jarg2, l == null ? 0 : l.groups.size());
    return l == null ? notFound(jarg3) : ok(jarg3);
  }

  static short KN_GetTGScList(String jarg1, long jarg2, KN_TGSc_List_Info jarg2_, long jarg3, long jarg4, long jarg5) {
    ScanList l = scanList(jarg1);
    if (l == null) {
      return notFound(jarg5);
    }
    fillScanList(new KN_TGSc_List_Info(jarg2, false), l);
    int i = 0;
    for (Map.Entry<String, Long> e : l.groups.entrySet()) {
      if (i >= jarg4 || jarg3 == 0) {
        break;
      }
      long p = NativeHeap.getItemLong(jarg3, i++);
      if (p != 0) {
        KN_TGSc_Group_Info gi = new KN_TGSc_Group_Info(p, false);
        gi.setGrpID(e.getKey());
        gi.setPriority(e.getValue());
      }
    }
    return ok(jarg5);
  }

  static short KN_SetTGScMode(short jarg1, long jarg2) {
    tgscMode = jarg1;
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_MODE);
    long mode = NativeHeap.alloc("intp", 1);
    NativeHeap.setItem(mode, 0, (int) jarg1);
    groupChange(KN_DB_STATUS.KN_DB_TGSC_LIST_MODE_UPDATED, mode);
    return ok(jarg2);
  }

  static short KN_GetTGScMode(long jarg1) {
    ok(jarg1);
    return tgscMode;
  }

  // ---------------------------------------------------------------- alerts and status messages

  static short KN_SendInstantPersonalAlert(String jarg1, long jarg2, long jarg3) {
    final long id = newId();
    out(jarg2, id);
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_onIpaDeliveryStatusCb(cb, id, TRUE, KN_ERROR.KN_SUCCESS.swigValue());
        }
      }
    });
    return ok(jarg3);
  }

  static short KN_SendInstantPersonalAlert(String jarg1, long jarg2, int jarg3, long jarg4) {
    return KN_SendInstantPersonalAlert(jarg1, jarg2, jarg4);
  }

  static short KN_SendEmergencyAlert(String jarg1, long jarg2, long jarg3, KN_EmergencyAlertInfo jarg3_, long jarg4) {
    final long id = newId();
    out(jarg2, id);
    final int type = new KN_EmergencyAlertInfo(jarg3, false).getAlertType().swigValue();
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnEmergencyAlertDeliveryStatusCB(cb, type, id, FALSE, KN_ERROR.KN_SUCCESS.swigValue());
        }
      }
    });
    return ok(jarg4);
  }

  /**
   * A user check is delivered; a request (KN_USER_CHECK_TYPE_REQ) is then answered by the member
   * it names with its check info (KN_USER_CHECK_TYPE_INFO) for the bits asked. The member's device
   * readings are not known here, so the answer carries none.
   */
  static short KN_SendUserCheckAlert(String jarg1, long jarg2, long jarg3, KN_UserCheckInfo jarg3_, long jarg4) {
    final long id = newId();
    out(jarg2, id);
    KN_UserCheckInfo request = new KN_UserCheckInfo(jarg3, false);
    final String member = telUri(jarg1);
    final long answer = request.getEUserCheckType() != KN_USER_CHECK_TYPE.KN_USER_CHECK_TYPE_REQ ? 0
        : NativeHeap.alloc("KN_UserCheckInfo", 1);
    if (answer != 0) {
      KN_UserCheckInfo info = new KN_UserCheckInfo(answer, false);
      info.setEUserCheckType(KN_USER_CHECK_TYPE.KN_USER_CHECK_TYPE_INFO);
      info.setReqInfoBit(request.getReqInfoBit());
    }
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnUserCheckAlertDeliveryStatusCB(cb, id, TRUE, KN_ERROR.KN_SUCCESS.swigValue());
          if (answer != 0) {
            CdeApiJNI.SwigDirector_Callback_KN_OnUserCheckAlertRecievedCB(cb, member, answer);
          }
        }
      }
    });
    return ok(jarg4);
  }

  /** A status message to a group is delivered; its value is kept with the group's status messages. */
  // Device presence/capability and telemetry reports go to the server; nothing comes back.
  static short KN_SendDevicePresenceAndCapability(long jarg1, KN_DevicePresenceAndCapability jarg1_, long jarg2) {
    return ok(jarg2);
  }

  static short KN_SendDeviceTelemetryDetails(long jarg1, KN_DeviceTelemetryDetails jarg1_, long jarg2) {
    return ok(jarg2);
  }

  static short KN_SendStatusMessage(long jarg1, KN_StatusMessageInfo jarg1_, int jarg2, long jarg3, long jarg4) {
    final long id = newId();
    out(jarg3, id);
    KN_ParticipantInfo to = new KN_StatusMessageInfo(jarg1, false).getSmParticipantInfo();
    String target = to.getGroupID() != null ? to.getGroupID() : to.getContactID();
    synchronized (CdeEngineStandIn.class) {
      List<Long> l = statusMessages.get(target);
      if (l == null) {
        statusMessages.put(target, l = new ArrayList<>());
      }
      l.add(NativeHeap.duplicate(KN_StatusMessageValue.getCPtr(new KN_StatusMessageInfo(jarg1, false).getSmValue()), "KN_StatusMessageValue"));
    }
    post(new Runnable() {
      @Override
      public void run() {
        Callback cb = callback();
        if (cb != null) {
          CdeApiJNI.SwigDirector_Callback_KN_OnStatusMessageDeliveryStatusCB(cb, id, TRUE, KN_ERROR.KN_SUCCESS.swigValue());
        }
      }
    });
    return ok(jarg4);
  }

  static short KN_GetNumOfGroupStatusMessages(String jarg1, long jarg2, long jarg3) {
    synchronized (CdeEngineStandIn.class) {
      List<Long> l = statusMessages.get(jarg1);
      out(jarg2, l == null ? 0 : l.size());
    }
    return ok(jarg3);
  }

  static short KN_GetGroupStatusMessageValues(String jarg1, int jarg2, long jarg3, long jarg4) {
    synchronized (CdeEngineStandIn.class) {
      List<Long> l = statusMessages.get(jarg1);
      for (int i = 0; l != null && i < jarg2 && i < l.size(); i++) {
        long p = NativeHeap.getItemLong(jarg3, i);
        if (p != 0) {
          NativeHeap.copy(l.get(i), p);
        }
      }
    }
    return ok(jarg4);
  }

  // ---------------------------------------------------------------- location

  /** A location subscription gets an event id (written to szLocationEventId[0]) and a server answer. */
  static short KN_SubscribeLocation(long jarg1, KN_LOC_SUB_T jarg1_, long jarg2, String[] jarg3) {
    if (jarg3 != null && jarg3.length > 0) {
      jarg3[0] = "loc" + newId();
    }
    serverSuccess(KN_OPERATION_TYPE.KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST);
    return ok(jarg2);
  }

  static short KN_SetMapStatsInfo(long jarg1, KN_MapStatsParams jarg1_, long jarg2, String[] jarg3) {
    NativeHeap.block(jarg1);
    return ok(jarg2);
  }

  static short KN_UpdateMapStats(short jarg1, long jarg2) {
    return ok(jarg2);
  }

  // ---------------------------------------------------------------- device identity, network

  /**
   * An encrypted push (KN_ProcessPushNotificationMsg): the engine decrypts cust_payload with the push
   * key the server provisioned. No server provisions this stand-in, so it holds no key: it reports
   * the kind of push from its "type" (PTX for ptx_ types, else PoC), no caller, and refuses the
   * payload (KN_FAILURE).
   */
  static short KN_ProcessPushNotificationMsg(long jarg1, KN_PushNotificationMessage jarg1_, byte[] jarg2, long jarg3, long jarg4, long jarg5) {
    String type = "";
    try {
      type = new org.json.JSONObject(NativeHeap.getString(jarg1, "pJsonMsg")).optString("type");
    } catch (Exception e) {
      type = "";
    }
    out(jarg4, (type.startsWith("ptx") ? KN_PNS_TYPE.KN_PTX_NOTIFICATION : KN_PNS_TYPE.KN_POC_NOTIFICATION).swigValue());
    out(jarg3, copyString(jarg2, ""));
    out(jarg5, KN_ERROR.KN_FAILURE.swigValue());
    return FALSE;
  }

  /** The subscriber's number taken at activation (empty before). */
  static synchronized short KN_GetSelfMobileNumber(byte[] jarg1, long jarg2, long jarg3) {
    out(jarg2, copyString(jarg1, selfNumber));
    return ok(jarg3);
  }

  /**
   * Numbers and prefixes the server provisions at activation: no server provisions this stand-in,
   * so they read as empty strings.
   */
  static short KN_GetProfileMDN(byte[] jarg1, long jarg2, long jarg3) {
    out(jarg2, copyString(jarg1, ""));
    return ok(jarg3);
  }

  static short KN_GetKUIDPrefix(byte[] jarg1, long jarg2, long jarg3) {
    out(jarg2, copyString(jarg1, ""));
    return ok(jarg3);
  }

  static short KN_GetTUSMSAddress(byte[] jarg1, long jarg2, long jarg3) {
    out(jarg2, copyString(jarg1, ""));
    return ok(jarg3);
  }

  static short KN_GetSelfNameBlockingStatus(long jarg1) {
    ok(jarg1);
    return FALSE;
  }

  static short KN_GetCDEDialPlan(byte[] jarg1, int jarg2, long jarg3, byte[] jarg4, int jarg5, long jarg6, byte[] jarg7, int jarg8, long jarg9, long jarg10) {
    out(jarg3, copyString(jarg1, ""));
    out(jarg6, copyString(jarg4, ""));
    out(jarg9, copyString(jarg7, ""));
    return ok(jarg10);
  }

  /** The bearer is the platform's active network: Wi-Fi, mobile data, another one, or none. */
  @SuppressWarnings("deprecation")
  static short KN_GetActiveBearerType(long jarg1, long jarg2) {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
    KN_BEARER_TYPE bearer = KN_BEARER_TYPE.KN_NETWORK_BEARER_INVALID;
    if (active != null && active.isConnected()) {
      bearer = active.getType() == android.net.ConnectivityManager.TYPE_WIFI ? KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI
          : active.getType() == android.net.ConnectivityManager.TYPE_MOBILE ? KN_BEARER_TYPE.KN_NETWORK_BEARER_3G
          : KN_BEARER_TYPE.KN_NETWORK_BEARER_OTHERS;
    }
    out(jarg1, bearer.swigValue());
    return ok(jarg2);
  }

  /** On carrier when the network the device is on is its SIM's own operator. */
  static short KN_GetCarrierType(long jarg1, long jarg2) {
    android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.TELEPHONY_SERVICE);
    String sim = tm == null ? null : tm.getSimOperator();
    String network = tm == null ? null : tm.getNetworkOperator();
    KN_CARRIER_TYPE type = sim == null || sim.isEmpty() || network == null || network.isEmpty() ? KN_CARRIER_TYPE.KN_INVALID_CARRIER
        : sim.equals(network) ? KN_CARRIER_TYPE.KN_ON_CARRIER : KN_CARRIER_TYPE.KN_OFF_CARRIER;
    out(jarg1, type.swigValue());
    return ok(jarg2);
  }

  /** A handset client, or a Wi-Fi-only client once the program declared itself one. */
  static short KN_GetClientType(long jarg1, long jarg2) {
    out(jarg1, (wifiOnly != 0 ? KN_CLIENT_TYPE.KN_WIFI_ONLY_CLIENT : KN_CLIENT_TYPE.KN_HANDSET_CLIENT).swigValue());
    return ok(jarg2);
  }

  /** The subscription type comes from the server's provisioning: none here. */
  static short KN_GetSubscriptionType(long jarg1, long jarg2) {
    out(jarg1, KN_SUBSCRIPTION_TYPE.KN_INVALID_SUB_TYPE.swigValue());
    return ok(jarg2);
  }
}
