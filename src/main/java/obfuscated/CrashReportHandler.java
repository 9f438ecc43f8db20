package obfuscated;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Installed as an uncaught exception handler. It shows the report in a separate activity and then
 * ends the process.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler
{
    // initialize Activity

    private final Activity activity;


    private final String lineSeparator = "\n";

    public CrashReportHandler(Activity act)
    {
        activity = act; // get current activity

    }

    public void uncaughtException(Thread thread, Throwable exception)
    {
        // get the crash


	 final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        exception.printStackTrace(printWriter);
        String stacktrace = result.toString(); //get the actual crash stacktrace



        //add some information about the android version, phone make and model to the top of stacktrace

        final String errorReport =

            "************ CAUSE OF ERROR ************\n\n" +
            stacktrace +

            "\n************ DEVICE INFORMATION ***********\n" +
            "Brand: " + Build.BRAND + "\n" +
            "Device: " + Build.DEVICE + "\n" +
            "Model: " + Build.MODEL + "\n" +
            "Id: " + Build.ID + "\n" +
            "Product: " + Build.PRODUCT + "\n" +

            "\n************ FIRMWARE ************\n" +
            "SDK: " + Build.VERSION.SDK_INT + "\n" +
            "Release: " + Build.VERSION.RELEASE + "\n" +
            "Incremental: " + Build.VERSION.INCREMENTAL + "\n";



        // start new activity on the top of crashed app

        Intent intent = new Intent(activity, AppState.getErrorActivityClass());

        // The error activity reads the full report from the "error" extra.
        intent.putExtra("error", errorReport);
        // The activity is started before the process is killed, so the report screen outlives this
        // crash.
        activity.startActivity(intent);

        // stop service
        try
        {
            // A failure to stop the service is only logged, so the process is still killed
            // afterwards.
            activity.stopService(new Intent(activity, AppState.getErrorService()));
        }
        catch (Exception e)
        {
             PocLogger.logVerbose("ExceptionHandler", "Exception in Exception Handler");
        }

        // kill process
        android.os.Process.killProcess(android.os.Process.myPid());
        // shutdown app

        System.exit(10);
    }
}
