/*
 * Recall node scored by adding its positive node's value and negative node's value. Both nodes
 * come from the three-argument constructor or the setters. The no-argument and parent-only
 * constructors leave them null and set value to 0.0.
 */
package edu.garvodor.cicero.cyber.assess.sat.recall;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class OnTimeActing extends Recall {
    public PNode pnode;
    public NNode nnode;

    public OnTimeActing() {
        this.parent = null;
        this.value = 0.0;
    }

    public OnTimeActing(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public OnTimeActing(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Sums the current child values, e.g. 0.5 and 0.3 give 0.8, without storing the result. Either
     * node being null throws NullPointerException.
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

    /**
     * Prints the stored value field, not the assess result, alongside both nodes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("OnTimeActing{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
