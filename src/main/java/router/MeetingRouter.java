/*
 * Remembers the last in-meeting page a route asked to open.
 */
package router;

public class MeetingRouter {
    private String lastRoute;

    public void open(String route) { lastRoute = route; }
    public String getLastRoute() { return lastRoute; }
}
