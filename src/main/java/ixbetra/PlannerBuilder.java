package ixbetra;

import java.util.Map;
import java.util.Set;

import planning.Action;
import planning.Goal;
import planning.Planner;

import representation.Variable;

/**
 * Interface for building an instance of the Planner class that is tested by the tests in the
 * related classes *PlannerTests.
 */
@FunctionalInterface
public interface PlannerBuilder {
  Planner build(Map<Variable, Object> initialState, Set<Action> actions, Goal goal);
}
