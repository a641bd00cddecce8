package planning;

import java.util.Map;

import representation.Variable;

/**
 * An estimate of the cost that remains from a state to the goal, used by {@link AStarPlanner}.
 */
public interface Heuristic {

  /**
   * @param state a state.
   * @return the estimated cost of a cheapest plan from {@code state} to the goal.
   */
  float estimate(Map<Variable, Object> state);

}
