/*
 * Turns an uncaught error into a restart at Main. The stack trace is rendered to text and put in
 * the launching intent, and the process is killed right after the launch is requested, so the
 * failing thread never resumes.
 */
package app.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.lordedor.indojekuservice.Main;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The screens' handler for an uncaught error: the stack trace goes to a new Main, with the extra
 * "Error", which posts it to the error log; then this process ends.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Activity activity;
    public final int kind;

    public CrashHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        Intent intent = new Intent(activity, Main.class);
        intent.putExtra("Error", trace.toString());
        // NEW_TASK with CLEAR_TASK starts Main as the root of a new task and clears the screens
        // left from the old one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
