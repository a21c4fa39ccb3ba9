/*
 * The Application subclass, created before any other component. It publishes itself and its
 * context through static fields, installs CrashHandler, sets up sharing, and logs in to NIM when
 * saved credentials exist. It also offers two services used elsewhere: clearing stored session
 * data and taking a one-shot AMap location whose result is written into DataBase.
 */
package dranonex.com.yichatong.myapplication;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import dranonex.com.yichatong.db.DataBase;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application implements AMapLocationListener {
    /**
     * Set first in onCreate. Before onCreate runs, getApplication() returns null.
     */
    private static MyApplication instance;
    public static Context mContext;
    private AMapLocationClient mLocationClient;

    public static MyApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // Installed early so crashes in the setup steps after it are recorded too.
        CrashHandler.getInstance().init();
        //友盟分享
        UMShareAPI.get(this);
        nimLogin();
    }

    /**
     * 云信：用保存的账号自动登录
     */
    private void nimLogin() {
        // account is final because the callback below passes it to NimUIKit.
        final String account = DataBase.getString("nimAccid");
        String token = DataBase.getString("nimToken");
        // Both values must be non-empty, so after clearUesrInfo blanks them the next start skips
        // this login.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                NimUIKit.loginSuccess(account);
            }

            @Override
            public void onFailed(int code) {
                // Failures are only logged; nothing retries the login here.
                Log.e("yunxin", "自动登录失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("yunxin", "自动登录异常" + exception);
            }
        });
    }

    /**
     * 清除登录信息：会话、令牌、云信账号和记住的密码，不再自动登录
     */
    public void clearUesrInfo() {
        // Every key is overwritten with an empty string rather than removed, so readers such as
        // getUrlData's session fields get "" afterwards.
        DataBase.saveString("userTid", "");
        DataBase.saveString("userToken", "");
        DataBase.saveString("token", "");
        DataBase.saveString("pwd", "");
        DataBase.saveString("nimAccid", "");
        DataBase.saveString("nimToken", "");
        DataBase.saveBoolean("isAutoLogin", false);
    }

    /**
     * 定位一次，结果存入 DataBase
     */
    public void initlocation() {
        // The client is created once and reused on later calls, while the options are rebuilt on
        // each call.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // With setOnceLocation, each initlocation call yields one result via onLocationChanged.
        option.setOnceLocation(true);
        option.setWifiActiveScan(false);
        option.setMockEnable(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Error code 0 means success. Only then are fields stored; failures log the code and
        // message and leave earlier stored values in place.
        if (aMapLocation.getErrorCode() == 0) {
            // The parts are joined with no separator to form the stored "Addr" string.
            String addr = aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity()
                    + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
            DataBase.saveString("country", aMapLocation.getCountry());
            DataBase.saveString("province", aMapLocation.getProvince());
            DataBase.saveString("city", aMapLocation.getCity());
            DataBase.saveString("lat", String.valueOf(aMapLocation.getLatitude()));
            DataBase.saveString("lon", String.valueOf(aMapLocation.getLongitude()));
            DataBase.saveString("Addr", addr);
        } else {
            Log.e("地图错误", "定位失败, 错误码:" + aMapLocation.getErrorCode() + ", 错误信息:" + aMapLocation.getErrorInfo());
        }
    }
}
