/*
 * Holds one SMS entry as a mutable record of an id, type, body, image location and tag. Each
 * constructor fills a different subset of fields, leaving the rest at null, or 0 for the id, and
 * getters and setters read or replace single fields without checks.
 */
package mobi.zentalia.smscollectionnew.model;

/**
 * Workfile:SmsModel.java<br>
 * This java program is mainly model class .<br>
 *
 */
public class SmsModel {

    /**
     * These fields are package-private, so other classes in this package can change them without
     * using the setters.
     */
    int id;
    String type;
    String smsBody;
    String imgLocation;
    String smsTag;

    public SmsModel() {
    }

    /**
     * The argument order is tag, image location, body, type, which differs from the field order.
     */
    public SmsModel(int id, String smsTag, String imgLocation, String smsBody, String type) {
        this.id = id;
        this.smsTag = smsTag;
        this.imgLocation = imgLocation;
        this.smsBody = smsBody;
        this.type = type;
    }

    /**
     * Body comes before tag here; type and image location stay null.
     */
    public SmsModel(int id, String smsBody, String smsTag) {
        this.id = id;
        this.smsTag = smsTag;
        this.smsBody = smsBody;
    }

    /**
     * Only the body stays null with this constructor.
     */
    public SmsModel(int id, String type, String imgLocation, String smsTag) {
        this.id = id;
        this.type = type;
        this.imgLocation = imgLocation;
        this.smsTag = smsTag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSmsBody() {
        return smsBody;
    }

    public void setSmsBody(String smsBody) {
        this.smsBody = smsBody;
    }

    public String getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(String imgLocation) {
        this.imgLocation = imgLocation;
    }

    public String getSmsTag() {
        return smsTag;
    }

    public void setSmsTag(String smsTag) {
        this.smsTag = smsTag;
    }
}
