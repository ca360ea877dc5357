/*
 * Shows a full-width drop-down list of three or seven text rows, lets the user pick one, and
 * reports the pick only when the popup closes. The constructor inflates the layout and sets the
 * window behaviour in init, then binds the rows and fills their labels from items in initView.
 * Rows four to seven are shown only in STATE mode. Each row click records an Item and moves the
 * black text and visible icon to that row, but the popup stays open. The overridden dismiss passes
 * the last Item and the mode to the listener set with setOnClick, so that listener must be set
 * before the popup can close; showPop places the popup under an anchor view with the right edges
 * aligned.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;

/**
 * The popup is its own click listener for all seven rows, so onClick tells them apart by view id.
 */
public class TypeAndStatusPop extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the result in dismiss, which calls it with no null check, so setOnClick has to run
     * before any dismissal, including one caused by a tap outside or the back key.
     */
    private OnClick mOnClick;

    /**
     * Last row clicked. It stays null until a row is clicked, so closing right after showing
     * reports null even though row one starts out highlighted.
     */
    private Item mItem;

    /**
     * Callback for the final choice; type echoes the mode passed to the constructor, so one
     * listener can serve both modes.
     */
    public interface OnClick {
        void onClick(Item item, int type);
    }

    private View mPopView;
    /**
     * Row containers one to seven, named to match the layout ids looked up in initView.
     */
    private RelativeLayout tyep1Rl, tyep2Rl, tyep3Rl, tyep4Rl, tyep5Rl, tyep6Rl, tyep7Rl;
    /**
     * Label of each row: black marks the selected row, main_grey marks the others.
     */
    private TextView type1Tv, type2Tv, type3Tv, type4Tv, type5Tv, type6Tv, type7Tv;
    /**
     * Marker icon of each row: VISIBLE only on the selected row, GONE on the rest.
     */
    private ImageView type1Iv, type2Iv, type3Iv, type4Iv, type5Iv, type6Iv, type7Iv;
    /**
     * Row labels in order. TYPE mode needs at least three entries and STATE mode at least seven,
     * or initView throws ArrayIndexOutOfBoundsException.
     */
    private String[] items;
    /**
     * Mode taken from Type: STATE shows seven rows, and any other value shows three.
     */
    private int type;

    /**
     * Rows one to seven in order; ITEM4 to ITEM7 can only be chosen in STATE mode, because those
     * rows are GONE otherwise.
     */
    public enum Item {
        ITEM1, ITEM2, ITEM3, ITEM4, ITEM5, ITEM6, ITEM7
    }

    /**
     * Allowed values for the constructor's type argument.
     */
    public interface Type {
        int TYPE = 0;
        int STATE = 1;
    }

    /**
     * init must run before initView, because initView looks up every row inside the view that init
     * inflates.
     */
    public TypeAndStatusPop(Context context, String[] items, int type) {
        super(context);
        this.items = items;
        this.type = type;
        init(context);
        initView();
    }

    private void init(Context context) {
        // Inflated with a null parent, so the layout root's own layout attributes are not applied;
        // the size comes from setWidth and setHeight below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.type_status_pop, null);
        setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.time_pop_anim);
        // Translucent black fill behind the rows.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Being focusable and outside-touchable means a tap outside or the back key closes the
        // popup. That close goes through the overridden dismiss, so it still reports the current
        // Item.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }

    private void initView() {
        tyep1Rl = mPopView.findViewById(R.id.tyep1Rl);
        tyep2Rl = mPopView.findViewById(R.id.tyep2Rl);
        tyep3Rl = mPopView.findViewById(R.id.tyep3Rl);
        tyep4Rl = mPopView.findViewById(R.id.tyep4Rl);
        tyep5Rl = mPopView.findViewById(R.id.tyep5Rl);
        tyep6Rl = mPopView.findViewById(R.id.tyep6Rl);
        tyep7Rl = mPopView.findViewById(R.id.tyep7Rl);
        tyep1Rl.setOnClickListener(this);
        tyep2Rl.setOnClickListener(this);
        tyep3Rl.setOnClickListener(this);
        tyep4Rl.setOnClickListener(this);
        tyep5Rl.setOnClickListener(this);
        tyep6Rl.setOnClickListener(this);
        tyep7Rl.setOnClickListener(this);

        type1Tv = mPopView.findViewById(R.id.type1Tv);
        type2Tv = mPopView.findViewById(R.id.type2Tv);
        type3Tv = mPopView.findViewById(R.id.type3Tv);
        type4Tv = mPopView.findViewById(R.id.type4Tv);
        type5Tv = mPopView.findViewById(R.id.type5Tv);
        type6Tv = mPopView.findViewById(R.id.type6Tv);
        type7Tv = mPopView.findViewById(R.id.type7Tv);

        type1Iv = mPopView.findViewById(R.id.type1Iv);
        type2Iv = mPopView.findViewById(R.id.type2Iv);
        type3Iv = mPopView.findViewById(R.id.type3Iv);
        type4Iv = mPopView.findViewById(R.id.type4Iv);
        type5Iv = mPopView.findViewById(R.id.type5Iv);
        type6Iv = mPopView.findViewById(R.id.type6Iv);
        type7Iv = mPopView.findViewById(R.id.type7Iv);

        // Initial state: row one looks selected and rows two and three do not, but mItem is left
        // unset here.
        type1Tv.setText(items[0]);
        type2Tv.setText(items[1]);
        type3Tv.setText(items[2]);
        type1Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
        type1Iv.setVisibility(View.VISIBLE);
        type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
        type2Iv.setVisibility(View.GONE);
        type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
        type3Iv.setVisibility(View.GONE);

        // Rows four to seven are filled and reset only in STATE mode. In any other mode they are
        // hidden and items[3] onward is never read.
        if (type == Type.STATE) {
            tyep4Rl.setVisibility(View.VISIBLE);
            tyep5Rl.setVisibility(View.VISIBLE);
            tyep6Rl.setVisibility(View.VISIBLE);
            tyep7Rl.setVisibility(View.VISIBLE);
            type4Tv.setText(items[3]);
            type5Tv.setText(items[4]);
            type6Tv.setText(items[5]);
            type7Tv.setText(items[6]);
            type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
            type4Iv.setVisibility(View.GONE);
            type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
            type5Iv.setVisibility(View.GONE);
            type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
            type6Iv.setVisibility(View.GONE);
            type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
            type7Iv.setVisibility(View.GONE);
        } else {
            tyep4Rl.setVisibility(View.GONE);
            tyep5Rl.setVisibility(View.GONE);
            tyep6Rl.setVisibility(View.GONE);
            tyep7Rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, so the listener sees the choice while the popup is still
        // showing; if no row was clicked, mItem is null.
        mOnClick.onClick(mItem, type);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A click only changes the highlight and mItem; the popup stays open and the choice is
        // delivered later by dismiss. Each case sets every visible row, so only the clicked row
        // ends up black with its icon shown.
        switch (v.getId()) {
            case R.id.tyep1Rl:
                mItem = Item.ITEM1;
                type1Iv.setVisibility(View.VISIBLE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                // Rows four to seven are on screen only in STATE mode, so they are reset only
                // then.
                if (type == Type.STATE) {
                    type4Iv.setVisibility(View.GONE);
                    type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type5Iv.setVisibility(View.GONE);
                    type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type6Iv.setVisibility(View.GONE);
                    type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type7Iv.setVisibility(View.GONE);
                    type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                }
                break;
            case R.id.tyep2Rl:
                mItem = Item.ITEM2;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.VISIBLE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                if (type == Type.STATE) {
                    type4Iv.setVisibility(View.GONE);
                    type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type5Iv.setVisibility(View.GONE);
                    type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type6Iv.setVisibility(View.GONE);
                    type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type7Iv.setVisibility(View.GONE);
                    type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                }

                break;
            case R.id.tyep3Rl:
                mItem = Item.ITEM3;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.VISIBLE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.black));

                if (type == Type.STATE) {
                    type4Iv.setVisibility(View.GONE);
                    type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type5Iv.setVisibility(View.GONE);
                    type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type6Iv.setVisibility(View.GONE);
                    type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                    type7Iv.setVisibility(View.GONE);
                    type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                }
                break;
            // This case and the three after it can only be reached in STATE mode, because their
            // rows are GONE otherwise. That is why rows four to seven are reset without checking
            // type.
            case R.id.tyep4Rl:
                mItem = Item.ITEM4;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                type4Iv.setVisibility(View.VISIBLE);
                type4Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                type5Iv.setVisibility(View.GONE);
                type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type6Iv.setVisibility(View.GONE);
                type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type7Iv.setVisibility(View.GONE);
                type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                break;
            case R.id.tyep5Rl:
                mItem = Item.ITEM5;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                type4Iv.setVisibility(View.GONE);
                type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type5Iv.setVisibility(View.VISIBLE);
                type5Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                type6Iv.setVisibility(View.GONE);
                type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type7Iv.setVisibility(View.GONE);
                type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                break;
            case R.id.tyep6Rl:
                mItem = Item.ITEM6;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                type4Iv.setVisibility(View.GONE);
                type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type5Iv.setVisibility(View.GONE);
                type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type6Iv.setVisibility(View.VISIBLE);
                type6Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                type7Iv.setVisibility(View.GONE);
                type7Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                break;
            case R.id.tyep7Rl:
                mItem = Item.ITEM7;
                type1Iv.setVisibility(View.GONE);
                type1Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type2Iv.setVisibility(View.GONE);
                type2Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type3Iv.setVisibility(View.GONE);
                type3Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));

                type4Iv.setVisibility(View.GONE);
                type4Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type5Iv.setVisibility(View.GONE);
                type5Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type6Iv.setVisibility(View.GONE);
                type6Tv.setTextColor(getContentView().getResources().getColor(R.color.main_grey));
                type7Iv.setVisibility(View.VISIBLE);
                type7Tv.setTextColor(getContentView().getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before the popup is dismissed, because dismiss invokes the listener directly.
     */
    public void setOnClick(OnClick listener) {
        this.mOnClick = listener;
    }

    /**
     * Aligns the popup's right edge with the anchor's right edge and puts its top two pixels below
     * the anchor. Example: an anchor at screen (800, 200) that is 280 wide and 96 high, with a
     * popup 1080 wide, gives x = 800 + 280 - 1080 = 0 and y = 200 + 96 + 2 = 298.
     */
    public void showPop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // This is zero before the popup's first layout pass, which is the case on the first show.
        int popWidth = mPopView.getWidth();
        if (popWidth == 0) {
            // Not laid out yet. The pop is MATCH_PARENT, so it will be as wide as the window.
            popWidth = view.getRootView().getWidth();
        }
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() - popWidth, location[1] + view.getHeight() + 2);
    }
}
