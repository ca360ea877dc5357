/*
 * Lifecycle contract binding a presenter to its view: attach, detach, query.
 */
package com.cyriro.presenter;

public interface Presenter<V> {

    boolean isViewAttached();

    void attachView(V view);

    void detachView();
}
