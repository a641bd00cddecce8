/*
 * Checks PlanChecker.isValid on a problem where one variable x must turn from false to true:
 * broken plans and an empty plan away from the goal are refused, and an empty plan at the goal is
 * accepted.
 */
package ixbetra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import planning.Action;
import planning.BasicAction;
import planning.BasicGoal;
import planning.Goal;

import representation.Variable;

class PlanCheckerTest {

  @Test
  void isValidRefusesBrokenPlansAndAcceptsEmptyPlanAtGoal() {
    Variable x = new Variable("x", Set.of(false, true));
    Map<Variable, Object> initialState = Map.of(x, false);
    Goal goal = new BasicGoal(Map.of(x, true));
    Action a = new BasicAction(Map.of(x, false), Map.of(x, true), 1);
    // BasicAction does not override equals, so this action is not in the set even though it
    // matches a exactly.
    Action outside = new BasicAction(Map.of(x, false), Map.of(x, true), 1);
    Set<Action> actions = Set.of(a);

    assertFalse(PlanChecker.isValid(initialState, actions, goal, null));
    assertFalse(PlanChecker.isValid(initialState, actions, goal, List.of(outside)));
    // After a, x is true, so a's precondition fails for the second step.
    assertFalse(PlanChecker.isValid(initialState, actions, goal, List.of(a, a)));
    assertFalse(PlanChecker.isValid(initialState, actions, goal, List.of()));
    assertTrue(PlanChecker.isValid(Map.of(x, true), actions, goal, List.of()));
  }

}
