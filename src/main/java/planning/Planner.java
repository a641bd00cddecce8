package planning;

import java.util.List;

/**
 * A planner, which searches a plan from an initial state to a goal with a set of actions.
 */
public interface Planner {

  /**
   * @return the actions, in order, that lead from the initial state to a state that satisfies the
   *         goal; an empty list if the initial state already satisfies it; null if there is no
   *         plan.
   */
  List<Action> plan();

}
