/*
 * A collection of strings that can be added to and walked.
 */
package api;

public interface StringCollection extends Iterable<String> {
    void add(String s);
}
