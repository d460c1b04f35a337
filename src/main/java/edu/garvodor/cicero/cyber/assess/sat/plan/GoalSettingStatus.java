/*
 * Plan node that scores itself from a paired positive and negative node, summing their values in
 * assess. The nodes are passed to the three-argument constructor or set through the setters. The
 * other constructors only set the parent and a 0.0 value, leaving both nodes null.
 */
package edu.garvodor.cicero.cyber.assess.sat.plan;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class GoalSettingStatus extends Plan {
    public PNode pnode;
    public NNode nnode;

    public GoalSettingStatus() {
        this.parent = null;
        this.value = 0.0;
    }

    public GoalSettingStatus(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public GoalSettingStatus(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Recomputes the sum from the live child values, e.g. 0.35 and 0.15 give 0.5. Throws
     * NullPointerException if either node is missing, and never writes the result to value.
     */
    public double assess() {
        return pnode.value + nnode.value;
    }

    public PNode getPNode() {
        return pnode;
    }

    public NNode getNNode() {
        return nnode;
    }

    public void setPNode(PNode pnode) {
        this.pnode = pnode;
    }

    public void setNNode(NNode nnode) {
        this.nnode = nnode;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("GoalSettingStatus{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
