/*
 * Plain holder for one applied treatment with a getter and setter for each of its six text fields.
 */
package app.phl.femmebrows.helper.model;

/**
 * One applied treatment, as stored under treatment/<uid>/historic/<customer>/<key>.
 */
public class treatments {

    private String key;
    private String date;
    /**
     * Pigment, needle, thermal and observations share their names with the four extras that
     * InfoTreatmentsActivity shows and saves one by one.
     */
    private String pigment;
    private String needle;
    private String thermal;
    private String observations;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPigment() {
        return pigment;
    }

    public void setPigment(String pigment) {
        this.pigment = pigment;
    }

    public String getNeedle() {
        return needle;
    }

    public void setNeedle(String needle) {
        this.needle = needle;
    }

    public String getThermal() {
        return thermal;
    }

    public void setThermal(String thermal) {
        this.thermal = thermal;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }
}
