package planning;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import representation.Variable;

/**
 * A planner that searches depth-first and returns the first plan it finds.
 */
public class DFSPlanner implements Planner {

  private final Map<Variable, Object> initialState;

  private final Set<Action> actions;

  private final Goal goal;

  /**
   * Construct a depth-first planner.
   * 
   * @param initialState the initial state.
   * @param actions the actions that plans may use.
   * @param goal the goal.
   */
  public DFSPlanner(Map<Variable, Object> initialState, Set<Action> actions, Goal goal) {
    this.initialState = initialState;
    this.actions = actions;
    this.goal = goal;
  }

  /**
   * @return a plan from the initial state to the goal, or null if there is none.
   */
  @Override
  public List<Action> plan() {
    // Each call starts with its own plan and closed set.
    return search(initialState, new ArrayList<>(), new HashSet<>());
  }

  /**
   * Extend {@code plan}, which leads to {@code state}, depth-first up to the goal.
   * 
   * @param state the state reached.
   * @param plan the actions that lead to {@code state}.
   * @param closed the states already searched.
   * @return the plan extended up to the goal, or null if the goal cannot be reached from
   *         {@code state} through states not searched yet.
   */
  private List<Action> search(Map<Variable, Object> state, List<Action> plan,
      Set<Map<Variable, Object>> closed) {
    // The goal is tested before the state is closed, so a goal state ends the search even if it
    // was reached before.
    if (goal.isSatisfiedBy(state))
      return plan;
    // Closed states are not removed on backtracking, so each state is searched at most once in a
    // whole plan() call.
    closed.add(state);
    for (Action a : actions) {
      if (a.isApplicable(state)) {
        Map<Variable, Object> next = a.successor(state);
        if (!closed.contains(next)) {
          // One list is shared along the search path. It is extended here and cut back below when
          // the branch fails.
          plan.add(a);
          if (search(next, plan, closed) != null)
            return plan;
          plan.remove(plan.size() - 1);
        }
      }
    }
    return null;
  }

}
