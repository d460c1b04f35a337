/*
 * Shared base for the positive and negative leaves. Each leaf holds a list of behaviors. On a
 * situation event, it re-scores itself once for every stored behavior whose name is the
 * situation's name. Subclasses supply the scoring rule in assess(Behavior).
 */
package edu.garvodor.cicero.cyber.assess.sat;

import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEvent;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventListener;

import java.util.ArrayList;
import java.util.Iterator;

// dummy node for generalizing nodes of the assessment tree
// it can never be instantiated!
public abstract class PNBaseNode extends Node implements SituationEventListener {
    /**
     * This Behavior list hides Node's list of child nodes; code using a PNBaseNode-typed reference
     * sees the behaviors.
     */
    ArrayList<Behavior> child = new ArrayList<Behavior>();

    public PNBaseNode() {
        parent= null;
        value = 0.0;
    }

    public PNBaseNode(Node parent) {
        this.parent = parent;
        value = 0.0;
    }

    public PNBaseNode(Node parent, double value) {
        this.parent = parent;
        this.value = value;
    }

    public void setValue(double value) { this.value = value; }

    /**
     * Duplicates are kept, and each copy counts separately when events are handled.
     */
    public void add(Behavior b) { child.add(b); }
    public void delete(Behavior b) { child.remove(b); }

    public abstract void assess(Behavior b);

    public String toString(){
        String str = "Value: " + value + ", child: " + child;

        return str;

    }

    @Override
    public void handleSituationEvent(SituationEvent se) {
        System.out.println("PNBaseNode: " + se._situation.name + " received at " + se._date);
        Iterator childs = child.iterator();
        while (childs.hasNext()) {
            Behavior b = (Behavior) childs.next();
            // Names are compared with ==, and each match calls assess, so a behavior stored twice
            // is scored twice for one event.
            if (b.name == se._situation.name)
                assess(b);
        }
    }

}
