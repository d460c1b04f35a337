/*
 * Checks how positive and negative nodes change value according to the BMT type of the behaviour
 * they hold, and how the assessment tree adds node values together. The first test puts one D-type
 * behaviour into both nodes of goalrelatedactivity. It sends each node one matching situation,
 * then checks the sum and the printed layout. The second test runs each BMT type through fresh
 * nodes that start from set values, and checks where each node ends after three situations.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.garvodor.cicero.cyber.assess.behavior.BMT;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEvent;
import edu.garvodor.cicero.cyber.assess.sat.AssessTree;
import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

import org.junit.Test;

/**
 * Positive and negative nodes scored by their behaviours' BMT types, and the tree summing them.
 */
public class AssessTest {

    /**
     * The event carries only a situation name, and every other part is null, so a node can only
     * match it by that name.
     */
    private static SituationEvent event(SituationName name) {
        return new SituationEvent(AssessTest.class, new Behavior(name, null, null, null, null), null);
    }

    @Test
    public void situationScoresItsNodesAndTheTreeSumsThem() {
        AssessTree tree = new AssessTree();
        // D type with reference value 3. After one matching event, the assertions below expect the
        // positive node at 1.0 and the negative node at 3.0.
        Behavior still = new Behavior(SituationName.StillForDuration, null, null, null, new BMT(BMT.Type.D, 3));
        // The same Behavior object goes into both nodes, so both react to the one situation name.
        tree.goalrelatedactivity.pnode.add(still);
        tree.goalrelatedactivity.nnode.add(still);
        tree.goalrelatedactivity.pnode.handleSituationEvent(event(SituationName.StillForDuration));
        tree.goalrelatedactivity.nnode.handleSituationEvent(event(SituationName.StillForDuration));
        // The sum lands on act as 4.0 = 1.0 + 3.0, while goalrelatedactivity itself still prints
        // 0.0.
        tree.assess();
        assertEquals(4.0, tree.act.value, 0);
        // Each level of the printed tree is indented two spaces deeper and marked with |_. A
        // node's value appears in brackets, and its behaviours are listed beneath it.
        assertTrue(tree.toString().contains("|_act (4.0)\n  |_goalrelatedactivity (0.0)\n     |_pnode (1.0)\n"
                + "       |_behavior: " + still + "\n     |_nnode (3.0)\n"));
    }

    @Test
    public void eachBmtTypeMovesTheNodesItsOwnWay() {
        // type, reference value, positive node then negative node after two matches, from 0.5 and -1.0
        Object[][] rules = {{BMT.Type.F, 4.0, 1.0, -1.5}, {BMT.Type.C, 0.0, 2.5, 0.0}, {BMT.Type.D, 7.0, 1.0, 7.0},
                {BMT.Type.T, 0.0, 2.5, 0.0}, {BMT.Type.M, 0.0, 0.5, -1.0}};
        // Example row: type F with reference 4 takes the positive node from 0.5 to 1.0 and the
        // negative node from -1.0 to -1.5. Type M leaves both nodes where they started.
        for (Object[] rule : rules) {
            PNode pnode = new PNode(null);
            NNode nnode = new NNode(null);
            // The nodes start from values other than zero, so a type that resets, adds to or keeps
            // the value gives a different result.
            pnode.setValue(0.5);
            nnode.setValue(-1.0);
            Behavior onFoot = new Behavior(SituationName.OnFootOnTime, null, null, null,
                    new BMT((BMT.Type) rule[0], (Double) rule[1]));
            pnode.add(onFoot);
            nnode.add(onFoot);
            // One situation the behaviour is not named for comes before the two that match it.
            for (SituationName name : new SituationName[] {SituationName.StillOnTime, SituationName.OnFootOnTime,
                    SituationName.OnFootOnTime}) {
                pnode.handleSituationEvent(event(name));
                nnode.handleSituationEvent(event(name));
            }
            // The BMT type name is the failure message, so a failing assertion names its row.
            assertEquals(rule[0].toString(), (Double) rule[2], pnode.value, 1e-9);
            assertEquals(rule[0].toString(), (Double) rule[3], nnode.value, 1e-9);
        }
    }
}
