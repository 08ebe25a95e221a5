/*
 * A banner shown at the top of a chat window, with the data it shows.
 */
package banner;

public interface Banner<T> {
}
