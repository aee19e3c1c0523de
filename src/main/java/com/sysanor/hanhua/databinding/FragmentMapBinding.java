/*
 * Connects the fragment_map view tree to a MapPresenter, so that tapping btnChangeCircle calls
 * changeGroup. The map, group-info, progress and error views are exposed as public fields for
 * outside code, but this binding sets nothing on them. The constructor fills nine slots and
 * creates one click callback, then invalidateAll requests a pass in which executeBindings attaches
 * that callback. The presenter is read only when the button is tapped, so setHandler may come
 * before or after binding.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.ui.main.fragment.MapPresenter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class FragmentMapBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each of these views is found by id, in slots 2 to 8. Only slots 0 and 1 come from
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.map, 2);
        sViewsWithIds.put(R.id.layout_group_info, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.loading_progress, 6);
        sViewsWithIds.put(R.id.layout_error, 7);
        sViewsWithIds.put(R.id.img_retry, 8);
    }
    // views
    public final TextView btnChangeCircle;
    public final ImageView imgRetry;
    public final LinearLayout layoutError;
    public final RelativeLayout layoutGroupInfo;
    public final LinearLayout ll;
    public final SmoothProgressBar loadingProgress;
    public final MapView map;
    public final TextView tvGroupName;
    // variables
    private MapPresenter mHandler;

    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8; a view of the wrong type in any slot fails in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnChangeCircle = (TextView) bindings[1];
        this.btnChangeCircle.setTag(null);
        this.imgRetry = (ImageView) bindings[8];
        this.layoutError = (LinearLayout) bindings[7];
        this.layoutGroupInfo = (RelativeLayout) bindings[3];
        this.ll = (LinearLayout) bindings[4];
        this.loadingProgress = (SmoothProgressBar) bindings[6];
        this.map = (MapView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupName = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x2 is the only flag tied to no variable, and it alone makes executeBindings
                    // attach the listener. Assigning it drops any handler bit set earlier, which
                    // loses nothing.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the handler id is accepted. Any other id returns false, and a non-MapPresenter
        // value throws ClassCastException.
        if (BR.handler == variableId) {
            setHandler((MapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(MapPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 starts a rebind pass that attaches nothing, since each tap reads mHandler
            // itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public MapPresenter getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps a concurrent setHandler from being
        // lost. Its bit lands in the fresh flags and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapPresenter handler = mHandler;
        // Example: after construction the flags are 0x2, so the listener is attached. A later
        // setHandler leaves 0x1, so this test fails and the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnChangeCircle.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        MapPresenter handler = mHandler;


        // A tap while no handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.changeGroup();
        }
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMapBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_map, null, false), bindingComponent);
    }
    public static FragmentMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_map passes. Any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final android.view.View.OnClickListener mCallback12;
}
