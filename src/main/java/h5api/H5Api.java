/*
 * The web container: opens H5 pages.
 */
package h5api;

import h5page.H5PageArgs;
import h5page.H5PageContext;

public interface H5Api {
    void startH5Page(H5PageContext context, H5PageArgs args);
}
