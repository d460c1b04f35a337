/*
 * Base recall node whose value starts at 0.0, created as a root or under a given parent.
 */
package edu.garvodor.cicero.cyber.assess.sat.recall;

import edu.garvodor.cicero.cyber.assess.sat.Node;

public class Recall extends Node {
    public Recall() {
        this.parent = null;
        this.value = 0.0;
    }

    public Recall(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }
}
