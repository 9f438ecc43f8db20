/*
 * Logs each broadcast and hands the context and intent to the CallSession singleton with the flag
 * true; the intent is logged only when non-null, but it is forwarded either way.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.Logger;
import obfuscated.CallSession;

public class MobileAPIReceiver extends BroadcastReceiver
{
   private static final String TAG = "com.evdaro.sdcplus.receivers.MobileAPIReceiver";

   @Override
   public void onReceive(Context context, Intent intent)
   {
      Logger.log(TAG,"-----------------Entering MobileAPIReceiver -------------");
      if(intent!=null)
         Logger.log(TAG,"----------------- MobileAPIReceiver ------------- intent : "+intent);

      CallSession.getInstance().handleIntent(context,intent,true);
   }
}
