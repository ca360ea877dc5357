/*
 * Fragment that creates its presenter lazily and attaches itself as the view when needed.
 * onDestroyView detaches the presenter and nulls the field, so a recreated view gets a fresh
 * presenter on its next getPresenter call.
 */
package com.cyriro.ui.fragment;

import com.cyriro.presenter.Presenter;
import com.cyriro.ui.interf.PresenterProvider;

public abstract class BasePFragment<P extends Presenter> extends BaseFragment implements PresenterProvider<P> {

    private P presenter;

    protected P getPresenter() {
        if (presenter == null) presenter = createPresenter();
        if (presenter != null) if (!presenter.isViewAttached()) presenter.attachView(this);

        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getPresenter() != null) getPresenter().detachView();
        presenter = null;
    }
}
