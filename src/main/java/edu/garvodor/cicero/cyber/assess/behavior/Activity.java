/*
 * Holds one activity kind from ActivityName plus a boolean flag; the public constructor leaves the
 * flag false, and only same-package code can set it at construction.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Activity contains "ActivityName",
 */
public class Activity {
    public ActivityName name;
    public boolean value;

    public Activity(ActivityName name) {
        this.name = name;
    }
    Activity(ActivityName name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Activity{" +
                "name=" + name +
                ", value=" + value +
                '}';
    }
}
