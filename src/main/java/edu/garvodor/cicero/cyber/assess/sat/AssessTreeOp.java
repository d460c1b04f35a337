/*
 * Contract for adding and deleting nodes of an assessment tree.
 */
package edu.garvodor.cicero.cyber.assess.sat;

public interface AssessTreeOp {
    public void add(Node n);
    public void delete(Node n);
}
