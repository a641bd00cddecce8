package ixbetra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import planning.Action;
import planning.BasicAction;
import planning.BasicGoal;
import planning.Goal;

import representation.Variable;

/**
 * A basic domain consists of a set {@code x_1, ..., x_k} of boolean variables. The initial state is
 * {@code x_1 := false ^ ... ^ x_k := false}, the goal is
 * {@code x_1 := true ^ ... ^ x_k := true}.
 * <p>
 * The basic domain features actions that make one, two or three variables go from {@code false}
 * to {@code true}.
 */
public class BasicDomain {



  /**
   * The cost of actions with one effect
   */
  private static final int SINGLE_EFFECT_COST = 1;

  /**
   * The cost of actions with two effects
   */
  private static final int DOUBLE_EFFECT_COST = SINGLE_EFFECT_COST;

  /**
   * The cost of actions with three effects
   */
  private static final int TRIPLE_EFFECT_COST = 10 * SINGLE_EFFECT_COST;


  /**
   * The number of variables in this basic domain. More variables give more complex search spaces.
   */
  protected int n;

  /**
   * The variables of this domain application.
   */
  private Variable[] variables;

  private Map<Variable, Object> initialState;

  private Goal goal;

  private Set<Action> singleEffectActions;
  private Set<Action> singleEffectActionsWithCost;

  private Set<Action> doubleEffectActions;
  private Set<Action> doubleEffectActionsWithCost;

  private Set<Action> tripleEffectActions;
  private Set<Action> tripleEffectActionsWithCost;


  /**
   * Construct a basic domain application with {@code n} boolean variables.
   * 
   * @param n the number of variables (at least 1).
   */
  public BasicDomain(int n) {

    if (n == 0)
      throw new IllegalArgumentException("Cannot create a basic domain with no variable");

    this.n = n;

    // Create variables
    variables = new Variable[this.n];
    Set<Object> domain = new HashSet<>();
    domain.add(false);
    domain.add(true);
    for (int i = 0; i < this.n; i++) {
      variables[i] = new Variable("x" + i, domain) {
        @Override
        public String toString() {
          // Show variables by their name
          return super.getName();
        }
      };
    }


    // Create initial state: all variables are assigned to false
    initialState = new HashMap<>();
    for (int i = 0; i < this.n; i++)
      initialState.put(variables[i], false);

    // Create goal: all variables are assigned to true
    Map<Variable, Object> goalInterpretation = new HashMap<>();
    for (int i = 0; i < this.n; i++)
      goalInterpretation.put(variables[i], true);

    goal = new BasicGoal(goalInterpretation);

    // Compute single-effect actions

    singleEffectActions = new HashSet<>();
    singleEffectActionsWithCost = new HashSet<>();

    for (int i = 0; i < this.n; i++) {
      Map<Variable, Object> precondition = Collections.singletonMap(variables[i], false);
      Map<Variable, Object> effect = Collections.singletonMap(variables[i], true);
      singleEffectActions.add(new BasicAction(precondition, effect, 1));
      singleEffectActionsWithCost.add(new BasicAction(precondition, effect, SINGLE_EFFECT_COST));
    }


    // Compute double-effect actions

    doubleEffectActions = new HashSet<>();
    doubleEffectActionsWithCost = new HashSet<>();

    for (int i = 0; i < this.n; i++) {
      for (int j = i + 1; j < this.n; j++) {
        Map<Variable, Object> precondition = new HashMap<>();
        precondition.put(variables[i], false);
        precondition.put(variables[j], false);
        Map<Variable, Object> effect = new HashMap<>();
        effect.put(variables[i], true);
        effect.put(variables[j], true);
        doubleEffectActions.add(new BasicAction(precondition, effect, DOUBLE_EFFECT_COST));
        doubleEffectActionsWithCost
            .add(new BasicAction(precondition, effect, DOUBLE_EFFECT_COST));
      }
    }


    // Compute triple-effect actions

    tripleEffectActions = new HashSet<>();
    tripleEffectActionsWithCost = new HashSet<>();

    for (int i = 0; i < this.n; i++) {
      for (int j = i + 1; j < this.n; j++) {
        for (int k = j + 1; k < this.n; k++) {
          Map<Variable, Object> precondition = new HashMap<>();
          precondition.put(variables[i], false);
          precondition.put(variables[j], false);
          precondition.put(variables[k], false);
          Map<Variable, Object> effect = new HashMap<>();
          effect.put(variables[i], true);
          effect.put(variables[j], true);
          effect.put(variables[k], true);
          tripleEffectActions.add(new BasicAction(precondition, effect, 1));
          tripleEffectActionsWithCost.add(new BasicAction(precondition, effect, TRIPLE_EFFECT_COST));
        }
      }
    }

  }


  /**
   * @return the initial state of this basic domain. The initial state is where all variables are
   *         assigned to {@code false}.
   */
  public Map<Variable, Object> getInitialState() {
    return initialState;
  }

  /**
   * @return the goal of this basic domain. This goal is satisfied by the states where all variables
   *         are assigned to {@code true}.
   */
  public Goal getGoal() {
    return goal;
  }

  /**
   * @return the actions of this basic domain, without any cost.
   */
  public Set<Action> getActionsWithoutCost() {
    Set<Action> actions = new HashSet<>();
    actions.addAll(singleEffectActions);
    actions.addAll(doubleEffectActions);
    actions.addAll(tripleEffectActions);
    return actions;
  }

  /**
   * @return the actions of this basic domain, with their cost.
   */
  public Set<Action> getActionsWithCost() {
    Set<Action> actions = new HashSet<>();
    actions.addAll(singleEffectActions);
    actions.addAll(doubleEffectActionsWithCost);
    actions.addAll(tripleEffectActionsWithCost);
    return actions;
  }

  /**
   * Return the double-effect actions if {@code n} is odd, the triple-effect actions if {@code n} is
   * even but not divisible by 3, and an empty set otherwise.
   * 
   * @return the set of actions considered useless for this domain.
   */
  public Set<Action> getOnlyUselessActions() {
    Set<Action> actions = new HashSet<>();
    if (n % 2 != 0) // n odd: double-effect actions
      actions.addAll(doubleEffectActions);
    else if (n % 3 != 0) // n even but not divisible by 3: triple-effect actions
      actions.addAll(tripleEffectActions);
    return actions;
  }



  /**
   * Test whether a plan is valid and has optimal size.
   * 
   * @param plan a plan.
   * @return whether the plan is valid and has an optimal size for this basic domain.
   */
  public boolean checkPlanWithoutCost(List<Action> plan) {

    // Check validity
    if (!PlanChecker.isValid(initialState, getActionsWithoutCost(), goal, plan))
      return false;
    // Check optimality
    return plan.size() == getOptimalSize();

  }


  /**
   * Test whether a plan is valid and has optimal cost.
   * 
   * @param plan a plan.
   * @return whether the plan is valid and has an optimal cost for this basic domain.
   */
  public boolean checkPlanWithCost(List<Action> plan) {

    // Check validity
    if (!PlanChecker.isValid(initialState, getActionsWithCost(), goal, plan))
      return false;

    // Compute the cost of the plan
    int planCost = 0;
    for (Action a : plan) {
      planCost += a.getCost();
    }

    return planCost == getOptimalCost();

  }


  /**
   * Return the optimal size for a cheapest plan (the number of actions of the plan that leads from
   * the initial state to the goal) for this basic domain.
   * 
   * @return the optimal size of a cheapest plan for this basic domain.
   */
  public int getOptimalSize() {

    Collection<Integer> costs = new HashSet<>();
    costs.add(n); // Using only single-effect actions

    costs.add(n / 2 + n % 2); // Using double-effect actions (and single-effect if n is odd)
    costs.add(n / 3 + n % 3); // Using triple-effect actions (remaining single-effect if n mod 3 > 0)
    // Take care of case where n mod 3 == 2: the two remaining variables can be set by one
    // double-effect action
    if (n % 3 == 2)
      costs.add(n / 3 + 1);
    return Collections.min(costs);

  }

  /**
   * Return the optimal cost for a cheapest plan (the cost of the plan that leads from the initial
   * state to the goal) for this basic domain.
   * 
   * @return the optimal cost of a cheapest plan for this basic domain.
   */
  public int getOptimalCost() {

    List<Integer> costs = new ArrayList<>();
    costs.add(n * SINGLE_EFFECT_COST);
    costs.add((n / 2 * DOUBLE_EFFECT_COST) + (n % 2 * SINGLE_EFFECT_COST));
    costs.add((n / 3 * TRIPLE_EFFECT_COST) + (n % 3 * SINGLE_EFFECT_COST));
    // Take care of case where n mod 3 == 2: the two remaining variables can be set by one
    // double-effect action
    if (n % 3 == 2)
      costs.add((n / 3 * TRIPLE_EFFECT_COST) + SINGLE_EFFECT_COST);

    return Collections.min(costs);

  }


}
