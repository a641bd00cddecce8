/*
 * Prints test progress: log stores the running class and method in shared static fields that
 * result reuses, so call log before result to get a labelled line.
 */
package testutil;

public class Util {

	// Set to true to output [Correction] instead of [Tests] and always succeed.
	public static boolean correction = false;

	/**
	 * Computed once when the class loads, so changing correction later leaves this prefix
	 * unchanged.
	 */
	public static String prefix = (correction ? "[Correction]" : "[Tests]");

	public static String currentClassName = null;

	public static String currentMethodName = null;

	public static String currentPrefix() {
		return prefix + " [" + currentClassName + "::" + currentMethodName + "] ";
	}

	public static void log(String className, String methodName) {
		currentClassName = className;
		currentMethodName = methodName;
		System.out.println(currentPrefix() + "launched");
	}

	public static boolean result(boolean result) {
		System.out.println(currentPrefix() + (result ? "passed" : "failed"));
		// A failure is still printed as failed but reported as passing.
		if (correction) return true;
		return result;
	}

}
