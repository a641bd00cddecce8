package ixbetra;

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
 * Checks that the planner returns exactly the shortest plan, in cases built so that this plan is
 * unique.
 */
public class ShortestPlanPlannerTests {
	// Associated builder object
	protected PlannerBuilder builder;

	/**
	 * Class constructor.
	 * 
	 * @param b the builder of the planners to test.
	 */
	public ShortestPlanPlannerTests(PlannerBuilder b) {
		builder = b;
	}

	/**
	 * Check that function plan() produces a plan that, if any exists, is optimal.
	 * 
	 * <p>
	 * This is a different implementation of testPlan() from PlannerTests, made for scenarios where more than one optimal plan exists. Here we test, for plans up to length 3, that if any exists, plan() finds it.
	 * </p>
	 * <p>
	 * On the contrary of PlannerTests.testPlan(), we do not test plan() on incorrect plans (it is the job of PlannerTests) and only test domains for which an optimal plan exists. This is still hard because some of them have different optimal solutions and different algorithms may find different ones.
	 * </p>
	 * 
	 * @return true if plan() always finds the shortest plan and that this plan is known.
	 */
	public boolean testPlan() {
		boolean result = true;
		// for any initial state, for any goal state, test search of an optimal plan while the goal is reachable in two steps and in one step (optimal plan is of length 1)
		for (Map<Variable, Object> initialState : Assignments.ALL_ASSIGNMENTS) {
			for (Map<Variable, Object> g : Assignments.ALL_ASSIGNMENTS) {
				Goal goal = new BasicGoal(g);
				// for each pre and post, check if initialState--a2-->now--a3-->g
				for (Map<Variable, Object> pre2 : Assignments.ALL_ASSIGNMENTS) {
					// Keeping only pre2 satisfied by initialState makes a2 applicable in the
					// initial state.
					if (initialState.entrySet().containsAll(pre2.entrySet())) {
						for (Map<Variable, Object> post2 : Assignments.ALL_ASSIGNMENTS) {
							Action a2 = new BasicAction(pre2, post2, 1);
							Map<Variable, Object> now = a2.successor(initialState);
							// If a2 alone reached the goal it would be a second one-step plan, and
							// the expected plan would no longer be unique.
							if (!goal.isSatisfiedBy(now)) {
								for (Map<Variable, Object> pre3 : Assignments.ALL_ASSIGNMENTS) {
									// Since pre3 is not satisfied by initialState, a3 cannot start
									// a plan. It only becomes usable after a2, giving a two-step
									// detour that is longer than a1.
									if (!initialState.entrySet().containsAll(pre3.entrySet()) && now.entrySet().containsAll(pre3.entrySet())) {
										for (Map<Variable, Object> post3 : Assignments.ALL_ASSIGNMENTS) {
											Action a3 = new BasicAction(pre3, post3, 1);
											Map<Variable, Object> g0 = a3.successor(now);
											if (goal.isSatisfiedBy(g0)) {
												// initialState--a2-->now--a3-->g ==> try the direct actions initialState--a1-->g
												for (Map<Variable, Object> pre1 : Assignments.ALL_ASSIGNMENTS) {
													if (initialState.entrySet().containsAll(pre1.entrySet())) {
														for (Map<Variable, Object> post1 : Assignments.ALL_ASSIGNMENTS) {
															Action a1 = new BasicAction(pre1, post1, 1);
															Map<Variable, Object> g1 = a1.successor(initialState);
															if (goal.isSatisfiedBy(g1)) {
																// constitute solutions
																Set<Action> actions = new HashSet<>();
																actions.add(a2);
																actions.add(a3);
																actions.add(a1);
																List<Action> plan = null;
																// A goal already satisfied makes the empty plan the
																// shortest, even though a1 also reaches it.
																if (goal.isSatisfiedBy(initialState)) {
																	plan = Collections.emptyList();
																} else {
																	plan = Collections.singletonList(a1);
																}
																// The six nested loops over ALL_ASSIGNMENTS keep
																// iterating after a failure. Only the builder call
																// is skipped by the short-circuit.
																result = result && checkPlan(initialState, actions, goal, plan);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// test various domains
		for (int l = 1; l < 7; l++) {
			BasicDomain d = new BasicDomain(l);
			Map<Variable, Object> s = d.getInitialState();
			Goal g = d.getGoal();
			Set<Action> actions = d.getActionsWithoutCost();
			Planner planner = builder.build(s, actions, g);
			List<Action> plan = planner.plan();
			// Unlike the first part, a failing domain returns at once, so later domain sizes are
			// not tested.
			if (!d.checkPlanWithoutCost(plan)) {
				System.out.println("plan() returned " + plan + " for ");
				System.out.println(PlannerTests.toString(planner, s, actions, g));
				System.out.println("but this is not valid or not optimal (optimal size is " + d.getOptimalSize() + ")");
				return false;
			}
		}

		return result;
	}

	/**
	 * Check that plan() produces exactly the expected plan.
	 * 
	 * @param initialState initial state.
	 * @param actions      set of actions.
	 * @param goal         goal state.
	 * @param expectedPlan the plan plan() must return.
	 * @return true if plan() returned the expected plan.
	 */
	private boolean checkPlan(Map<Variable, Object> initialState, Set<Action> actions, Goal goal, List<Action> expectedPlan) {
		Planner planner = builder.build(initialState, actions, goal);
		List<Action> plan = planner.plan();
		// List equality is order-sensitive and is false for a null plan, so "no plan found" counts
		// as a mismatch.
		if (!expectedPlan.equals(plan)) {
			System.out.print("plan() returned " + plan + " for ");
			System.out.print(PlannerTests.toString(planner, initialState, actions, goal));
			System.out.println(", expected " + expectedPlan);
			return false;
		} else {
			return true;
		}
	}

}
