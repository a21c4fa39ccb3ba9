/*
 * Holds the reply to a loss update: an int status that can be read but not set here, and a
 * settable message.
 */
package dranonex.com.yichatong.bean;

//维修及车辆信息修改 UPDATELOSS
public class EditLossFixDetailResponseBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
