package dranonex.com.yichatong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The same titled pager adapter, with titles before fragments.
 */
public class InmenuAdapter extends SimpleFragmentPagerAdapterInside {

    public InmenuAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(null, fm, fragments, titles);
    }
}
