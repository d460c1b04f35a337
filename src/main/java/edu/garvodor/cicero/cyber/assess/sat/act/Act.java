/*
 * Base act node whose value starts at 0.0, created as a root or under a given parent.
 */
package edu.garvodor.cicero.cyber.assess.sat.act;

import edu.garvodor.cicero.cyber.assess.sat.Node;

public class Act extends Node {
    public Act() {
        this.parent = null;
        this.value = 0.0;
    }

    public Act(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }
}
