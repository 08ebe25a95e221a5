/*
 * The app's brand: which of the two product brands this build runs as.
 */
package brand;

public interface BrandApi {
    boolean isFeishuBrand();
}
