/*
 * Holds one weekly rate as an immutable string, with equality and hashing on that string and a
 * WeeklyRate(rate=...) text form.
 */
package app.loan2;

import d6.e_2;

public final class WeeklyRate {
    public final String rate;

    public WeeklyRate(String rate) {
        e_2.k(rate, "rate");
        this.rate = rate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeeklyRate)) {
            return false;
        } else {
            WeeklyRate other = (WeeklyRate)o;
            if (!e_2.b(this.rate, other.rate)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // The String hash of rate: for example, "5" gives 53. The text is kept as given, so "5"
        // and "5.0" hash differently.
        return this.rate.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "WeeklyRate(rate=";
        builder.append(text).append(this.rate).append(')');
        text = builder.toString();
        return text;
    }
}
