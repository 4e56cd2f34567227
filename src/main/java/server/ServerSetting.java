package server;

/**
 * The one setting for where the app's server requests go: the Java system property
 * fakecaller.server (e.g. http://127.0.0.1:8080). Unset, every address stays the host the code
 * names; set, the named host is swapped for the property's address and the path is kept.
 */
public final class ServerSetting {
    public static final String PROPERTY = "fakecaller.server";

    public static String url(String named) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return named;
        }
        int path = named.indexOf('/', named.indexOf("://") + 3);
        // A URL with no path after the host yields the server address alone.
        return path < 0 ? server : server + named.substring(path);
    }
}
