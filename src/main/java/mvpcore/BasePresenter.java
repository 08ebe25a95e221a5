/*
 * A meeting module presenter over its control, view control and router: the meeting presenter
 * base, under the name the subtitle presenter uses.
 */
package mvpcore;

import com.ss.android.vc.meeting.module.mvp.BaseMeetingPresenter;

public abstract class BasePresenter<C, V, R> extends BaseMeetingPresenter<C, V, R> {
    public BasePresenter(C control, V viewControl, R router) {
        super(control, viewControl, router);
    }
}
