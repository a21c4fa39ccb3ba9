/*
 * Bundles a locally prepared image for upload: its raw bytes, a file name and a File reference,
 * all supplied to the constructor and replaceable by setters.
 */
package dranonex.com.yichatong.bean;

import java.io.File;

//待上传图片（本地）
public class ImageBean {

    /**
     * The array reference is stored as given, so later changes the caller makes to that array show
     * through here.
     */
    private byte[] bytes;
    private String fileName;
    private File file;

    public ImageBean(byte[] bytes, String fileName, File file) {
        this.bytes = bytes;
        this.fileName = fileName;
        this.file = file;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
