package edu.garvodor.cicero;

import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Plays the parts of the phone that Robolectric lacks, and reads the lines the app prints.
 */
public class Phone {

    /** Sends the sticky battery broadcast a phone always holds. */
    public static void battery(int level, int scale) {
        // Sticky, so a later read of ACTION_BATTERY_CHANGED gets it without waiting. Level over
        // scale gives the percentage.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    /** From now on, what the app prints is also kept in the returned buffer. */
    public static ByteArrayOutputStream printed() {
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        // The current stream is kept so output still shows. Each call wraps whatever the previous
        // call installed.
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                kept.write(b);
            }
        }, true));
        return kept;
    }
}
