// Stand-in for the analytics service, which is not served here: each event is written to the
// Android log under the tag MobclickAgent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
   private MobclickAgent() {
   }

   public static void onEvent(Context context, String eventId, Map<String, String> values) {
      Log.i("MobclickAgent", eventId + " " + values);
   }
}
