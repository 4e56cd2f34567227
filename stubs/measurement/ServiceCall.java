// Stand-in for a call the Play services measurement client sends to its service.
package measurement;

public class ServiceCall implements Runnable {
    public ServiceCall(ServiceClient client, AppMetadata metadata, int kind) {
    }

    @Override
    public void run() {
    }
}
