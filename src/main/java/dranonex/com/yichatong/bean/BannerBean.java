/*
 * Pairs a list of strings with an index into it; the index defaults to 0 and is never checked
 * against the list's size.
 */
package dranonex.com.yichatong.bean;

import java.util.List;

//大图浏览（本地）
public class BannerBean {

    private int index;
    private List<String> list;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
