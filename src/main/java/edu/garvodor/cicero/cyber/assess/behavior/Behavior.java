package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Behavior describes the contextual correlated behavors
 * It is a subclass of "Situation", "Behavior" extends the shared traits of "Situation"
 * by adding the "BMT trait"
 */
public class Behavior extends Situation {
    public BMT bmt;

    /**
     * Copies only the references of the Situation's four fields, so the device, activity and
     * context objects are shared with s.
     */
    public Behavior(Situation s, BMT bmt) {
        super(s.name, s.device, s.activity, s.context);
        this.bmt = bmt;
    }

    /**
     * Same as building a Situation from these four values and then attaching the BMT.
     */
    public Behavior(SituationName name, Device device, Activity activity, Context context, BMT bmt) {
        super(name, device, activity, context);
        this.bmt = bmt;
    }

    @Override
    public String toString() {
        return "Behavior{" +
                "bmt=" + bmt +
                "} " + super.toString();
    }
}
