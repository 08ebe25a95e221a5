/*
 * The view side of an MVP unit. It calls back into the presenter through its view delegate.
 */
package com.larksuite.framework.mvp;

public interface IView<D extends IView.IViewDelegate> {
    void create();

    void destroy();

    void setViewDelegate(D viewDelegate);

    /** What the view may ask of its presenter. */
    interface IViewDelegate {
    }
}
