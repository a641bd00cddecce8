package ixbetra;

import java.util.HashSet;
import java.util.Set;

import representation.Variable;

public class DummyDomainVariable extends Variable {

  /**
   * The number of possible values for a dummy variable.
   */
  static final int NB_VALUES = 5;

  /**
   * The domain of dummy variables.
   */
  static final Set<Object> DOMAIN = new HashSet<>();

  static {
    for (int i = 0; i < NB_VALUES; i++)
      DOMAIN.add(i);
  }


  public DummyDomainVariable(String name) {
    super(name, DOMAIN);
  }

  @Override
  public String toString() {
    // Show variables by their name
    return super.getName();
  }
}
