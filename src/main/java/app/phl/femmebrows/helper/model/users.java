/*
 * Plain holder for one staff profile: five text fields with getters and setters, plus an active
 * flag and an admin flag.
 */
package app.phl.femmebrows.helper.model;

/**
 * A staff account's profile, as stored under users/<uid>.
 */
public class users {

    private String key;
    private String name;
    private String surname;
    private String date_start;
    private String img;
    /**
     * is_active can be read and written, but is_admin has only a setter, so the admin flag cannot
     * be read back through this class.
     */
    private boolean is_active;
    private boolean is_admin;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getDate_start() {
        return date_start;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }
}
