package planning;

import java.util.HashMap;
import java.util.Map;

import representation.Variable;

/**
 * An action given by a precondition, an effect (both partial assignments) and a cost.
 */
public class BasicAction implements Action {

  private final Map<Variable, Object> precondition;

  private final Map<Variable, Object> effect;

  private final int cost;

  /**
   * Construct a basic action.
   * 
   * @param precondition the values that a state must hold for this action to be applicable.
   * @param effect the values that this action gives to variables.
   * @param cost the cost of this action.
   */
  public BasicAction(Map<Variable, Object> precondition, Map<Variable, Object> effect, int cost) {
    this.precondition = precondition;
    this.effect = effect;
    this.cost = cost;
  }

  /**
   * @param state a state.
   * @return whether every value of the precondition stands in {@code state}.
   */
  @Override
  public boolean isApplicable(Map<Variable, Object> state) {
    // Keys and values are compared with equals. An empty precondition makes the action applicable
    // in every state.
    return state.entrySet().containsAll(precondition.entrySet());
  }

  /**
   * @param state a state; it is left unchanged.
   * @return a new state: {@code state} with the values of the effect written over it.
   */
  @Override
  public Map<Variable, Object> successor(Map<Variable, Object> state) {
    // A copy is needed: the state may be immutable, as Map.of maps are, and must stay unchanged.
    Map<Variable, Object> next = new HashMap<>(state);
    // The effect overrides matching keys and keeps the others. For example, {x0=0, x1=2} with
    // effect {x1=3} gives {x0=0, x1=3}.
    next.putAll(effect);
    return next;
  }

  /**
   * @return the cost of this action.
   */
  @Override
  public int getCost() {
    return cost;
  }

}
