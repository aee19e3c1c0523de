/*
 * Binds a list of GroupInfo records to list rows, showing each group's name and location plus
 * either its manager's nickname, VIP level and avatar or a no-manager placeholder. The adapter
 * keeps the caller's list by reference, so the owner appends to that same list and then calls
 * notifyDataSetChanged. getView reuses row views through a ViewHolder kept in each view's tag.
 */
package com.sysanor.hanhua.ui.mygroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GroupAdapter extends BaseAdapter {
    /**
     * Shared with the caller; getCount and getView read it directly, so additions appear after the
     * next notifyDataSetChanged.
     */
    private List<GroupInfo> groups;
    private LayoutInflater inflater;
    private Context context;

    public GroupAdapter(Context context, List<GroupInfo> groups) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so one is inflated and its child lookups are
        // cached in the tag; otherwise the cached holder is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_circle_item, null);
            viewHolder = new ViewHolder();

            viewHolder.masterInfo = view.findViewById(R.id.layout_circle_master_info);
            viewHolder.noMaster = view.findViewById(R.id.layout_circle_no_master);
            viewHolder.circleMasterName = (TextView) view.findViewById(R.id.tv_circle_master);
            viewHolder.circleName = (TextView) view.findViewById(R.id.tv_circle_name);
            viewHolder.circleMaterLevel = (TextView) view.findViewById(R.id.tv_circle_master_level);
            viewHolder.roundedImageView = (RoundedImageView) view.findViewById(R.id.img_circle_default);
            viewHolder.circleLocation = (TextView) view.findViewById(R.id.tv_group_location);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        GroupInfo groupInfo = groups.get(i);

        // Province, city and country are joined with no separator, and a null field becomes the
        // text "null".
        viewHolder.circleLocation.setText("位置：" + groupInfo.province + groupInfo.city + groupInfo.country);

        viewHolder.circleName.setText(groupInfo.name);

        // Rows are recycled, so both branches set every visibility, and the level branch always
        // sets a background; otherwise values from a previously bound group would remain.
        if (groupInfo.manager == null) {
            viewHolder.masterInfo.setVisibility(View.GONE);
            viewHolder.noMaster.setVisibility(View.VISIBLE);
        } else {
            viewHolder.masterInfo.setVisibility(View.VISIBLE);
            viewHolder.noMaster.setVisibility(View.GONE);

            viewHolder.circleMasterName.setText("城主:" + groupInfo.manager.userNickname);

            // Level 0 or below shows on gray and higher levels on orange, e.g. level 0 gives
            // "VIP0" on gray and level 3 gives "VIP3" on orange.
            if (groupInfo.manager.level <= 0) {
                viewHolder.circleMaterLevel.setBackgroundResource(R.drawable.button_gray_background);
            } else {
                viewHolder.circleMaterLevel.setBackgroundResource(R.drawable.button_orange_background);
            }

            viewHolder.circleMaterLevel.setText("VIP" + groupInfo.manager.level);

            // Loads the avatar as a bitmap and falls back to the default icon when loading fails.
            Glide.with(context)
                    .load(groupInfo.manager.imageUrl)
                    .asBitmap()
                    .error(R.mipmap.default_choose_icon)
                    .into(viewHolder.roundedImageView);
        }

        return view;
    }


    class ViewHolder {
        RoundedImageView roundedImageView;
        TextView circleLocation;
        TextView circleName;
        TextView circleMasterName;
        TextView circleMaterLevel;
        View masterInfo;
        View noMaster;
    }
}
