/*
 * Orders city models by their sort-letter strings in natural String order, with "#" placed after
 * every other value.
 */
package dranonex.com.yichatong.sortListview;

import dranonex.com.yichatong.bean.CitySortModel;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class PinyinComparatorCity implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        // Equal strings, including two "#" entries, compare as 0. The "#" checks run before
        // compareTo because plain compareTo would put "#" ahead of the letters.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
