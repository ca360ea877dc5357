/*
 * Presenter fragment subtype that adds nothing to BasePFragment's presenter handling.
 */
package com.cyriro.ui.fragment;

import com.cyriro.presenter.Presenter;

public abstract class BaseMPFragment<P extends Presenter> extends BasePFragment<P> {
}
