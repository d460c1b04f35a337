/*
 * Positive leaf that raises its value for each behavior matched by a situation event.
 */
package edu.garvodor.cicero.cyber.assess.sat;

import edu.garvodor.cicero.cyber.assess.behavior.BMT;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventListener;

public class PNode extends PNBaseNode implements SituationEventListener {
    public PNode(Node parent) {
        super(parent);
        this.parent = parent;
        this.value = 0.0;
    }
    /**
     * With a refVal of 4, four matched F behaviors add 0.25 each, for a total of 1.0; C and T each
     * add 1, and D sets the value to exactly 1.
     */
    public void assess(Behavior b) {
        if ( b.bmt.type == BMT.Type.F ){
            value += 1.0/b.bmt.type.refVal;
        } else if ( b.bmt.type == BMT.Type.C ){
            value += 1.0;
        } else if ( b.bmt.type == BMT.Type.D ) {
            value = 1.0;
        } else if ( b.bmt.type == BMT.Type.T ) {
            value += 1.0;
        }
    }
}
