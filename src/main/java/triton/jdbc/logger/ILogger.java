package triton.jdbc.logger;

import triton.jdbc.driver.TritonDriver;

/**
 * These default tracing hooks print to standard output only while TritonDriver.getDebugMode() is
 * true.
 */
public interface ILogger {
	/**
	 * Print a plain debug message
	 * 
	 * @param msg
	 */
	static void onMessage(String msg) {
		if (TritonDriver.getDebugMode())
			System.out.println("[DEBUG] " + msg);
	}

	/**
	 * Trace method and its caller
	 * 
	 * @param msg
	 */
	default void onMethodCall(String msg) {
		if (TritonDriver.getDebugMode())
			System.out.println("[DEBUG][Method] " + msg);
	}

	/**
	 * Trace return expression
	 * 
	 * @param msg
	 * @param value
	 */
	default void onMethodReturn(String msg, String value) {
		if (TritonDriver.getDebugMode())
			System.out.println("[DEBUG][Method] " + msg + " <<RETURNS>>" + value);
	}

	/**
	 * Trace local variable or field
	 * 
	 * @param currentMethod
	 * @param key
	 * @param value
	 */
	default void onCheckValue(String currentMethod, String key, String value) {
		if (TritonDriver.getDebugMode())
			System.out.println("[DEBUG][Variable] (*at " + currentMethod + ") <<VALUE>> " + key + " = " + value);
	}

	/**
	 * Trace error message
	 * 
	 * @param method
	 * @param cause
	 */
	default void onError(String method, String cause) {
		if (TritonDriver.getDebugMode())
			System.out.println("[DEBUG][Error] " + cause + " : at " + method);
	}

	/**
	 * Return string of [caller.method <<INVOKE>> target.method]
	 * 
	 * @param obj
	 * @return
	 */
	default String methodCallOf(Object obj) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		// Index 0 is getStackTrace and 1 is this method, so 2 is whoever called methodCallOf and 3
		// is that method's caller. Calling this through another helper shifts both by one.
		String methodName = elements[2].getMethodName();
		String className = obj.getClass().getSimpleName();
		String caller = elements[3].getClassName();
		return caller + "." + elements[3].getMethodName() + " <<INVOKE>> " + className + "." + methodName;
	}

	/**
	 * Return string of [target.method]
	 * 
	 * @param obj
	 * @return
	 */
	default String methodNameOf(Object obj) {
		StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		// This uses the same indexing as methodCallOf, where index 2 is the calling method.
		String methodName = elements[2].getMethodName();
		String className = obj.getClass().getSimpleName();
		return className + "." + methodName;
	}

	default String callerClassName(Object obj) {
		StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
		// The walk skips frames of obj's exact runtime class and of java.lang.Thread, and returns
		// null if every frame is skipped.
		for (int i = 2; i < stElements.length; i++) {
			StackTraceElement ste = stElements[i];
			if (!ste.getClassName().equals(obj.getClass().getName()) && ste.getClassName().indexOf("java.lang.Thread") != 0) {
				return ste.getClassName();
			}
		}
		return null;
	}

}
