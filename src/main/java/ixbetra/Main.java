package ixbetra;

/**
 * The check program: runs the checks of the actions and of the four planners, then prints one
 * verdict line.
 */
public class Main {

  /**
   * Run all checks, each one even when another has failed.
   * 
   * @param args unused.
   */
  public static void main(String[] args) {
    // The non-short-circuit &= below runs every check even after one has failed.
    boolean result = BasicActionTests.testIsApplicable();
    result &= BasicActionTests.testSuccessor();
    result &= BasicActionTests.testGetCost();
    result &= DFSPlannerTests.testPlan();
    result &= BFSPlannerTests.testPlan();
    result &= DijkstraPlannerTests.testPlan();
    result &= AStarPlannerTests.testPlan();
    // MainTest expects exactly this text on the last line.
    System.out.println(result ? "All tests passed" : "At least one test failed");
  }

}
