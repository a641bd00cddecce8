package representation;

import java.util.Set;

/**
 * A variable of a planning problem: a name and the set of values it may take. Each variable is
 * created once and used as a key of states as that same object.
 */
public class Variable {

  /**
   * Neither equals nor hashCode is overridden here. Two variables with the same name and domain
   * are therefore different keys.
   */
  private final String name;

  private final Set<Object> domain;

  /**
   * Construct a variable.
   * 
   * @param name the name of the variable.
   * @param domain the values the variable may take.
   */
  public Variable(String name, Set<Object> domain) {
    this.name = name;
    this.domain = domain;
  }

  /**
   * @return the name of this variable.
   */
  public String getName() {
    return name;
  }

}
