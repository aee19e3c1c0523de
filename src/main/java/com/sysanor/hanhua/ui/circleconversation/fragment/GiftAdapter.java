/*
 * RecyclerView adapter that shows gifts in cells one quarter of the screen wide. Each cell gets
 * the gift's coin value, its attactiveValue text, a checkbox image and a Glide-loaded picture. A
 * click hands the gift stored in the cell's tag to the listener. Cell and image sizes are worked
 * out on first use and reused for the adapter's life.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.Gift;
import com.sysanor.hanhua.utils.OnItemClickListener;
import com.ixvafen.common.utils.DisplayUtil;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    /**
     * Read on every bind, so a changed isChecked shows after the adapter is notified.
     */
    List<Gift> gifts;
    Context context;
    LayoutInflater inflater;
    private OnItemClickListener<Gift> itemClickListener = null;

    /**
     * One listener shared by all cells; it reads the gift from the view's tag, so a recycled cell
     * reports the gift it now shows, and clicks are dropped while no listener is set.
     */
    View.OnClickListener imgGiftOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Gift gift = (Gift) v.getTag();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(GiftAdapter.this, v, gift);
            }
        }
    };

    public GiftAdapter(Context context, List<Gift> gifts) {
        this.context = context;
        this.gifts = gifts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener<Gift> onClickListener) {
        this.itemClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cell and image sizes from the item_gift layout are overridden on each bind; null
        // layout params are left alone.
        Point itemSize = getLayoutSize();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemSize.x;
            layoutParams.height = itemSize.y;
        }
        int imageWidth = getImageViewSize();
        ViewGroup.LayoutParams imgParams = holder.imgGift.getLayoutParams();
        if (imgParams != null) {
            imgParams.width = imageWidth;
            imgParams.height = imageWidth;
        }

        Gift gift = gifts.get(position);
        holder.tvCorn.setText("" + gift.coinValue);
        holder.tvAttractive.setText(String.format("+%d魅力值", gift.attactiveValue));
        // The adapter never changes isChecked itself; it only shows the flag's state.
        if (gift.isChecked) {
            holder.imgGiftChecked.setImageResource(R.mipmap.checkbox_selected);
        } else {
            holder.imgGiftChecked.setImageResource(R.mipmap.checkbox_unselected);
        }
        // The tag is set on every bind, so the shared click listener always gets this position's
        // gift.
        holder.itemView.setTag(gift);
        holder.itemView.setOnClickListener(imgGiftOnClick);
        Glide.with(context).load(gift.imageUrl).into(holder.imgGift);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCorn;
        TextView tvAttractive;
        ImageView imgGift;
        ImageView imgGiftChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCorn = (TextView) itemView.findViewById(R.id.tv_corn);
            tvAttractive = (TextView) itemView.findViewById(R.id.tv_attractive);
            imgGift = (ImageView) itemView.findViewById(R.id.img_gift);
            imgGiftChecked = (ImageView) itemView.findViewById(R.id.img_gift_checked);
        }
    }

    /**
     * -1 means the image size has not been computed yet.
     */
    int imageSize = -1;

    /**
     * The image side is a quarter of the screen width minus 30dp: on a 1080 px screen where 30dp
     * is 90 px, 270 - 90 gives 180.
     */
    int getImageViewSize() {
        if (imageSize == -1) {
            int screenWidth = DisplayUtil.getScreenSize(context).x;
            int itemWidth = screenWidth / 4;
            int padding = DisplayUtil.dip2px(context, 30);
            imageSize = itemWidth - padding;
        }
        return imageSize;
    }

    Point layoutSize = null;

    /**
     * The cell height is 68dp plus the image side plus 13sp; if dp and sp both scale by 3, that is
     * 204 + 180 + 39 = 423 px, with a width of 270.
     */
    Point getLayoutSize() {
        if (layoutSize == null) {
            int imageWidth = getImageViewSize();
            int itemHeight = DisplayUtil.dip2px(context, 68) + imageWidth + DisplayUtil.sp2px(context, 13);
            int itemWidth = DisplayUtil.getScreenSize(context).x / 4;
            layoutSize = new Point(itemWidth, itemHeight);
        }
        return layoutSize;
    }

    /**
     * Lets a caller size a container to exactly one row of cells.
     */
    public int getItemHeight() {
        return getLayoutSize().y;
    }
}
