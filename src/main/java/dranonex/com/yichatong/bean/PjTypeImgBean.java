/*
 * Serializable pairing of a type string and a URL string with a boolean flag, which starts false
 * until setFlag is called.
 */
package dranonex.com.yichatong.bean;

import java.io.Serializable;

//拍照类型（本地）
public class PjTypeImgBean implements Serializable {

    private String type;
    private String url;
    /**
     * Read through isFlag rather than getFlag, the usual getter form for a boolean.
     */
    private boolean flag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
