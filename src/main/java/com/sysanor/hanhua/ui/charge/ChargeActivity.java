/*
 * Runs the recharge screen, which lists chargeable products, shows the user's VIP level and coin
 * balance, and starts a payment when a product's button is tapped. initInjector fills
 * chargePresenter, and initUI needs it already set because it attaches itself as the view and then
 * asks the presenter to load user info and products; the presenter answers through
 * updateUserChargeInfo and updateProductList. When the payment screen returns, onActivityResult
 * asks the presenter to check the order. A successful check posts OnUpdateUserInfoEvent, which
 * onChargeEvent receives through EventBus to reload the level info. The EventBus registration made
 * in onCreateContentView is paired with the unregister in onDestroy.
 */
package com.sysanor.hanhua.ui.charge;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.mibenia.paysdk.bean.MibeNiaResult;
import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.ChargeProduct;
import com.sysanor.hanhua.bean.UserLevelInfo;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.databinding.ActivityChargeBinding;
import com.sysanor.hanhua.databinding.ItemChargeProductBinding;
import com.sysanor.hanhua.di.component.ActivityComponent;
import com.sysanor.hanhua.di.component.DaggerActivityComponent;
import com.sysanor.hanhua.event.OnUpdateUserInfoEvent;
import com.sysanor.hanhua.ui.BaseActivity;
import com.ixvafen.common.baseadapter.recycler.CommonRecyclerAdapter;
import com.ixvafen.common.utils.DisplayUtil;
import com.ixvafen.common.utils.ToastUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class ChargeActivity extends BaseActivity implements ChargeContract.View {
    /**
     * Set in onCreateContentView; every view access below goes through it, so it must be inflated
     * before initUI runs.
     */
    ActivityChargeBinding activityChargeBinding;
    ActivityComponent activityComponent;
    @Inject
    ChargePresenter chargePresenter;
    CommonRecyclerAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter, so no rows appear until updateProductList
     * supplies data.
     */
    List<ChargeProduct> mProducts = new ArrayList();
    @Inject
    UserStorage mUserStorage;

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected boolean isApplyStatusBarColor() {
        return false;
    }

    public void finishSelf() {
        finish();
    }

    public View onCreateContentView(LayoutInflater layoutInflater) {
        // Registering here lets onChargeEvent receive events for as long as the screen lives.
        EventBus.getDefault().register(this);
        // Inflated with no parent and not attached; the base activity places the returned root.
        this.activityChargeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_charge, null, false);
        return this.activityChargeBinding.getRoot();
    }

    public void initUI() {
        // Must come before the loads below, because the presenter's callbacks call back into the
        // attached view.
        this.chargePresenter.attachView(this);
        this.activityChargeBinding.toolbarCharge.setNavigationIcon(R.mipmap.nav_arrow_back);
        this.activityChargeBinding.toolbarCharge.setTitle("充值");
        setSupportActionBar(this.activityChargeBinding.toolbarCharge);
        // BR.product is the binding variable id the adapter uses to bind each ChargeProduct into
        // the item layout.
        this.mAdapter = new CommonRecyclerAdapter<ChargeProduct>(this, R.layout.item_charge_product, BR.product, this.mProducts) {

            // Runs for each bound row: the superclass binds the product, and the listener then
            // captures this row's product, so a tap orders exactly that item.
            public void convert(ViewDataBinding viewDataBinding, final ChargeProduct chargeProduct, int position) {
                super.convert(viewDataBinding, chargeProduct, position);
                ((ItemChargeProductBinding) viewDataBinding).btnCharge.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // mActivity is the activity that launches the payment SDK; its result
                        // comes back through onActivityResult.
                        ChargeActivity.this.chargePresenter.getOrder(chargeProduct, ChargeActivity.this.mActivity);
                    }
                });
            }
        };
        this.activityChargeBinding.recyclerCharge.setLayoutManager(new LinearLayoutManager(this));
        this.activityChargeBinding.recyclerCharge.setAdapter(this.mAdapter);
        // The 0.5dp divider height is converted to pixels for this screen's density.
        this.activityChargeBinding.recyclerCharge.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(DisplayUtil.dip2px(this, 0.5f)).build());
        // The progress state stays until updateProductList switches to content.
        showProgress(false);
        // The two requests are independent, and their responses may arrive in either order.
        this.chargePresenter.loadUserChargeInfo();
        this.chargePresenter.loadProducts();
    }

    public void initInjector() {
        // The component combines the activity module with the application component; inject then
        // fills chargePresenter and mUserStorage.
        this.activityComponent = DaggerActivityComponent.builder().activityModule(getActivityModule()).applicationComponent(getApplicationComponent()).build();
        this.activityComponent.inject(this);
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.View
    public void updateProductList(List<ChargeProduct> list) {
        showContent(false);
        this.mAdapter.setDatas(list);
    }

    @Override // com.sysanor.hanhua.ui.charge.ChargeContract.View
    public void updateUserChargeInfo(UserLevelInfo userLevelInfo) {
        // Two decimals, so a total of 12.5 is shown as "累计充值:12.50".
        this.activityChargeBinding.tvTotalCharge.setText(String.format("累计充值:%.2f", userLevelInfo.totalChargecurrentLe));
        this.activityChargeBinding.tvCurrentLevel.setText("VIP" + userLevelInfo.currentLevel);
        this.activityChargeBinding.tvNextLevel.setText("VIP" + userLevelInfo.nextLevel);
        this.activityChargeBinding.tvNextLevelMoney.setText("(" + userLevelInfo.nextLeverMoney + ")");
        // The fraction is scaled by 100 and truncated, so 0.375 becomes 37.
        this.activityChargeBinding.levelProgress.setProgress((int) (userLevelInfo.progress * 100.0f));
        // %.0f rounds to a whole number, so 99.6 coins display as 100.
        this.activityChargeBinding.tvUserCoin.setText(String.format("剩余金币:%.0f", userLevelInfo.currentCoin));
    }

    // Handles the result returned by the payment SDK screen
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both of these codes and a non-null Intent is handled; anything
        // else is ignored.
        if (requestCode == 4017 && resultCode == 1987 && data != null) {
            MibeNiaResult mibeNiaResult = (MibeNiaResult) data.getParcelableExtra("pay_result");
            // A payCode of "9000" leads to a server check of the stored order; any other code
            // shows the SDK's message. Putting the constant first also covers a null payCode.
            if ("9000".equals(mibeNiaResult.payCode)) {
                this.chargePresenter.checkPayStatus();
            } else {
                ToastUtils.showLong(this.mActivity, mibeNiaResult.payMessage);
            }
        }
    }

    /**
     * Fired after a successful pay-status check; MAIN delivery lets the reload update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeEvent(OnUpdateUserInfoEvent onUpdateUserInfoEvent) {
        this.chargePresenter.loadUserChargeInfo();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreateContentView so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
