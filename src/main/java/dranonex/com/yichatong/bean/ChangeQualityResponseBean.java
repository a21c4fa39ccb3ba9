/*
 * Holds an int status and a message, the same shape as BindBean; status is 0 until set.
 */
package dranonex.com.yichatong.bean;

//定损单操作 UPDATELOSSPART, COVERLOSS, PUSHREPAIR, RETURNLOSS, FORCEDPUSH, URGEPRICE, SUBMITPLAN
public class ChangeQualityResponseBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
