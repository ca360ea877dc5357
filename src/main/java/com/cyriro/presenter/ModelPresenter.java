/*
 * Presenter that also holds its model weakly and frees it when the view detaches. detachView calls
 * releaseModel before the base detach; releaseModel calls release() on a live model, clears the
 * reference and sets modelRef to null, so a second call does nothing.
 */
package com.cyriro.presenter;

import com.cyriro.model.Releasable;
import com.cyriro.ui.interf.PresenterProvider;

import java.lang.ref.WeakReference;

public abstract class ModelPresenter<V extends PresenterProvider, M extends Releasable> extends BasePresenter<V> implements Presenter<V> {

    private WeakReference<M> modelRef;

    @Override
    public void detachView() {
        releaseModel();
        super.detachView();
    }

    public void releaseModel() {
        if (modelRef != null && modelRef.get() != null) {
            modelRef.get().release();
            modelRef.clear();
        }

        modelRef = null;
    }
}
