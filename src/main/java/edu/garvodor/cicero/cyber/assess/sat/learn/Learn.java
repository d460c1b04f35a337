/*
 * Base learn node whose value starts at 0.0, created as a root or under a given parent.
 */
package edu.garvodor.cicero.cyber.assess.sat.learn;

import edu.garvodor.cicero.cyber.assess.sat.Node;

public class Learn extends Node {
    public Learn() {
        this.parent = null;
        this.value = 0.0;
    }

    public Learn(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }
}
