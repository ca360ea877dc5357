package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Multi-check list dialog builder. Every override only delegates, so its behaviour is that of
 * QMUI's MultiCheckableDialogBuilder.
 */
public class PoiDialog extends QMUIDialog.MultiCheckableDialogBuilder {

    /**
     * @param context
     *         当前上下文
     */
    public PoiDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
        super.onCreateContent(dialog, parent, context);

    }

    @Override
    public QMUIDialog.MultiCheckableDialogBuilder setCheckedItems(int checkedIndex) {
        return super.setCheckedItems(checkedIndex);
    }

    @Override
    public QMUIDialog.MultiCheckableDialogBuilder setCheckedItems(int[] checkedIndexes) {
        return super.setCheckedItems(checkedIndexes);
    }

    @Override
    public int[] getCheckedItemIndexes() {
        return super.getCheckedItemIndexes();
    }

    @Override
    public int getCheckedItemRecord() {
        return super.getCheckedItemRecord();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }

    @Override
    public QMUIDialog.MultiCheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        return super.addItems(items, listener);
    }

    @Override
    public boolean existCheckedItem() {
        return super.existCheckedItem();
    }
}
