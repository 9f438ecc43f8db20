/*
 * Groups the enums MSITCPConnection uses: codes posted to its connection thread, states that
 * thread moves through, and callback kinds sent to registered modules.
 */
package com.qualcomm.msdc.transport.tcp;

public class MSITCPConnectionEnums {
  /* MSITCPConnection enums */
  public enum CONNECTION_THREAD_MESSAGE_ENUM {
    START_CONNECTION(0),
    ON_MSDC_INFO_RESPONSE(1),
    SOCKET_CLEANED(2);

    private int _enumIntVal;

    CONNECTION_THREAD_MESSAGE_ENUM(int enumInternalVal) {
      _enumIntVal = enumInternalVal;
    }

    public int INT_VAL() {
      return _enumIntVal;
    }
  }

  public enum CONNECTION_STATE_ENUM {
    MSI_INIT,
    MSI_CONNECTING,
    MSI_VALIDATION_FAILED,
    MSI_CONNECTED
  }

  public enum CONNECTION_CB_TYPE_ENUM {
    CONNECTION_CB_CONNECTED,
    CONNECTION_CB_DISCONNECTED,
    CONNECTION_CB_CONNECTION_LOST,
    CONNECTION_CB_TIMEOUT,
    CONNECTION_CB_ERROR
  }
}
