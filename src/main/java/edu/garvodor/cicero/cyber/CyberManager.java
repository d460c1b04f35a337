/*
 * Builds, once per process, the chain that turns sensed events into situation assessment. The
 * device, activity and context event managers each forward their events to one shared
 * SituationEventManager, which then notifies the AssessTree nodes registered as situation
 * listeners. The constructor fills those nodes with Behavior objects and creates the assessment
 * task over the tree. It then asks SentienceManager to begin sensing two of the behaviors. Callers
 * feed in new events through the managers returned by the getters.
 */
package edu.garvodor.cicero.cyber;

import android.content.Context;
import android.location.Location;

import edu.garvodor.cicero.cyber.assess.behavior.Activity;
import edu.garvodor.cicero.cyber.assess.behavior.ActivityName;
import edu.garvodor.cicero.cyber.assess.behavior.BMT;
import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.behavior.ContextName;
import edu.garvodor.cicero.cyber.assess.behavior.Device;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceActionName;
import edu.garvodor.cicero.cyber.assess.behavior.DeviceName;
import edu.garvodor.cicero.cyber.assess.behavior.Situation;
import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.activity.ActivityEventManager;
import edu.garvodor.cicero.cyber.assess.event.context.ContextEventManager;
import edu.garvodor.cicero.cyber.assess.event.device.DeviceEventManager;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventManager;
import edu.garvodor.cicero.cyber.assess.sat.AssessTimerTask;
import edu.garvodor.cicero.cyber.assess.sat.AssessTree;
import edu.garvodor.cicero.sentience.SentienceManager;

public class CyberManager {
    /**
     * Fields
     */
    private static CyberManager instance = null; // Singleton instance

    private SituationEventManager situationEventManager = null;
    private DeviceEventManager deviceEventManager = null;
    private ActivityEventManager activityEventManager = null;
    private ContextEventManager contextEventManager = null;
    private AssessTree assessTree = null;
    private AssessTimerTask assessTimerTask = null;

    /**
     * Static methods
     */
    public static CyberManager getInstance(Context androidContext) {
        // Lazy creation: only the first call's androidContext reaches the constructor; every later
        // call returns the same instance and ignores its argument.
        if (instance == null) {
            instance = new CyberManager(androidContext);
        }
        return instance;
    }
    /**
     * Getters
     */
    public SituationEventManager getSituationEventManager() {
        // The getters return the managers wired in the constructor, so an event fired on the
        // device, activity or context manager reaches the situation manager and, through it, the
        // tree nodes.
        return situationEventManager;
    }

    public DeviceEventManager getDeviceEventManager() {
        return deviceEventManager;
    }

    public ActivityEventManager getActivityEventManager() {
        return activityEventManager;
    }

    public ContextEventManager getContextEventManager() {
        return contextEventManager;
    }

    /**
     * Constructors
     */
    private CyberManager(Context androidContext) {

        // The situation manager is obtained first because each of the three source managers below
        // registers it as their listener.
        situationEventManager = SituationEventManager.getInstance();
        deviceEventManager = new DeviceEventManager();
        deviceEventManager.addDeviceEventListener(situationEventManager);
        activityEventManager = new ActivityEventManager();
        activityEventManager.addActivityEventListener(situationEventManager);
        contextEventManager = new ContextEventManager();
        contextEventManager.addContextEventListener(situationEventManager);
        /**
         * AssessTree initialization
         *
         * The behaviors below are added to the tree nodes, and each node is
         * registered as a listener for situation events.
         */
        assessTree = new AssessTree();

        // Goal-related activity, positive node: the user is at a place for a duration, detected
        // through the smartphone's location action, with a BMT of type D and reference value
        // 20000.
        Device d7 = new Device(DeviceName.SmartPhone, DeviceActionName.DetectUserLocation);
        Activity a7 = new Activity(ActivityName.BeingAt);
        edu.garvodor.cicero.cyber.assess.behavior.Context c7 = new edu.garvodor.cicero.cyber.assess.behavior.Context(ContextName.Duration);
        Situation s7 = new Situation(SituationName.BeingAtForDuration, d7, a7, c7);
        // BMT stores 20000 on the shared enum constant BMT.Type.D, not on this object. b5's BMT
        // below sets the same constant again, so any BMT of type D sees whichever value was stored
        // last.
        BMT bmt7 = new BMT(BMT.Type.D, 20000);
        Behavior b7 = new Behavior(s7, bmt7);
        assessTree.goalrelatedactivity.pnode.add(b7);
        situationEventManager.addSituationEventListener(assessTree.goalrelatedactivity.pnode);

        // Second behavior for the same positive node: the user stays still for a duration,
        // detected through the smartphone's motion action.
        Device d5 = new Device(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion);
        Activity a5 = new Activity(ActivityName.Still);
        edu.garvodor.cicero.cyber.assess.behavior.Context c5 = new edu.garvodor.cicero.cyber.assess.behavior.Context(ContextName.Duration);
        Situation s5 = new Situation(SituationName.StillForDuration, d5, a5, c5);
        BMT bmt5 = new BMT(BMT.Type.D, 20000);
        Behavior b5 = new Behavior(s5, bmt5);
        assessTree.goalrelatedactivity.pnode.add(b5);
        situationEventManager.addSituationEventListener(assessTree.goalrelatedactivity.pnode);

        // The behavior-knowledge positive node gets an on-foot-on-time situation with a BMT of
        // type C and no reference value, so Type.C.refVal keeps whatever was last stored there.
        Device d6 = new Device(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion);
        Activity a6 = new Activity(ActivityName.OnFoot);
        edu.garvodor.cicero.cyber.assess.behavior.Context c6 = new edu.garvodor.cicero.cyber.assess.behavior.Context(ContextName.Time);
        Situation s6 = new Situation(SituationName.OnFootOnTime, d6, a6, c6);
        BMT bmt6 = new BMT(BMT.Type.C);
        Behavior b6 = new Behavior(s6, bmt6);
        assessTree.behaviorknowledge.pnode.add(b6);
        situationEventManager.addSituationEventListener(assessTree.behaviorknowledge.pnode);

        // The negative node gets an equal but separate set of objects, so the two nodes share no
        // Device, Activity or Context instance.
        Device d10 = new Device(DeviceName.SmartPhone, DeviceActionName.DetectUserMotion);
        Activity a10 = new Activity(ActivityName.OnFoot);
        edu.garvodor.cicero.cyber.assess.behavior.Context c10 = new edu.garvodor.cicero.cyber.assess.behavior.Context(ContextName.Time);
        Situation s10 = new Situation(SituationName.OnFootOnTime, d10, a10, c10);
        BMT bmt10 = new BMT(BMT.Type.C);
        Behavior b10 = new Behavior(s10, bmt10);
        assessTree.behaviorknowledge.nnode.add(b10);
        situationEventManager.addSituationEventListener(assessTree.behaviorknowledge.nnode);

        // TODO: replace 2mins by AssessTree-generated reference value
        // Assume every assessTree node has the same schedule!
        assessTimerTask = new AssessTimerTask(assessTree, 120000);

        // Start sensing the behaviors; b7 is given a reference location and a value of 1000
        SentienceManager.getInstance(androidContext).startSense(b5, null);

        // The location and the number 1000 go to startSense for b7 as one Object array, in that
        // order: the Location first, then the boxed Integer.
        Location locShand = new Location("CyberManager");
        locShand.setLatitude(29.638887);
        locShand.setLongitude(-82.342307);
        locShand.setAltitude(28);
        Object[] oa2 = { locShand, 1000 };
        SentienceManager.getInstance(androidContext).startSense(b7, oa2);
    }

}
