/*
 * Gson request body that carries a single product URL under the key "url", with equals, hashCode
 * and toString built on that URL alone.
 */
package checkout.request;

import d6.e_2;


import com.google.gson.annotations.SerializedName;

public final class RequestPullProduct {
    @SerializedName("url")
    private final String url;

    public RequestPullProduct(String url) {
        // url goes through e_2.k before it is stored, and hashCode below calls url.hashCode()
        // directly.
        e_2.k(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestPullProduct)) {
            return false;
        }
        if (!e_2.b(this.url, ((RequestPullProduct) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RequestPullProduct(url=");
        // For a url of "x", this yields "RequestPullProduct(url=x)".
        return builder.append(this.url).append(')').toString();
    }
}
