/*
 * Callback that receives the parameter map once every row passes validation.
 */
package com.valrevan.immediateposition.ui.activity.command;

import java.util.Map;

public interface ConfirmListener {

    public void onConfirm(Map<String, Object> parameterValues);
}
