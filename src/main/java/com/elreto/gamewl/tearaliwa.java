/*
 * A menu screen whose button handlers each open one other screen: Go1 to Go7 start tearona1 to
 * tearona7, Go8 starts tearonart and Go9 starts tearprivyy. Each handler is public, returns void
 * and takes a single View, the form Android requires for android:onClick methods named in a
 * layout.
 */
package com.elreto.gamewl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class tearaliwa extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearailwa);
    }

    public void Go1 (View view) {
        // Every handler logs the same tag and message, so the log does not show which button was
        // pressed.
        Log.d("TAG", "WALO ADS ");
        Intent tearona1activitys = new Intent(this, tearona1.class);
        // This activity is not finished, unlike tearhome.nextOnclick, so pressing Back on the
        // opened screen returns to this menu.
        startActivity(tearona1activitys);
    }

    public void Go2 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona2activity = new Intent(this, tearona2.class);
        startActivity(tearona2activity);
    }
    public void Go3 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona3activity = new Intent(this, tearona3.class);
        startActivity(tearona3activity);
    }
    public void Go4 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona4activity = new Intent(this, tearona4.class);
        startActivity(tearona4activity);
    }
    public void Go5 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona5activity = new Intent(this, tearona5.class);
        startActivity(tearona5activity);
    }
    public void Go6 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona6activity = new Intent(this, tearona6.class);
        startActivity(tearona6activity);
    }
    public void Go7 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearona7activity = new Intent(this, tearona7.class);
        startActivity(tearona7activity);
    }
    public void Go8 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearonartactivity = new Intent(this, tearonart.class);
        startActivity(tearonartactivity);
    }
    public void Go9 (View view) {
        Log.d("TAG", "WALO ADS ");
        Intent tearprivyy = new Intent(this, tearprivyy.class);
        startActivity(tearprivyy);
    }

}
