/*
 * Shows a popup form for a point of interest: a name, a remark, a group picked from a collapsible
 * list, and one of four icon images. The constructor inflates the layout and looks up the views.
 * It routes their clicks to onClick, then initView fills the group list from the
 * PointInterestGroup singleton and preselects the first group and the first icon. setHistoryData
 * can refill the form from an existing PointPlaces record. On confirm, the entered texts, the
 * chosen group id and the icon code go to the listener from setPoiClickListener, which has to be
 * set before the confirm button is pressed.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.ui.adapter.me.pointinterest.PointInterestGroupChooseAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PoiInterestPop extends BaseWindow implements View.OnClickListener {
    private EditText nameEt, markEt;
    private TextView cancelTv, determineTv, group_chooseTv;
    private ImageView point_interest1Iv, point_interest2Iv, point_interest3Iv, point_interest4Iv;
    private RecyclerView group_choose_recycle;
    private PointInterestGroupChooseAdapter pointInterestGroupChooseAdapter;
    /**
     * Starts as an empty list of its own; initView and setHistoryData replace it with the
     * singleton's list object itself, so both refer to the same list.
     */
    private List<PointInterestGroup> groupList = new ArrayList<>();
    /**
     * Id of the chosen group, handed to the listener on confirm; "0" is the id the code shows with
     * the localized default-group label instead of the group's name.
     */
    private String placeGroupId = "0";
    /**
     * Code of the selected icon. The images map to codes out of order: image 1 is 2, image 2 is 3,
     * image 3 is 1, image 4 is 4.
     */
    private int iconType;
    /**
     * Label of the first group, captured once in initView; stays null when the singleton group
     * list is empty.
     */
    private String defalutGroupName;

    /**
     * Confirm-button callback: onClick gets the form values when a name was entered, and onFail is
     * called instead when the name is empty.
     */
    public interface PoiInterestPopListener {
        void onClick(String name, String mark, String placeGroupId, int iconType);

        void onFail();
    }

    private PoiInterestPopListener listener;

    /**
     * The lookups read mainView, so they follow setLayout. Every view gets this popup as its click
     * listener, so all clicks are dispatched by id in onClick. initView runs last because it needs
     * the looked-up views.
     */
    public PoiInterestPop(FragmentActivity context) {
        super(context);
        this.context = context;
        setLayout(R.layout.poi_interest_pop);
        nameEt = mainView.findViewById(R.id.nameEt);
        markEt = mainView.findViewById(R.id.markEt);
        cancelTv = mainView.findViewById(R.id.cancelTv);
        determineTv = mainView.findViewById(R.id.determineTv);
        point_interest1Iv = mainView.findViewById(R.id.point_interest1Iv);
        point_interest2Iv = mainView.findViewById(R.id.point_interest2Iv);
        point_interest3Iv = mainView.findViewById(R.id.point_interest3Iv);
        point_interest4Iv = mainView.findViewById(R.id.point_interest4Iv);
        group_chooseTv = mainView.findViewById(R.id.group_chooseTv);
        group_choose_recycle = mainView.findViewById(R.id.group_choose_recycle);
        nameEt.setOnClickListener(this);
        markEt.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        determineTv.setOnClickListener(this);
        point_interest1Iv.setOnClickListener(this);
        point_interest2Iv.setOnClickListener(this);
        point_interest3Iv.setOnClickListener(this);
        point_interest4Iv.setOnClickListener(this);
        group_chooseTv.setOnClickListener(this);
        initView();
    }

    /**
     * Selects the first group of the singleton list and the first icon (code 2), then wires the
     * hidden group list so a tapped row updates both the label and placeGroupId. With an empty
     * group list, the id stays "0" and the label stays unset.
     */
    private void initView() {
        pointInterestGroupChooseAdapter = new PointInterestGroupChooseAdapter(context);
        if (PointInterestGroup.instance().groupList.size() > 0) {
            groupList = PointInterestGroup.instance().groupList;
            // A first group with id "0" gets the localized default label rather than its own name.
            // For example, groups with ids "0" then "7" show the default label and keep id "0".
            if (groupList.get(0).placeGroupId.equals("0")) {
                group_chooseTv.setText(context.getResources().getString(R.string.default_grouping));
                defalutGroupName = context.getResources().getString(R.string.default_grouping);
            } else {
                group_chooseTv.setText(groupList.get(0).name);
                defalutGroupName = groupList.get(0).name;
            }
            placeGroupId = groupList.get(0).placeGroupId;
            pointInterestGroupChooseAdapter.setGroups(PointInterestGroup.instance().groupList);
        }
        point_interest1Iv.setSelected(true);
        iconType = 2;
        group_choose_recycle.setVisibility(View.GONE);
        group_choose_recycle.setLayoutManager(new LinearLayoutManager(context));
        group_choose_recycle.setAdapter(pointInterestGroupChooseAdapter);
        pointInterestGroupChooseAdapter.setClickListener(new PointInterestGroupChooseAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String groupName, String placeGroupIdStr) {
                group_chooseTv.setText(groupName);
                placeGroupId = placeGroupIdStr;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.determineTv:
                // An empty name calls onFail and returns before dismiss, so the popup stays open
                // for the name to be entered.
                if (nameEt.getText().toString().length() <= 0) {
                    listener.onFail();
                    return;
                }
                listener.onClick(nameEt.getText().toString(), markEt.getText().toString(), placeGroupId, iconType);
                dismiss();
                break;
            // Each icon case selects its own image, clears the other three and records its code,
            // so exactly one image is selected at a time.
            case R.id.point_interest1Iv:
                point_interest1Iv.setSelected(true);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(false);
                iconType = 2;
                break;
            case R.id.point_interest2Iv:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(true);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(false);
                iconType = 3;
                break;
            case R.id.point_interest3Iv:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(true);
                point_interest4Iv.setSelected(false);
                iconType = 1;
                break;
            case R.id.point_interest4Iv:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(true);
                iconType = 4;
                break;
            // Toggles the group list and swaps the right-hand arrow to match: up while the list is
            // shown, down while it is hidden.
            case R.id.group_chooseTv:
                if (group_choose_recycle.getVisibility() == View.VISIBLE) {
                    group_choose_recycle.setVisibility(View.GONE);
                    group_chooseTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.group_arrow_down), null);
                } else {
                    group_choose_recycle.setVisibility(View.VISIBLE);
                    group_chooseTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.group_arrow_up), null);
                }
                break;
            // Empties both text fields and returns the label to the first group's name and the
            // icon to the first image with code 2.
            case R.id.resetTv:
                nameEt.setText("");
                markEt.setText("");
                group_chooseTv.setText(defalutGroupName);
                placeGroupId = "";
                point_interest1Iv.setSelected(true);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(false);
                iconType = 2;
                break;
        }
    }

    /**
     * Fills the form from a stored place: name, remark, icon and group. The icon switch handles
     * only codes 1 to 4; any other code leaves the current selection and iconType unchanged. The
     * placeGroupId parameter shadows the field and is used only to find the matching group.
     */
    public void setHistoryData(String placeGroupId, PointPlaces data) {
        nameEt.setText(data.name);
        switch (data.iconType) {
            case 2:
                point_interest1Iv.setSelected(true);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(false);
                iconType = 2;
                break;
            case 3:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(true);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(false);
                iconType = 3;
                break;
            case 1:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(true);
                point_interest4Iv.setSelected(false);
                iconType = 1;
                break;
            case 4:
                point_interest1Iv.setSelected(false);
                point_interest2Iv.setSelected(false);
                point_interest3Iv.setSelected(false);
                point_interest4Iv.setSelected(true);
                iconType = 4;
                break;
        }
        // With an empty singleton list, the group label and the stored id keep their current
        // values.
        if (PointInterestGroup.instance().groupList.size() > 0) {
            groupList = PointInterestGroup.instance().groupList;
            if (groupList.get(0).placeGroupId.equals("0")) {
                group_chooseTv.setText(context.getResources().getString(R.string.default_grouping));
            } else {
                group_chooseTv.setText(groupList.get(0).name);
            }
            // The first group is the fallback. The loop then overrides it with the group whose id
            // equals the argument, and it does not break, so with repeated ids the last match
            // wins; with no match, the first group stays.
            this.placeGroupId = groupList.get(0).placeGroupId;
            for (PointInterestGroup pointInterestGroup : groupList) {
                if (pointInterestGroup.placeGroupId.equals(placeGroupId)) {
                    this.placeGroupId = pointInterestGroup.placeGroupId;
                    if (this.placeGroupId.equals("0")) {
                        group_chooseTv.setText(context.getResources().getString(R.string.default_grouping));
                    } else {
                        group_chooseTv.setText(pointInterestGroup.name);
                    }
                }
            }
        }
        markEt.setText(data.remark);
    }

    public void setPoiClickListener(PoiInterestPopListener poiInterestPopListener) {
        this.listener = poiInterestPopListener;
    }
}
