package com.sysanor.hanhua.ui.circleconversation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvafen.common.utils.ToastUtils;
import com.sysanor.hanhua.bean.Gift;
import com.sysanor.hanhua.di.HasComponent;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.ui.circleconversation.CircleConversationActivity;
import com.sysanor.hanhua.utils.Navigator;
import com.sysanor.hanhua.utils.OnItemClickListener;

import java.util.List;

import javax.inject.Inject;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.UserInfo;

/**
 * Chat tab of the circle screen: the IM kit's chat room view with a gift panel below it. A tap on a
 * message picks its sender as the receiver, a tap on a gift picks that gift, and the button sends it.
 */
public class CircleConversationFragment extends ConversationFragment implements CircleConversationContract.View {

    @Inject
    CircleConversationPresenter mPresenter;

    private TextView mToUserView;
    private RecyclerView mGiftList;
    private List<Gift> mGifts;
    private UserInfo mToUser;

    /**
     * Injects from the host's component first, so the host must implement
     * HasComponent<ActivityComponent>; then stacks the kit's chat view, receiver label, gift grid
     * and send button vertically.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HasComponent<ActivityComponent>) getActivity()).getComponent().inject(this);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the chat view all height left over by the gift panel and
        // button.
        root.addView(super.onCreateView(inflater, container, savedInstanceState),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mToUserView = new TextView(getContext());
        mToUserView.setText("点选一条消息，把礼物送给它的发送者");
        root.addView(mToUserView);
        mGiftList = new RecyclerView(getContext());
        // Four gifts per row.
        mGiftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        root.addView(mGiftList);
        Button sendGift = new Button(getContext());
        sendGift.setText("送礼物");
        sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        root.addView(sendGift);

        // Attached before loadGifts so the gift list has a view to reach.
        mPresenter.attachView(this);
        mPresenter.loadGifts();
        return root;
    }

    @Override
    protected void onUserPortraitClick(UserInfo userInfo) {
        // Each portrait tap replaces the previous receiver.
        mToUser = userInfo;
        mToUserView.setText("送给：" + userInfo.getName());
    }

    private void sendGift() {
        Gift checked = null;
        if (mGifts != null) {
            // If several gifts were checked the last one would win; the click handler keeps at
            // most one checked.
            for (Gift gift : mGifts) {
                if (gift.isChecked) {
                    checked = gift;
                }
            }
        }
        // Also reached before the gift list has loaded, when mGifts is still null.
        if (mToUser == null || checked == null) {
            ToastUtils.showShort(getContext(), "请先选择送礼对象和礼物");
            return;
        }
        // The host must be CircleConversationActivity; its group id is the chat room the gift
        // message goes to.
        mPresenter.sendGift(mToUser, checked, ((CircleConversationActivity) getActivity()).getGroupId());
    }

    @Override
    public void updateGifts(List<Gift> gifts) {
        mGifts = gifts;
        GiftAdapter giftAdapter = new GiftAdapter(getContext(), gifts);
        // One gift at a time: choosing one clears the others, choosing it again clears it.
        giftAdapter.setOnItemClickListener(new OnItemClickListener<Gift>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, Gift item) {
                // Read before clearing, since the loop below also clears this item.
                boolean check = !item.isChecked;
                for (Gift gift : mGifts) {
                    gift.isChecked = false;
                }
                item.isChecked = check;
                adapter.notifyDataSetChanged();
            }
        });
        // Sized to the height the adapter reports before the adapter is set.
        mGiftList.getLayoutParams().height = giftAdapter.getItemHeight();
        mGiftList.setAdapter(giftAdapter);
    }

    @Override
    public void showCoinUnEnough() {
        new MaterialDialog.Builder(getActivity())
                .title("金币不足提示")
                .content("您的金币不足以赠送该礼物，请先充值。")
                .positiveText("立即充值")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Navigator.gotoCharge(getActivity());
                    }
                })
                .negativeText("取消")
                .build()
                .show();
    }

    @Override
    public void finishSelf() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Detached before the view goes, so later presenter replies find no view.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
