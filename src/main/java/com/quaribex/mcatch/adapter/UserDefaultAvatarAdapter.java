/*
 * Shows default avatar choices as an expandable list whose groups come from a map keyed by group
 * position. Each header shows a label and an arrow that reflects expansion. Each group has a
 * single child row holding a horizontal RecyclerView filled by a DefaultAvatarAdapter for that
 * group's avatars. Tapping an avatar there stores its UserDefaultAvatarBean in CatchCache and
 * posts it as a sticky EventBus event with code 29.
 */
package com.quaribex.mcatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribenex.base.common.EventConfig;
import com.bribenex.base.widgets.recyclerview.SpaceLeftItemDecoration;
import com.quaribex.mcatch.Constants.CatchCache;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.data.protocal.bean.UserDefaultAvatarBean;
import com.quaribex.mcatch.data.protocal.entity.DefaultAvatarEntity;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class UserDefaultAvatarAdapter extends BaseExpandableListAdapter {

    /**
     * Looked up with the group position as the key, so keys must run 0 to size-1; a missing key
     * gives a null group and getChildView then throws NullPointerException.
     */
    public LinkedHashMap<Integer, DefaultAvatarEntity> avatars;
    public Context mContext;
    public DefaultAvatarAdapter defaultAvatarAdapter;
    public LayoutInflater mInflater;
    public SpaceLeftItemDecoration spaceLeftItemDecoration;
    public LinearLayoutManager mLinearLayoutManager;


    public UserDefaultAvatarAdapter(Context context, LinkedHashMap<Integer, DefaultAvatarEntity> avatars) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.avatars = avatars;
        // One decoration instance is shared by every child row's RecyclerView.
        this.spaceLeftItemDecoration = new SpaceLeftItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.avatar_badge_margin));
    }

    @Override
    public int getGroupCount() {
        return avatars.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child: the row that scrolls through that group's avatars.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return avatars.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A placeholder value; the avatars themselves are read from the group entity in
        // getChildView.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AvatarGroupHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_default_avatar_parent, null);
            holder = new AvatarGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AvatarGroupHolder) convertView.getTag();
        }

        // Labels go by position only: group 0 is boys and any other group, including a third,
        // reads as girls.
        if (groupPosition == 0) {
            holder.sexTv.setText("Boys avatars");
        } else {
            holder.sexTv.setText("Girls avatars");
        }

        if (isExpanded) {
            holder.mMarkTv.setImageResource(R.mipmap.icon_downarrow);
        } else {
            holder.mMarkTv.setImageResource(R.mipmap.icon_arrow);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AvatarChildHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_default_avatar_child, null);
            holder = new AvatarChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AvatarChildHolder) convertView.getTag();
        }

        DefaultAvatarEntity entity = avatars.get(groupPosition);
        // A new inner adapter is built on each bind; the field keeps only the most recent one.
        defaultAvatarAdapter = new DefaultAvatarAdapter(entity.getAvatars());
        defaultAvatarAdapter.setOnItemChildClickListener((adapter, view, position) -> { });

        // A LayoutManager can be attached to only one RecyclerView, so each bind creates its own
        // rather than sharing one.
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.avatarRv.setLayoutManager(mLinearLayoutManager);

        // Removing first keeps a reused row from holding the same decoration twice and applying
        // its offsets twice.
        holder.avatarRv.removeItemDecoration(spaceLeftItemDecoration);
        holder.avatarRv.addItemDecoration(spaceLeftItemDecoration);

        holder.avatarRv.setAdapter(defaultAvatarAdapter);
        // Replaces the listener set above; the cache is written before posting, and the sticky
        // post lets a subscriber registered later still receive the last pick.
        defaultAvatarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CatchCache.userDefaultAvatarBean = entity.getAvatars().get(position);
            UserDefaultAvatarBean bean = entity.getAvatars().get(position);
            EventBus.getDefault().postSticky(new EventConfig(29, bean));

        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class AvatarGroupHolder {
        public TextView sexTv;
        public ImageView mMarkTv;

        public AvatarGroupHolder(View view) {
            this.sexTv = view.findViewById(R.id.mSexTv);
            this.mMarkTv = view.findViewById(R.id.mMarkTv);
        }
    }

    public static class AvatarChildHolder {
        public RecyclerView avatarRv;

        public AvatarChildHolder(View view) {
            this.avatarRv = view.findViewById(R.id.mAvatarRv);
        }
    }

}
