/*
 * Base class for views that each edit one command parameter. bind keeps the parameter and the
 * caller's value map by reference, tags the view with the parameter and calls refresh. Subclasses
 * write their results straight into that same map for the caller to read. Subclasses find their
 * child views in onFinishInflate and use them in refresh, so bind has to come after inflation.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.immediateposition.core.util.ui.TipDialogHelper;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;

import java.util.Map;

public abstract class BaseCommandView extends LinearLayout {
    protected Map<String, Object> parameterValues;
    protected CommandParameter parameter;

    public BaseCommandView(Context context) {
        super(context);
    }

    public BaseCommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public abstract void refresh();

    public abstract boolean validate();

    public void bind(CommandParameter parameter, Map<String, Object> parameterValues) {
        this.parameterValues = parameterValues;
        this.parameter = parameter;
        setTag(parameter);
        refresh();
    }

    /**
     * Shows a tip dialog with the fail icon; subclasses call it from validate just before
     * returning false.
     */
    protected void showTip(String text) {
        new TipDialogHelper().show(new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create());
    }
}
