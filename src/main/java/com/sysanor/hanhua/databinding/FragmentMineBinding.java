/*
 * Connects the "mine" screen layout to a MinePresenter, so that ten tappable views call presenter
 * actions, and exposes eight id-bearing views as fields for direct use. Every inflate and bind
 * path ends in the constructor. The constructor maps the view tree into a 19-slot array, keeps the
 * view references and creates ten click listeners with source ids 1 to 10. invalidateAll then
 * schedules a pass in which executeBindings attaches those listeners. After that, each tap goes
 * through _internalCallbackOnClick, which reads the current handler and calls one presenter
 * method. mDirtyFlags is guarded by synchronized(this) and records what still needs binding
 * between setters and the next pass.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 11–18 of the bindings array, so that views with an id but no
     * binding expression still get fields; slots 0–10 are filled from the layout's own binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysanor.hanhua.R.id.mine_name, 11);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.tv_user_level, 12);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.layout_id, 13);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.id_num, 14);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.l_charm, 15);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.mine_charm, 16);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.mine_gold, 17);
        sViewsWithIds.put(com.sysanor.hanhua.R.id.tv_cache_size, 18);
    }
    // views
    public final android.widget.TextView idNum;
    public final android.widget.LinearLayout lCharm;
    public final android.widget.LinearLayout layoutId;
    /**
     * Root ScrollView in slot 0; it is held only so its binding tag can be cleared in the
     * constructor.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private com.sysanor.hanhua.ui.main.fragment.MinePresenter mHandler;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    public final android.widget.TextView mineCharm;
    public final android.widget.TextView mineGold;
    public final android.widget.TextView mineName;
    public final com.makeramen.roundedimageview.RoundedImageView minePortrait;
    public final android.widget.TextView tvCacheSize;
    public final android.widget.TextView tvUserLevel;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full rebind. The field starts at -1 (all bits
     * set), and invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the slot count: indices 0–10 come from tagged views and 11–18 from sViewsWithIds.
        // Each cast below must match the view type at that slot, otherwise construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.idNum = (android.widget.TextView) bindings[14];
        this.lCharm = (android.widget.LinearLayout) bindings[15];
        this.layoutId = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each bound view's tag leaves it free for other use; setRootTag afterwards links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mineCharm = (android.widget.TextView) bindings[16];
        this.mineGold = (android.widget.TextView) bindings[17];
        this.mineName = (android.widget.TextView) bindings[11];
        this.minePortrait = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.minePortrait.setTag(null);
        this.tvCacheSize = (android.widget.TextView) bindings[18];
        this.tvUserLevel = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback106 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback107 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback104 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback108 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback109 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback105 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback113 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback110 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Sets the full-rebind bit and requests a pass, so the listeners are attached at the first
        // executeBindings even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing discards a pending 0x1 bit; executeBindings only
                // tests 0x2, so no work is skipped by that.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is still set, that is, between a setter or invalidateAll and the
        // next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.handler, so callers can tell the variable is not part
     * of this layout; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.sysanor.hanhua.BR.handler :
                setHandler((com.sysanor.hanhua.ui.main.fragment.MinePresenter) variable);
                break;
            default:
                variableSet = false;
        };
        return variableSet;
    }

    public void setHandler(com.sysanor.hanhua.ui.main.fragment.MinePresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler bit even though executeBindings never tests 0x1; clicks pick up
            // the new handler anyway because mHandler is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sysanor.hanhua.BR.handler);
        super.requestRebind();
    }
    public com.sysanor.hanhua.ui.main.fragment.MinePresenter getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable objects are bound in this layout, so there are no field changes to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a setter that runs during the pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysanor.hanhua.ui.main.fragment.MinePresenter handler = mHandler;
        // Listeners are attached only on a full rebind. Example: calling setHandler after the
        // first pass leaves flags at 0x1, so this block is skipped, yet later taps still reach the
        // new handler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback104);
            this.mboundView10.setOnClickListener(mCallback105);
            this.mboundView3.setOnClickListener(mCallback107);
            this.mboundView4.setOnClickListener(mCallback108);
            this.mboundView5.setOnClickListener(mCallback109);
            this.mboundView6.setOnClickListener(mCallback110);
            this.mboundView7.setOnClickListener(mCallback111);
            this.mboundView8.setOnClickListener(mCallback112);
            this.mboundView9.setOnClickListener(mCallback113);
            this.minePortrait.setOnClickListener(mCallback106);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.sysanor.hanhua.ui.main.fragment.MinePresenter handler = mHandler;



        // Every case checks handler for null before calling it, so taps before setHandler, or
        // after it was set to null, are ignored. A source id outside 1–10 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.personalInfo();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.chooseUserPortrait();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.charge();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.accountConfig();
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.myGroup();
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.notified();
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.privateConfig();
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.clearCache();
                }
                break;
            }
            case 9: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.feedback();
                }
                break;
            }
            case 10: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.about();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a DataBindingComponent argument pass DataBindingUtil's default
     * component, so every path ends in the constructor through DataBindingUtil or bind.
     */
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, com.sysanor.hanhua.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the layout root's XML layout params are not
        // applied until a caller adds the view to a parent.
        return bind(inflater.inflate(com.sysanor.hanhua.R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal "layout/fragment_mine_0". Any other tag, including null,
        // throws a RuntimeException that shows the actual tag.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
