/*
 * Base class for the app's screens. Each instance registers with AppManager when created and asks
 * AppManager to finish it when destroyed. Every screen is locked to portrait, has no title bar,
 * and uses a white light-mode status bar. Resume and pause are reported to the Umeng analytics
 * agent, the newest intent is kept, and a touch-down lets Util decide whether to hide the soft
 * keyboard.
 */
package dranonex.com.yichatong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dranonex.com.yichatong.AppManager;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.utils.Util;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself as a Context, set in onCreate for subclasses and inner classes.
     */
    public Context c;
    public Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so subclasses call
        // super.onCreate first, as BindCodeActivity does.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        c = this;
        mSavedInstanceState = savedInstanceState;
//        设置状态栏颜色
        YCAppBar.setStatusBarColor(this,ContextCompat.getColor(this,R.color.white));
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see the newest launch's extras.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 根据给定的id, 找出对应的View, 不需要再强制转换.
     */

    protected <T extends View> T find(int viewId) {
        // The cast is unchecked: the caller's target type decides T, and a wrong type throws
        // ClassCastException at the assignment.
        return (T) findViewById(viewId);
    }

    protected void setText(int view, String text) {
        // The id must name a TextView in the current layout, otherwise the cast fails or tv is
        // null.
        TextView tv = this.find(view);
        tv.setText(text);
    }

    @Override
    public void onBackPressed() {
        BaseActivity.this.finish();
        // Zero for both animations drops the exit transition. Super is not called, so this finish
        // replaces the default back handling.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("baseactivityonRestart","baseactivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so each visible period of a screen is reported.
        MobclickAgent.onResume(this);
        Log.e("baseactivityonResume","baseactivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("baseactivityonPause","baseactivity");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("baseactivityonStop","baseactivity");
    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("baseactivityonUser","onUserLeaveHint");
        super.onUserLeaveHint();
    }

//    点击空白区域隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            //根据坐标判断是否想要隐藏键盘
            Util.hideKeyboard(event, v, this);
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(event);
    }
}
