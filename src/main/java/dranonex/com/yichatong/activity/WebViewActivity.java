/*
 * Shows the page from the "loadweburl" extra in a WebView, with a progress bar and a header title
 * chosen from the "flagweb" extra. Known flags map to fixed titles, any other non-empty value
 * becomes the title itself, and an empty flag lets the page's own title fill the header. Both the
 * header's left button and the hardware back key go through goBack, which walks back through the
 * WebView history before closing the screen.
 */
package dranonex.com.yichatong.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 网页：loadweburl 为地址，flagweb 为 "flagQA"(常见问题)、"flagjifen"(我的积分)、通知标题或空(用网页标题)
 */
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.web_hb_title)
    HeaderBar mWebHbTitle;
    @Bind(R.id.web_pb)
    ProgressBar mWebPb;
    @Bind(R.id.web_wv)
    WebView mWebWv;

    /**
     * Kept as a field so that onReceivedTitle can check it later; the page title replaces the
     * header only when this is null or empty.
     */
    private String flagweb;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        String loadweburl = getIntent().getStringExtra("loadweburl");
        flagweb = getIntent().getStringExtra("flagweb");
        if ("flagQA".equals(flagweb)) {
            mWebHbTitle.setTitle("常见问题");
        } else if ("flagjifen".equals(flagweb)) {
            mWebHbTitle.setTitle("我的积分");
        } else if (!TextUtils.isEmpty(flagweb)) {
            mWebHbTitle.setTitle(flagweb);
        }
        mWebHbTitle.setOnLeftBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                goBack();
            }
        });

        WebSettings settings = mWebWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Loading every link inside this WebView and returning true keeps navigation out of the
        // external browser, which also lets goBack step through the visited pages.
        mWebWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebPb.setProgress(newProgress);
                // Hidden at 100 and shown again when a later navigation reports lower progress.
                mWebPb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(flagweb)) {
                    mWebHbTitle.setTitle(title);
                }
            }
        });
        mWebWv.loadUrl(loadweburl);
    }

    private void goBack() {
        if (mWebWv.canGoBack()) {
            mWebWv.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed, so the key-up is not handled twice; other keys
        // keep the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the view is still attached.
        mWebWv.destroy();
        super.onDestroy();
    }
}
