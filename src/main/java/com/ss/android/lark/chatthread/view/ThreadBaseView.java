/*
 * Base of the thread screens' MVP views; ViewDependency is what the hosting screen gives the view,
 * Delegate what the view asks of its presenter.
 */
package com.ss.android.lark.chatthread.view;

import com.larksuite.framework.mvp.IView;

public interface ThreadBaseView<D extends ThreadBaseView.Delegate> extends IView<D> {
    interface ViewDependency<V> {
    }

    interface Delegate extends IView.IViewDelegate {
    }
}
