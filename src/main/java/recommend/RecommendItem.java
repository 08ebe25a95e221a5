/*
 * A recommended item under a thread.
 */
package recommend;

public class RecommendItem {
}
