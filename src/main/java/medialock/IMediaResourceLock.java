/*
 * The holder of a media lock: hears whether the lock was granted, released or taken over.
 */
package medialock;

import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Scene;

public interface IMediaResourceLock {
    void onSuccess();

    void onError(MediaMutex.LockError error);

    void onReleased(Scene fromScene, MediaType type);

    void onInterrupted(Scene byScene, MediaType type, String interruptMsg);
}
