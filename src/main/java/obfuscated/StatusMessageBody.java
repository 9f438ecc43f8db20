package obfuscated;

import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_StatusMessageText;
import com.kn.jni.KN_StatusMessageValue;

/**
 * The value of a status message: its predefined message id and order id, its type, the long and
 * short description texts, the form contents of a FORM message, and an optional location.
 */
public class StatusMessageBody {
    /**
     * -1 means no message id has been set yet.
     */
    public int statusMsgId = -1;
    public int orderId = 0;
    /**
     * The type stays INVALID until it is set.
     */
    public KN_STATUSMESSAGE_TYPE statusMsgType = KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID;
    public String longDescText = null;
    public String shortDescText = null;
    public String formText = null;
    public CellLocationRecord location = null;

    public StatusMessageBody() {
    }

    public StatusMessageBody(int statusMsgId, int orderId, KN_STATUSMESSAGE_TYPE statusMsgType,
                             String longDescText, String shortDescText, String formText) {
        // This form leaves location null.
        this(statusMsgId, orderId, statusMsgType, longDescText, shortDescText, formText, null);
    }

    public StatusMessageBody(int statusMsgId, int orderId, KN_STATUSMESSAGE_TYPE statusMsgType,
                             String longDescText, String shortDescText, String formText,
                             CellLocationRecord location) {
        this.statusMsgId = statusMsgId;
        this.orderId = orderId;
        this.statusMsgType = statusMsgType;
        this.longDescText = longDescText;
        this.shortDescText = shortDescText;
        this.formText = formText;
        this.location = location;
    }

    public void setStatusMsgId(int statusMsgId) {
        this.statusMsgId = statusMsgId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setStatusMsgType(KN_STATUSMESSAGE_TYPE statusMsgType) {
        this.statusMsgType = statusMsgType;
    }

    public void setLongDescText(String longDescText) {
        this.longDescText = longDescText;
    }

    public void setShortDescText(String shortDescText) {
        this.shortDescText = shortDescText;
    }

    public void setFormText(String formText) {
        this.formText = formText;
    }

    public void setLocation(CellLocationRecord location) {
        this.location = location;
    }

    public CellLocationRecord getLocation() {
        return location;
    }

    /**
     * The contents of a FORM message; null for other types.
     */
    public String getValue() {
        return formText;
    }

    public String getValueText() {
        return longDescText;
    }

    public String getValueLabel() {
        return shortDescText;
    }

    /**
     * This returns the message id, not the type. The type comes from getStatusType.
     */
    public int getValueType() {
        return statusMsgId;
    }

    public int getOrderId() {
        return orderId;
    }

    public KN_STATUSMESSAGE_TYPE getStatusType() {
        return statusMsgType;
    }

    /**
     * location is not carried into the engine value.
     */
    public KN_StatusMessageValue toSmValue() {
        KN_StatusMessageValue smValue = new KN_StatusMessageValue();
        smValue.setStatusMsgID(statusMsgId);
        smValue.setOrderID(orderId);
        smValue.setStatusMsgType(statusMsgType);
        KN_StatusMessageText text = new KN_StatusMessageText();
        text.setLongDescText(toGenericString(longDescText));
        text.setShortDescText(toGenericString(shortDescText));
        // Form text is set only when present. The long and short texts are always set, and a null
        // text becomes an unfilled KN_GenericString.
        if (formText != null) {
            text.setFormText(toGenericString(formText));
        }
        smValue.setStatusMsgText(text);
        return smValue;
    }

    public static KN_GenericString toGenericString(String text) {
        KN_GenericString genericString = new KN_GenericString();
        // A null text leaves the buffer, length and size at their defaults.
        if (text != null) {
            genericString.setPbuf(text);
            // The length counts UTF-16 chars and the size adds one. For example, "abc" gives
            // length 3 and size 4.
            genericString.setBufLen(text.length());
            genericString.setBufSize(text.length() + 1);
        }
        return genericString;
    }
}
