/*
 * Base of an MVP model that holds items of type M and reports to a delegate of type D.
 */
package mvp;

import com.larksuite.framework.mvp.IModel;

public interface ResourceUtils<M, D extends ResourceUtils.Delegate> extends IModel {
    void setDelegate(D delegate);

    /** What the model reports back to its presenter. */
    interface Delegate {
    }
}
