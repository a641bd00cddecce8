package ixbetra;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import representation.Variable;

/**
 * Assignments of values to dummy variables, used as states, preconditions, effects and goals by
 * the checks. Each plain assignment agrees with the larger ones; each {@code *_DIFFERENT_*}
 * assignment is over the same variables as its plain twin, with other values.
 */
public class Assignments {

  /**
   * Every assignment below reuses these same four objects as keys. Each *_DIFFERENT_* map differs
   * from its plain twin on every variable: x0 0/1, x1 2/3, x2 4/0, x3 0/4.
   */
  private static final Variable X0 = new DummyDomainVariable("x0");
  private static final Variable X1 = new DummyDomainVariable("x1");
  private static final Variable X2 = new DummyDomainVariable("x2");
  private static final Variable X3 = new DummyDomainVariable("x3");

  /** No variable assigned. */
  public static final Map<Variable, Object> EMPTY_ASSIGNMENT = Map.of();

  /** One variable assigned. */
  public static final Map<Variable, Object> SINGLE_ASSIGNMENT = Map.of(X0, 0);

  /** The variable of {@link #SINGLE_ASSIGNMENT}, with another value. */
  public static final Map<Variable, Object> SINGLE_DIFFERENT_ASSIGNMENT = Map.of(X0, 1);

  /** Two of the variables assigned, agreeing with {@link #SINGLE_ASSIGNMENT}. */
  public static final Map<Variable, Object> PARTIAL_ASSIGNMENT = Map.of(X0, 0, X1, 2);

  /** The variables of {@link #PARTIAL_ASSIGNMENT}, with other values. */
  public static final Map<Variable, Object> PARTIAL_DIFFERENT_ASSIGNMENT = Map.of(X0, 1, X1, 3);

  /** All variables assigned, agreeing with {@link #PARTIAL_ASSIGNMENT}. */
  public static final Map<Variable, Object> COMPLETE_ASSIGNMENT =
      Map.of(X0, 0, X1, 2, X2, 4, X3, 0);

  /** All variables, with other values than in {@link #COMPLETE_ASSIGNMENT}. */
  public static final Map<Variable, Object> COMPLETE_DIFFERENT_ASSIGNMENT =
      Map.of(X0, 1, X1, 3, X2, 0, X3, 4);

  /** The seven assignments above. */
  public static final List<Map<Variable, Object>> ALL_ASSIGNMENTS =
      Arrays.asList(EMPTY_ASSIGNMENT, SINGLE_ASSIGNMENT, SINGLE_DIFFERENT_ASSIGNMENT,
          PARTIAL_ASSIGNMENT, PARTIAL_DIFFERENT_ASSIGNMENT, COMPLETE_ASSIGNMENT,
          COMPLETE_DIFFERENT_ASSIGNMENT);

}
