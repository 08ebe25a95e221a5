/*
 * Joins a model and a view: create hands the view the delegate made by createViewDelegate and
 * creates both sides; destroy tears them down in reverse.
 */
package com.larksuite.framework.mvp;

public abstract class BasePresenter<M extends IModel, V extends IView<D>, D extends IView.IViewDelegate> {
    private final M model;
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    protected abstract D createViewDelegate();

    public void create() {
        view.setViewDelegate(createViewDelegate());
        model.create();
        view.create();
    }

    public void destroy() {
        view.destroy();
        model.destroy();
    }

    protected M getModel() {
        return model;
    }

    protected V getView() {
        return view;
    }
}
