/*
 * Pairs two identifier strings in public fields, both set by the constructor.
 */
package dranonex.com.yichatong.bean;

/**
 * epc详情Id Bean
 */
public class EpcBean {
    public String id;
    public String epcId;


    public EpcBean(String id, String epcId) {
        this.id = id;
        this.epcId = epcId;

    }
}
