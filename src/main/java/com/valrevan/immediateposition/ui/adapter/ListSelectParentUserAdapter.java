/*
 * Binds a copied list of UserInformation to rows. One global flag in ListStateHolder decides
 * whether each row shows its time and delete icons. Taps are passed to a UserSelectListener:
 * delete taps report the user and name taps report the row position. setData copies the input list
 * and refreshes; getData and clearData work on that internal copy.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.data.list.ListStateHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter adapter of UserInformation rows, each showing a name plus time and delete icons.
 */
public class ListSelectParentUserAdapter extends RecyclerView.Adapter<ListSelectParentUserAdapter.ParentUserViewHolder> {

    private Context context;
    private List<UserInformation> users = new ArrayList<>();
    private UserSelectListener userSelectListener;

    public ListSelectParentUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ParentUserViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The user is captured so the delete listener reports the user this row was bound to.
        final UserInformation userModel = users.get(position);

        holder.nameText.setText(users.get(position).name);
        // The flag is read only while binding, so changing it shows on screen only after the rows
        // are rebound, for example through notifyDataSetChanged.
        if (ListStateHolder.getInstance().enabled) {
            holder.timeIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.timeIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);

        }

        // Listeners are set again on every bind, replacing those left from a recycled row. The
        // listener field is checked at click time, so it may be set after binding.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSelectListener != null) userSelectListener.onDeleteClick(userModel);
            }

        });
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not a value looked up when the click
                // happens.
                if (userSelectListener != null) userSelectListener.onItemClick(v, position);
            }
        });
    }

    private ParentUserCallback dispatchItemClick() {
        return null;
    }

    @Override
    public ParentUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated without a parent view.
        View infoView = LayoutInflater.from(context).inflate(R.layout.item_list_select_parent_user, null);
        return new ParentUserViewHolder(infoView);
    }


    @Override
    public int getItemCount() {
        return users.size();
    }


    class ParentUserViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView timeIcon, deleteIcon;


        public ParentUserViewHolder(final View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.parent_userTv);
            timeIcon = (ImageView) view.findViewById(R.id.timeIv);
            deleteIcon = (ImageView) view.findViewById(R.id.deleteIv);

        }
    }

    public interface ParentUserCallback {

    }

    /** A row's delete icon or name was tapped. */
    public interface UserSelectListener {
        void onDeleteClick(UserInformation user);

        void onItemClick(View view, int position);
    }

    public void setUserSelectListener(UserSelectListener listener) {
        this.userSelectListener = listener;
    }

    /** Shows the given users; the adapter keeps its own copy of the list. */
    public void setData(List<UserInformation> data) {
        // Copies the list so later changes by the caller do not affect the rows. A null list
        // throws from the ArrayList constructor.
        users = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List<UserInformation> getData() {
        return users;
    }

    /**
     * Clears only the internal copy; the list passed to setData is untouched.
     */
    public void clearData() {
        users.clear();
        notifyDataSetChanged();
    }
}
