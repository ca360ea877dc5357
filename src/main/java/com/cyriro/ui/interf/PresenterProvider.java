package com.cyriro.ui.interf;

/**
 * page that supplies its presenter
 */
public interface PresenterProvider<P> {

    /**
     * creates the presenter of this page
     */
    P createPresenter();

}
