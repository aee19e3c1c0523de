/*
 * Binds the personal-info layout to nine nullable variables and a presenter. The constructor finds
 * the views once. Each setter records a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later applies only the view updates whose bits are set. Text and visibility come
 * from the user, friend, manager and group flags. Seven buttons route clicks through
 * _internalCallbackOnClick to the presenter, using whatever values are stored at click time. The
 * constructor's invalidateAll must run first, because only that full-rebind pass attaches the
 * click listeners.
 */
package com.sysanor.hanhua.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysanor.hanhua.BR;
import com.sysanor.hanhua.R;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.ui.personalinfo.PersonalInfoPresenter;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements the click Listener so that each OnClickListener created in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPersonalInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views with an id but no binding expression are registered here, so mapBindings puts the
        // toolbar in slot 16 and the portrait in slot 17 of its result array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 16);
        sViewsWithIds.put(R.id.mine_portrait, 17);
    }
    // views
    public final FancyButton addToBlock;
    /**
     * Root LinearLayout from slot 0; it is kept private and only used to clear its tag.
     */
    private final LinearLayout mboundView0;
    private final FancyButton manageAddFriend;
    private final FancyButton manageChat;
    private final FancyButton manageGag;
    private final FancyButton manageGroup;
    private final TextView managerLabel;
    private final TextView mclickCallPhone;
    private final LinearLayout mgroupLayout;
    private final TextView mgroupName;
    private final FancyButton mgroupSetManager;
    public final TextView mineCharm;
    public final TextView mineGold;
    public final TextView mineName;
    public final ImageView minePortrait;
    public final FancyButton removeFromBlock;
    public final TextView tvUserLevel;
    public final Toolbar vToolbar;
    // variables
    @Nullable
    private String mGroupName;
    /**
     * Presenter that receives every click; it is read when a click arrives, not when bindings run,
     * so replacing it takes effect on the next click.
     */
    @Nullable
    private PersonalInfoPresenter mHandler;
    @Nullable
    private Boolean mIsFriend;
    /**
     * Passed together with the shown user's id to the add-friend and block-list calls; no view
     * displays it.
     */
    @Nullable
    private String mCurrentUserId;
    @Nullable
    private Boolean mIsManager;
    @Nullable
    private com.sysanor.hanhua.bean.User mUser;
    /**
     * Used only as an argument in the group-related clicks (cases 1, 4 and 5).
     */
    @Nullable
    private String mGroupId;
    /**
     * Only matters when mIsFromGroup is true; see the group-manage visibility step in
     * executeBindings.
     */
    @Nullable
    private Boolean mIamManager;
    @Nullable
    private Boolean mIsFromGroup;
    /**
     * One bit per variable: 0x1 groupName, 0x2 handler, 0x4 isFriend, 0x8 currentUserId, 0x10
     * isManager, 0x20 user, 0x40 groupId, 0x80 IamManager, 0x100 isFromGroup, and 0x200 for a full
     * rebind. Starting at -1 makes hasPendingBindings true until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Each listener carries the source id given in the constructor, and _internalCallbackOnClick
     * switches on that id.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback14;

    /**
     * Passing 0 as the local field count means no observable objects are tracked, which is why
     * onFieldChange returns false. mapBindings walks the inflated tree once and returns 18 slots,
     * filled from the layout's bound views plus the two ids registered in the static block.
     */
    public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addToBlock = (mehdi.sakout.fancybuttons.FancyButton) bindings[14];
        // Clearing the tag removes the marker mapBindings used to locate this view. The toolbar
        // and portrait are found by id and keep their tags.
        this.addToBlock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.manageAddFriend = (mehdi.sakout.fancybuttons.FancyButton) bindings[10];
        this.manageAddFriend.setTag(null);
        this.manageChat = (mehdi.sakout.fancybuttons.FancyButton) bindings[11];
        this.manageChat.setTag(null);
        this.manageGag = (mehdi.sakout.fancybuttons.FancyButton) bindings[12];
        this.manageGag.setTag(null);
        this.manageGroup = (mehdi.sakout.fancybuttons.FancyButton) bindings[13];
        this.manageGroup.setTag(null);
        this.managerLabel = (android.widget.TextView) bindings[5];
        this.managerLabel.setTag(null);
        this.mclickCallPhone = (android.widget.TextView) bindings[6];
        this.mclickCallPhone.setTag(null);
        this.mgroupLayout = (android.widget.LinearLayout) bindings[7];
        this.mgroupLayout.setTag(null);
        this.mgroupName = (android.widget.TextView) bindings[8];
        this.mgroupName.setTag(null);
        this.mgroupSetManager = (mehdi.sakout.fancybuttons.FancyButton) bindings[9];
        this.mgroupSetManager.setTag(null);
        this.mineCharm = (android.widget.TextView) bindings[3];
        this.mineCharm.setTag(null);
        this.mineGold = (android.widget.TextView) bindings[4];
        this.mineGold.setTag(null);
        this.mineName = (android.widget.TextView) bindings[1];
        this.mineName.setTag(null);
        // Found by id only; nothing in this class writes to it, and it is exposed as a public
        // field.
        this.minePortrait = (android.widget.ImageView) bindings[17];
        this.removeFromBlock = (mehdi.sakout.fancybuttons.FancyButton) bindings[15];
        this.removeFromBlock.setTag(null);
        this.tvUserLevel = (android.widget.TextView) bindings[2];
        this.tvUserLevel.setTag(null);
        this.vToolbar = (android.support.v7.widget.Toolbar) bindings[16];
        // Stores this binding on the root view so that a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 7);
        mCallback14 = new OnClickListener(this, 4);
        // Schedules the first executeBindings with the full-rebind bit, which is the only pass
        // that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask tested in
                // executeBindings. For example, 0x200 & 0x204 and 0x200 & 0x220 are both non-zero,
                // so every view update runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.groupName == variableId) {
            setGroupName((String) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((PersonalInfoPresenter) variable);
        }
        else if (BR.isFriend == variableId) {
            setIsFriend((Boolean) variable);
        }
        else if (BR.currentUserId == variableId) {
            setCurrentUserId((String) variable);
        }
        else if (BR.isManager == variableId) {
            setIsManager((Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.sysanor.hanhua.bean.User) variable);
        }
        else if (BR.groupId == variableId) {
            setGroupId((String) variable);
        }
        else if (BR.IamManager == variableId) {
            setIamManager((Boolean) variable);
        }
        else if (BR.isFromGroup == variableId) {
            setIsFromGroup((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit under the lock, notify
     * observers, then request a rebind. Setting the bit before requestRebind ensures the scheduled
     * pass sees it. Bit 0x1 drives only the mgroupName text.
     */
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupName);
        super.requestRebind();
    }
    @Nullable
    public String getGroupName() {
        return mGroupName;
    }
    /**
     * No mask in executeBindings tests bit 0x2, so a new handler causes a rebind pass that updates
     * no view; clicks read mHandler directly.
     */
    public void setHandler(@Nullable PersonalInfoPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public PersonalInfoPresenter getHandler() {
        return mHandler;
    }
    /**
     * Bit 0x4: isFriend true hides manageAddFriend, while false or null shows it.
     */
    public void setIsFriend(@Nullable Boolean IsFriend) {
        this.mIsFriend = IsFriend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFriend);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsFriend() {
        return mIsFriend;
    }
    /**
     * No mask tests bit 0x8; the id is only read when the add-friend or block-list buttons are
     * clicked.
     */
    public void setCurrentUserId(@Nullable String CurrentUserId) {
        this.mCurrentUserId = CurrentUserId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentUserId);
        super.requestRebind();
    }
    @Nullable
    public String getCurrentUserId() {
        return mCurrentUserId;
    }
    /**
     * Bit 0x10 toggles managerLabel and mgroupSetManager together.
     */
    public void setIsManager(@Nullable Boolean IsManager) {
        this.mIsManager = IsManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isManager);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsManager() {
        return mIsManager;
    }
    /**
     * Bit 0x20 refreshes the phone, nickname, level, gold and charm texts. Fields changed inside
     * the same User object are not observed, so such a change shows only after setUser is called
     * again.
     */
    public void setUser(@Nullable com.sysanor.hanhua.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Nullable
    public com.sysanor.hanhua.bean.User getUser() {
        return mUser;
    }
    /**
     * Bit 0x40 updates no view; the id is read by the group-related clicks.
     */
    public void setGroupId(@Nullable String GroupId) {
        this.mGroupId = GroupId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.groupId);
        super.requestRebind();
    }
    @Nullable
    public String getGroupId() {
        return mGroupId;
    }
    /**
     * Bit 0x80 is part of mask 0x380, so it recomputes the gag and group-button visibility. It
     * does not recompute fromGroupVisibility, whose mask is 0x300.
     */
    public void setIamManager(@Nullable Boolean IamManager) {
        this.mIamManager = IamManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.IamManager);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIamManager() {
        return mIamManager;
    }
    /**
     * Bit 0x100 feeds both masks 0x300 and 0x380, updating the chat button, group layout, gag
     * button and group button.
     */
    public void setIsFromGroup(@Nullable Boolean IsFromGroup) {
        this.mIsFromGroup = IsFromGroup;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isFromGroup);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsFromGroup() {
        return mIsFromGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take the flags and clear them in one locked step. A setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once here, so the rest of the pass works with these values.
        java.lang.String groupName = mGroupName;
        java.lang.Boolean isFriend = mIsFriend;
        java.lang.Boolean isManager = mIsManager;
        com.sysanor.hanhua.bean.User user = mUser;
        java.lang.Boolean iamManager = mIamManager;
        java.lang.Boolean isFromGroup = mIsFromGroup;
        boolean userIsNull = false;
        boolean userNotNull = false;
        boolean isFromGroupUnboxed = false;
        double userGetMoneyValue = 0;
        int userGetAttractiveValue = 0;
        int userGetLevel = 0;
        java.lang.String userGetUserNickname = null;
        java.lang.String userGetPhoneNum = null;
        java.lang.String levelVIP = null;
        java.lang.String phoneText = null;
        java.lang.String nicknameText = null;
        java.lang.String levelText = null;
        java.lang.String goldText = null;
        java.lang.String charmText = null;
        int manageAddFriendVisibility = 0;
        int managerVisibility = 0;
        int fromGroupVisibility = 0;
        int groupManageVisibility = 0;

        // safeUnbox turns a null Boolean into false, so a null isFriend leaves the add-friend
        // button visible. For example, after only setIsFriend(true) the flags are 0x4. Since 0x4 &
        // 0x204 is non-zero, this block yields View.GONE; since 0x4 & 0x220 is zero, the user
        // texts are left alone.
        if ((dirtyFlags & 0x204L) != 0) {
            // read isFriend
            boolean isFriendUnboxed = DynamicUtil.safeUnbox(isFriend);
            if ((dirtyFlags & 0x204L) != 0) {
                if (isFriendUnboxed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read isFriend ? View.GONE : View.VISIBLE
                manageAddFriendVisibility = ((isFriendUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null isManager counts as false, hiding the manager label and the set-manager button.
        if ((dirtyFlags & 0x210L) != 0) {
            // read isManager
            boolean isManagerUnboxed = DynamicUtil.safeUnbox(isManager);
            if ((dirtyFlags & 0x210L) != 0) {
                if (isManagerUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read isManager ? View.VISIBLE : View.GONE
                managerVisibility = ((isManagerUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The bits set below decide which User getters run next. The non-null branch enables the
        // money, attractive value, phone, nickname and level reads.
        if ((dirtyFlags & 0x220L) != 0) {
                // read user == null
                userIsNull = (user) == (null);
                // read user != null
                userNotNull = (user) != (null);
            if ((dirtyFlags & 0x220L) != 0) {
                if (userIsNull) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (userNotNull) {
                        dirtyFlags |= 0x2000L | 0x80000L | 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x40000L | 0x10000000L;
                }
            }
        }
        // isFromGroup is unboxed whenever it or IamManager changed, because the group-manage
        // result below needs it. fromGroupVisibility itself is recomputed only under 0x300.
        if ((dirtyFlags & 0x380L) != 0) {
            // read isFromGroup
            isFromGroupUnboxed = DynamicUtil.safeUnbox(isFromGroup);
            if ((dirtyFlags & 0x300L) != 0) {
                if (isFromGroupUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (isFromGroupUnboxed) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // When only IamManager changed, fromGroupVisibility keeps its default of 0. Its
            // setVisibility calls are also gated by 0x300, so that default is never applied.
            if ((dirtyFlags & 0x300L) != 0) {
                // read isFromGroup ? View.VISIBLE : View.GONE
                fromGroupVisibility = ((isFromGroupUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only when the branch above set 0x10000, which happens for a non-null user; the
        // null check repeats that condition.
        if ((dirtyFlags & 0x10000L) != 0 && user != null) {
            // read user.moneyValue
            userGetMoneyValue = user.getMoneyValue();
        }
        if ((dirtyFlags & 0x80000L) != 0 && user != null) {
            // read user.userNickname
            userGetUserNickname = user.getUserNickname();
        }
        if ((dirtyFlags & 0x400000L) != 0 && user != null) {
            // read user.attractiveValue
            userGetAttractiveValue = user.getAttractiveValue();
        }
        if ((dirtyFlags & 0x2000L) != 0 && user != null) {
            // read user.phoneNum
            userGetPhoneNum = user.getPhoneNum();
        }
        // Example: a user with level 3 gives levelVIP "VIP3". When the user is null this block is
        // skipped and levelText falls back to "0".
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (user != null) {
                // read user.level
                userGetLevel = user.getLevel();
            }
                // read "VIP" + user.level
                levelVIP = "VIP" + userGetLevel;
        }
        // Fallbacks when there is no user: the phone shows the user_phone_cannot_show string, the
        // nickname shows "-", and the level, gold and charm show "0".
        if ((dirtyFlags & 0x220L) != 0) {
                // read user != null ? user.phoneNum : view.getResources().getString(R.string.user_phone_cannot_show)
                phoneText = ((userNotNull) ? (userGetPhoneNum) : (mclickCallPhone.getResources().getString(R.string.user_phone_cannot_show)));
                // read user == null ? "0" : user.moneyValue
                java.lang.Object moneyValue;
                // moneyValue is typed as Object so that either the string "0" or the boxed double
                // can be appended. A money value of 12.0 gives the coin label followed by "12.0".
                if (userIsNull) {
                    moneyValue = "0";
                }
                else {
                    moneyValue = userGetMoneyValue;
                }
                // read user != null ? user.userNickname : "-"
                nicknameText = ((userNotNull) ? (userGetUserNickname) : ("-"));
                // read user == null ? "0" : user.attractiveValue
                java.lang.Object attractiveValue;
                // An attractive value of 25 is appended as "25" after the charm label; with no
                // user, "0" is appended instead.
                if (userIsNull) {
                    attractiveValue = "0";
                }
                else {
                    attractiveValue = userGetAttractiveValue;
                }
                // read user != null ? "VIP" + user.level : "0"
                levelText = ((userNotNull) ? (levelVIP) : ("0"));
                // read view.getResources().getString(R.string.user_coin_value) + money
                goldText = mineGold.getResources().getString(R.string.user_coin_value) + moneyValue;
                // read view.getResources().getString(R.string.user_charm_vale) + attractiveValue
                charmText = mineCharm.getResources().getString(R.string.user_charm_vale) + attractiveValue;
        }
        // Group-management buttons show only when the screen was opened from a group and the
        // viewer is a manager there. If isFromGroup is false or null, iamManager is not read; a
        // null iamManager counts as false.
        if ((dirtyFlags & 0x380L) != 0) {
                // read isFromGroup ? iamManager : false
                boolean fromGroupAndIamManager = DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(isFromGroupUnboxed ? DynamicUtil.safeUnbox(iamManager) : false));
            if ((dirtyFlags & 0x380L) != 0) {
                if (fromGroupAndIamManager) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (isFromGroup ? iamManager : false) ? View.VISIBLE : View.GONE
                groupManageVisibility = ((fromGroupAndIamManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind (bit 0x200). They never change, and the
        // handler and user they use are read at click time, so later setter calls need not rewire
        // them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addToBlock.setOnClickListener(mCallback16);
            this.manageAddFriend.setOnClickListener(mCallback12);
            this.manageChat.setOnClickListener(mCallback13);
            this.manageGag.setOnClickListener(mCallback14);
            this.manageGroup.setOnClickListener(mCallback15);
            this.mgroupSetManager.setOnClickListener(mCallback11);
            this.removeFromBlock.setOnClickListener(mCallback17);
        }
        // Each view update below is gated by the same mask used to compute its value, so a value
        // left at its default is never written.
        if ((dirtyFlags & 0x204L) != 0) {
            this.manageAddFriend.setVisibility(manageAddFriendVisibility);
        }
        // The chat button and the group row appear together, only when the screen was opened from
        // a group.
        if ((dirtyFlags & 0x300L) != 0) {
            this.manageChat.setVisibility(fromGroupVisibility);
            this.mgroupLayout.setVisibility(fromGroupVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.manageGag.setVisibility(groupManageVisibility);
            this.manageGroup.setVisibility(groupManageVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.managerLabel.setVisibility(managerVisibility);
            this.mgroupSetManager.setVisibility(managerVisibility);
        }
        // All five user texts update together whenever the user or a full rebind is flagged; with
        // a null user they receive the fallbacks above.
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mclickCallPhone, phoneText);
            TextViewBindingAdapter.setText(this.mineCharm, charmText);
            TextViewBindingAdapter.setText(this.mineGold, goldText);
            TextViewBindingAdapter.setText(this.mineName, nicknameText);
            TextViewBindingAdapter.setText(this.tvUserLevel, levelText);
        }
        // mgroupName shows groupName as given, refreshed on bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.mgroupName, groupName);
        }
    }

    /**
     * Called by an OnClickListener with the source id set in the constructor. Values are read from
     * the fields at click time, so the latest setter values are used even if no rebind has run
     * yet. Every case needs a non-null handler, and every case except 1 also needs a non-null
     * user; otherwise the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // currentUserId
        java.lang.String currentUserId = mCurrentUserId;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        com.sysanor.hanhua.bean.User user = mUser;
        // groupId
        java.lang.String groupId = mGroupId;
        // handler
        com.sysanor.hanhua.ui.personalinfo.PersonalInfoPresenter handler = mHandler;
        // user.id
        java.lang.String userId = null;
        // user.userNickname
        java.lang.String userUserNickname = null;

        switch(sourceId) {
            // Set-manager button: needs only the handler, and passes groupId as is, even if it is
            // null.
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.becomeManager(groupId);
                }
                break;
            }
            // Chat button: passes the shown user's id and nickname.
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        // read user.userNickname
                        userUserNickname = user.getUserNickname();
                        handler.startChat(userId, userUserNickname);
                    }
                }
                break;
            }
            // Add-friend button: passes the viewer id first, then the shown user's id.
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        handler.addUserContact(currentUserId, userId);
                    }
                }
                break;
            }
            // Gag button: passes the user id, the nickname and the group id.
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        // read user.userNickname
                        userUserNickname = user.getUserNickname();
                        handler.addGagUser(userId, userUserNickname, groupId);
                    }
                }
                break;
            }
            // The group button (manageGroup) calls addBlockUser with the same three arguments as
            // the gag case.
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        // read user.userNickname
                        userUserNickname = user.getUserNickname();
                        handler.addBlockUser(userId, userUserNickname, groupId);
                    }
                }
                break;
            }
            // Add-to-block button: same argument order as add-friend.
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        handler.addBlockList(currentUserId, userId);
                    }
                }
                break;
            }
            // Remove-from-block button: mirrors case 6 but calls removeBlockList.
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (handlerJavaLangObjectNull) {
                    if (userJavaLangObjectNull) {

                        // read user.id
                        userId = user.getId();
                        handler.removeBlockList(currentUserId, userId);
                    }
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component when none is given.
     */
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true,
        // then returns the binding for the layout's root.
        return (ActivityPersonalInfoBinding)DataBindingUtil.<ActivityPersonalInfoBinding>inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root is never attached and no parent
        // layout params are applied.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag checked here. Any other view fails at once
        // rather than having its children cast into the wrong slots.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }
}
