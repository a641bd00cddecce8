package planning;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import representation.Variable;

/**
 * A planner that searches by cost so far plus a heuristic estimate of the cost that remains. It
 * returns a plan of least total cost when the estimate never falls by more than an action's cost
 * from a state to its successor, and is 0 at the goal.
 */
public class AStarPlanner implements Planner {

  private final Map<Variable, Object> initialState;

  private final Set<Action> actions;

  private final Goal goal;

  private final Heuristic heuristic;

  /**
   * Construct an A* planner.
   * 
   * @param initialState the initial state.
   * @param actions the actions that plans may use.
   * @param goal the goal.
   * @param heuristic the estimate of the cost from a state to the goal.
   */
  public AStarPlanner(Map<Variable, Object> initialState, Set<Action> actions, Goal goal,
      Heuristic heuristic) {
    this.initialState = initialState;
    this.actions = actions;
    this.goal = goal;
    this.heuristic = heuristic;
  }

  /**
   * @return a plan of least total cost from the initial state to the goal, or null if there is
   *         none.
   */
  @Override
  public List<Action> plan() {
    // The cheapest plan found so far to each state reached, its cost and its cost plus estimate
    Map<Map<Variable, Object>, List<Action>> plans = new HashMap<>();
    Map<Map<Variable, Object>, Integer> distance = new HashMap<>();
    Map<Map<Variable, Object>, Float> value = new HashMap<>();
    // The queue reads value only when a state is added or polled, so a value must not change while
    // its state is queued.
    PriorityQueue<Map<Variable, Object>> open =
        new PriorityQueue<>(Comparator.comparing(value::get));
    Set<Map<Variable, Object>> closed = new HashSet<>();
    plans.put(initialState, new ArrayList<>());
    distance.put(initialState, 0);
    // The estimate is a float, so the priorities are floats while the costs stay ints.
    value.put(initialState, heuristic.estimate(initialState));
    open.add(initialState);
    while (!open.isEmpty()) {
      Map<Variable, Object> state = open.poll();
      // The goal is tested when a state is polled, not when it is reached. A later, cheaper plan
      // to a goal state can still replace the first one found.
      if (goal.isSatisfiedBy(state))
        return plans.get(state);
      // Closed states are never reopened. This keeps plans least-cost only under the estimate rule
      // stated on the class.
      closed.add(state);
      for (Action a : actions) {
        if (a.isApplicable(state)) {
          Map<Variable, Object> next = a.successor(state);
          int cost = distance.get(state) + a.getCost();
          // A state with no recorded distance counts as Integer.MAX_VALUE, so the first plan to it
          // always wins.
          if (!closed.contains(next) && cost < distance.getOrDefault(next, Integer.MAX_VALUE)) {
            // Take next out of the queue before its value changes, then put it back
            open.remove(next);
            // The plan is copied, so the plan stored for state is not changed when this one grows.
            List<Action> plan = new ArrayList<>(plans.get(state));
            plan.add(a);
            plans.put(next, plan);
            distance.put(next, cost);
            value.put(next, cost + heuristic.estimate(next));
            open.add(next);
          }
        }
      }
    }
    return null;
  }

}
