/*
 * Rewrites API URLs toward one configurable host, reading the system property on every call.
 */
package app.remote;

import okhttp3.HttpUrl;

/**
 * The one setting that says where the API hosts named in the code are reached. When the system
 * property cashpally.api.url is set (for example http://127.0.0.1:8080), every named URL keeps its
 * path and query but takes that scheme, host and port; when it is unset, the named URL is used.
 */
public final class ApiHost {

    public static final String PROPERTY = "cashpally.api.url";

    private ApiHost() {
    }

    public static String of(String url) {
        String base = System.getProperty(PROPERTY);
        // Because the property is read on each call, a value set later applies to the next URL
        // built. An empty value counts as unset.
        if (base == null || base.isEmpty()) {
            return url;
        }
        // Both strings must parse as HTTP URLs; HttpUrl.get throws IllegalArgumentException
        // otherwise. For example, an https URL on port 443, with the property set to the loopback
        // address on 8080, comes back as http on 8080 with its path and query unchanged.
        HttpUrl target = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
