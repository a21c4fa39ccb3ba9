/*
 * Binds BannerActivity's text view and banner fields to the views with matching ids through
 * ButterKnife, failing if either is missing, and clears both fields again on unbind.
 */
package dranonex.com.yichatong.activity;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;

public class BannerActivity$$ViewBinder<T extends BannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv = finder.castView(finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.banner = null;
  }
}
