package planning;

import java.util.Map;
import java.util.Set;

import representation.Variable;

/**
 * A planner that returns a plan of least total cost: the search of {@link AStarPlanner} with an
 * estimate of 0 for every state.
 */
public class DijkstraPlanner extends AStarPlanner {

  /**
   * Construct a Dijkstra planner.
   * 
   * @param initialState the initial state.
   * @param actions the actions that plans may use.
   * @param goal the goal.
   */
  public DijkstraPlanner(Map<Variable, Object> initialState, Set<Action> actions, Goal goal) {
    // An estimate of 0 meets the rule of AStarPlanner, so plans are of least total cost.
    super(initialState, actions, goal, state -> 0.0f);
  }

}
