/*
 * Supplies payment-channel rows to an Android list view. Each row is a HeaderBar whose title view
 * shows the channel title, whose left icon shows the channel icon, and whose right icon shows a
 * badge chosen by the channel's flag. setChannels replaces the list and asks the view to refresh.
 */
package com.mibenia.paysdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenia.paysdk.bean.PayChannelBean;
import com.mibenia.paysdk.config.PayChannels;
import com.mibenia.paysdk.ui.HeaderBar;
import com.mibenia.paysdk.utils.DrawableUtils;

import java.util.ArrayList;

public class PayChannelAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw list whose elements are cast to PayChannelBean; until setChannels runs it is null and
     * getCount reports 0.
     */
    private ArrayList channels;

    public PayChannelAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(ArrayList channels) {
        this.channels = channels;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (channels != null) ? channels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    /**
     * Requires a list from setChannels and an in-range position; neither is checked here.
     */
    public PayChannelBean getChannel(int position) {
        return (PayChannelBean) channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new HeaderBar is built only when no view is recycled; recycled rows reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            HeaderBar headerBar = new HeaderBar(context);
            viewHolder = new ViewHolder();
            viewHolder.title = headerBar.getTitleView();
            viewHolder.icon = headerBar.getLeftIcon();
            viewHolder.badge = headerBar.getRightIcon();
            headerBar.setTag(viewHolder);
            convertView = headerBar;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayChannelBean channel = (PayChannelBean) channels.get(position);

        viewHolder.title.setText(channel.title);
        Bitmap drawable = DrawableUtils.loadBitmap(context, channel.iconPath);
        viewHolder.icon.setImageBitmap(drawable);
        // Flags 1 and 2 map to NEW_TAG_ICONS indexes 0 and 1, e.g. flag 2 loads NEW_TAG_ICONS[1].
        switch (channel.flag) {
            case 1:
            case 2:
                // 角标图片按标记序号取
                String tip = PayChannels.NEW_TAG_ICONS[channel.flag - 1];
                viewHolder.badge.setVisibility(View.VISIBLE);
                Bitmap badgeDrawable = DrawableUtils.loadBitmap(context, tip);
                viewHolder.badge.setImageBitmap(badgeDrawable);
                break;
            default:
                // Hiding is needed because a recycled row may still show an earlier channel's
                // badge.
                viewHolder.badge.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * Caches the row's child views so a rebind needs no lookups.
     */
    private static class ViewHolder {
        TextView title;
        ImageView icon;
        ImageView badge;
    }

}
