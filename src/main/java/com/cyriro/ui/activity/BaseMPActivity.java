/*
 * Presenter activity subtype that adds nothing to BasePActivity's presenter handling.
 */
package com.cyriro.ui.activity;

import com.cyriro.presenter.Presenter;

public abstract class BaseMPActivity<P extends Presenter> extends BasePActivity<P> {
}
