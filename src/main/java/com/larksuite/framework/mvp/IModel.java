/*
 * The model side of an MVP unit: created and destroyed together with its presenter.
 */
package com.larksuite.framework.mvp;

public interface IModel {
    void create();

    void destroy();
}
