/*
 * Negative leaf that lowers or resets its value for each behavior matched by a situation event.
 */
package edu.garvodor.cicero.cyber.assess.sat;

import edu.garvodor.cicero.cyber.assess.behavior.BMT;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventListener;

public class NNode extends PNBaseNode implements SituationEventListener {
    public NNode(Node parent) {
        super(parent);
        this.parent = parent;
        this.value = 0.0;
    }
 /**
  * With a refVal of 4, each matched F behavior subtracts 0.25; C and T reset the value to 0, and D
  * sets it to refVal itself.
  */
 public void assess(Behavior b) {
     if ( b.bmt.type == BMT.Type.F ){
         value -= 1.0/b.bmt.type.refVal;
     } else if ( b.bmt.type == BMT.Type.C ){
         value = 0.0;
     } else if ( b.bmt.type == BMT.Type.D ) {
         value = b.bmt.type.refVal;
     } else if ( b.bmt.type == BMT.Type.T )
        value = 0.0;
 }
}
