/*
 * Splits text received from the socket into separate JSON messages, each starting at the marker
 * {"message. Every call clears msgList and refills it with the segments that parse, so callers
 * read it before the next call. A final segment that does not parse yet is kept in leftOverMessage
 * and joined to the front of the next input.
 */
package com.qualcomm.msdc.transport.tcp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

  public List<String> msgList = null;
  public JSONObject jObject;
  public String leftOverMessage = "";
  public String leftOverMessageFront;

  public MessageParser() {

    msgList = new ArrayList<String>();
    Log.d("SOCKET", "MessageParser Initialized");
  }

  /**
   * Trace: {"message":1}{"message":2} gives two entries. {"message":1}{"message":2 gives one entry
   * and keeps the unterminated tail as leftover. An empty input skips the loop and keeps any
   * leftover.
   */
  public void processMessage(String message) {

    // Clear previous message found list
    msgList.clear();
    String current_msg = "";

    int index = 0;
    int prev_index = 0;

    while (index != message.length()) {

      if (index < 0 || prev_index < 0) {
        break;
      }

      if (leftOverMessage != null && leftOverMessage.length() > 0) {
        // Add leftover message to the beginning of current message
        message = leftOverMessage + message;
        Log.d("SOCKET", "Appended Message: " + message);
        leftOverMessage = "";
      }
      // Get starting index of the next message
      index = message.indexOf("{\"message", prev_index + 1);

      if (index == -1 && prev_index >= 0) {
        current_msg = message.substring(prev_index, message.length());
        try {
          jObject = new JSONObject(current_msg);
          msgList.add(current_msg);
          Log.d("SOCKET", "Valid Message" + current_msg);
        } catch (JSONException e) {
          Log.d("SOCKET", "left over message" + current_msg);
          leftOverMessage = current_msg;
          e.printStackTrace();
        }

        Log.d("SOCKET", "left over Message : " + current_msg);
        break;
      } else {
        Log.d("SOCKET", "start index : " + index + " prev_index : " + prev_index);
        if (index > 0 && prev_index >= 0) {
          current_msg = message.substring(prev_index, index);

          try {
            jObject = new JSONObject(current_msg);
            msgList.add(current_msg);
            Log.d("SOCKET", " Valid msg " + current_msg);
          } catch (JSONException e) {
            Log.d("SOCKET", "Incomplete front msg : " + current_msg);
            e.printStackTrace();
          }

          Log.d("SOCKET", " Message : " + current_msg);
        }
        prev_index = index;
      }
    }
  }
}
