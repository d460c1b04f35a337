/*
 * Base plan node whose value starts at 0.0, created as a root or under a given parent.
 */
package edu.garvodor.cicero.cyber.assess.sat.plan;

import edu.garvodor.cicero.cyber.assess.sat.Node;

public class Plan extends Node {
    public Plan() {
        this.parent = null;
        this.value = 0.0;
    }

    public Plan(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }
}
