package com.elreto.gamewl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the menu tearaliwa, which stays beneath it, so back returns to the menu.
 */
public class tearprivyy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tearprivyy);
    }
}
