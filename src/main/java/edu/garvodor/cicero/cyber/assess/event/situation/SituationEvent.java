/*
 * Carries a recognized situation, the date it applies to and an optional integer value to
 * situation listeners.
 */
package edu.garvodor.cicero.cyber.assess.event.situation;

import edu.garvodor.cicero.cyber.assess.behavior.Situation;
import edu.garvodor.cicero.cyber.assess.sat.Date;

import java.util.EventObject;

public class SituationEvent extends EventObject {
    public Situation _situation;
    public Date _date;
    public int _value;

    /**
     * Leaves _value at its default of 0.
     */
    public SituationEvent( Object source, Situation situation, Date date ){
     super(source);
     _situation = situation;
     _date = date;
    }
    /**
     * Use this form when listeners need a value alongside the situation.
     */
    public SituationEvent( Object source, Situation situation, Date date, int value ){
     super(source);
     _situation = situation;
     _date = date;
     _value = value;
    }
    public Situation situation() {return _situation;}

}
