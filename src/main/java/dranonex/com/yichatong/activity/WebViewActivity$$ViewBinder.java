/*
 * Finds the header, progress bar and WebView of WebViewActivity by id and casts them into its
 * fields; unbind nulls all three. A missing id makes findRequiredView fail with the named field.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_hb_title, "field 'mWebHbTitle'");
    target.mWebHbTitle = finder.castView(view, R.id.web_hb_title, "field 'mWebHbTitle'");
    view = finder.findRequiredView(source, R.id.web_pb, "field 'mWebPb'");
    target.mWebPb = finder.castView(view, R.id.web_pb, "field 'mWebPb'");
    view = finder.findRequiredView(source, R.id.web_wv, "field 'mWebWv'");
    target.mWebWv = finder.castView(view, R.id.web_wv, "field 'mWebWv'");
  }

  @Override public void unbind(T target) {
    target.mWebHbTitle = null;
    target.mWebPb = null;
    target.mWebWv = null;
  }
}
