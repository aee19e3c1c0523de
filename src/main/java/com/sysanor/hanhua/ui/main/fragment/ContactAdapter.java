/*
 * Feeds an A-Z indexed RecyclerView with ContactEntity rows through IndexableAdapter. The
 * constructor hands the list to setDatas, and the library then asks for a header holder for each
 * index letter and a content holder for each contact. Header rows show only the letter. Contact
 * rows show the nickname, an optional VIP level and a portrait loaded by Glide, so the context
 * kept here must stay usable for as long as rows are bound.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.ContactEntity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * A-Z contact list rows: an index letter header and a contact row with portrait, nickname and
 * level.
 */
public class ContactAdapter extends IndexableAdapter<ContactEntity> {
    private LayoutInflater inflater;
    private Context context;

    public ContactAdapter(Context context, List<ContactEntity> contacts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list given here is what onBindContentViewHolder receives, one entity per content
        // row.
        setDatas(contacts);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_contact_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleViewHolder) holder).title.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactEntity entity) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        viewHolder.name.setText(entity.userNickname);
        // Holders are recycled, so both branches set visibility; without the VISIBLE call, a row
        // reused from a contact with no level would keep its label hidden. A null or empty
        // rateLevelId hides the label, and "3" shows as "VIP3".
        if (TextUtils.isEmpty(entity.rateLevelId)) {
            viewHolder.level.setVisibility(View.GONE);
        } else {
            viewHolder.level.setVisibility(View.VISIBLE);
            viewHolder.level.setText("VIP" + entity.rateLevelId);
        }
        // Glide ties the load to this context and shows default_choose_icon when the load fails.
        // Loading into the holder's view replaces any earlier load aimed at the same recycled
        // view.
        Glide.with(context)
                .load(entity.imageUrl)
                .asBitmap()
                .error(R.mipmap.default_choose_icon)
                .into(viewHolder.portrait);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_contact_title);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView portrait;
        TextView name;
        TextView level;

        ContentViewHolder(View view) {
            super(view);
            portrait = (RoundedImageView) view.findViewById(R.id.img_contact_portrait);
            name = (TextView) view.findViewById(R.id.tv_contact_name);
            level = (TextView) view.findViewById(R.id.tv_contact_level);
        }
    }
}
