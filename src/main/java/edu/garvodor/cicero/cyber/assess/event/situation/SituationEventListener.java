/*
 * Callback contract for receiving each fired situation event.
 */
package edu.garvodor.cicero.cyber.assess.event.situation;

public interface SituationEventListener {
    public void handleSituationEvent(SituationEvent se);
}
