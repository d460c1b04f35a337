/*
 * Minimal tree holding only a root node, which AssessTree fills in.
 */
package edu.garvodor.cicero.cyber.assess.sat;

public class Tree {
    Node root;
    Tree() { }
    Tree(Node root) { this.root = root; }
}
