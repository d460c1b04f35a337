/*
 * Wraps one Type constant; a reference value passed to the constructor is written onto that shared
 * constant rather than onto the BMT.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

public class BMT {
    public Type type;

    public static enum Type {
        F, D, C, M, T;

        /**
         * A mutable field on each enum constant holds one value per type, shared by every BMT
         * using that type.
         */
        public double refVal;
    }

    public BMT() {

    }

    public BMT(Type type) {
        this.type = type;
    }

    public BMT(Type type, double refVal) {
        this.type = type;
        this.type.refVal = refVal;
    }

    @Override
    public String toString() {
        return "BMT{" +
                "type=" + type +
                '}';
    }
}
