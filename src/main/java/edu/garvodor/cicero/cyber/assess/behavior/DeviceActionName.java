/*
 * Lists the actions a Device can perform, such as detecting the user's motion, calls or location.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Possible action type
 */
public enum DeviceActionName {
    DetectUserMotion,
    DetectUserCall,
    DetectUserLocation,
    Default,
    ;

    String name;
}
