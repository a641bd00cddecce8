/*
 * Runs the generic, shortest-plan and optimal-cost planner suites on DijkstraPlanner, built
 * through a PlannerBuilder lambda.
 */
package ixbetra;

import planning.DijkstraPlanner;

import testutil.Util;

public class DijkstraPlannerTests {

  public static boolean testPlan() {
    // Run the generic, shortest-plan and optimal-cost planner tests

    Util.log("DijkstraPlannerTests", "testPlan");
    boolean result = true;

    PlannerBuilder plannerBuilder = (is, as, g) -> new DijkstraPlanner(is, as, g);

    // Each later suite runs only while every earlier one has passed.
    result = result && new PlannerTests(plannerBuilder).testPlan();
    result = result && new ShortestPlanPlannerTests(plannerBuilder).testPlan();
    result = result && new OptimalCostPlannerTests(plannerBuilder).testPlan();

    return Util.result(result);
  }

}
