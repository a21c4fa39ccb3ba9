/*
 * Finds the four views of SearchPriceActivity by id, casts them into its fields, and routes clicks
 * on the search text to onViewClicked. unbind nulls the same four fields. findRequiredView fails
 * with the given field description when an id is missing from the layout, so the ids here must
 * match the layout.
 */
package dranonex.com.yichatong.activity;

import android.view.View;

import dranonex.com.yichatong.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchPriceActivity$$ViewBinder<T extends SearchPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_price_hb_title, "field 'mSearchPriceHbTitle'");
    target.mSearchPriceHbTitle = finder.castView(view, R.id.search_price_hb_title, "field 'mSearchPriceHbTitle'");
    view = finder.findRequiredView(source, R.id.search_price_ce_search, "field 'mSearchPriceCeSearch'");
    target.mSearchPriceCeSearch = finder.castView(view, R.id.search_price_ce_search, "field 'mSearchPriceCeSearch'");
    view = finder.findRequiredView(source, R.id.search_price_tv_search, "field 'mSearchPriceTvSearch' and method 'onViewClicked'");
    target.mSearchPriceTvSearch = finder.castView(view, R.id.search_price_tv_search, "field 'mSearchPriceTvSearch'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_price_cv, "field 'mSearchPriceCv'");
    target.mSearchPriceCv = finder.castView(view, R.id.search_price_cv, "field 'mSearchPriceCv'");
  }

  /**
   * After this the fields are null, so views must not be used once unbind has run.
   */
  @Override public void unbind(T target) {
    target.mSearchPriceHbTitle = null;
    target.mSearchPriceCeSearch = null;
    target.mSearchPriceTvSearch = null;
    target.mSearchPriceCv = null;
  }
}
