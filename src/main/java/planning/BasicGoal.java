package planning;

import java.util.Map;

import representation.Variable;

/**
 * A goal given by a partial assignment: the states that hold all its values satisfy it.
 */
public class BasicGoal implements Goal {

  private final Map<Variable, Object> goal;

  /**
   * Construct a basic goal.
   * 
   * @param goal the values that a state must hold to satisfy this goal.
   */
  public BasicGoal(Map<Variable, Object> goal) {
    this.goal = goal;
  }

  /**
   * @param state a state.
   * @return whether every value of this goal stands in {@code state}.
   */
  @Override
  public boolean isSatisfiedBy(Map<Variable, Object> state) {
    // An empty goal is satisfied by every state.
    return state.entrySet().containsAll(goal.entrySet());
  }

}
