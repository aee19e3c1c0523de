/*
 * Shows the stored user's contacts in an indexable list and opens a private chat when one is
 * tapped. After injection fills contactPresenter, initUI attaches this fragment to the presenter
 * and binds an adapter over contactEntityList. Each onResume asks the presenter to reload, and the
 * presenter calls setContact back with the result. setContact switches between the empty layout
 * and the content layout, depending on whether any contacts came back.
 */
package com.sysanor.hanhua.ui.main.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.ContactEntity;
import com.sysanor.hanhua.databinding.FragmentContactBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.ui.BaseFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactFragment extends BaseFragment implements ContactContract.View {

    FragmentContactBinding fragmentContactBinding;
    List<ContactEntity> contactEntityList = new ArrayList<>();

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        fragmentContactBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, null, false);
        return fragmentContactBinding.getRoot();
    }

    @Override
    public View onCreateContentEmptyView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_contact_empty, null);
    }

    @Override
    public void initInjector() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        // Attaching here lets the presenter call setContact on this fragment when refreshContact
        // results arrive.
        contactPresenter.attachView(this);
        contactAdapter = new ContactAdapter(getActivity(), contactEntityList);
        fragmentContactBinding.indexableLayout.setAdapter(contactAdapter);
        fragmentContactBinding.indexableLayout.setCompareMode(0);
        fragmentContactBinding.indexableLayout.setOverlayStyle_MaterialDesign(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
        showProgress(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen fetches the contact list again.
        contactPresenter.refreshContact();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Inject
    ContactPresenter contactPresenter;
    ContactAdapter contactAdapter;

    @Override
    public void setContact(List<ContactEntity> entityList) {
        // A null or zero-size list shows the empty layout and leaves the adapter's earlier data
        // and click listener as they were.
        if (entityList == null || entityList.size() == 0) {
            showEmpty(false);
        } else {
            contactAdapter.setDatas(entityList);
            showContent(false);
            contactAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ContactEntity>() {
                @Override
                public void onItemClick(View v, int originalPosition, int currentPosition, ContactEntity entity) {
                    // Only items with a non-negative original position open a private RongIM
                    // conversation, which is given the contact's id and nickname.
                    if (originalPosition >= 0) {
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, entity.id,  entity.userNickname);
                    }
                }
            });
        }
    }

    @Override
    public void finishSelf() {
        getActivity().finish();

    }

}
