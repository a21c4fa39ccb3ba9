/*
 * Backs a ListView of cities and shows a sort-letter header only on the first row of each letter
 * group. getView reuses the row view and asks getPositionForSection for the first index whose sort
 * letter begins with the same character. The header shows only when that index equals the current
 * position. The list is stored as given, so rows of one letter need to sit next to each other (as
 * PinyinComparatorCity ordering gives) for each group to get exactly one header.
 */
package dranonex.com.yichatong.sortListview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.bean.CitySortModel;

import java.util.List;

/**
 * 按首字母分组的城市列表，每组第一行显示字母
 */
public class CitySortAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CitySortModel> list;

    public CitySortAdapter(Context context, List<CitySortModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A non-null view is a recycled row and is reused as is. Inflating with the parent but
            // attachToRoot false applies the layout params without attaching, since the ListView
            // adds the row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_sort, parent, false);
        }
        TextView tvLetter = (TextView) view.findViewById(R.id.city_sort_catalog);
        TextView tvCity = (TextView) view.findViewById(R.id.city_sort_name);
        CitySortModel model = list.get(position);
        // The first character is taken as an int code so it can be compared with the character
        // codes that getPositionForSection scans.
        int section = model.getSortLetters().charAt(0);
        // Example: sort letters A, A, B give first indexes 0, 0, 2, so rows 0 and 2 show a header
        // and row 1 does not. The else branch is needed because a recycled row may still show a
        // header from an earlier position.
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(model.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvCity.setText(model.getCity());
        return view;
    }

    /**
     * 首字母为 section 的第一行，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // This is a linear scan from the top on every call, and getView calls it for every row it
        // draws.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
