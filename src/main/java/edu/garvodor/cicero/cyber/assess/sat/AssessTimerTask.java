/*
 * Re-runs a tree assessment at a fixed rate on its own timer thread and prints the tree after each
 * run.
 */
package edu.garvodor.cicero.cyber.assess.sat;

import java.util.Timer;
import java.util.TimerTask;

public class AssessTimerTask extends TimerTask {

    private long assessRate;
    private Timer timer;
    private AssessTree tree;

    /**
     * Constructing the task schedules it immediately with no initial delay; millis must be
     * positive, or the timer rejects it with IllegalArgumentException.
     */
    public AssessTimerTask(AssessTree t, long millis) {
        this.assessRate = millis;
        this.tree = t;
        timer = new Timer();
        timer.scheduleAtFixedRate(this, 0, millis);
    }

    @Override
    public void run() {
        tree.assess();
        System.out.println(""+tree);
    }
}
