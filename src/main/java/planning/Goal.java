package planning;

import java.util.Map;

import representation.Variable;

/**
 * A goal of a planning problem.
 */
public interface Goal {

  /**
   * @param state a state.
   * @return whether {@code state} satisfies this goal.
   */
  boolean isSatisfiedBy(Map<Variable, Object> state);

}
