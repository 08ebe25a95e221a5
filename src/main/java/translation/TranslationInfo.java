/*
 * A chat's translation settings and results.
 */
package translation;

public class TranslationInfo {
}
