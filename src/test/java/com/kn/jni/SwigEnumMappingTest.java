package com.kn.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine callbacks hand status and error codes over as native ints, and the director methods
 * turn them into enum constants with swigToEnum (e.g. KN_OnInitCompleteCB: KN_STATUS, KN_ERROR).
 */
@RunWith(RobolectricTestRunner.class)
public class SwigEnumMappingTest {

  @Test
  public void nativeCodesMapToTheirConstantsAcrossNumberingJumps() {
    assertSame(KN_STATUS.KN_STATUS_SUCCESS, KN_STATUS.swigToEnum(0));
    assertSame(KN_STATUS.KN_STATUS_FAILED, KN_STATUS.swigToEnum(1));
    assertSame(KN_ERROR.KN_FAILURE, KN_ERROR.swigToEnum(0));
    assertSame(KN_ERROR.KN_SUCCESS, KN_ERROR.swigToEnum(1000));
    assertSame(KN_ERROR.KN_MEMORY_ALLOCATION_FAILED, KN_ERROR.swigToEnum(1001));
    assertSame(KN_ERROR.KN_SQLITE_QUERY_FAILED, KN_ERROR.swigToEnum(1079));
    assertSame(KN_ERROR.KN_KAP_BT_INVALID_EVENT, KN_ERROR.swigToEnum(1100));
    for (KN_ERROR e : KN_ERROR.values()) {
      assertSame(e, KN_ERROR.swigToEnum(e.swigValue()));
    }
    assertEquals(1000, KN_ERROR.KN_SUCCESS.swigValue());
  }

  @Test
  public void unknownNativeCodesAreRejected() {
    // 1 is a valid array index of KN_ERROR but no error code; 1075 lies in a numbering gap.
    int[] errors = {1, 1075, 1099, -1};
    for (int code : errors) {
      try {
        KN_ERROR.swigToEnum(code);
        fail("KN_ERROR accepted " + code);
      } catch (IllegalArgumentException expected) {
      }
    }
    try {
      KN_STATUS.swigToEnum(KN_STATUS.values().length);
      fail("KN_STATUS accepted an unknown value");
    } catch (IllegalArgumentException expected) {
    }
  }
}
