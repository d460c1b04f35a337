/*
 * Holds one context kind from ContextName plus a boolean flag; the public constructor leaves the
 * flag false, and only same-package code can set it when constructing.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Context contains "ContextName"
 */
public class Context {
    public ContextName name;
    public boolean value;

    public Context(ContextName name) {
        this.name = name;
    }

    Context(ContextName name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Context{" +
                "name=" + name +
                ", value=" + value +
                '}';
    }
}
