/*
 * Inflates activity_main and does nothing else until gioca runs; gioca takes the tapped View, as
 * an onClick handler does, and starts Liv0 without finishing the menu, so Back from Liv0 returns
 * here.
 */
package com.dorrotra.colombo.stupidgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The menu: every level comes back here, and gioca starts the game from Liv0.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void gioca(View view) {
        startActivity(new Intent(MainActivity.this, Liv0.class));
    }
}
