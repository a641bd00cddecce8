/*
 * Checks that BasicDomain refuses a size of 0, and that a plan accepted by PlanChecker is still
 * rejected by both of the domain's plan checks when it is not optimal.
 */
package ixbetra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import planning.Action;

class BasicDomainTest {

  @Test
  void refusesNoVariable() {
    assertThrows(IllegalArgumentException.class, () -> new BasicDomain(0));
  }

  @Test
  void checksRefuseValidPlanThatIsNotOptimal() {
    BasicDomain domain = new BasicDomain(2);
    Set<Action> actions = domain.getActionsWithCost();
    // The two single-effect actions: those that do not reach the goal at once
    List<Action> plan = new ArrayList<>();
    // An action whose single use from the initial state already meets the goal is left out, so the
    // plan takes a longer route.
    for (Action a : actions)
      if (!domain.getGoal().isSatisfiedBy(a.successor(domain.getInitialState())))
        plan.add(a);
    assertTrue(PlanChecker.isValid(domain.getInitialState(), actions, domain.getGoal(), plan));
    // Being valid is not enough for either check.
    assertFalse(domain.checkPlanWithCost(plan));
    assertFalse(domain.checkPlanWithoutCost(plan));
  }

}
