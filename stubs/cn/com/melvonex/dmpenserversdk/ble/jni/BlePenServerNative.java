// Stand-in for the pen SDK's native bridge (JNI library, not loadable on the JVM): keeps the SDK log level and log file settings the app passes.
package cn.com.melvonex.dmpenserversdk.ble.jni;

public class BlePenServerNative {
    private static int sdkLogLevel;
    private static int fileLogLevel;
    private static String logFileTime = "";
    private static String logFilePath = "";

    public static void initAVASdk(int logLevel) {
        sdkLogLevel = logLevel;
    }

    public static void setLogFileParam(int logLevel, String time, String path) {
        fileLogLevel = logLevel;
        logFileTime = time;
        logFilePath = path;
    }
}
