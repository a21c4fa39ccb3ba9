package dranonex.com.yichatong.bean;

//维修及车辆信息修改 UPDATELOSS
public class EditLossFixDetailResponseBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
