/*
 * Generic tree node holding a numeric value, a parent link and a list of child nodes.
 */
package edu.garvodor.cicero.cyber.assess.sat;

import java.util.ArrayList;

public class Node {
    public double value;
    public Node parent;
    public ArrayList<Node> child = new ArrayList<Node>();

    public Node() { }

    /**
     * The given list is stored, not copied, so later changes made through either reference show in
     * both.
     */
    public Node(ArrayList<Node> child) {
        this.child = child;
    }

    public Node(Node parent, ArrayList<Node> child) {
        this.parent = parent;
        this.child = child;
    }

    public Node(Node parent, ArrayList<Node> child, double value) {
        this.parent = parent;
        this.child = child;
        this.value = value;
    }

    public void add(Node node) { child.add(node);}

    /**
     * Removes only the first equal entry; removing a node that is absent does nothing.
     */
    public void remove(Node node) { child.remove(node); }
}
