package ixbetra;

import java.util.List;
import java.util.Map;
import java.util.Set;

import planning.Action;
import planning.Goal;

import representation.Variable;

/**
 * A utility class for checking plans, that is to verify that a plan is valid for a given planning
 * problem. This is independent of any Planner class.
 */
public class PlanChecker {

  /**
   * Return whether, given an initial state {@code initialState}, the execution of the sequence of
   * actions {@code plan} is a valid plan to reach the goal {@code goal}.
   * 
   * @param initialState the initial state.
   * @param actions the actions in the domain application.
   * @param goal the goal.
   * @param plan the plan to check.
   * @return whether the plan is a valid plan to reach the goal {@code goal} from the initial state
   *         {@code initialState} with the actions {@code actions}.
   */
  public static boolean isValid(Map<Variable, Object> initialState, Set<Action> actions, Goal goal,
      List<Action> plan) {

    // If plan is null, it cannot be valid
    if (plan == null)
      return false;

    Map<Variable, Object> state = initialState;

    // Test all actions of the plan (in the order they appear in the plan)
    for (Action a : plan) {
      // Test that the action belongs to the set of actions of the domain application
      if (!actions.contains(a))
        return false;
      // Test that the action is applicable in the current state
      if (!a.isApplicable(state))
        return false;
      // Compute the next state from the current state
      state = a.successor(state);
    }

    // Check that the final state satisfies the goal.
    return goal.isSatisfiedBy(state);

  }

}
