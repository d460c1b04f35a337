package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Composite BMT that holds two BMTs, and its own type stays null.
 */
public class CBMT extends BMT {
    // CBMT is a subclass of BMT :: Composite design pattern
    BMT bmt1;
    BMT bmt2;

    public CBMT(BMT bmt1, BMT bmt2) {
        this.bmt1 = bmt1;
        this.bmt2 = bmt2;
    }
}
