package ixbetra;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import planning.Action;
import planning.BasicAction;
import planning.BasicGoal;
import planning.Goal;
import planning.Planner;

import representation.Variable;

/**
 * Runs a planner from the builder on enumerated problems and checks only that a plan is found
 * exactly when one exists and that it is valid. Its length is not checked.
 */
public class PlannerTests {
	// Associated builder object
	protected PlannerBuilder builder;

	/**
	 * Class constructor.
	 * 
	 * @param b the builder of the planners to test.
	 */
	public PlannerTests(PlannerBuilder b) {
		builder = b;
	}

	/**
	 * Check that function plan() produces a correct plan.
	 * 
	 * <p>
	 * If plan() finds no plan for a correct problem, it may be that only one exists and it is far. This method will not detect if an incorrect plan is far. But, if plan() finds no plan while there is one short one, it will terminate on error.
	 * </p>
	 * <p>
	 * If a yet unknown test case terminates on error, that may be normal.
	 * </p>
	 * 
	 * @return true if plan() behaves correctly on all the tested scenarios.
	 */
	public boolean testPlan() {
		boolean result = true;
		// for any initial state, for any goal state, test goal satisfaction with no action
		for (Map<Variable, Object> s : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> g : Assignments.ALL_ASSIGNMENTS) {
				// With no action the only possible plan is the empty one, so a plan exists exactly
				// when s already satisfies g.
				Set<Action> actions = Collections.emptySet();
				Goal goal = new BasicGoal(g);
				boolean hasPlan = goal.isSatisfiedBy(s);
				// The && short-circuits, so after the first failure no further planner is built or
				// run and only that failure is printed.
				result = result && testPlan(s, actions, goal, hasPlan);
			}
		}
		// for any initial state, for any goal state, default action is the only one, with no precondition and g as effect
		for (Map<Variable, Object> s : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> g : Assignments.ALL_ASSIGNMENTS) {
				// An empty precondition makes the action applicable in every state, and its effect
				// is g, so a plan of at most one step always exists.
				Set<Action> actions = Collections.singleton(new BasicAction(Assignments.EMPTY_ASSIGNMENT, g, 1));
				BasicGoal goal = new BasicGoal(g);
				result = result && testPlan(s, actions, goal, true); // note that g is the only value
			}
		}
		// for any initial state, for any goal state, test search of a plan up to length 2
		List<Map<Variable, Object>> singleG = Arrays.asList(Assignments.SINGLE_ASSIGNMENT, Assignments.PARTIAL_ASSIGNMENT, Assignments.COMPLETE_ASSIGNMENT);
		List<Map<Variable, Object>> differentG = Arrays.asList(Assignments.SINGLE_DIFFERENT_ASSIGNMENT, Assignments.PARTIAL_DIFFERENT_ASSIGNMENT, Assignments.COMPLETE_DIFFERENT_ASSIGNMENT);
		// those actions can provide the goal note that the default action can be used to pass through a middle state
		Set<Action> actionsToSingle = new HashSet<>();
		for (Map<Variable, Object> pre : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> post : singleG) {
				actionsToSingle.add(new BasicAction(pre, post, 1));
			}
		}
		Set<Action> actionsToDifferent = new HashSet<>();
		for (Map<Variable, Object> pre : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> post : differentG) {
				actionsToDifferent.add(new BasicAction(pre, post, 1));
			}
		}
		// list cases
		for (Map<Variable, Object> s : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> g : singleG) {
				Goal goal = new BasicGoal(g);
				boolean hasPlan = goal.isSatisfiedBy(s);
				result = result && testPlan(s, actionsToDifferent, goal, hasPlan); // for this, only actions to differentG (not to g) are available so a plan exists only if s already satisfies g
			}
		}
		for (Map<Variable, Object> s : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> g : differentG) {
				Goal goal = new BasicGoal(g);
				boolean hasPlan = goal.isSatisfiedBy(s);
				result = result && testPlan(s, actionsToSingle, goal, hasPlan); // for this, only actions to singleG (not to g) are available so a plan exists only if s already satisfies g
			}
		}
		// test various domains
		for (int l = 1; l < 7; l++) {
			// Each domain size l from 1 to 6 is expected to be solvable with its own actions and
			// unsolvable with only its useless actions.
			BasicDomain d = new BasicDomain(l);
			Map<Variable, Object> s = d.getInitialState();
			Goal g = d.getGoal();
			Set<Action> actions = d.getActionsWithoutCost();
			result = result && testPlan(s, actions, g, true);
			actions = d.getOnlyUselessActions();
			result = result && testPlan(s, actions, g, false);
		}
		return result;
	}

	/**
	 * Check that plan() produces a correct plan.
	 * 
	 * @param s        initial state.
	 * @param actions  set of actions.
	 * @param goal     goal state.
	 * @param hasPlan  must plan() find a plan for this problem?
	 * @return true if the produced plan is correct.
	 */
	public boolean testPlan(Map<Variable, Object> s, Set<Action> actions, Goal goal, boolean hasPlan) {
		// Create a new planner
		Planner planner = builder.build(s, actions, goal);
		// Look for a plan
		List<Action> plan = planner.plan();
		// Only null means "no plan". An empty list is a found plan, which is correct when s
		// already satisfies the goal.
		boolean foundPlan = plan != null;
		// Check if plan() found a plan
		if (foundPlan && !hasPlan) {
			System.out.println("plan() returned plan " + plan + " for ");
			System.out.println(toString(planner, s, actions, goal));
			System.out.println(" while this problem has no plan");
			return false;
		} else if (!foundPlan && hasPlan) {
			System.out.println("plan() returned null for ");
			System.out.println(toString(planner, s, actions, goal));
			System.out.println(" while this problem has a plan");
			return false;
		} else if (foundPlan && !PlanChecker.isValid(s, actions, goal, plan)) {
			System.out.println("plan() returned " + plan + " for ");
			System.out.println(toString(planner, s, actions, goal));
			System.out.println("but this plan is incorrect");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Return the string representation of a planner along with a description of the problem it has been called on.
	 * 
	 * @param planner      a planner.
	 * @param initialState initial state.
	 * @param actions      set of actions.
	 * @param g            goal state.
	 * @return the planner with a description of the problem it has been called on.
	 */
	public static String toString(Planner planner, Map<Variable, Object> initialState, Set<Action> actions, Goal g) {
		// No line separator is added after the goal. Callers print the result with println.
		StringBuffer buffer = new StringBuffer();
		buffer.append("  planner ");
		buffer.append(planner);
		buffer.append(System.lineSeparator());
		buffer.append("  initial state ");
		buffer.append(initialState);
		buffer.append(System.lineSeparator());
		if (actions.isEmpty()) {
			buffer.append("  no action");
		} else {
			buffer.append("  actions");
			buffer.append(System.lineSeparator());
			for (Action a : actions) {
				buffer.append("  - ");
				buffer.append(a);
				buffer.append(System.lineSeparator());
			}
		}
		buffer.append("  goal ");
		buffer.append(g);
		return buffer.toString();
	}

}
