/*
 * Lists the device kinds a Device can be: a smartwatch or a smartphone.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Possible devices
 */
public enum DeviceName {
    SmartWatch,
    SmartPhone,
    ;
}
