/*
 * Runs the generic and shortest-plan planner suites on BFSPlanner, built through a PlannerBuilder
 * lambda.
 */
package ixbetra;

import planning.BFSPlanner;

import testutil.Util;

public class BFSPlannerTests {

  public static boolean testPlan() {
    // Run the generic and shortest-plan planner tests

    Util.log("BFSPlannerTests", "testPlan");
    boolean result = true;

    PlannerBuilder plannerBuilder = (is, as, g) -> new BFSPlanner(is, as, g);

    // The && skips the second suite once the first fails.
    result = result && new PlannerTests(plannerBuilder).testPlan();
    result = result && new ShortestPlanPlannerTests(plannerBuilder).testPlan();

    return Util.result(result);
  }

}
