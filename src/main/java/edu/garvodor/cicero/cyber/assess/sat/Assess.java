/*
 * Root node of the assessment tree, built with no parent and value 0.
 */
package edu.garvodor.cicero.cyber.assess.sat;

public class Assess extends Node {
    Assess() {
        parent = null;
        value = 0.0;
    }


}
