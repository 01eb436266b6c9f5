/*
 * Static logging entry points at five levels, each with and without a Throwable. Every method body
 * is empty, so calls produce no output. Callers still build their message strings before calling.
 */
package com.solsalor.csg.mobileid;

public class Logger
{
    public static final boolean LOGGING_ENABLED = true;

    private static final int LOG_LEVEL = 5;

    public static void logVerbose(String tag, String msg)
    {
    }

    public static void logVerbose(String tag, String msg, Throwable e)
    {
    }

    public static void logDebug(String tag, String msg)
    {
    }

    public static void logDebug(String tag, String msg, Throwable e)
    {
    }

    public static void logInfo(String tag, String msg)
    {
    }

    public static void logInfo(String tag, String msg, Throwable e)
    {
    }

    public static void logWarning(String tag, String msg)
    {
    }

    public static void logWarning(String tag, String msg, Throwable e)
    {
    }

    public static void logError(String tag, String msg)
    {
    }

    public static void logError(String tag, String msg, Throwable e)
    {
    }
}
