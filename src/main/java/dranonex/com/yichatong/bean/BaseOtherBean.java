/*
 * Holds status and message Strings; unlike BaseBean it has no result field.
 */
package dranonex.com.yichatong.bean;

//更换品质提交 SaveLossInfo
public class BaseOtherBean {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
