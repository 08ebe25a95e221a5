/*
 * Data a chat banner shows.
 */
package banner;

public class BannerData {
}
