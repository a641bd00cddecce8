/*
 * Checks DFSPlanner with the generic planner suite only and reports the outcome through
 * Util.result.
 */
package ixbetra;

import planning.DFSPlanner;

import testutil.Util;

public class DFSPlannerTests {

  public static boolean testPlan() {
    // Run the generic planner tests only

    Util.log("DFSPlannerTests", "testPlan");

    PlannerBuilder plannerBuilder = (is, as, g) -> new DFSPlanner(is, as, g);

    return Util.result(new PlannerTests(plannerBuilder).testPlan());

  }

}
