/*
 * Holds an int status and a String message; status reads 0 if it was never set.
 */
package dranonex.com.yichatong.bean;

//赋码/验车提交 BINDCODE, SUBMITCODECHECK
public class BindBean {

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
