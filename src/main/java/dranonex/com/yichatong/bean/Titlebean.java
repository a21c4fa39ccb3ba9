/*
 * Carries three String fields ending in Tid plus a type String, with plain getters and setters and
 * only the default constructor, so each field is null until set.
 */
package dranonex.com.yichatong.bean;

public class Titlebean {

    private String helpMeSearchTid;
    private String lossListTid;
    private String askListTid;
    /**
     * type is free text, and nothing here restricts its values or ties it to which Tid field is
     * filled.
     */
    private String type;

    public String getHelpMeSearchTid() {
        return helpMeSearchTid;
    }

    public void setHelpMeSearchTid(String helpMeSearchTid) {
        this.helpMeSearchTid = helpMeSearchTid;
    }

    public String getLossListTid() {
        return lossListTid;
    }

    public void setLossListTid(String lossListTid) {
        this.lossListTid = lossListTid;
    }

    public String getAskListTid() {
        return askListTid;
    }

    public void setAskListTid(String askListTid) {
        this.askListTid = askListTid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
