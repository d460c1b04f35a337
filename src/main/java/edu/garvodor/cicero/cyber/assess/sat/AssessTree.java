/*
 * Builds a fixed three-level assessment tree and renders it as a score summary. Under an Assess
 * root sit five action nodes, each with one or two sub-action nodes. Every sub-action node gets
 * its own positive and negative node, which holds behaviors and reacts to situation events.
 * assess() recomputes each action value from the scores returned by its sub-action nodes.
 * toString() renders the whole tree with its values and the behaviors attached at the leaves.
 */
package edu.garvodor.cicero.cyber.assess.sat;

import edu.garvodor.cicero.cyber.assess.behavior.Behavior;
import edu.garvodor.cicero.cyber.assess.sat.act.Act;
import edu.garvodor.cicero.cyber.assess.sat.act.GoalRelatedActivity;
import edu.garvodor.cicero.cyber.assess.sat.aware.Aware;
import edu.garvodor.cicero.cyber.assess.sat.aware.BehaviorAware;
import edu.garvodor.cicero.cyber.assess.sat.aware.SelfAware;
import edu.garvodor.cicero.cyber.assess.sat.learn.BehaviorKnowledge;
import edu.garvodor.cicero.cyber.assess.sat.learn.DeviceKnowledge;
import edu.garvodor.cicero.cyber.assess.sat.learn.Learn;
import edu.garvodor.cicero.cyber.assess.sat.plan.GoalSettingStatus;
import edu.garvodor.cicero.cyber.assess.sat.plan.Plan;
import edu.garvodor.cicero.cyber.assess.sat.recall.OnTimeActing;
import edu.garvodor.cicero.cyber.assess.sat.recall.Recall;

public class AssessTree extends Tree {
    /**
     * Names for the five action nodes and, below, the seven sub-action nodes the constructor
     * creates.
     */
    public enum ActionNode {Aware, Plan, Learn, Recall, Act}
    public enum SubActionNode { SelfAware, BehaviorAware, GoalSettingStatus, DeviceKnowledge,
                                BehaviorKnowledge, OnTimeActing, GoalRelatedActivity }

    /**
     * Action nodes are typed as plain Node; assess() overwrites their values.
     */
    public Node aware;
    public Node plan;
    public Node learn;
    public Node recall;
    public Node act;

    /**
     * Sub-action nodes keep their concrete types, so their assess() and their pnode and nnode
     * fields can be reached.
     */
    public SelfAware selfaware;
    public BehaviorAware behavioraware;
    public GoalSettingStatus goalsettingstatus;
    public DeviceKnowledge deviceknowledge;
    public BehaviorKnowledge behaviorknowledge;
    public OnTimeActing ontimeacting;
    public GoalRelatedActivity goalrelatedactivity;

    public AssessTree() {
        // The root must exist first because every action node takes it as its parent.
        this.root = new Assess();

        aware = new Aware(this.root);
        plan = new Plan(this.root);
        learn = new Learn(this.root);
        recall = new Recall(this.root);
        act = new Act(this.root);

        // Each action node gets its parent when it is built and is listed as a child here; adding
        // in this order fixes root's child order as aware, plan, learn, recall, act.
        root.add(aware);
        root.add(plan);
        root.add(learn);
        root.add(recall);
        root.add(act);

        // Aware has two sub-action nodes, so assess() sums two scores for it.
        selfaware = new SelfAware(aware);
        behavioraware = new BehaviorAware(aware);
        aware.add(selfaware);
        aware.add(behavioraware);

        // Plan, recall and act each get a single sub-action node; learn gets two.
        goalsettingstatus = new GoalSettingStatus(plan);
        plan.add(goalsettingstatus);

        deviceknowledge = new DeviceKnowledge(learn);
        behaviorknowledge = new BehaviorKnowledge(learn);
        learn.add(deviceknowledge);
        learn.add(behaviorknowledge);

        ontimeacting = new OnTimeActing(recall);
        recall.add(ontimeacting);

        goalrelatedactivity = new GoalRelatedActivity(act);
        act.add(goalrelatedactivity);

        // create the positive and negative nodes and attach to appropriate subaction nodes
        selfaware.pnode = new PNode(selfaware);
        // Both leaves of each pair take the same sub-action node as parent and start with no
        // behaviors.
        selfaware.nnode = new NNode(selfaware);

        behavioraware.pnode = new PNode(behavioraware);
        behavioraware.nnode = new NNode(behavioraware);

        goalsettingstatus.pnode = new PNode(goalsettingstatus);
        goalsettingstatus.nnode = new NNode(goalsettingstatus);

        deviceknowledge.pnode = new PNode(deviceknowledge);
        deviceknowledge.nnode = new NNode(deviceknowledge);

        behaviorknowledge.pnode = new PNode(behaviorknowledge);
        behaviorknowledge.nnode = new NNode(behaviorknowledge);

        ontimeacting.pnode = new PNode(ontimeacting);
        ontimeacting.nnode = new NNode(ontimeacting);

        goalrelatedactivity.pnode = new PNode(goalrelatedactivity);
        goalrelatedactivity.nnode = new NNode(goalrelatedactivity);
    }

    // each action node value is computed from the assessment of its subaction nodes
    public void assess() {

        // Each call overwrites the action values instead of adding to them, so repeated runs, such
        // as those from a timer, do not accumulate; if the two aware children return 0.5 and 1.0,
        // aware.value becomes 1.5.
        aware.value = selfaware.assess() + behavioraware.assess();


        plan.value = goalsettingstatus.assess();
        learn.value = deviceknowledge.assess() + behaviorknowledge.assess();
        recall.value = ontimeacting.assess();
        act.value = goalrelatedactivity.assess();
    }

    /**
     * Renders a fixed indented layout rather than walking the child lists, so a node attached to
     * the tree anywhere else does not appear in the output.
     */
    public String toString(){

        StringBuffer sb = new StringBuffer("AssessTree{");

        // aware
        sb.append("\n");
        sb.append("|_aware (").append(aware.value).append(")\n");
        sb.append("  |_selfaware (").append(selfaware.value).append(")\n");

        // Each pnode and nnode line shows that leaf's current value, followed by one line for each
        // attached behavior.
        sb.append("     |_pnode (").append(selfaware.pnode.value).append(")\n");
        printPNNode(selfaware.pnode, sb);

        sb.append("     |_nnode (").append(selfaware.nnode.value).append(")\n");
        printPNNode(selfaware.nnode, sb);

        sb.append("  |_behavioraware (").append(behavioraware.value).append(")\n");
        sb.append("     |_pnode (").append(behavioraware.pnode.value).append(")\n");
        printPNNode(behavioraware.pnode, sb);
        sb.append("     |_nnode (").append(behavioraware.nnode.value).append(")\n");
        printPNNode(behavioraware.nnode, sb);

        // plan
        sb.append("|_plan (").append(plan.value).append(")\n");
        sb.append("  |_goalsettingstatus (").append(goalsettingstatus.value).append(")\n");

        sb.append("     |_pnode (").append(goalsettingstatus.pnode.value).append(")\n");
        printPNNode(goalsettingstatus.pnode, sb);
        sb.append("     |_nnode (").append(goalsettingstatus.nnode.value).append(")\n");
        printPNNode(goalsettingstatus.nnode, sb);

        // learn
        sb.append("|_learn (").append(learn.value).append(")\n");
        sb.append("  |_deviceknowledge (").append(deviceknowledge.value).append(")\n");

        sb.append("     |_pnode (").append(deviceknowledge.pnode.value).append(")\n");
        printPNNode(deviceknowledge.pnode, sb);
        sb.append("     |_nnode (").append(deviceknowledge.nnode.value).append(")\n");
        printPNNode(deviceknowledge.nnode, sb);

        sb.append("  |_behaviorknowledge (").append(behaviorknowledge.value).append(")\n");
        sb.append("     |_pnode (").append(behaviorknowledge.pnode.value).append(")\n");
        printPNNode(behaviorknowledge.pnode, sb);
        sb.append("     |_nnode (").append(behaviorknowledge.nnode.value).append(")\n");
        printPNNode(behaviorknowledge.nnode, sb);

        // recall
        sb.append("|_recall (").append(recall.value).append(")\n");
        sb.append("  |_ontimeacting (").append(ontimeacting.value).append(")\n");
        sb.append("     |_pnode (").append(ontimeacting.pnode.value).append(")\n");
        printPNNode(ontimeacting.pnode, sb);
        sb.append("     |_nnode (").append(ontimeacting.nnode.value).append(")\n");
        printPNNode(ontimeacting.nnode, sb);

        // act
        sb.append("|_act (").append(act.value).append(")\n");
        sb.append("  |_goalrelatedactivity (").append(goalrelatedactivity.value).append(")\n");
        sb.append("     |_pnode (").append(goalrelatedactivity.pnode.value).append(")\n");
        printPNNode(goalrelatedactivity.pnode, sb);
        sb.append("     |_nnode (").append(goalrelatedactivity.nnode.value).append(")\n");
        printPNNode(goalrelatedactivity.nnode, sb);

        sb.append('}');
        return sb.toString();
    }

    // helper method for printing out the tree
    private void printPNNode(PNBaseNode pnode, StringBuffer sb) {
        // Reads PNBaseNode's own child field, the Behavior list that hides Node's list of child
        // nodes, and prints each behavior through its toString().
        for (Behavior b : pnode.child)
            sb.append("       |_behavior: ").append(b).append("\n");
    }
}
