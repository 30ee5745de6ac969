/*
 * Renders a throwable's full printed stack trace, including its cause chain, into a String.
 */
package com.fenberix.yaya.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
	public static String getStackTraceString(Throwable tr){
		StringWriter sw=new StringWriter();
		PrintWriter pw=new PrintWriter(sw, true);
		tr.printStackTrace(pw);
		return sw.getBuffer().toString();
	}
}
