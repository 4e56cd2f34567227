// Stand-in for GMS ClientSettings' default sign-in options (ClientConfig.DEFAULT).
package config;

public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig();
}
