/*
 * Hears how an image load ended; returning true means the listener handled it.
 */
package imagelistener;

import com.ss.android.lark.image.api.DataSource;
import com.ss.android.lark.image.api.Target;

public interface ImageLoadListener {
    boolean onLoadFailed(Exception e, Object model, Target target, boolean isFirstResource);

    boolean onResourceReady(Object model, Object resource, Target target, DataSource dataSource, boolean isFirstResource);
}
