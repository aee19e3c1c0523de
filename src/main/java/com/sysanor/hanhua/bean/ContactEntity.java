/*
 * Contact record that tells data binding about changes from its setters and serves as an entry in
 * an indexable list. Several bindable properties expose fields under other names: userName is
 * userNickname, userPortrait is imageUrl and level is rateLevelId. The index and the userName
 * property read and write the same nickname field.
 */
package com.sysanor.hanhua.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.sysanor.hanhua.BR;

import me.yokeyword.indexablerv.IndexableEntity;

public class ContactEntity extends BaseObservable implements IndexableEntity {
    public String id;
    public String userId;
    public String userNickname;
    public String imageUrl;
    public String rateLevelId;
    public String pinyin;

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getUserName() {
        return userNickname;
    }

    public void setUserName(String userName) {
        this.userNickname = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getUserPortrait() {
        return imageUrl;
    }

    public void setUserPortrait(String userPortrait) {
        this.imageUrl = userPortrait;
        notifyPropertyChanged(BR.userPortrait);
    }

    @Bindable
    public String getLevel() {
        return rateLevelId;
    }

    public void setLevel(String level) {
        this.rateLevelId = level;
        notifyPropertyChanged(BR.level);
    }

    /**
     * The list index sorts by nickname, the same field that getUserName returns.
     */
    @Override
    public String getFieldIndexBy() {
        return userNickname;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writes userNickname without calling notifyPropertyChanged, so views bound to userName
        // are not told about this change.
        this.userNickname = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Stores the pinyin that the index library computes, and getPinyin returns it.
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }
}
