/*
 * Groups a SituationName with the Device, Activity and Context that define it. The constructor
 * stores the given references as they are, so a Situation shares those objects with its caller;
 * Behavior reuses this constructor by passing another Situation's four fields.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Situation consists of a triplet from {Device, Activity, Context}
 */
public class Situation {
    public SituationName name;
    public Device device;
    public Activity activity;
    public Context context;

    public Situation(SituationName name, Device device, Activity activity, Context context) {
        this.name = name;
        this.device = device;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public String toString() {
        return "Situation{" +
                "name=" + name +
                ", device=" + device +
                ", activity=" + activity +
                ", context=" + context +
                '}';
    }
}
