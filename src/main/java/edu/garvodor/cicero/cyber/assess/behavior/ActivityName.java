/*
 * Lists the activity kinds an Activity can carry, from staying still to being at a place.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Possible Activity type
 */
public enum ActivityName {
    Still,
    OnVehicle,
    OnFoot,
    OnBicycle,
    BeingAt,
}
