/*
 * Aware node scored by adding the values of a linked positive node and negative node. The nodes
 * come from the three-argument constructor or the setters. The no-argument and parent-only
 * constructors zero the value but leave both nodes null.
 */
package edu.garvodor.cicero.cyber.assess.sat.aware;

import edu.garvodor.cicero.cyber.assess.sat.NNode;
import edu.garvodor.cicero.cyber.assess.sat.Node;
import edu.garvodor.cicero.cyber.assess.sat.PNode;

public class BehaviorAware extends Aware {
    public PNode pnode;
    public NNode nnode;

    public BehaviorAware() {
        this.parent = null;
        this.value = 0.0;
    }

    public BehaviorAware(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }


    public BehaviorAware(Node parent, PNode pnode, NNode nnode) {
        this.parent = parent;
        this.pnode = pnode;
        this.nnode = nnode;
    }


    /**
     * Computes the score fresh on each call, e.g. 0.3 plus 0.5 gives 0.8. Throws
     * NullPointerException if either node is still unset.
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
     * Prints the stored value field, not the assess sum, followed by each node's own text.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("BehaviorAware{");
        sb.append("value=").append(value);
        sb.append(", pnode=").append(pnode);
        sb.append(", nnode=").append(nnode);
        sb.append('}');
        return sb.toString();
    }
}
