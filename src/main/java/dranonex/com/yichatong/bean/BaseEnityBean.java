/*
 * Wraps one String, msg, with a getter and setter.
 */
package dranonex.com.yichatong.bean;

//维修项目（本地）
public class BaseEnityBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
