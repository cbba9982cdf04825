// Stand-in for Firebase Analytics' set-user-id task (short name as the code uses it).
package e.h.b.d.g.e;

public class n implements Runnable {
    public final g_2 client;
    public final String userId;

    public n(g_2 client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
