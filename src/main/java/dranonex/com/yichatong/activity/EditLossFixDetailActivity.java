/*
 * Shows one loss record for editing and posts the changes back. onCreate binds the views,
 * registers for sticky EventMsg events, shows a loading dialog and fetches the record by the
 * lossListTid extra, and the response fills the text fields. Tapping the company field opens a
 * popup over a dimmed window, and a help_report event fills the two company fields. Tapping the
 * plate field blocks the system keyboard and shows a custom KeyboardView whose layout switches as
 * characters are typed or deleted. Tapping the bottom bar posts the edited values as JSON and
 * closes the screen when the reply has status 1.
 */
package dranonex.com.yichatong.activity;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.EditLossFixDetailBean;
import dranonex.com.yichatong.bean.EditLossFixDetailResponseBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;
import dranonex.com.yichatong.view.PopHelpChengxiu;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EditLossFixDetailActivity extends BaseActivity {

    @Bind(R.id.hb_fh)
    HeaderBar hbFh;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_comapnt_tel)
    TextView tvComapntTel;
    @Bind(R.id.tv_bah)
    TextView tvBah;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_vin)
    TextView tvVin;
    @Bind(R.id.tv_car_num)
    EditText tvCarNum;
    @Bind(R.id.tv_car_price)
    TextView tvCarPrice;
    @Bind(R.id.tv_car_yqm)
    EditText tvCarYqm;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.ajbj_keyboard_view)
    KeyboardView keyboardView;
    @Bind(R.id.afh_ll)
    RelativeLayout afhLl;
    /**
     * Read once from the launching Intent and reused both as the fetch's query parameter and in
     * the update JSON.
     */
    private String lossListTid;
    private MyDialog mMyDialog;
    private PopHelpChengxiu mPopHelpChengxiu;

    /**
     * Both stay null until definKey builds them. changeKeyboard(true) selects numberKey and
     * changeKeyboard(false) selects province_keyboard.
     */
    Keyboard province_keyboard;
    Keyboard numberKey;

    private boolean isShow;
    /**
     * Matches one character from U+4E00 to U+9FA5. String.matches tests the whole text, so it
     * holds only when the field contains exactly that one character.
     */
    private String reg = "[\\u4e00-\\u9fa5]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_loss_fix_detail);
        ButterKnife.bind(this);
        // Subscription is sticky, so the last posted EventMsg is delivered on registering as well
        // as afterwards; the views are bound first for it. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        hbFh.setTitle("编辑信息");

        mMyDialog = new MyDialog(this);
        mMyDialog.dialogShow();

        Intent intent = getIntent();
        lossListTid = intent.getStringExtra("lossListTid");

        getData();
    }

    /**
     * Fetches the record with a GET that carries lossListTid and the stored token as a Bearer
     * header. Both callbacks dismiss the loading dialog. An error is only logged and leaves the
     * fields as laid out, and a null result from parseJson leaves them unchanged.
     */
    private void getData() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("lossListTid", lossListTid);

        String token = DataBase.getString("token");

        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + token)
                .url(AppConfig.QUERYEDITLOSS)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String res, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get成功", "-------res->" + res + "<-");
                        EditLossFixDetailBean bean = GsonUtil.parseJson(res, EditLossFixDetailBean.class);
                        if (bean != null) {
                            // These values replace whatever a help_report event put into the two
                            // company fields before the response arrived.
                            tvCompany.setText(bean.getData().getRepairTrueName());
                            tvComapntTel.setText(bean.getData().getRepairUserName());
                            tvBah.setText(bean.getData().getReportNum());
                            tvCarType.setText(bean.getData().getVehicleName());
                            tvVin.setText(bean.getData().getVin());
                            tvCarNum.setText(bean.getData().getCarLicense());
                            tvCarPrice.setText(bean.getData().getCarPrice() + "");
                            tvCarYqm.setText(bean.getData().getPaintNum() + "");
                        }
                    }
                });


    }

    /**
     * Receives every click the binder routes here, but only three ids act: the bottom bar submits,
     * the plate field opens the custom keyboard and the company field opens the popup. Clicks on
     * the other six listed views match no case and do nothing.
     */
    @OnClick({R.id.tv_company, R.id.tv_comapnt_tel, R.id.tv_bah, R.id.tv_car_type, R.id.tv_vin, R.id.tv_car_num,
            R.id.tv_car_price, R.id.tv_car_yqm, R.id.lay_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_bottom:
                // Six keys are sent: the id, the two company fields, the report number, the plate
                // and the paint count. Car type, VIN and price are shown but not sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lossListTid", lossListTid);
                    jsonObject.put("repairTrueName", tvCompany.getText().toString());
                    jsonObject.put("repairUserName", tvComapntTel.getText().toString());
                    jsonObject.put("reportNum", tvBah.getText().toString());
                    jsonObject.put("carLicense", tvCarNum.getText().toString());
                    jsonObject.put("paintNum", tvCarYqm.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtil.e("-------------------sendJs=", jsonObject.toString());

                String json = jsonObject.toString();
                String token = DataBase.getString("token");

                // The update goes through a new OkHttpClient rather than OkHttpUtils, with the
                // same Bearer token as the fetch.
                final OkHttpClient client = new OkHttpClient();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                Request request = new Request.Builder()
                        .url(AppConfig.UPDATELOSS)
                        .addHeader("Authorization", "Bearer " + token)
                        .post(body)
                        .build();
                Call call2 = client.newCall(request);
                call2.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("-------------post------", "------失败" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once as a string. The bean's message is shown for any
                        // status, and a fixed text is shown when parseJson returns null.
                        String xlcEditSubmitRes = response.body().string();
                        LogUtil.e("--------------------xlc-edit-submit", "->" + xlcEditSubmitRes + "<-");
                        EditLossFixDetailResponseBean bean = null;
                        bean = GsonUtil.parseJson(xlcEditSubmitRes, EditLossFixDetailResponseBean.class);
                        if (bean != null) {
                            SDToast.showToast(bean.getMessage());
                            // The screen closes only when the server took the update (status 1);
                            // otherwise it stays open with the user's edits.
                            if (bean.getStatus() == 1) {
                                finish();
                            }
                        } else {
                            SDToast.showToast("异常");
                        }
                    }
                });
                break;
            case R.id.tv_car_num:
                showOldBaoceCph();
                break;
            case R.id.tv_company:
                getCheXiuDanweipop();
                break;
        }
    }

    /**
     * 显示键盘
     */
    private void showOldBaoceCph() {
        // Both branches below run the same steps, so every tap rebuilds the two keyboards and
        // reattaches the key listener through definKey before making the KeyboardView visible. The
        // system keyboard is first kept from opening on focus, then closed if it is already shown.
        hideSoftInputMethod();
        isShow = true;
        if (province_keyboard == null) {
            definKey();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showKeyboard();
            isShow = true;
        } else {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            definKey();
            showKeyboard();
            isShow = true;
        }
    }

    /**
     * 事务回调
     *
     * @param msg
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXlcInfo(EventMsg msg) {
        // Acts only on messages whose text is help_report: msg2 goes to the company field and msg3
        // to the second field, and an empty or null value clears the field instead of keeping its
        // old text.
        if (!TextUtils.isEmpty(msg.getMsg())) {
            if (msg.getMsg().equals("help_report")) {
                if (!TextUtils.isEmpty(msg.getMsg2())) {
                    tvCompany.setText(msg.getMsg2());
                } else {
                    tvCompany.setText("");
                }
                if (!TextUtils.isEmpty(msg.getMsg3())) {
                    tvComapntTel.setText(msg.getMsg3());
                } else {
                    tvComapntTel.setText("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only makes the view visible. A key with code -7 is the only path in this class that hides it
     * again.
     */
    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds both keyboards anew and always starts on province_keyboard, so reopening shows that
     * layout even if the number layout was active before. Key previews are off, and the listener
     * writes only into tvCarNum.
     */
    public void definKey() {
        numberKey = new Keyboard(this, R.xml.number_or_letters2);
        province_keyboard = new Keyboard(this, R.xml.province_abbreviation);

        keyboardView.setKeyboard(province_keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);

        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // Keys edit tvCarNum at its cursor. Example: typing one character that matches reg
                // into an empty field makes the text match, so the number layout appears. Deleting
                // that character runs changeKeyboard(true) because the length was 1, then
                // changeKeyboard(false) because the field is now empty, so it ends on the province
                // layout.
                Editable editable = tvCarNum.getText();
                int start = tvCarNum.getSelectionStart();
                // Shift only selects the number layout. The province layout returns only when a
                // deletion empties the field or definKey runs again.
                if (primaryCode == Keyboard.KEYCODE_SHIFT) {//字母键盘切换
                    changeKeyboard(true);
                } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {//回删
                    if (editable != null && editable.length() > 0) {
                        if (editable.length() == 1) {
                            changeKeyboard(true);
                        }
                        // With the cursor at 0 nothing is deleted even if the field has text. For
                        // three characters with the cursor at 3, the range 2 to 3 is removed.
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                        if (TextUtils.isEmpty(tvCarNum.getText().toString().trim())) {
                            changeKeyboard(false);
                        }
                    }
                } else if (primaryCode == -8) {//输入其它
                    // Replaces the whole content with the fixed text and puts the cursor after its
                    // two characters, so later keys append.
                    tvCarNum.setText("其他");
                    tvCarNum.setSelection(tvCarNum.getText().toString().trim().length());
                } else if (primaryCode == -7) {
                    keyboardView.setVisibility(View.GONE);
                } else {
                    // Any other code is inserted at the cursor as the character with that code, so
                    // the codes in the key layouts must be the characters they stand for.
                    editable.insert(start, Character.toString((char) primaryCode));
                    if (tvCarNum.getText().toString().matches(reg)) { //内容仅为一个汉字时切换键盘
                        changeKeyboard(true);
                    }
                }
            }
        });
    }

    /**
     * Keeps the system keyboard from opening when tvCarNum gains focus. API 16 and later call
     * setShowSoftInputOnFocus(false) by reflection, and API 14 and 15 call
     * setSoftInputShownOnFocus. Below API 14, or if the method is not found, the input type
     * becomes TYPE_NULL. Other reflection failures are only printed.
     */
    public void hideSoftInputMethod() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            tvCarNum.setInputType(InputType.TYPE_NULL);
        } else {
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(tvCarNum, false);
            } catch (NoSuchMethodException e) {
                tvCarNum.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // 切换键盘
    public void changeKeyboard(boolean isTrue) {
        // Both keyboards must already exist, which holds because onKey runs only after definKey
        // has attached the listener.
        keyboardView.setClickable(false);
        if (isTrue) {
            keyboardView.setKeyboard(numberKey);
        } else {
            keyboardView.setKeyboard(province_keyboard);
        }
        keyboardView.setClickable(true);
    }


    /**
     * Creates a new popup on each tap instead of reusing mPopHelpChengxiu. It is anchored at the
     * bottom centre of the root layout with no offset, after the window is dimmed to half alpha.
     */
    private void getCheXiuDanweipop() {
        hideSoftInputMethod();
        darkenBackground(0.5f);
        mPopHelpChengxiu = new PopHelpChengxiu(this, "已注册", "1");
        mPopHelpChengxiu.showAtLocation((View) findViewById(R.id.afh_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the window alpha to the given value (0.5 from the company popup) and turns on
     * FLAG_DIM_BEHIND. Nothing in this method undoes either change.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
