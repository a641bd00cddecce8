package ixbetra;

import java.util.List;
import java.util.Map;
import java.util.Set;

import planning.Action;
import planning.Goal;
import planning.Planner;

import representation.Variable;

/**
 * Tests that Planner classes return valid plans with optimal cost for domains defined by the
 * {@link BasicDomain} class.
 */
public class OptimalCostPlannerTests {

  /**
   * Interface for building the instance of the Planner class that is tested by this test class.
   */
  protected PlannerBuilder builder;



  /**
   * Construct an OptimalCostPlannerTests to test a Planner built by the specified PlannerBuilder.
   * 
   * @param plannerBuilder an instance of PlannerBuilder.
   */
  public OptimalCostPlannerTests(PlannerBuilder plannerBuilder) {
    builder = plannerBuilder;
  }


  /**
   * Test that the tested planner's plan(...) method returns a valid plan with optimal cost for
   * domains defined by the {@link BasicDomain} class.
   * 
   * @return whether all the tests succeeded.
   */
  public boolean testPlan() {

    boolean result = true;

    for (int k = 1; k < 7; k++) {

      // Construct basic domain application with k boolean variables
      BasicDomain basicDomain = new BasicDomain(k);

      // For ease of code writing
      Map<Variable, Object> initialState = basicDomain.getInitialState();
      Goal goal = basicDomain.getGoal();
      Set<Action> actions = basicDomain.getActionsWithCost();

      Planner planner = builder.build(initialState, actions, goal);
      List<Action> plan = planner.plan();
      if (!basicDomain.checkPlanWithCost(plan)) {
        System.out.println("plan() returned " + plan + " for ");
        System.out.println(PlannerTests.toString(planner, initialState, actions, goal));
        System.out.println(
            "but this is not valid or not optimal (optimal cost is " + basicDomain.getOptimalCost() + ")");
        return false;
      }
    }

    return result;

  }

}
