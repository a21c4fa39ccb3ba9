/*
 * Carries a message string plus optional extras, such as more strings, item positions, a flag, raw
 * bytes with a file, or an image list, in one object. Each constructor fills a different subset
 * and leaves the rest at Java defaults: null, 0 or false. A reader must know which constructor
 * built the object to know which getters hold real values.
 */
package dranonex.com.yichatong.bean;

import java.io.File;
import java.util.List;

public class EventMsg {
    /**
     * Has no access modifier, so classes in this package can reach it directly as well as through
     * getImageBeans; only the constructor taking a type and an image list, or setImageBeans,
     * assigns it.
     */
    List<ImageBean> mImageBeans;

    private String msg;
    private String msg2;
    private String msg3;
    private String msg4;
    /**
     * Assigned only by the image-list constructor or setType, so it is null for every other
     * constructor.
     */
    private String type;
    private boolean check;
    private File mFile;
    private byte[] data;
    /**
     * position, position1 and position2 come from different constructors: the six-argument one
     * fills position1 and position2 but not position, so getPosition then returns 0.
     */
    private int position; // 第几个item
    private int position1; // 第几个item
    private int position2; // 第几个item

    public EventMsg(String msg, String msg2, byte[] data, File file) {
        this.msg = msg;
        this.msg2 = msg2;
        this.data = data;
        this.mFile = file;
    }

    public EventMsg(String msg, String msg2, int position) {
        this.msg = msg;
        this.msg2 = msg2;
        this.position = position;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        this.mFile = file;
    }

    /**
     * Despite the name it returns the byte array, which only the constructor taking bytes and a
     * File, or setStr, assigns.
     */
    public byte[] getStr() {
        return data;
    }

    public void setStr(byte[] str) {
        this.data = str;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public EventMsg(String msg) {
        this.msg = msg;
    }

    public EventMsg(String msg, String msg2, String msg3, int position1, int position2, boolean check) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.position1 = position1;
        this.position2 = position2;
        this.check = check;

    }

    public EventMsg(String msg, String msg2) {
        this.msg = msg;
        this.msg2 = msg2;
    }

    public EventMsg(String msg, String msg2, String msg3) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
    }

    public EventMsg(String msg, String msg2, String msg3, String msg4) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.msg4 = msg4;
    }

    public EventMsg(String msg, int position) {
        this.msg = msg;
        this.position = position;
    }

    public EventMsg(String msg, String msg2, String msg3, String msg4, int position) {
        this.msg = msg;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.msg4 = msg4;
        this.position = position;
    }

    public String getMsg4() {
        return msg4;
    }

    public void setMsg4(String msg4) {
        this.msg4 = msg4;
    }

    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public EventMsg(String msg, String type, List<ImageBean> imageBeans) {
        this.msg = msg;
        this.type = type;
        this.mImageBeans = imageBeans;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ImageBean> getImageBeans() {
        return mImageBeans;
    }

    public void setImageBeans(List<ImageBean> imageBeans) {
        this.mImageBeans = imageBeans;
    }
}
