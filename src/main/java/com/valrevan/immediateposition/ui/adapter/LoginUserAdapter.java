/*
 * Lists cached User entries, each with its name and a delete icon. A tap on the row or on the icon
 * reaches the LoginUserListener only when a listener is set and ClickGuard.isRapidClick reports
 * false. The list is held by reference from setUsers, and shows zero rows until one is set.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.user.User;

import java.util.ArrayList;

/**
 * 用于在登录界面展示之前登录过的用户
 */
public class LoginUserAdapter extends RecyclerView.Adapter<LoginUserAdapter.CachedUserViewHolder> {

    private LoginUserAdapter.LoginUserListener listener;
    private Context context;
    private ArrayList<User> users;

    public LoginUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CachedUserViewHolder holder, int position) {
        // A null entry is skipped, so its recycled row keeps the text and listeners from its
        // previous binding.
        final User user = users.get(position);
        if (user != null) {
            holder.nameText.setText(user.userName);
            // The lambdas capture this row's user, so a click reports the user that was bound to
            // the row.
            holder.deleteIcon.setOnClickListener(view -> onDeleteClick(user, view));
            holder.itemView.setOnClickListener(view -> onItemClick(user, view));
        }
    }

    private void onDeleteClick(User user, View view) {
        // Short-circuit order means ClickGuard is consulted only when a listener is present.
        if (listener != null && !ClickGuard.isRapidClick()) {
            listener.onUserDelete(user);
        }
    }

    private void onItemClick(User user, View view) {
        if (listener != null && !ClickGuard.isRapidClick()) {
            listener.onUserSelected(user);
        }
    }

    @Override
    public CachedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cached_user, null);
        return new CachedUserViewHolder(view);
    }

    public void setUsers(ArrayList<User> userList) {
        // Stored without copying, so later changes to the caller's list show after the next
        // notify.
        this.users = userList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setUsers is called the list is null, and the adapter reports no rows.
        if (users == null) {
            return 0;
        }
        return users.size();
    }

    class CachedUserViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView deleteIcon;

        public CachedUserViewHolder(final View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.text_name);
            deleteIcon = (ImageView) view.findViewById(R.id.image_delete);
        }
    }

    public void setListener(LoginUserAdapter.LoginUserListener listener) {
        this.listener = listener;
    }

    public interface LoginUserListener {
        void onUserDelete(User user);

        void onUserSelected(User user);
    }
}
