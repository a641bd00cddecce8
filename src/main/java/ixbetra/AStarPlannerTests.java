/*
 * Runs the shared planner test suites against AStarPlanner, once for each of two heuristics. One
 * heuristic estimates 0 for every state. The other estimates 0 on goal states and 1 elsewhere.
 * Each heuristic is wrapped in a PlannerBuilder lambda so the suites can build a planner for every
 * problem they pose.
 */
package ixbetra;

import java.util.Map;

import planning.AStarPlanner;
import planning.Heuristic;

import representation.Variable;

import testutil.Util;

public class AStarPlannerTests {

  public static boolean testPlan() {
    // Run the generic, shortest-plan and optimal-cost planner tests with each heuristic

    Util.log("AStarPlannerTests", "testPlan");
    boolean result = true;

    // Use simple heuristics returning 0 or 1 (depending on whether the state is a goal state)
    Heuristic h0 = new Heuristic() {
      @Override
      public float estimate(Map<Variable, Object> interpretation) {
        return 0.0f;
      }

      @Override
      public String toString() {
        return "Heuristic returning 0 for all states";
      }
    };

    PlannerBuilder plannerBuilder0 = (is, as, g) -> new AStarPlanner(is, as, g, h0);

    // The heuristic is created inside the lambda so it can test each problem's own goal g.
    PlannerBuilder plannerBuilder1 = (is, as, g) -> new AStarPlanner(is, as, g, new Heuristic() {
      @Override
      public float estimate(Map<Variable, Object> interpretation) {
        return g.isSatisfiedBy(interpretation) ? 0.0f : 1.0f;
      }

      @Override
      public String toString() {
        return "Heuristic returning 1 for all states except the goal states (0)";
      }
    });

    for (PlannerBuilder plannerBuilder : new PlannerBuilder[] {plannerBuilder0, plannerBuilder1}) {

      // The && short-circuits, so after the first failing suite the remaining suites and
      // heuristics are skipped.
      result = result && new PlannerTests(plannerBuilder).testPlan();
      result = result && new ShortestPlanPlannerTests(plannerBuilder).testPlan();
      result = result && new OptimalCostPlannerTests(plannerBuilder).testPlan();

    }

    return Util.result(result);
  }

}
