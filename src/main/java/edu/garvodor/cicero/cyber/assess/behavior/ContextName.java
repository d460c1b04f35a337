/*
 * Lists the context kinds a Context can name, such as time, duration, frequency or light.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Possible context type
 */
public enum ContextName {
    Time,
    Duration,
    Frequency,
    Temperature,
    Light,
    Amplitude,
    Default,
}
