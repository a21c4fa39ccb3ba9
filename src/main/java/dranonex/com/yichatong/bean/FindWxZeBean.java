/*
 * Represents one selectable responsibility-type option built locally from an id and a title, plus
 * an ischeck selection flag.
 */
package dranonex.com.yichatong.bean;

//责任类型（本地）
public class FindWxZeBean {

    private String id;
    private String title;
    /**
     * Not set by the constructor, so each new option starts unchecked until setIscheck(true) is
     * called.
     */
    private boolean ischeck;

    public FindWxZeBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
