/*
 * Plain holder that pairs a String id and a String test with an int value in url; the constructor
 * sets all three at once, and the setters can change each one later.
 */
package dranonex.com.yichatong.bean;

//我的-工具（本地）
public class MyBean {

    private String id;
    /**
     * Declared as an int despite its name, so it can only hold a number and never text.
     */
    private int url;
    private String test;

    public MyBean(String id, int url, String test) {
        this.id = id;
        this.url = url;
        this.test = test;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
