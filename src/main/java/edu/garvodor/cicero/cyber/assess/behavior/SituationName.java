/*
 * Names the situations of interest, each pairing an on-foot, still or being-at activity with a
 * time or duration context.
 */
package edu.garvodor.cicero.cyber.assess.behavior;

/**
 * Possible situations of concern
 */
public enum SituationName {
	OnFootOnTime,
    StillOnTime,
	OnFootForDuration,
    StillForDuration,
    BeingAtForDuration,
    BeingAtOnTime,
	;

    String name;
}
