/*
 * Common super-type of the mail user-scoped services.
 */
package manager;

public interface MeetingManager {
}
