/*
 * Checks BasicAction against the fixed Assignments fixtures. It tests applicability for actions
 * whose precondition is empty, a single variable, a partial assignment or a complete assignment.
 * It also tests successor states for unconditional actions and the round trip of costs. Each
 * public test folds many checks into one boolean with short-circuit &&. The private helpers
 * compare actual with expected values and print the offending action and state on a mismatch, and
 * Util.result reports the outcome.
 */
package ixbetra;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import planning.BasicAction;

import representation.Variable;

import testutil.Util;

public class BasicActionTests {



  /**
   * The expected flags treat an action as applicable only when the state holds its whole
   * precondition with equal values. A variable absent from the state therefore counts as
   * unsatisfied, so EMPTY_ASSIGNMENT is expected to fail for every non-empty precondition.
   */
  public static boolean testIsApplicable() {

    Util.log("BasicActionTests", "testIsApplicable");

    boolean result = true;

    // Test action without precondition for all assignments
    BasicAction unconditionalAction = new BasicAction(Collections.emptyMap(),
        Collections.emptyMap(), 0);
    // An empty precondition must hold in every state, including the empty one.
    for (Map<Variable, Object> interpretation : Assignments.ALL_ASSIGNMENTS)
      result = result && testIsApplicable(unconditionalAction, interpretation, true);

    // Test action with a single-variable precondition for all assignments
    BasicAction actionWithSingleAtom = new BasicAction(Assignments.SINGLE_ASSIGNMENT,
        Collections.emptyMap(), 0);
    result =
        result && testIsApplicable(actionWithSingleAtom, Assignments.EMPTY_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithSingleAtom, Assignments.SINGLE_ASSIGNMENT, true);
    result = result
        && testIsApplicable(actionWithSingleAtom, Assignments.SINGLE_DIFFERENT_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithSingleAtom, Assignments.PARTIAL_ASSIGNMENT, true);
    result = result && testIsApplicable(actionWithSingleAtom,
        Assignments.PARTIAL_DIFFERENT_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithSingleAtom, Assignments.COMPLETE_ASSIGNMENT, true);
    result = result && testIsApplicable(actionWithSingleAtom,
        Assignments.COMPLETE_DIFFERENT_ASSIGNMENT, false);

    // Test action with a two-variable precondition for all assignments
    BasicAction actionWithPartialAssignment = new BasicAction(Assignments.PARTIAL_ASSIGNMENT,
        Collections.emptyMap(), 0);
    // Expected false on SINGLE_ASSIGNMENT, because a state holding only part of the precondition
    // must not satisfy it.
    result = result
        && testIsApplicable(actionWithPartialAssignment, Assignments.EMPTY_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithPartialAssignment, Assignments.SINGLE_ASSIGNMENT, false);
    result =
        result && testIsApplicable(actionWithPartialAssignment,
            Assignments.SINGLE_DIFFERENT_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithPartialAssignment, Assignments.PARTIAL_ASSIGNMENT, true);
    result =
        result && testIsApplicable(actionWithPartialAssignment,
            Assignments.PARTIAL_DIFFERENT_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithPartialAssignment, Assignments.COMPLETE_ASSIGNMENT, true);
    result =
        result && testIsApplicable(actionWithPartialAssignment,
            Assignments.COMPLETE_DIFFERENT_ASSIGNMENT, false);

    // Test action with a complete assignment precondition for all assignments
    BasicAction actionWithCompleteAssignment = new BasicAction(Assignments.COMPLETE_ASSIGNMENT,
        Collections.emptyMap(), 0);
    // Only COMPLETE_ASSIGNMENT is expected to satisfy the complete precondition, and every smaller
    // or differing state must fail.
    result = result
        && testIsApplicable(actionWithCompleteAssignment, Assignments.EMPTY_ASSIGNMENT, false);
    result = result
        && testIsApplicable(actionWithCompleteAssignment, Assignments.SINGLE_ASSIGNMENT, false);
    result =
        result && testIsApplicable(actionWithCompleteAssignment,
            Assignments.SINGLE_DIFFERENT_ASSIGNMENT, false);
    result =
        result && testIsApplicable(actionWithCompleteAssignment, Assignments.PARTIAL_ASSIGNMENT,
            false);
    result = result
        && testIsApplicable(actionWithCompleteAssignment, Assignments.PARTIAL_DIFFERENT_ASSIGNMENT,
            false);
    result = result
        && testIsApplicable(actionWithCompleteAssignment, Assignments.COMPLETE_ASSIGNMENT, true);
    result = result
        && testIsApplicable(actionWithCompleteAssignment,
            Assignments.COMPLETE_DIFFERENT_ASSIGNMENT, false);

    return Util.result(result);

  }



  /**
   * Only unconditional actions are tested, so applicability never blocks a successor. Each effect
   * is paired with every start state, covering all pairs drawn from ALL_ASSIGNMENTS.
   */
  public static boolean testSuccessor() {

    Util.log("BasicActionTests", "testSuccessor");

    boolean result = true;

    // Test successors for actions with empty precondition
    for (Map<Variable, Object> interpretation : Assignments.ALL_ASSIGNMENTS) {

      BasicAction unconditionalAction =
          new BasicAction(Collections.emptyMap(), interpretation, 0);

      for (Map<Variable, Object> s : Assignments.ALL_ASSIGNMENTS) {
        // Compute the new state by overwriting (over s) the values in the interpretation
        Map<Variable, Object> sp = new HashMap<>(s);
        // Copying s and then applying putAll lets effect values override s on shared variables
        // while keeping the other variables of s. For example, s {x:0,y:1} with effect {x:2} gives
        // {x:2,y:1}, and s itself stays unchanged.
        sp.putAll(interpretation);
        result = result && testSuccessor(unconditionalAction, s, sp);
      }

    }

    return Util.result(result);

  }

  /**
   * Costs from -10 to 9, including negatives and zero, must come back unchanged. The first
   * mismatch prints a message and ends the test.
   */
  public static boolean testGetCost() {

    Util.log("BasicActionTests", "testGetCost");

    // Test a bunch of different cost values
    for (int i = -10; i < 10; i++) {
      int c = new BasicAction(Assignments.EMPTY_ASSIGNMENT, Assignments.EMPTY_ASSIGNMENT, i).getCost();
      if (c != i) {
        System.out.println("getCost returned " + c + " for basic action just created with cost " + i);
        return Util.result(false);
      }
    }

    return Util.result(true);

  }


  /**
   * Returns true on a match so that callers can chain it with &&. A mismatch is printed, not
   * thrown.
   */
  private static boolean testIsApplicable(BasicAction a, Map<Variable, Object> interpretation,
      boolean expected) {
    boolean actual = a.isApplicable(interpretation);
    if (actual != expected) {
      System.out.println(
          "isApplicable returned " + actual + " for action " + a + " and state " + interpretation);
      return false;
    } else {
      return true;
    }
  }



  private static boolean testSuccessor(BasicAction a, Map<Variable, Object> interpretation,
      Map<Variable, Object> expected) {

    Map<Variable, Object> actual = a.successor(interpretation);

    // Map.equals is used, so the successor must hold exactly the expected entries, with no extra
    // or missing variables, whatever map type it returns.
    if (!actual.equals(expected)) {
      System.out.println("successor returned " + actual + " instead of " + expected + " for action "
          + a + " and state " + interpretation);
      return false;
    } else {
      return true;
    }
  }

}
