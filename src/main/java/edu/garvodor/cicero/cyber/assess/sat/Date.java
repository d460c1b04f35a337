package edu.garvodor.cicero.cyber.assess.sat;

/**
 * The date and time an event was observed, with the values Calendar gives (month is zero-based).
 */
public class Date {
    public int year;
    /**
     * Zero-based, as Calendar gives it: 0 is January and 11 is December.
     */
    public int month;
    public int day;
    /**
     * Hour of the day, 0 to 23; a test set to a 15:xx zone expects 15 here.
     */
    public int hour;
    public int minute;

    public Date(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "Date{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                '}';
    }
}
