/*
 * Holds the SDK's shared constants (channel identifier strings, cashier mode numbers, and the
 * intent keys and codes used to return results) plus one lazily created instance. Its init must
 * run with a Context before payments start. It sets up screen utilities and then starts the
 * BaiduWallet library only when that class can be loaded at runtime.
 */
package com.mibenia.paysdk;

import android.content.Context;

import com.baidu.wallet.api.BaiduWallet;
import com.mibenia.paysdk.utils.ScreenUtils;

/**
 * @Description: 支付sdk初始化
 */
public final class MibeNia {
    /**
     * 银联渠道
     */
    public static final String UP = "yl_pay_api";
    /**
     * 支付宝渠道
     */
    public static final String ALI = "ali_pay_app";
    /**
     * 微信渠道
     */
    public static final String WX = "wx_pay_app";
    /**
     * JD渠道
     */
    public static final String JD = "jd_pay_api";
    /**
     * 易宝渠道
     */
    public static final String YEE = "yb_pay_api";//已经废弃
    /**
     * 百度渠道
     */
    public static final String BD = "bd_pay_api";
    /**
     * 百度渠道WAP页面
     */
    public static final String BDWAP = "bd_pay_wap";
    /**
     * FQ渠道WAP页面
     */
    public static final String FQ = "fq_pay_wap";

    /**
     * 标准模式
     * 普通收银台模式
     */
    public static final int MODEL_STANDARD = 0;
    /**
     * 预渠道模式
     */
    public static final int MODEL_PRE_CHANNEL = 1;
    /**
     * 已签名订单模式
     */
    public static final int MODEL_SIGNED = 2;

    /**
     * @Description: 支付结果回调
     */
    public static final String PAYRESULT_KEY = "pay_result";
    public static final int REQUESTCODE = 4017;
    public static final int RESULTCODE = 1987;

    /**
     * @Description: 还款结果回调
     */
    public static final String REPAYRESULT_KEY = "repay_result";

    /**
     * Volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile MibeNia instance = null;

    private MibeNia() {
    }

    public static MibeNia getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (null == instance) {
            synchronized (MibeNia.class) {
                if (null == instance) {
                    instance = new MibeNia();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法
     */
    public void init(Context context) {
        // Screen utilities are set up whether or not the wallet library is present.
        ScreenUtils.init(context);
        boolean hasBDLayout = true;
        try {// 防止没有导入百度插件
            // Probing by name lets a build without the wallet library skip wallet setup instead of
            // touching a class that cannot be loaded.
            Class.forName("com.baidu.wallet.api.BaiduWallet");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            hasBDLayout = false;
        }
        if (hasBDLayout) {
            BaiduWallet.getInstance().initWallet(context);
        }
    }

}
