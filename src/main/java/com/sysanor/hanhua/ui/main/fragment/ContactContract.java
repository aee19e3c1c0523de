/*
 * Declares the contact screen's roles: the presenter reloads contacts on refreshContact, and the
 * view receives the resulting list through setContact.
 */
package com.sysanor.hanhua.ui.main.fragment;

import com.sysanor.hanhua.bean.ContactEntity;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class ContactContract {
    interface View extends BaseView {
        void setContact(List<ContactEntity> entityList);
    }

    interface Presenter extends BasePresenter<View> {
        void refreshContact();
    }
}
