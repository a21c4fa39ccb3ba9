/*
 * Holds only a status string and a message string, both null until set, and carries no result
 * payload.
 */
package dranonex.com.yichatong.bean;

//外修工单确认 SaveOutRepair
public class SaveWxdBean {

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
