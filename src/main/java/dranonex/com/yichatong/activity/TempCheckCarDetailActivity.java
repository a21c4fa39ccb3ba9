/*
 * Runs a vehicle part check: loads the parts listed under a stored order id, connects a Bluetooth
 * RFID reader, collects the EPC codes it reports, marks each listed part whose code was read and
 * submits the matched codes. onCreate and onNewIntent read the order id and header texts from
 * DataBase, then getUrlData posts a signed request whose reply reaches setData through mHandler.
 * Reader callbacks feed checkMsg. When a scan ends, endScan sends a login request, and its reply
 * or failure posts MSG_GETDATA_PART, so setDataPart compares codes and shows the check button.
 * Confirming that button calls sendCheckCar, which depends on setDataPart having filled mSelect.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.TempCheckPartAdapter;
import dranonex.com.yichatong.bean.BindBean;
import dranonex.com.yichatong.bean.EpcBean;
import dranonex.com.yichatong.bean.TempCheckPartBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.utils.AppUtils;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.PublicData;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.StringUtils;
import dranonex.com.yichatong.view.CustomDialog;
import dranonex.com.yichatong.view.CustomDialogScan;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.Protocol.Tag_Model;
import com.melvanix.RFIDReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the reader library's IAsynchronousMessage so the activity can be passed as the
 * callback to RFIDReader.CreateBT4Conn. Only OutPutTags and OutPutTagsOver do any work.
 */
public class TempCheckCarDetailActivity extends Activity implements IAsynchronousMessage {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.hb_fh)
    RelativeLayout hbFh;
    @Bind(R.id.tv_temp_code)
    TextView tvTempCode;
    @Bind(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @Bind(R.id.tv_checkcar)
    TextView tvCheckcar;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_fix_company)
    TextView tvFixCompany;
    @Bind(R.id.tv_part_count)
    TextView tvPartCount;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.lay_re)
    RelativeLayout layRe;

    /**
     * listNew holds the distinct scanned EPC codes in sorted order. It stays null until a tag is
     * read or a scan ends.
     */
    private List<String> listNew;
    /**
     * mSelect runs parallel to temp: entry i is 1 when part i's code was scanned and 0 otherwise.
     */
    private List<Integer> mSelect;
    private String orderid;
    private String company;
    private String fixcompany;
    private String car;
    /**
     * temp holds only the parts whose codelisttid equals orderid, in reply order. Its indices line
     * up with mSelect and with the adapter's rows.
     */
    private List<TempCheckPartBean.DataBean> temp;
    private TempCheckPartAdapter tempCheckPartAdapter;
    private static final int MSG_GETDATA = 1001;
    private static final int MSG_GETDATA_PART = 1002;
    private String fileName;
    private File file;
    private List<EpcBean> epcList;
    private ArrayList<ArrayList<String>> mEPCList;
    private static String[] title = {"编号", "EPC码"};
    private TextView tvMsg;

    private final String TAG = "--ScanGunPro--";//Log输出TAG
    private TextView tvMsgScan;
    private CustomDialogScan customDialogScan;
    private CustomDialogScan customDialogBlueTooth;
    private int testCount = 0;
    /**
     * Created with the activity on the main thread, so handleMessage runs there. The OkHttp
     * callbacks run on worker threads and post here before any view is touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GETDATA:// 车辆验件 编码查询车号
                    setData(msg.obj.toString());
                    break;
                case MSG_GETDATA_PART:// 扫描结束后标记已扫描的配件
                    setDataPart();
                    break;
            }
        }
    };
    /**
     * Static, so once a reader connection has succeeded it counts as open for every instance of
     * this activity in the process.
     */
    protected static Boolean _UHFSTATE = false;
    /**
     * Collects every EPC reported, duplicates included. setInfo replaces it, so loading an order
     * starts an empty scan list.
     */
    private List<String> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_check_car_detail);
        ButterKnife.bind(this);
        tvTitle.setText("验车扫描");
        orderid = DataBase.getString("check_oid");
        company = DataBase.getString("check_company");
        fixcompany = DataBase.getString("check_fixcompany");
        car = DataBase.getString("check_car");
        // Clearing the adapter first keeps rows from an earlier order off screen until setData
        // installs the new list.
        lv.setAdapter(null);
        setInfo();
        getUrlData();
        customDialogBlueTooth = new CustomDialogScan.Builder(this)
                .setTitle(R.string.title_ts)
                .setMessage("")
                .create();
        // The dialog's message view is fetched by id so its text can be set directly.
        tvMsg = (TextView) customDialogBlueTooth.findViewById(R.id.tv_msg);
        tvMsg.setText("正在匹配蓝牙...");
        // The check button stays hidden until a finished scan has run setDataPart, because
        // sendCheckCar reads mSelect and only that method fills it.
        tvCheckcar.setVisibility(View.GONE);


    }

    private void setInfo() {
        mList = new ArrayList<>();
        tvCompany.setText(company);
        tvCar.setText(car);
        tvFixCompany.setText(fixcompany);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the loading done in onCreate for an instance that receives a new intent, so the
        // header, part list and scan list switch to the newly stored order.
        if (intent != null) {
            orderid = DataBase.getString("check_oid");
            company = DataBase.getString("check_company");
            fixcompany = DataBase.getString("check_fixcompany");
            car = DataBase.getString("check_car");
            lv.setAdapter(null);
            setInfo();
            getUrlData();
            customDialogBlueTooth = new CustomDialogScan.Builder(this)
                    .setTitle(R.string.title_ts)
                    .setMessage("")
                    .create();
            tvCheckcar.setVisibility(View.GONE);
        }

    }

    /**
     * 车辆验件 编码查询车号
     */
    private void getUrlData() {
        String url = AppConfig.GETCODELISTDETAIL;
        JSONObject json = new JSONObject();
        JSONObject json1 = new JSONObject();
        try {
            json.put("codelisttid", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        // The inner JSON loses CR, LF and spaces before signing, and the form body below is
        // stripped the same way. This keeps the signed data text and the sent one alike. Spaces
        // inside values are removed as well.
        String data = json.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", "");
        String nance = StringUtils.getRandomString(32);
        // Sign is the uppercase MD5 of key=value pairs joined with & in the order Appid,
        // AppSecret, Nonce, Time, data. AppSecret goes into the hash only and is not sent.
        String sd = "Appid=" + "YOUR_APP_ID" + "&AppSecret=" + "YOUR_APP_SECRET" + "&Nonce=" + nance + "&Time=" + time + "&data=" + data;
        String s = StringUtils.makeMd5(sd).toUpperCase();
        try {
            json1.put("Appid", "YOUR_APP_ID");
            json1.put("Nonce", nance);
            json1.put("Time", time);
            json1.put("Sign", s);
            json1.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.e("wwww", url);
        Log.e("---------", json1.toString());
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("data", json1.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""))
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only a toast appears: setData is not called, so temp stays unset and
                // the list stays empty.
                SDToast.showToast("获取配件列表失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String res = response.body().string();
                LogUtil.e("------------res-Gl-", res);
                // The raw body goes to the main thread as MSG_GETDATA, where setData parses it.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA, res));
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_bluetooth, R.id.tv_checkcar, R.id.tv_temp_code, R.id.tv_company, R.id.tv_car})
    public void onViewClicked(View view) {
        // Six bound ids arrive here. tv_temp_code, tv_company and tv_car have empty cases, so
        // tapping them does nothing.
        switch (view.getId()) {
            case R.id.back:
                // moveTaskToBack keeps the activity and its scan state alive instead of finishing
                // it.
                moveTaskToBack(false);
                break;
            case R.id.tv_bluetooth:
                testScanGunPro();
                break;
            case R.id.tv_checkcar:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                // The prompt quotes the matched/total text that setDataPart wrote into
                // tvPartCount.
                builder.setTitle("提示")
                        .setMessage("验件数量为 " + tvPartCount.getText().toString() + "\n确认验车么")
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        sendCheckCar();
                                    }
                                }
                        )
                        .create()

                        .show();

                break;
            case R.id.tv_temp_code:
                break;
            case R.id.tv_company:
                break;
            case R.id.tv_car:
                break;
        }
    }

    /**
     * 发送验车请求
     */
    private void sendCheckCar() {

        String carStr = "";
        // Collects the codes of marked parts. For codes A, B, C with mSelect [1,0,1], the loop
        // builds "A,C,".
        for (int i = 0; i < mSelect.size(); i++) {
            if (mSelect.get(i) == 1) {
                carStr += temp.get(i).getCode() + ",";
            }
        }
        // Cuts the trailing comma, giving "A,C". When nothing matched, carStr stays empty and an
        // empty code is sent.
        if (carStr.contains(",")) {
            carStr = carStr.substring(0, carStr.length() - 1);
        }
        String url = AppConfig.SUBMITCODECHECK;
        JSONObject json = new JSONObject();
        JSONObject json1 = new JSONObject();
        try {
            json.put("codelisttid", orderid);
            json.put("code", carStr);
            json.put("checkusername", DataBase.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        String data = json.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", "");
        String nance = StringUtils.getRandomString(32);
        String sd = "Appid=" + "YOUR_APP_ID" + "&AppSecret=" + "YOUR_APP_SECRET" + "&Nonce=" + nance + "&Time=" + time + "&data=" + data;
        String s = StringUtils.makeMd5(sd).toUpperCase();
        try {
            json1.put("Appid", "YOUR_APP_ID");
            json1.put("Nonce", nance);
            json1.put("Time", time);
            json1.put("Sign", s);
            json1.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.e("wwww", url);
        Log.e("---------", json1.toString());
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("data", json1.toString().replaceAll("\r", "").replaceAll("\n", "").replaceAll(" ", ""))
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SDToast.showToast("验车提交失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String res = response.body().string();
                LogUtil.e("------------res-Gl-", res);
                // Status 1 counts as success and sends the task to the back. Any other status
                // shows the server's message.
                BindBean bindBean = GsonUtil.parseJson(res, BindBean.class);
                if (bindBean.getStatus() == 1) {
                    SDToast.showToast("验车成功");
                    moveTaskToBack(false);
                } else {
                    SDToast.showToast(bindBean.getMessage());
                }
            }
        });


    }


    /**
     * 标记已扫描到的配件并更新数量
     */
    private void setDataPart() {
        // Runs on the main thread after a scan ends. It needs temp from setData and listNew from
        // endScan.
        tvCheckcar.setVisibility(View.VISIBLE);
        mSelect = new ArrayList<Integer>();
        for (int i = 0; i < temp.size(); i++) {
            mSelect.add(0);
        }
        // Marks part i when any scanned EPC equals its code. With part codes [X,Y,Z] and scanned
        // [Q,Y], mSelect becomes [0,1,0].
        for (int i = 0; i < temp.size(); i++) {
            for (int j = 0; j < listNew.size(); j++) {
                if (listNew.get(j).equals(temp.get(i).getCode())) {
                    mSelect.set(i, 1);
                }
            }

        }
        // The adapter is given the same mark list for display.
        tempCheckPartAdapter.setCheckShow(mSelect);
        int count = 0;
        for (int i = 0; i < mSelect.size(); i++) {
            if (mSelect.get(i) == 1) {
                count++;
            }
        }
        // For the example above, this shows "1/3".
        tvPartCount.setText(count + "/" + temp.size());

    }

    /**
     * 车号查询配件
     *
     * @param data
     */
    private void setData(String data) {
        LogUtil.e("-----------data-", data);
        // Keeps only entries whose codelisttid equals the current orderid, so entries for other
        // orders in the reply are dropped.
        TempCheckPartBean tempCheckPartBean = GsonUtil.parseJson(data, TempCheckPartBean.class);
        temp = new ArrayList<>();
        for (int i = 0; i < tempCheckPartBean.getData().size(); i++) {
            if (tempCheckPartBean.getData().get(i).getCodelisttid().equals(orderid)) {
                temp.add(tempCheckPartBean.getData().get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getCode().equals("")) {
            }
        }
        // The count reads 0 over the filtered total until a scan ends.
        tvPartCount.setText("0/" + temp.size());

        // Each reply builds a new adapter, which replaces any previous one on lv.
        tempCheckPartAdapter = new TempCheckPartAdapter(this, temp, orderid);
        tempCheckPartAdapter.notifyDataSetChanged();
        lv.setAdapter(tempCheckPartAdapter);

    }

    /**
     * 登录
     *
     * @param name
     * @param pwd
     */
    private void Login(String name, String pwd) {
        // Called from endScan with the stored username and pwd. The JSON carries a timestamp, the
        // app version and a sign from getSign.
        JSONObject json = new JSONObject();
        try {
            json.put("username", name);
            json.put("password", pwd);
            json.put("source", "android");
            String time = AppUtils.getTime();
            json.put("timestamp", time);
            json.put("version", getVersion());
            json.put("sign", getSign(pwd, "android", time, name, getVersion()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String obj = json.toString();
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, obj);
        final Request request = new Request.Builder()
                .url(AppConfig.LOGIN)
                .post(requestBody)
                .build();
        // The failure path and the response path both post MSG_GETDATA_PART, and the handler
        // ignores msg.obj for that case. So setDataPart runs once the request ends, whatever its
        // outcome.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(MSG_GETDATA_PART);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                mHandler.sendMessage(mHandler.obtainMessage(MSG_GETDATA_PART, res));

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCAr, KeyEvent event) {
        // On back key down, the task moves behind others instead of the activity finishing, as the
        // on-screen back view also does.
        if (keyCAr == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                this.moveTaskToBack(true);
                return true;
            }
        }

        return super.onKeyDown(keyCAr, event);
    }

    public static int connectIndex;
    public static String ConnID = "";

    /**
     * Called from InitConnect on the worker thread started in testScanGunPro, so the 500 ms sleep
     * after an attempt does not block the UI. With _UHFSTATE already true, it returns true without
     * connecting again.
     */
    public Boolean Rfid_BT4_Init(String bt4Param, IAsynchronousMessage caller) {

        Boolean blRet = false;
        try {
            if (!_UHFSTATE) {
                blRet = RFIDReader.CreateBT4Conn(bt4Param, caller);
                // On success, the parameter is stored in PublicData.bt4Param and ConnID and the
                // static state is set, so later calls skip the connection.
                if (blRet) {
                    PublicData.bt4Param = bt4Param;
                    ConnID = bt4Param;
                    connectIndex = 3;
                    _UHFSTATE = true;
                }
                Thread.sleep(500);
            } else {
                blRet = true;
            }
        } catch (Exception ex) {
            Log.d("debug", "On the UHF electric abnormal:" + ex.getMessage());
        }
        return blRet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OutPutTags(Tag_Model tag) {
        LogUtil.e(TAG, "-OutPutTags--tag_model---" + tag);
        // Each tag the reader reports passes its EPC string to checkMsg.
        checkMsg(tag._EPC);

    }

    private void checkMsg(String msg) {
        mList.add(msg);
        // The TreeSet drops duplicates and sorts, so reads B, A, B give listNew [A, B]. It is
        // rebuilt from all of mList on every tag.
        listNew = new ArrayList<String>(new TreeSet<String>(mList));
        for (int i = 0; i < listNew.size(); i++) {
            LogUtil.e(TAG, listNew.get(i));
        }


    }

    @Override
    public void OutPutScanData(byte[] btScanData) {
    }

    @Override
    public void OutPutTagsOver() {
        LogUtil.e(TAG, "-------停止扫描");
        // When the reader signals that a scan is over, endScan starts the step that marks matched
        // parts.
        endScan();

    }

    private void endScan() {
        // Rebuilding here gives listNew a value even when no tag was read, so setDataPart finds an
        // empty list rather than null.
        listNew = new ArrayList<>(new TreeSet<String>(mList));
        // The login request serves only to lead to MSG_GETDATA_PART; its reply body is not read.
        Login(DataBase.getString("username"), DataBase.getString("pwd"));


    }

    @Override
    public void GPIControlMsg(int Msg, int value, int connPort) {

    }

    @Override
    public void WriteLog(String sLog) {

    }

    @Override
    public void WriteDebugMsg(String szMsg) {

    }

    @Override
    public void PortConnecting(String szMsg) {

    }

    @Override
    public void PortClosing(String szMsg) {

    }

    //-------------------------------------------------测试扫描枪设备---------------------------------------------------//
    Spinner connectType = null;
    long connectTypeIndex = 0;
    EditText connectParam = null;
    Spinner bt4ConnectParam = null;
    String[] bt4DeviceName = null;

    /**
     * connparam is written on the main thread and then read by the connection thread started in
     * the connect button handler.
     */
    String connparam = "";

    /**
     * 测试扫描枪
     */
    private void testScanGunPro() {
        // Builds the connect dialog from connect_login: a type spinner, a text field or Bluetooth
        // device spinner for the parameter, a connect button, and a button that opens Bluetooth
        // settings.
        AlertDialog.Builder insideDialogBuilder = new AlertDialog.Builder(this);
        View contentView = View.inflate(this, R.layout.connect_login, null);
        connectType = (Spinner) contentView.findViewById(R.id.sp_connectType);
        connectParam = (EditText) contentView.findViewById(R.id.connectParam);
        connectParam.setVisibility(View.VISIBLE);
        bt4ConnectParam = (Spinner) contentView.findViewById(R.id.sp_bt4ConnectParam);
        bt4ConnectParam.setVisibility(View.GONE);
        Button btnConn = (Button) contentView.findViewById(R.id.btn_ConnectReader);
        final Button btnSearch = (Button) contentView.findViewById(R.id.btn_BluetoothSearch);
        btnSearch.setVisibility(View.VISIBLE);
        insideDialogBuilder.setTitle("连接读卡器")
                .setIcon(R.mipmap.ic_launcher)
                .setView(contentView);
        final AlertDialog connectDialog = insideDialogBuilder.create();
        btnConn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //连接扫描枪
                connectTypeIndex = connectType.getSelectedItemId();
                connparam = connectParam.getText().toString().trim();
                // Type 0 is Bluetooth: the parameter becomes the device name picked in
                // bt4ConnectParam. This needs AddBluetoothName to have found at least one device.
                if (connectTypeIndex == 0) {
                    if (bt4DeviceName == null) {
                        Toast.makeText(getApplicationContext(), "没有已连接的蓝牙设备", Toast.LENGTH_LONG).show();
                        return;
                    }
                    long selectedItemId = bt4ConnectParam.getSelectedItemId();
                    connparam = bt4DeviceName[(int) selectedItemId];
                }
                customDialogBlueTooth.show();
                // The connection runs off the main thread because Rfid_BT4_Init blocks and sleeps.
                // Success leads to getMsg's success toast, and failure to showDialog("0").
                new Thread() {
                    public void run() {
                        if (InitConnect(connectTypeIndex, connparam)) {
                            getMsg();
                            customDialogBlueTooth.dismiss();

                        } else {
                            customDialogBlueTooth.dismiss();
                            showDialog("0");
                        }
                    }

                }.start();
                // The picker dialog closes at once, while the progress dialog stays up until the
                // thread finishes.
                connectDialog.dismiss();

            }
        });
        connectDialog.show();

        // Picking type 1 fills the field with PublicData.tcpParam. Picking type 0 clears the
        // device names and reloads them when the device supports Bluetooth. Type 2 changes
        // nothing.
        connectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                connectTypeIndex = connectType.getSelectedItemId();
                if (connectTypeIndex == 1) {
                    connectParam.setText(PublicData.tcpParam);
                } else if (connectTypeIndex == 2) {
                    // 串口方式不做处理
                } else if (connectTypeIndex == 0) {
                    bt4DeviceName = null;
                    btnSearch.setVisibility(View.VISIBLE);
                    if (RFIDReader.isSupportBluetooth()) {
                        AddBluetoothName();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RFIDReader.isSupportBluetooth()) {
                    // Opens the system Bluetooth settings so a device can be paired there.
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }

            }
        });


    }


    private void getMsg() {
        LogUtil.e(TAG, "---成功连接蓝牙---");
        showDialog("1");
    }


    /**
     * Swaps the text field for the device spinner. bt4DeviceName is set only when the library
     * lists at least one device, so an empty list leaves it null and connecting then shows the
     * no-device toast.
     */
    private void AddBluetoothName() {
        connectParam.setVisibility(View.GONE);
        bt4ConnectParam.setVisibility(View.VISIBLE);
        List<String> deviceNameList = RFIDReader.GetBT4DeviceStrList();
        if (deviceNameList.size() > 0) {
            bt4DeviceName = deviceNameList.toArray(new String[deviceNameList.size()]);
            ArrayAdapter<String> bt4Adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    bt4DeviceName);
            bt4ConnectParam.setAdapter(bt4Adapter);
        }
    }

    /**
     * Only type 0, Bluetooth, is handled. Any other type returns false and leads to the failure
     * toast.
     */
    protected boolean InitConnect(long connectTypeIndex, String connparam) {
        Boolean blisCrened = false;
        if (connectTypeIndex == 0) {
            blisCrened = Rfid_BT4_Init(connparam, this);
        }
        return blisCrened;
    }

    /**
     * "1" shows the success toast; any other value shows the failure toast.
     */
    private void showDialog(String str) {
        if (str.equals("1")) {
            SDToast.showToast("蓝牙连接成功，请按下扫码枪手柄，开启美好验车吧");
        } else {
            SDToast.showToast("蓝牙连接未成功，请重新连接");
        }
    }

    //----------------------------------------------------------------------------//


    private String getSign(String password, String source, String time, String username, String version) {
        // Joins the login fields in alphabetical key order (password, source, timestamp, username,
        // version) and appends a fixed key with no separator. The MD5 is returned as makeMd5 gives
        // it, not uppercased as in the other requests.
        String sd = "password=" + password + "&source=" + source + "&timestamp=" + time + "&username=" + username + "&version=" + version + "YOUR_SIGN_KEY";
        String s = StringUtils.makeMd5(sd);
        return s;
    }

    /**
     * Returns the installed versionName, or a placeholder text when the package lookup fails.
     * Login calls it twice, for the version field and for the sign.
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "未获取版本号";
        }
    }

    /**
     * Turns each EpcBean into a two-item row, id then epcId, matching the two column headings in
     * title.
     */
    private ArrayList<ArrayList<String>> getEpcData() {
        mEPCList = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < epcList.size(); i++) {
            EpcBean epcBean = epcList.get(i);
            ArrayList<String> epcListStr = new ArrayList<>();
            epcListStr.add(epcBean.id);
            epcListStr.add(epcBean.epcId);
            mEPCList.add(epcListStr);
        }
        return mEPCList;

    }

    /**
     * Creates missing parents first by recursing up the path, then the directory itself. mkdir's
     * result is not checked.
     */
    public void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }

    /*
     * 取得当前Android系统上的SD卡路径
     */
    public String getSDPath() {
        File sdDir = null;
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        // Takes the external storage root only when the storage state is MEDIA_MOUNTED.
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }

        return sdDir.toString();

    }


}
