// Stand-in for the Play services measurement service's start options.
package setup;

public class InitOptions {
}
