/*
 * Connects the views of the activity_circle_info layout to three variables and sends two clicks
 * back to a CircleInfoPresenter. The three variables are a GroupInfo, a User and that presenter.
 * Each setter stores its variable, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, works out display
 * strings and visibilities, and writes only to the views whose inputs changed. Bit 0x1 marks the
 * group, 0x2 the handler, 0x4 the user and 0x8 a full refresh, which also attaches the click
 * listeners.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter;

/**
 * Implements OnClickListener.Listener so that the two click listeners made in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityCircleInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar and portrait ids to binding slots 13 and 14, so mapBindings can place these
     * views in the bindings array by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_circle_info, 13);
        sViewsWithIds.put(R.id.mine_portrait, 14);
    }
    // views
    public final android.widget.LinearLayout layoutModifyCircleBulletin;
    public final android.widget.LinearLayout layoutModifyCircleName;
    /**
     * The number in each mboundView name is its slot in the bindings array; these views are
     * private and only executeBindings writes to them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView mineCharm;
    public final android.widget.TextView mineGold;
    public final android.widget.TextView mineName;
    public final android.widget.ImageView minePortrait;
    public final android.support.v7.widget.Toolbar toolbarCircleInfo;
    // variables
    private com.sysanor.hanhua.bean.GroupInfo mGroup;
    /**
     * No view depends on this variable, so replacing it changes nothing on screen; it is read only
     * when a click arrives.
     */
    private com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter mHandler;
    private com.sysanor.hanhua.bean.User mUser;
    // every flag bit set: nothing bound yet
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * mCallback11 (source id 2) goes on the bulletin row and mCallback10 (source id 1) on the name
     * row, both attached when bit 0x8 is handled.
     */
    private final View.OnClickListener mCallback10;

    public ActivityCircleInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding tracks, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills 15 slots: slots 0 to 12 come from the
        // layout's binding tags, and slots 13 and 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.layoutModifyCircleBulletin = (android.widget.LinearLayout) bindings[11];
        // Tags are cleared on each view found through a binding tag; the toolbar and portrait,
        // found by id, are left as they are.
        this.layoutModifyCircleBulletin.setTag(null);
        this.layoutModifyCircleName = (android.widget.LinearLayout) bindings[9];
        this.layoutModifyCircleName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mineCharm = (android.widget.TextView) bindings[4];
        this.mineCharm.setTag(null);
        this.mineGold = (android.widget.TextView) bindings[5];
        this.mineGold.setTag(null);
        this.mineName = (android.widget.TextView) bindings[2];
        this.mineName.setTag(null);
        this.minePortrait = (android.widget.ImageView) bindings[14];
        this.toolbarCircleInfo = (android.support.v7.widget.Toolbar) bindings[13];
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Schedules the first full pass, so every bound view gets its initial text, visibility and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it in loses nothing. 0x8 passes both the group
                // mask 0x9 and the user mask 0xc, and it also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the starting value -1, so the binding reports pending
            // work until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((com.sysanor.hanhua.bean.GroupInfo) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.sysanor.hanhua.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 makes the next pass recompute every text and visibility that comes from the
     * group, even when the same object is passed again.
     */
    public void setGroup(com.sysanor.hanhua.bean.GroupInfo Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        // Only schedules the work; the views change later, when executeBindings runs.
        super.requestRebind();
    }
    public com.sysanor.hanhua.bean.GroupInfo getGroup() {
        return mGroup;
    }
    /**
     * Bit 0x2 drives no view, so a new handler only matters at the next click.
     */
    public void setHandler(com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter getHandler() {
        return mHandler;
    }
    /**
     * Bit 0x4 refreshes the level, nickname, coin and charm texts.
     */
    public void setUser(com.sysanor.hanhua.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public com.sysanor.hanhua.bean.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits for another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        GroupInfo group = mGroup;
        CircleInfoPresenter handler = mHandler;
        // Copies the variables into locals once, so the whole pass works from one set of values.
        User user = mUser;
        boolean groupNotNull = false;
        boolean groupIsNull = false;
        boolean userIsNull = false;
        boolean userNotNull = false;
        String groupName = null;
        double userMoneyValue = 0;
        String userNickname = null;
        int groupOnline = 0;
        int groupTotal = 0;
        String groupOnlineTotal = null;
        String groupBulletin = null;
        boolean groupBulletinNotNull = false;
        int userAttractiveValue = 0;
        User groupManager = null;
        boolean groupManagerNotNull = false;
        boolean groupManagerIsNull = false;
        String groupCountry = null;
        String groupProvince = null;
        String groupCity = null;
        String groupLocation = null;
        int userLevel = 0;
        String userVipLevel = null;
        String groupOnlineTotalText = null;
        String groupNameText = null;
        String groupBulletinText = null;
        String groupLocationText = null;
        int managerVisibility = 0;
        int noManagerVisibility = 0;
        int bulletinVisibility = 0;
        String userNicknameText = null;
        String userLevelText = null;
        String mineGoldText = null;
        String mineCharmText = null;

        // Runs when the group changed or on a full refresh. The extra bits added here record which
        // null branch applies and decide which group fields are read below.
        if ((dirtyFlags & 0x9L) != 0) {
            // read group != null
            groupNotNull = group != null;
            // read group == null
            groupIsNull = group == null;
            if((dirtyFlags & 0x9L) != 0) {
                if(groupNotNull) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(groupIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Runs when the user changed or on a full refresh. It records the user's null state as
        // bits that gate the reads of user values below.
        if ((dirtyFlags & 0xcL) != 0) {
            // read user == null
            userIsNull = user == null;
            // read user != null
            userNotNull = user != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(userIsNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Bit 0x1000 is set only for a non-null group, so the name is read only then.
        if (((dirtyFlags & 0x1000L) != 0) && group != null) {
            // read group.name
            groupName = group.name;
        }
        if (((dirtyFlags & 0x400L) != 0) && user != null) {
            // read user.getMoneyValue()
            userMoneyValue = user.getMoneyValue();
        }
        if (((dirtyFlags & 0x20000L) != 0) && user != null) {
            // read user.getUserNickname()
            userNickname = user.getUserNickname();
        }
        // Bit 0x100 comes from a non-null group. For example, online 3 and total 10 give the text
        // 3/10.
        if ((dirtyFlags & 0x100L) != 0) {
            if (group != null) {
                // read group.online
                groupOnline = group.online;
                // read group.total
                groupTotal = group.total;
            }
            // read (group.online) + ("/") + (group.total)
            String groupOnlineSlash = new StringBuilder().append(groupOnline).append("/").toString();
            groupOnlineTotal = new StringBuilder().append(groupOnlineSlash).append(groupTotal).toString();
        }
        // Both bits are set only for a non-null group. The bulletin is read once and then used for
        // both its text and its visibility check.
        if ((dirtyFlags & 0x20004000L) != 0) {
            if (group != null) {
                // read group.bulletin
                groupBulletin = group.bulletin;
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                groupBulletinNotNull = groupBulletin != null;
            }
        }
        if (((dirtyFlags & 0x400000L) != 0) && user != null) {
            // read user.getAttractiveValue()
            userAttractiveValue = user.getAttractiveValue();
        }
        // Bits 0x80000 and 0x200000 are set together for a non-null group, so the manager is read
        // once and both null tests are filled from it.
        if ((dirtyFlags & 0x280000L) != 0) {
            if (group != null) {
                // read group.manager
                groupManager = group.manager;
            }
            if((dirtyFlags & 0x80000L) != 0) {
                groupManagerNotNull = groupManager != null;
            }
            if((dirtyFlags & 0x200000L) != 0) {
                groupManagerIsNull = groupManager == null;
            }
        }
        // Joins province, city and country with no separator, so A, B and C give ABC.
        // StringBuilder appends a null part as the text null.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (group != null) {
                // read group.country
                groupCountry = group.country;
                // read group.province
                groupProvince = group.province;
                // read group.city
                groupCity = group.city;
            }
            // read (group.province) + (group.city) + (group.country)
            String groupProvinceGroupCity = new StringBuilder().append(groupProvince).append(groupCity).toString();
            groupLocation = new StringBuilder().append(groupProvinceGroupCity).append(groupCountry).toString();
        }
        // Bit 0x80000000 is set only for a non-null user. For example, level 2 gives VIP2.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (user != null) {
                // read user.getLevel()
                userLevel = user.getLevel();
            }
            // read ("VIP") + (user.getLevel())
            userVipLevel = new StringBuilder().append("VIP").append(userLevel).toString();
        }

        // When the group is null, each group text becomes an empty string and all three
        // visibilities become GONE, so a missing group blanks the section.
        if ((dirtyFlags & 0x9L) != 0) {
            // read group == null ? "" : group.online + "/" + group.total
            groupOnlineTotalText = groupIsNull ? "" : groupOnlineTotal;
            // read group == null ? "" : group.name
            groupNameText = groupIsNull ? "" : groupName;
            // read group == null ? "" : group.bulletin
            groupBulletinText = groupIsNull ? "" : groupBulletin;
            // read group != null ? group.manager != null : false
            boolean groupHasManager = groupNotNull ? groupManagerNotNull : false;
            // read group != null ? group.manager == null : false
            boolean groupHasNoManager = groupNotNull ? groupManagerIsNull : false;
            // read group == null ? "" : group.province + group.city + group.country
            groupLocationText = groupIsNull ? "" : groupLocation;
            // read group != null ? group.bulletin != null : false
            boolean groupHasBulletin = groupNotNull ? groupBulletinNotNull : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(groupHasManager) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(groupHasNoManager) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(groupHasBulletin) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With a non-null group, exactly one of the manager view (mboundView1) and the
            // no-manager view (mboundView6) is shown; both are gone when the group is null.
            managerVisibility = groupHasManager ? View.VISIBLE : View.GONE;
            noManagerVisibility = groupHasNoManager ? View.VISIBLE : View.GONE;
            bulletinVisibility = groupHasBulletin ? View.VISIBLE : View.GONE;
        }
        // A missing user shows 0 for level, coins and charm, and - as the nickname. Amounts are
        // appended to their resource label; the money value is a double, so 12.5 shows as 12.5 and
        // a whole 3 shows as 3.0.
        if ((dirtyFlags & 0xcL) != 0) {
            // read user == null ? "0" : user.getMoneyValue()
            Object userMoneyValueOrZero;
            if (userIsNull) {
                userMoneyValueOrZero = "0";
            } else {
                userMoneyValueOrZero = userMoneyValue;
            }
            // read user != null ? user.getUserNickname() : "-"
            userNicknameText = userNotNull ? userNickname : "-";
            // read user == null ? "0" : user.getAttractiveValue()
            Object userAttractiveValueOrZero;
            if (userIsNull) {
                userAttractiveValueOrZero = "0";
            } else {
                userAttractiveValueOrZero = userAttractiveValue;
            }
            // read user != null ? "VIP" + user.getLevel() : "0"
            userLevelText = userNotNull ? userVipLevel : "0";
            mineGoldText = new StringBuilder()
                    .append(mineGold.getResources().getString(R.string.user_coin_value))
                    .append(userMoneyValueOrZero).toString();
            mineCharmText = new StringBuilder()
                    .append(mineCharm.getResources().getString(R.string.user_charm_vale))
                    .append(userAttractiveValueOrZero).toString();
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh. They read mHandler and mGroup at
            // click time, so they need no rebinding when those variables change.
            this.layoutModifyCircleBulletin.setOnClickListener(mCallback11);
            this.layoutModifyCircleName.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // mboundView12 gets both its bulletin visibility and its bulletin text from this
            // block.
            this.mboundView1.setVisibility(managerVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, groupNameText);
            this.mboundView12.setVisibility(bulletinVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, groupBulletinText);
            this.mboundView6.setVisibility(noManagerVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, groupOnlineTotalText);
            TextViewBindingAdapter.setText(this.mboundView8, groupLocationText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView3 shows the VIP level text, or 0 when there is no user.
            TextViewBindingAdapter.setText(this.mboundView3, userLevelText);
            TextViewBindingAdapter.setText(this.mineCharm, mineCharmText);
            TextViewBindingAdapter.setText(this.mineGold, mineGoldText);
            TextViewBindingAdapter.setText(this.mineName, userNicknameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mHandler and mGroup at click time and does nothing while the handler
        // is null. A null group is passed on unchanged.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter handler = mHandler;
                // group
                com.sysanor.hanhua.bean.GroupInfo group = mGroup;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editName(group);
                }
                break;
            }
            case 2: {
                // handler
                com.sysanor.hanhua.ui.circleinfo.CircleInfoPresenter handler = mHandler;
                // group
                com.sysanor.hanhua.bean.GroupInfo group = mGroup;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.editBulletin(group);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent and hands off to the four-argument form.
     */
    public static ActivityCircleInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which adds it to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityCircleInfoBinding>inflate(inflater, R.layout.activity_circle_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityCircleInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // container, then binds the result.
        return bind(inflater.inflate(R.layout.activity_circle_info, null, false), bindingComponent);
    }
    public static ActivityCircleInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout. A view with no tag also fails here,
        // and the message then shows null.
        if (!"layout/activity_circle_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding around the given view.
        return new ActivityCircleInfoBinding(bindingComponent, view);
    }
}
