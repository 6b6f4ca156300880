/*
 * Gson-mapped value with an int id and a String name, filled from the JSON keys "id" and "name".
 */
package app.ext;

import d6.e_2;

import com.google.gson.annotations.SerializedName;

public final class LocalGovernment {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalGovernment)) {
            return false;
        }
        LocalGovernment localGovernment = (LocalGovernment) obj;
        return e_2.b(this.name, localGovernment.name) && this.id == localGovernment.id;
    }

    @Override
    public int hashCode() {
        // Combines name, then id: name "A" (hash 65) and id 2 give 65*31+2 = 2017; equals checks
        // the same two fields.
        return (this.name.hashCode() * 31) + this.id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LocalGovt(name=");
        builder.append(this.name);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
