/*
 * Callbacks through which a presenter hands the screen a page of platform notices with its total,
 * an empty state, and the outcomes of mark-all-read and delete.
 */
package com.valrevan.immediateposition.mvp;

import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.mvp.base.BaseView;

import java.util.List;

public interface IPlatformInformView extends BaseView {

    void showInforms(List<PlatformInformBean> informList, int total);

    void checkEmpty();

    void onReadFailed();

    void onAllRead(String result);

    void onDeleteSuccess(String msg);

    void onDeleteFailed();
}
