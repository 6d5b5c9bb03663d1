/*
 * init installs the singleton as the default handler once and remembers the handler that was
 * installed before it. Each uncaught exception is recorded and then passed to that earlier
 * handler, which still gets to act.
 */
package application.mxq.com.mxqapplication.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to crash.log in the app's files directory and to the log, then
 * hands it on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // Skipping a second registration keeps mDefaultHandler from pointing at this object, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), ex);
        try {
            // The file is opened in append mode, so each crash adds to it. A failure here is only
            // logged, so the exception still reaches the previous handler.
            PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true));
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e("CrashHandler", "Cannot write crash.log", e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
