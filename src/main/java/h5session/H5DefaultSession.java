/*
 * A web session an attachment is sent through.
 */
package h5session;

public class H5DefaultSession {
}
