/*
 * A thread event passed to the thread callback.
 */
package threaddata;

public class ThreadData {
}
