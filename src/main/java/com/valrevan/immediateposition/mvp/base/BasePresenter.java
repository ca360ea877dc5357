package com.valrevan.immediateposition.mvp.base;

import java.lang.ref.WeakReference;

/**
 * The view is weakly held, so getView can return null even while attached; callers must check.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    //弱引用
    private WeakReference<V> viewRef;
    //model对象
    private M model;

    /**
     * 绑定view和presenter的关系
     */
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (model == null) {
            // One model per attach cycle; detachView drops it and the next attach creates a new
            // one.
            model = createModel();
        }
    }

    /**
     * 解绑view和presenter
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        model = null;
    }


    /**
     * 获取model，提供给子类使用
     */
    protected M getModel() {
        return model;
    }


    /**
     * 获取view，提供给子类使用
     */
    protected V getView() {
        if (isViewAttached()) {
            return viewRef.get();
        }
        return null;
    }

    /**
     * 判断view对象和presenter是否有关联
     */
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * 创建model交给子类具体实现
     */
    protected abstract M createModel();
}
