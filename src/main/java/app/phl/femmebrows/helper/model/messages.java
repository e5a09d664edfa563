/*
 * Plain holder for one chat message: every field has a setter and all but key have a getter, so
 * key can be filled but not read back.
 */
package app.phl.femmebrows.helper.model;

/**
 * One chat message of conversations/<room>. A message whose text is "filepath_img" carries an image URL in img.
 */
public class messages {

    private String key;
    private String name;
    /**
     * Compared with the marker text noted above to choose between showing this text and showing
     * img.
     */
    private String msg;
    private String img;
    private String hour;
    private String date;

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
