/*
 * Aware node whose score is the sum of its positive node's value and negative node's value. Both
 * references are supplied by the three-argument constructor or set afterwards; the shorter
 * constructors leave them null.
 */
package edu.garvodor.cicero.cyber.assess.sat.aware;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class SelfAware extends Aware {
    public PNode pnode;
    public NNode nnode;

    public SelfAware() {
        this.parent = null;
        this.value = 0.0;
    }

    public SelfAware(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public SelfAware(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Reads both child values on every call, so later changes to either node show up, e.g. 0.2 and
     * 0.7 give 0.9. Fails with NullPointerException while either node is unset.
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
        final StringBuffer sb = new StringBuffer("SelfAware{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
