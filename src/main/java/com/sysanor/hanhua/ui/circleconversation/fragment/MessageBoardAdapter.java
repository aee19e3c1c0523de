/*
 * Lists message board posts under sticky day headers. Each post's header id is the start of the
 * day parsed from its createTime, so posts from the same day share one header. A content row shows
 * the avatar, name, text, like and hate counts and states, and an image grid. A like or hate tap
 * changes the tapped MessageBoard in place, sends one hateOrLikeBoard request carrying the change
 * to hate and to like, and rebinds every row. All request results go to the single baseSubscriber.
 */
package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.api.message.MessageApi;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.MessageBoard;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.ui.BaseActivity;
import com.sysanor.hanhua.utils.GlideCircleTransform;
import com.sysanor.hanhua.utils.Navigator;
import com.jaeger.ninegridimageview.BaseImageProvider;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.preview.NineGridViewClickAdapter;
import com.ixvafen.common.utils.FormatUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import rx.observers.Subscribers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Content rows and headers use separate holder types: ContentViewHolder for posts and ViewHolder
 * for the day headers.
 */
public class MessageBoardAdapter extends RecyclerView.Adapter<MessageBoardAdapter.ContentViewHolder>
        implements StickyRecyclerHeadersAdapter<MessageBoardAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Read on every bind; the like and hate taps change these same objects, so the counts shown
     * come from them.
     */
    private List<MessageBoard> messageBoards;
    private BaseActivity context;
    private UserStorage userStorage;
    private MessageApi messageApi;
    /**
     * Handles every like and hate request's result; each request subscribes through its own
     * wrapper, as an RxJava subscriber is done after its first completion.
     */
    private BaseSubscriber<BaseResponseData<EmptyObject>> baseSubscriber;

    public MessageBoardAdapter(BaseActivity context, List<MessageBoard> messageBoards, MessageApi messageApi, UserStorage userStorage) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messageBoards = messageBoards;
        this.messageApi = messageApi;
        this.userStorage = userStorage;
        // Failures are shown through BaseSubscriber; a successful response is ignored, so the
        // local change stands as it is.
        this.baseSubscriber = new BaseSubscriber<BaseResponseData<EmptyObject>>(context) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponseData<EmptyObject> emptyObjectBaseResponseData) {

            }
        };
    }

    @Override
    public long getHeaderId(int position) {
        MessageBoard messageBoard = messageBoards.get(position);
        return getCreateTimeHeadId(messageBoard.createTime);
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message_board_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        // The header text comes from the same id, so formatDayDate gets the millisecond value of
        // the day's start.
        long time = getHeaderId(position);
        holder.time.setText(FormatUtil.formatDayDate(time));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_message_board, parent, false));
    }


    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final MessageBoard messageBoard = messageBoards.get(position);
        // The avatar is cropped to a circle, and the default portrait is shown both while loading
        // and on failure.
        Glide.with(context)
                .load(messageBoard.userImageUrl)
                .error(R.mipmap.default_portrait_man)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(R.mipmap.default_portrait_man)
                .into(holder.imageView);
        // The row shows the full createTime text, while the header shows only its day.
        holder.time.setText(messageBoard.createTime);
        holder.name.setText(messageBoard.userNickname);
        holder.content.setText(messageBoard.contentText);
        holder.likeCount.setText("" + messageBoard.likeCount);
        holder.unlikeCount.setText("" + messageBoard.hateCount);

        // Tags hand the current post to the click listeners shared by all rows, so a recycled row
        // acts on the post it now shows.
        holder.isHate.setTag(messageBoard);
        holder.isLike.setTag(messageBoard);

        // A new listener is made on each bind so it captures this position's post.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPersonalInfo(v.getContext(), messageBoard.userId);
            }
        });

        // Only the value 1 shows the selected image; any other value shows it as unselected.
        if (messageBoard.hate == 1) {
            holder.isHate.setImageResource(R.mipmap.unlike_selected);
        } else {
            holder.isHate.setImageResource(R.mipmap.unlike_unselected);
        }
        if (messageBoard.like == 1) {
            holder.isLike.setImageResource(R.mipmap.praise_selected);
        } else {
            holder.isLike.setImageResource(R.mipmap.praise_unselected);
        }

        // The grid is hidden when imgs is null or empty, so a recycled row does not keep an
        // earlier post's pictures.
        if (messageBoard.imgs != null && messageBoard.imgs.size() > 0) {
            holder.nineGridImageView.setVisibility(View.VISIBLE);
            holder.nineGridImageView.setImagesData(BaseImageProvider.convertFromString(messageBoard.imgs));
        } else {
            holder.nineGridImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return messageBoards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_message_board_header);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView name;
        TextView time;
        TextView content;
        TextView likeCount;
        TextView unlikeCount;
        NineGridImageView nineGridImageView;
        NineGridViewClickAdapter nineGridViewClickAdapter;
        ImageView isLike;
        ImageView isHate;

        public ContentViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.roundedImageView);
            name = (TextView) itemView.findViewById(R.id.tv_user_name);
            time = (TextView) itemView.findViewById(R.id.time_message_board);
            content = (TextView) itemView.findViewById(R.id.tv_message_content);
            likeCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
            unlikeCount = (TextView) itemView.findViewById(R.id.tv_unlike_count);
            nineGridImageView = (NineGridImageView) itemView.findViewById(R.id.ninegrid_message_board);
            // Each content holder makes its own grid click adapter.
            nineGridViewClickAdapter = new NineGridViewClickAdapter(context);
            nineGridImageView.setAdapter(nineGridViewClickAdapter);

            isLike = (ImageView) itemView.findViewById(R.id.img_is_like);
            isHate = (ImageView) itemView.findViewById(R.id.img_is_hate);
            // Both listeners are fields of the adapter, set when it is built, so they already
            // exist when any holder is made.
            isLike.setOnClickListener(onLikeClickListener);
            isHate.setOnClickListener(onHateClickListener);
        }
    }

    private View.OnClickListener onHateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hate and like exclude each other. A post with like 1, likeCount 5 and hateCount 2,
            // once tapped here, ends with hate 1, hateCount 3, like 0 and likeCount 4, and sends
            // (1, -1).
            MessageBoard board = (MessageBoard) view.getTag();
            if (board.hate == 1) {
                //已经踩过了，取消
                board.hate = 0;
                board.hateCount--;
                // The third argument is the change to hate and the fourth the change to like;
                // removing a hate sends (-1, 0).
                messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), -1, 0).subscribe(Subscribers.from(baseSubscriber));
            } else {
                board.hate = 1;
                board.hateCount++;
                if (board.like == 1) {
                    board.like = 0;
                    board.likeCount--;
                    messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), 1, -1).subscribe(Subscribers.from(baseSubscriber));
                } else {
                    messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), 1, 0).subscribe(Subscribers.from(baseSubscriber));
                }
            }
            // Rebinds every row, not only the tapped one, so the new counts and icons appear.
            notifyDataSetChanged();
        }
    };

    private View.OnClickListener onLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MessageBoard board = (MessageBoard) view.getTag();
            // Mirrors the hate handler with the roles swapped: removing a like sends (0, -1), and
            // adding one sends (0, 1).
            if (board.like == 1) {
                //已经赞过了，取消
                board.like = 0;
                board.likeCount--;
                // Like requests report a failure as the hate requests do; the local counts stay
                // changed.
                messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), 0, -1).subscribe(Subscribers.from(baseSubscriber));
            } else {
                board.like = 1;
                board.likeCount++;
                if (board.hate == 1) {
                    board.hate = 0;
                    board.hateCount--;
                    // Switching from hate to like sends both changes in one request, (-1, 1).
                    messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), -1, 1).subscribe(Subscribers.from(baseSubscriber));
                } else {
                    messageApi.hateOrLikeBoard(board.id, userStorage.getUid(), 0, 1).subscribe(Subscribers.from(baseSubscriber));
                }
            }
            notifyDataSetChanged();
        }
    };

    /**
     * A new SimpleDateFormat is made on each call, using the default time zone. parse reads only
     * the leading date text, so a time that follows it is ignored. A null or unparsable string is
     * caught, printed and gives 0.
     */
    public static long getCreateTimeHeadId(String time) {
        long dayStart = 0l;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = dateFormat.parse(time);
            dayStart = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayStart;
    }
}
