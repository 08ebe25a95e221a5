/*
 * Hears how an image load ends; the same listener as ImageLoadListener, under the name the
 * avatar loaders use.
 */
package imageload;

import imagelistener.ImageLoadListener;

public interface LoadListener extends ImageLoadListener {
}
