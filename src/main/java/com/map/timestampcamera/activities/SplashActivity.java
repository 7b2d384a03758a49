/*
 * Starts MainActivity from onCreate and finishes at once, so back from MainActivity does not
 * return here.
 */
package com.map.timestampcamera.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher screen: opens the camera screen and finishes. */
public final class SplashActivity extends AppCompatActivity {
    public static int classMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No extras or flags are added, so MainActivity gets a bare intent and opens in the same
        // task.
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }
}
