/*
 * Learn node scored as the sum of a linked positive node's value and negative node's value. The
 * pair comes from the three-argument constructor or the setters; the other constructors leave both
 * null.
 */
package edu.garvodor.cicero.cyber.assess.sat.learn;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class DeviceKnowledge extends Learn {
    public PNode pnode;
    public NNode nnode;

    public DeviceKnowledge() {
        this.parent = null;
        this.value = 0.0;
    }

    public DeviceKnowledge(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public DeviceKnowledge(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;

    }


    /**
     * Adds the two current child values each call, e.g. 0.1 and 0.6 give 0.7. Calling it before
     * both nodes are set throws NullPointerException.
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
     * Shows the stored value field, which assess never updates, plus each node's text.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DeviceKnowledge{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
