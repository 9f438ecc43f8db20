package com.qualcomm.ltebc.aidl;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LTE broadcast request framing: what the builders write, the readers of a reply read back. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void requestFrameIsReadBackByTheParsers() {
        JSONObject msg = JsonUtils.CreateFinalJsonObj("app-7", JsonUtils.CreateHeader("startCapture"),
                FdAppJsonUtils.createBody(30));
        String text = msg.toString();
        assertEquals("app-7", JsonUtils.GetAppInstanceId(text));
        assertEquals(9, JsonUtils.GetMsgTypeId(text));
        assertEquals(-1, JsonUtils.GetRequestTypeIdOfSuccessMsg(text));
        assertEquals(0, JsonUtils.GetMsgTypeId("{\"message\":{}}"));
    }

    @Test
    public void startCaptureRequestKeepsItsFieldsAcrossAParcel() {
        StartCapture sent = new StartCapture("app-7", 42, "http://fd.example/file1.bin", "", true);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StartCapture received = StartCapture.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(42, received.getServiceHandle());
        assertEquals(sent.toJsonString(), received.toJsonString());
    }
}
