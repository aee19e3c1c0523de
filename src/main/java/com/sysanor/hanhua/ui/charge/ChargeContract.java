/*
 * Pairs the charge screen's presenter and view interfaces: the view triggers loading, ordering and
 * status checks through Presenter, and Presenter pushes the product list and user level info back
 * through View.
 */
package com.sysanor.hanhua.ui.charge;

import android.app.Activity;

import com.sysanor.hanhua.bean.ChargeProduct;
import com.sysanor.hanhua.bean.UserLevelInfo;
import com.ixvafen.common.ui.BasePresenter;
import com.ixvafen.common.ui.BaseView;

import java.util.List;

public class ChargeContract {
    interface Presenter extends BasePresenter<View> {
        void checkPayStatus();

        void getOrder(ChargeProduct chargeProduct, Activity activity);

        void loadProducts();

        void loadUserChargeInfo();
    }

    interface View extends BaseView {
        void updateProductList(List<ChargeProduct> list);

        void updateUserChargeInfo(UserLevelInfo userLevelInfo);
    }
}
