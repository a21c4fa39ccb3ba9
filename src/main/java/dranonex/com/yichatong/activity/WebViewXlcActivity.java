/*
 * Shows a repair shop's H5 rating page from the "loadweburl" extra, with three bottom actions that
 * use shop data read from the intent in onCreate. The actions are: dial the shop after a
 * confirmation dialog, open a map app at the shop's coordinates, and open XlcDetailActivity for
 * the shop's user name. onViewClicked dispatches on the view id and checks the relevant fields
 * first, because any extra may be absent. The header shows the company name or a fallback title.
 */
package dranonex.com.yichatong.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 维修厂评分页(H5)，底部可拨打维修厂电话、导航到维修厂
 */
public class WebViewXlcActivity extends BaseActivity {
    @Bind(R.id.webxlc_hb_title)
    HeaderBar mWebxlcHbTitle;
    @Bind(R.id.webxlc_pb)
    ProgressBar mWebxlcPb;
    @Bind(R.id.webxlc_wv)
    WebView mWebxlcWv;
    @Bind(R.id.webxlc_tv_call)
    TextView mWebxlcTvCall;
    @Bind(R.id.webxlc_tv_nav)
    TextView mWebxlcTvNav;
    @Bind(R.id.webxlc_tv_detail)
    TextView mWebxlcTvDetail;

    /**
     * The intent extras below are stored once here; each may be null, and the click handlers check
     * the ones they need.
     */
    private String xlcphone;
    private String locationX;
    private String locationY;
    private String companyname;
    private String xlcuserName;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_xlc);
        ButterKnife.bind(this);
        xlcphone = getIntent().getStringExtra("xlcphone");
        locationX = getIntent().getStringExtra("LocationX");
        locationY = getIntent().getStringExtra("LocationY");
        companyname = getIntent().getStringExtra("companyname");
        xlcuserName = getIntent().getStringExtra("xlcuserName");
        // The fallback title is used when companyname is null or empty.
        mWebxlcHbTitle.setTitle(TextUtils.isEmpty(companyname) ? "维修厂评分" : companyname);

        mWebxlcWv.getSettings().setJavaScriptEnabled(true);
        mWebxlcWv.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView instead of an external browser.
        mWebxlcWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebxlcWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebxlcPb.setProgress(newProgress);
                mWebxlcPb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebxlcWv.loadUrl(getIntent().getStringExtra("loadweburl"));
    }

    @OnClick({R.id.webxlc_tv_call, R.id.webxlc_tv_nav, R.id.webxlc_tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webxlc_tv_call:
                // With no phone number a toast is shown instead of the dialog.
                if (TextUtils.isEmpty(xlcphone)) {
                    SDToast.showToast("暂无联系电话");
                    return;
                }
                new AlertDialog.Builder(this)
                        .setTitle("维修厂电话")
                        .setMessage(xlcphone)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xlcphone)));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.webxlc_tv_nav:
                // Both coordinates are required; if either is missing, the toast is shown and no
                // map intent is sent.
                if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)) {
                    SDToast.showToast("暂无维修厂位置");
                    return;
                }
                // LocationX 为经度，LocationY 为纬度
                String geo = "geo:" + locationY + "," + locationX + "?q=" + locationY + "," + locationX + "(" + Uri.encode(companyname == null ? "" : companyname) + ")";
                // With LocationX "116.4", LocationY "39.9" and company "A B", the URI becomes
                // geo:39.9,116.4?q=39.9,116.4(A%20B); a null company leaves the label empty.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)));
                } catch (ActivityNotFoundException e) {
                    SDToast.showToast("未安装地图应用");
                }
                break;
            case R.id.webxlc_tv_detail:
                Intent intent = new Intent(this, XlcDetailActivity.class);
                // Passed as "userName" even when null; XlcDetailActivity receives it unchecked.
                intent.putExtra("userName", xlcuserName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is released while the activity still
        // holds it.
        mWebxlcWv.destroy();
        super.onDestroy();
    }
}
