/*
 * Base aware node whose value starts at 0.0, created as a root or under a given parent.
 */
package edu.garvodor.cicero.cyber.assess.sat.aware;

import edu.garvodor.cicero.cyber.assess.sat.Node;

public class Aware extends Node {
    public Aware() {
        this.parent = null;
        this.value = 0.0;
    }

    public Aware(Node parent) {
        this.parent = parent;
        this.value = 0.0;
    }
}
