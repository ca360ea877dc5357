/*
 * Shows the selectable UI languages with BaseQuickAdapter, one row per I18nLanguageBean. Two
 * canonical codes drive each row. The current language swaps the subtitle for a "current language"
 * label, and the selected language adds the check icon, a tinted background and a bold name. The
 * setters only store the codes, so refresh must be called afterwards to redraw the rows.
 */
package com.valrevan.immediateposition.ui.adapter.me.setting;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;

public class LanguageListAdapter extends BaseQuickAdapter<I18nLanguageBean, BaseViewHolder> {

    private String currentLanguage = "";
    private String selectedLanguage = "";

    public LanguageListAdapter() {
        super(R.layout.item_language_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, I18nLanguageBean item) {
        if (item == null) return;

        helper.setText(R.id.tv_native_name, item.getNativeName());

        String subtitle;
        // Codes are compared through LanguageUtils.isSameLanguage rather than plain equality,
        // against values the setters have already canonicalized.
        if (LanguageUtils.isSameLanguage(item.getLang(), currentLanguage)) {
            subtitle = helper.itemView.getContext().getString(R.string.current_language);
        } else {
            subtitle = item.getName();
        }
        helper.setText(R.id.tv_subtitle, subtitle);

        boolean isChecked = LanguageUtils.isSameLanguage(item.getLang(), selectedLanguage);
        helper.setVisible(R.id.languageIv, isChecked);
        TextView tvName = helper.getView(R.id.tv_native_name);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        View itemContainer = helper.getView(R.id.ll_language_item);

        // Unchecked rows get a transparent background, so a recycled row does not keep the
        // highlight.
        int backgroundResId = isChecked ?
                R.drawable.shape_rectangle_f7f9fe_10_radius : android.R.color.transparent;
        itemContainer.setBackgroundResource(backgroundResId);

        tvName.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);

        // Right-to-left languages render RTL; others follow their first strong character.
        int textDirection = item.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_FIRST_STRONG;
        tvName.setTextDirection(textDirection);
        tvSubtitle.setTextDirection(textDirection);
        // An empty subtitle, such as a blank name, hides the subtitle view entirely.
        helper.setGone(R.id.tv_subtitle, TextUtils.isEmpty(subtitle));
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setCurrentLanguage(String currentLanguage) {
        // Null becomes an empty string, so comparisons never see null. Other values are
        // canonicalized once here instead of on every bind.
        this.currentLanguage = currentLanguage == null ? "" : LanguageUtils.toCanonicalCode(currentLanguage);
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage == null ? "" : LanguageUtils.toCanonicalCode(selectedLanguage);
    }
}
