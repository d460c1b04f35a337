/*
 * Act node that scores itself from a paired positive and negative node, adding their values in
 * assess. The pair is given to the three-argument constructor or set later through the setters;
 * the other two constructors leave both references null.
 */
package edu.garvodor.cicero.cyber.assess.sat.act;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class GoalRelatedActivity extends Act{
    public PNode pnode;
    public NNode nnode;

    public GoalRelatedActivity() {
        this.parent = null;
        this.value = 0.0;
    }

    public GoalRelatedActivity(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public GoalRelatedActivity(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Sums the two child values, so 0.6 and 0.25 give 0.85. Both nodes must be set first or this
     * throws NullPointerException, and the result is returned without being stored in value.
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
        final StringBuffer sb = new StringBuffer("GoalRelatedActivity{");
        sb.append("value=").append(value);
        sb.append(",pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
