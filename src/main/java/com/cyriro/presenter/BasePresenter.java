/*
 * Presenter that holds its view only through a WeakReference, so keeping the presenter does not
 * keep a destroyed page reachable. attachView replaces any earlier reference, detachView clears
 * and drops it, and isViewAttached and getView both treat a collected referent the same as no
 * view.
 */
package com.cyriro.presenter;

import com.cyriro.ui.interf.PresenterProvider;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends PresenterProvider> implements Presenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void detachView() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.clear();
        }

        viewRef = null;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /** The attached view; null once it is gone or detached. */
    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
