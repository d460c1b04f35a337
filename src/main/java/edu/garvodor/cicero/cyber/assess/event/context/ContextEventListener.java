/*
 * Callback contract for receiving each fired context event.
 */
package edu.garvodor.cicero.cyber.assess.event.context;

public interface ContextEventListener {
    public void handleContextEvent(ContextEvent ce);
}
