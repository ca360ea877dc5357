/*
 * Subclasses QMUI's multi-choice dialog builder. Each override only forwards to the superclass.
 * The one new behavior is a setCheckedItems overload that takes the checked items as an int bit
 * mask rather than an index array or BitSet.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

import java.util.BitSet;

public class PoiDialog extends QMUIDialog.MultiCheckableDialogBuilder {

    /**
     * @param context
     *         当前上下文
     */
    public PoiDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        // Forwards unchanged; the content view comes entirely from the QMUI builder.
        return super.onCreateContent(dialog, parent, context);
    }

    /** checkedIndex is a bit mask: bit i checks item i. */
    public QMUIDialog.MultiCheckableDialogBuilder setCheckedItems(int checkedIndex) {
        // The int widens to a long before it becomes a BitSet. For example, 5 (binary 101) checks
        // items 0 and 2. A negative value sign-extends, so it also sets bits 32 to 63.
        return super.setCheckedItems(BitSet.valueOf(new long[]{checkedIndex}));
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
    public BitSet getCheckedItemRecord() {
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
