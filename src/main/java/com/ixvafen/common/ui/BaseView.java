/*
 * Base contract for views; finishSelf lets code holding the view, such as a presenter, close it.
 */
package com.ixvafen.common.ui;

/**
 * 定义View行为的基类接口
 */
public interface BaseView {

    public void finishSelf();
}
