/*
 * A process-wide singleton. Its init installs it as the default uncaught-exception handler and
 * remembers the handler it replaced. On a crash, saveCrashInfo writes one text file with time,
 * device and stack trace, and control then passes to the remembered handler.
 */
package dranonex.com.yichatong.myapplication;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常写入 SD卡/yctCra/yctCra_crash/crash-时间.txt，设置页可把它们发邮件，
 * 然后交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String CRASH_DIR = "/yctCra/yctCra_crash/";
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init() {
        // The check makes repeated init calls harmless. Without it, a second call would store this
        // handler as its own default and recurse on every crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        // With no earlier handler, the trace is only printed.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }

    private void saveCrashInfo(Throwable ex) {
        // If external storage is not mounted or the folder cannot be created, nothing is written,
        // but delegation still happens.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + CRASH_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name is fixed to the second, so two crashes in the same second write to the same
        // file name, and FileWriter truncates it.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        File file = new File(dir, "crash-" + time + ".txt");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("time=" + time);
            writer.println("model=" + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")");
            ex.printStackTrace(writer);
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
