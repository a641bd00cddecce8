package planning;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import representation.Variable;

/**
 * A planner that searches breadth-first and returns a plan with the fewest actions.
 */
public class BFSPlanner implements Planner {

  private final Map<Variable, Object> initialState;

  private final Set<Action> actions;

  private final Goal goal;

  /**
   * Construct a breadth-first planner.
   * 
   * @param initialState the initial state.
   * @param actions the actions that plans may use.
   * @param goal the goal.
   */
  public BFSPlanner(Map<Variable, Object> initialState, Set<Action> actions, Goal goal) {
    this.initialState = initialState;
    this.actions = actions;
    this.goal = goal;
  }

  /**
   * @return a plan with the fewest actions from the initial state to the goal, or null if there is
   *         none.
   */
  @Override
  public List<Action> plan() {
    // The plan found to each state reached; its keys are the states already reached
    Map<Map<Variable, Object>, List<Action>> plans = new HashMap<>();
    // A FIFO queue polls states in order of plan length, so the first plan to reach a state has
    // the fewest actions.
    Queue<Map<Variable, Object>> open = new ArrayDeque<>();
    plans.put(initialState, new ArrayList<>());
    open.add(initialState);
    while (!open.isEmpty()) {
      Map<Variable, Object> state = open.poll();
      if (goal.isSatisfiedBy(state))
        return plans.get(state);
      for (Action a : actions) {
        if (a.isApplicable(state)) {
          Map<Variable, Object> next = a.successor(state);
          // A state is kept with the first plan that reaches it and is never queued twice.
          if (!plans.containsKey(next)) {
            // The plan is copied, so the plan of state is not changed.
            List<Action> plan = new ArrayList<>(plans.get(state));
            plan.add(a);
            plans.put(next, plan);
            open.add(next);
          }
        }
      }
    }
    return null;
  }

}
