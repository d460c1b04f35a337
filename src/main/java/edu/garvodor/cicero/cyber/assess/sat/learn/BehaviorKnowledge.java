/*
 * Learn node that scores itself by adding its positive node's value to its negative node's value.
 * The nodes are set by the three-argument constructor or the setters. The parent-only and
 * no-argument constructors set value to 0.0 and leave both nodes null.
 */
package edu.garvodor.cicero.cyber.assess.sat.learn;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class BehaviorKnowledge extends Learn {
    public PNode pnode;
    public NNode nnode;

    public BehaviorKnowledge() {
        this.parent = null;
        this.value = 0.0;
    }

    public BehaviorKnowledge(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public BehaviorKnowledge(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Returns the sum without caching it in value, e.g. 0.4 and 0.45 give 0.85. Both nodes must be
     * non-null or this throws NullPointerException.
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

    /**
     * Replaces the held reference; assess then reads the new node's value.
     */
    public void setPNode(PNode pnode) {
        this.pnode = pnode;
    }

    public void setNNode(NNode nnode) {
        this.nnode = nnode;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("BehaviorKnowledge{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
