/*
 * Stores one integer counter under the key "COUNTER" in the private "pref" preferences file. The
 * constructor seeds it with 0 only when absent, so existing counts survive. getCOUNTER and
 * setCOUNTER work on that stored value, not on the static COUNTER field.
 */
package com.elreto.gamewl;

import android.content.Context;
import android.content.SharedPreferences;

public class tearConstants {
  Context context;
  public static String INTERSTITIAL_CLICK = "interstitialClick";
  public static String NATIVE_CLICK = "nativeClick";
  public static int COUNTER;
  SharedPreferences sharedPreferences;
  public tearConstants(Context context) {
    this.context = context;
    sharedPreferences =
        context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    if (!sharedPreferences.contains("COUNTER")) {
      sharedPreferences.edit().putInt("COUNTER", 0).apply();
    }
  }
  public int getCOUNTER() {
    return sharedPreferences.getInt("COUNTER", 0);
  }
  public void setCOUNTER(int COUNTER) {
    sharedPreferences.edit().putInt("COUNTER", COUNTER).apply();
  }
}
