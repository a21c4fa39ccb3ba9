/*
 * Process-wide registry of activities. getAppManager lazily creates the single instance under the
 * class lock, addActivity pushes onto the stack, and finishActivity removes the given activity and
 * finishes it.
 */
package dranonex.com.yichatong;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish when the activity is already finishing, so calling this during a finish
            // does not finish it twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
