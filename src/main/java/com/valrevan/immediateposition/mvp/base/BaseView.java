/*
 * Loading controls that every MVP view offers its presenter.
 */
package com.valrevan.immediateposition.mvp.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
