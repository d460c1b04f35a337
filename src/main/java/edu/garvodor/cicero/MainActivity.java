package edu.garvodor.cicero;

import android.app.Activity;
import android.os.Bundle;

import edu.garvodor.cicero.cyber.CyberManager;

/**
 * Launcher activity: starting the app builds the CyberManager, which starts sensing and assessing.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is not kept here, because building it is what starts sensing. The
        // application context keeps this activity out of it.
        CyberManager.getInstance(getApplicationContext());
    }
}
