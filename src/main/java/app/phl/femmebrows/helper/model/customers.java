/*
 * Plain holder for one customer with a getter and setter per field, except date, which can be set
 * but not read back through this class.
 */
package app.phl.femmebrows.helper.model;

/**
 * A customer of the studio, as stored under treatment/<uid>/customers/<key>. Birthday is DDMMYYYY.
 */
public class customers {

    /**
     * CustomersActivity passes this key to the edit modal and, as "user_key", to the treatments
     * screen.
     */
    private String key;
    private String name;
    private String date;
    private String email;
    private String phone;
    private String birthday;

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

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
