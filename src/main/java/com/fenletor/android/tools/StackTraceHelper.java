package com.fenletor.android.tools;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Class helper to convert throwable into string
 */
public class StackTraceHelper {

    /**
     * Returns string representation of throwable exception.
     * @param ex exception to build string from
     * @return string representation of exception
     */
    public static String getStackTrace(Throwable ex) {
        final StringWriter result = new StringWriter();
        // Autoflushing writer over an in-memory buffer, so the whole trace ends up in result.
        final PrintWriter printWriter = new PrintWriter(result, true);
        // ex must not be null.
        ex.printStackTrace(printWriter);
        printWriter.flush();
        result.flush();
        return result.toString();
    }
}
