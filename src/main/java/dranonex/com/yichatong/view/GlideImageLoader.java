package dranonex.com.yichatong.view;

import dranonex.com.yichatong.activity.BannerActivity;

/**
 * The Glide banner image loader that BannerActivity already holds.
 */
public class GlideImageLoader extends BannerActivity.GlideImageLoader {
}
