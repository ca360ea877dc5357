/*
 * Activity that creates its presenter lazily on the first getPresenter call and attaches itself as
 * the view whenever the presenter reports none attached. onDestroy detaches the presenter after
 * the base teardown and nulls the field, so any later getPresenter call builds a new one.
 */
package com.cyriro.ui.activity;

import com.cyriro.presenter.Presenter;
import com.cyriro.ui.interf.PresenterProvider;

public abstract class BasePActivity<P extends Presenter> extends BaseSwipeBackActivity implements PresenterProvider<P> {

    private P presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) getPresenter().detachView();
        presenter = null;
    }

    protected P getPresenter() {
        if (presenter == null) presenter = createPresenter();
        if (presenter != null) if (!presenter.isViewAttached()) presenter.attachView(this);

        return presenter;
    }
}
