package planning;

import java.util.Map;

import representation.Variable;

/**
 * An action, which leads from a state (an assignment of values to variables) to another one.
 */
public interface Action {

  /**
   * @param state a state.
   * @return whether this action can be applied in {@code state}.
   */
  boolean isApplicable(Map<Variable, Object> state);

  /**
   * @param state a state in which this action is applicable; it is left unchanged.
   * @return the new state reached by applying this action in {@code state}.
   */
  Map<Variable, Object> successor(Map<Variable, Object> state);

  /**
   * @return the cost of this action.
   */
  int getCost();

}
