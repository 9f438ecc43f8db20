package com.kn.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The engine stand-in (stubs/) under Robolectric: struct storage and answers through the Callback. */
@RunWith(RobolectricTestRunner.class)
public class EngineStandInTest {

  /** Records the engine's answers, registered as the program registers its CdeApiCallback. */
  static class RecordingCallback extends Callback {
    /**
     * Answers are kept in arrival order, since the assertions index into the list.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE op, KN_SERVER_RESPONSE_CODE code, SWIGTYPE_p_void data) {
      events.add(op + "/" + code);
    }

    @Override
    public void KN_OnInitCompleteCB(KN_STATUS status, KN_ERROR error) {
      events.add("init/" + status + "/" + error);
    }
  }

  @Test
  public void structFieldsNestedStructsAndArraysRoundTrip() {
    KN_CallInfo info = new KN_CallInfo();
    info.setCalltype(KN_CALL_TYPE.KN_ADHOC_GROUP_CALL);
    info.setPMemCount(2);
    info.setPCalledPartyId("tel:+15550001");
    // nested embedded struct: a set through the returned sub-struct reads back
    info.getCallOriginator().setUri("tel:+15550009");

    // cast() hands the array's pointer to the struct, and frompointer views that same memory, so
    // items read back by index.
    KN_MemberIdentity_Struct_Array members = new KN_MemberIdentity_Struct_Array(2);
    for (int i = 0; i < 2; i++) {
      KN_MemberIdentity m = new KN_MemberIdentity();
      m.setUri("tel:+1555000" + i);
      members.setitem(i, m);
    }
    // The struct keeps the array's pointer, and the members are read back through it below.
    info.setPMemberIdentity(members.cast());

    assertEquals(KN_CALL_TYPE.KN_ADHOC_GROUP_CALL, info.getCalltype());
    assertEquals(2, info.getPMemCount());
    assertEquals("tel:+15550001", info.getPCalledPartyId());
    assertEquals("tel:+15550009", info.getCallOriginator().getUri());
    KN_MemberIdentity_Struct_Array back = KN_MemberIdentity_Struct_Array.frompointer(info.getPMemberIdentity());
    assertEquals("tel:+15550000", back.getitem(0).getUri());
    assertEquals("tel:+15550001", back.getitem(1).getUri());

    KN_GroupInfo_Array groups = new KN_GroupInfo_Array(1);
    KN_GroupInfo g = new KN_GroupInfo();
    g.setGroupName("Dispatch");
    groups.setitem(0, g);
    assertEquals("Dispatch", KN_GroupInfo_Array.frompointer(groups.cast()).getitem(0).getGroupName());

    // An int cell must keep its value across a cast/frompointer round trip.
    intp cell = new intp();
    cell.assign(42);
    assertEquals(42, intp.frompointer(cell.cast()).value());

    // The address is taken before delete() releases the handle; once deleted, the heap must no
    // longer report it live.
    long address = KN_CallInfo.getCPtr(info);
    info.delete();
    assertTrue(!NativeHeap.isLive(address));
  }

  @Test
  public void loginThroughCdeApiIsAnsweredThroughTheRegisteredCallback() {
    RecordingCallback cb = new RecordingCallback();
    // The callback must be registered before the first engine call, or the answers have no
    // receiver.
    CdeApi.setCallback(cb);

    // One error cell serves every call, so each call overwrites the last result; it is checked
    // after init and again after login.
    SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
    CdeApi.KN_InitEngine(error);
    assertEquals(KN_ERROR.KN_SUCCESS.swigValue(), CdeApi.get_enum_KN_ERROR(error));
    CdeApi.KN_ActivateService(error);
    CdeApi.KN_StartEngine(error);
    CdeApi.KN_Login(error);
    assertEquals(KN_ERROR.KN_SUCCESS.swigValue(), CdeApi.get_enum_KN_ERROR(error));
    // the engine answers after the request has returned
    assertTrue(cb.events.isEmpty());

    // Answers are queued on the main looper and delivered only when it idles. Three arrive, with
    // init first and login last; the middle one is not checked.
    ShadowLooper.idleMainLooper();

    assertEquals(3, cb.events.size());
    assertEquals("init/KN_STATUS_SUCCESS/KN_SUCCESS", cb.events.get(0));
    assertEquals("KN_OPTYPE_LOGIN/KN_SERV_STATUS_SUCCESS", cb.events.get(2));
  }
}
