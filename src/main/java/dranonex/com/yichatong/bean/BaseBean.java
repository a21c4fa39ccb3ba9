/*
 * Carries status, message and result, all as Strings, with plain accessors. Because status is a
 * String, callers compare it with string equality, not as a number.
 */
package dranonex.com.yichatong.bean;

//通用返回 (AddShareEcap, AddRecordMessage, DeleteLossInfo, ExportLossExcel, LoginDevice, AddPushCarOwner)
public class BaseBean {

    private String status;
    private String message;
    /**
     * result is one String, not a nested object.
     */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
