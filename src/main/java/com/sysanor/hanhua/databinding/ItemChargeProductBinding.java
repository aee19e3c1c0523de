/*
 * Fills one charge-product row: the product name goes into one TextView, and a bonus label built
 * from giveCoin goes into another. setProduct stores the product, sets bit 0x1 and requests a
 * rebind. invalidateAll, called from the constructor, sets 0x2, so the first pass runs even with
 * no product. executeBindings copies and clears the flags under the lock and recomputes both texts
 * when either bit is set. btnCharge is only exposed as a field; it gets no listener here.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemChargeProductBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only btnCharge has an id-only mapping, to slot 3; slots 0–2 are the tagged root and the two
     * text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysanor.hanhua.R.id.btn_charge, 3);
    }
    // views
    public final mehdi.sakout.fancybuttons.FancyButton btnCharge;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvProductCoin;
    public final android.widget.TextView tvProductName;
    // variables
    private com.sysanor.hanhua.bean.ChargeProduct mProduct;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * 0x1 means the product changed and 0x2 means a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemChargeProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in total; the casts must match the view types at those slots in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCharge = (mehdi.sakout.fancybuttons.FancyButton) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductCoin = (android.widget.TextView) bindings[2];
        this.tvProductCoin.setTag(null);
        this.tvProductName = (android.widget.TextView) bindings[1];
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than BR.product; a non-ChargeProduct value throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.sysanor.hanhua.BR.product :
                setProduct((com.sysanor.hanhua.bean.ChargeProduct) variable);
                break;
            default:
                variableSet = false;
        };
        return variableSet;
    }

    public void setProduct(com.sysanor.hanhua.bean.ChargeProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sysanor.hanhua.BR.product);
        super.requestRebind();
    }
    public com.sysanor.hanhua.bean.ChargeProduct getProduct() {
        return mProduct;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysanor.hanhua.bean.ChargeProduct product = mProduct;
        java.lang.String productGiveCoin2String = null;
        java.lang.String productProductName = null;
        java.lang.String productGiveCoin1 = null;
        int productGiveCoin = 0;

        // The mask 0x3 runs this block on either bit. With a null product, giveCoin stays 0 and
        // the name stays null, so the label reads "(赠送0金币)" and the name view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.giveCoin
                    productGiveCoin = product.giveCoin;
                    // read product.productName
                    productProductName = product.productName;
                }


                // read (product.giveCoin) + ("金币)")
                productGiveCoin1 = (productGiveCoin) + ("金币)");
                // read ("(赠送") + (productGiveCoin1)
                productGiveCoin2String = ("(赠送") + (productGiveCoin1);
        }
        // Same mask as above, so the texts are written only in passes where they were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductCoin, productGiveCoin2String);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productProductName);
        }
    }
    public static ItemChargeProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChargeProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemChargeProductBinding>inflate(inflater, com.sysanor.hanhua.R.layout.item_charge_product, root, attachToRoot, bindingComponent);
    }
    public static ItemChargeProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the row is detached and must be added to a container by the
     * caller.
     */
    public static ItemChargeProductBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.item_charge_product, null, false), bindingComponent);
    }
    public static ItemChargeProductBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemChargeProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal "layout/item_charge_product_0"; any other tag, or none,
        // throws a RuntimeException naming the tag found.
        if (!"layout/item_charge_product_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChargeProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
