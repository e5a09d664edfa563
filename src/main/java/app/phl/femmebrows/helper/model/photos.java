/*
 * Plain holder for one stored photo; key and date can only be set, and img is the one value that
 * can be read back.
 */
package app.phl.femmebrows.helper.model;

/**
 * One photo of a treatment, as stored under treatment/<uid>/before_treatment/<customer>/<treatment>.
 */
public class photos {

    private String key;
    private String date;
    private String img;

    public void setKey(String key) {
        this.key = key;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
