/*
 * Gson-mapped value holding an int id, a name and a list of LocalGovernment entries, filled from
 * the JSON keys "id", "name" and "locals"; equality and hashing cover all three fields.
 */
package app.ext;

import d6.e_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NigerianState {

    @SerializedName("id")
    private int id;

    @SerializedName("locals")
    private List<LocalGovernment> locals;

    @SerializedName("name")
    private String name;

    public final List<LocalGovernment> getLocals() {
        return this.locals;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NigerianState)) {
            return false;
        }
        NigerianState nigerianState = (NigerianState) obj;
        return e_2.b(this.name, nigerianState.name) && this.id == nigerianState.id && e_2.b(this.locals, nigerianState.locals);
    }

    @Override
    public int hashCode() {
        // Folds name, id, then locals: name "A" (65), id 1 and an empty list (hash 1) give
        // ((65*31)+1)*31+1 = 62497.
        return this.locals.hashCode() + (((this.name.hashCode() * 31) + this.id) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NigerianState(name=");
        builder.append(this.name);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", locals=");
        // Nested entries print through LocalGovernment.toString, e.g. LocalGovt(name=..., id=...).
        builder.append(this.locals);
        builder.append(')');
        return builder.toString();
    }
}
