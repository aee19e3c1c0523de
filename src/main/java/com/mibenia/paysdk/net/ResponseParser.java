/*
 * Turns server JSON into bean objects for the payment SDK. parseChannel pulls only charge.channel
 * out of a raw response. parseCharge copies the top-level response fields, the nested charge
 * fields and one named entry of charge.extra into a ChargeRootBean. parseBase reads ret_code,
 * ret_desc and ret_data.result into a BaseBean. No state is kept between calls, so an instance can
 * be created per call, as PaymentService does. A field is copied only when its key exists,
 * otherwise the bean's own default stays.
 */
package com.mibenia.paysdk.net;

import com.mibenia.paysdk.app.BaseBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.charge.ChargeBean;
import com.mibenia.paysdk.charge.ChargeExtraBean;
import com.mibenia.paysdk.charge.ChargeRootBean;
import com.mibenia.paysdk.utils.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * 获取渠道名称
     */
    public String parseChannel(String charge) {
        // channel stays null and is returned as is when Preconditions.isCharEmpty reports the
        // input empty, when parsing throws JSONException (printed, not rethrown), or when "charge"
        // or its "channel" key is absent.
        String channel = null;
        if (!Preconditions.isCharEmpty(charge)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(charge);
                // The has plus isNull pair treats a "charge" key holding JSON null like a missing
                // one. For example, {"charge":{"channel":"x"}} yields "x", while {"charge":null}
                // yields null.
                if (obj.has("charge") && !obj.isNull("charge")) {
                    JSONObject chargeObj = obj.optJSONObject("charge");
                    if (chargeObj.has("channel")) {
                        channel = chargeObj.optString("channel");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    /**
     * 解析底层JSON数据
     */
    public ChargeRootBean parseCharge(JSONObject object, String key) {

        // A null object returns null; any other input always yields a bean, even if none of the
        // keys below exist. key names the single entry under charge.extra that gets parsed.
        if (object == null) return null;
        ChargeRootBean rootBean = new ChargeRootBean();

        // All steps share one try that catches Exception, so a failure part-way is printed and the
        // bean is returned with only the fields copied before it. For example, if "charge" holds a
        // string, optJSONObject returns null and chargeObject.has throws NullPointerException,
        // leaving only the top-level fields and an empty ChargeBean.
        try {
            //=====================================响应参数=================================
            //返回code
            if (object.has("ret_code")) {
                // Top-level values are read with optString, so numbers are stored as their text
                // form; a numeric ret_code 0 becomes "0", not "0000".
                rootBean.retCode = object.optString("ret_code");
            }
            //异常code
            if (object.has("ex_code")) {
                rootBean.exCode = object.optString("ex_code");
            }
            //返回信息
            if (object.has("ret_info")) {
                rootBean.retInfo = object.optString("ret_info");
            }
            //异常信息
            if (object.has("ex_msg")) {
                rootBean.exMsg = object.optString("ex_msg");
            }

            //编码格式
            if (object.has("charset")) {
                rootBean.charset = object.optString("charset");
            }
            //签名信息
            if (object.has("sign_info")) {
                rootBean.signInfo = object.optString("sign_info");
            }
            //应用ID
            if (object.has("app_id")) {
                rootBean.appId = object.optString("app_id");
            }
            //签名方式
            if (object.has("sign_type")) {
                rootBean.signType = object.optString("sign_type");
            }
            //版本
            if (object.has("version")) {
                rootBean.version = object.optString("version");
            }
            //是否是真实环境
            if (object.has("live_mode")) {
                // optBoolean gives true for JSON true or the string "true" in any case, and false
                // for anything else, so a present but unrecognised value reads as false.
                rootBean.liveMode = object.optBoolean("live_mode");
            }

            //=====================================charge=======================================
            if (object.has("charge")) {
                // "charge" is read whenever the key exists, with no isNull check, so a JSON null
                // here makes optJSONObject return null and leads to the catch-all path.
                JSONObject chargeObject = object.optJSONObject("charge");

                // ChargeBean is created before its keys are read, so a present "charge" always
                // gives a non-null rootBean.charge, even when that object is empty.
                rootBean.charge = new ChargeBean();
                //charge id
                if (chargeObject.has("charge_id")) {
                    rootBean.charge.chargeId = chargeObject.optString("charge_id");
                }
                //order_no
                if (chargeObject.has("order_no")) {
                    rootBean.charge.orderNo = chargeObject.optString("order_no");
                }
                //merchId
                if (chargeObject.has("merch_id")) {
                    rootBean.charge.merchId = chargeObject.optString("merch_id");
                }
                //channel
                if (chargeObject.has("channel")) {
                    rootBean.charge.channel = chargeObject.optString("channel");
                }
                //currency
                if (chargeObject.has("currency")) {
                    rootBean.charge.currency = chargeObject.optString("currency");
                }
                //amount
                if (chargeObject.has("amount")) {
                    // The amount is read as a double and passed to NumberUtils.toCents; optDouble
                    // yields NaN when the value cannot be read as a number.
                    rootBean.charge.amount = NumberUtils.toCents(chargeObject
                            .optDouble("amount"));
                }
                //主题
                if (chargeObject.has("subject")) {
                    rootBean.charge.subject = chargeObject.optString("subject");
                }
                //描述
                if (chargeObject.has("body")) {
                    rootBean.charge.body = chargeObject.optString("body");
                }
                //有效时间
                if (chargeObject.has("time_expire")) {
                    rootBean.charge.timeExpire = chargeObject.optString("time_expire");
                }
                //支付时间
                if (chargeObject.has("time_paid")) {
                    rootBean.charge.timePaid = chargeObject.optString("time_paid");
                }
                //交易号
                if (chargeObject.has("ex_trans_no")) {
                    rootBean.charge.exTransNo = chargeObject.optString("ex_trans_no");
                }
                //异常码
                if (chargeObject.has("ex_code")) {
                    rootBean.charge.exCode = chargeObject.optString("ex_code");
                }
                //异常信息
                if (chargeObject.has("ex_msg")) {
                    rootBean.charge.exMsg = chargeObject.optString("ex_msg");
                }
                //创建时间
                if (chargeObject.has("create_time")) {
                    rootBean.charge.createTime = chargeObject.optString("create_time");
                }


                //=====================================extra=======================================
                if (chargeObject.has("extra")) {
                    JSONObject extraObject = chargeObject.optJSONObject("extra");
                    if (extraObject.has(key)) {
                        JSONObject keyObject = extraObject.optJSONObject(key);
                        // ChargeExtraBean is created as soon as the key exists, so charge.extra is
                        // non-null even when the entry holds neither cashRequest nor parmMap.
                        rootBean.charge.extra = new ChargeExtraBean();

                        // A key holding an explicit JSON null is skipped, which leaves the field
                        // unset.
                        if (keyObject.has("cashRequest") && !keyObject.isNull("cashRequest")) {
                            rootBean.charge.extra.cashRequest = keyObject.optString("cashRequest");
                        }
                        // Most extra fields come from parmMap. When parmMap is missing or null,
                        // extra keeps only cashRequest, and the exMsg/exCode copy at the end is
                        // skipped too.
                        if (keyObject.has("parmMap") && !keyObject.isNull("parmMap")) {
                            JSONObject parmMapObj = keyObject.optJSONObject("parmMap");

                            if (parmMapObj.has("sign")) {
                                rootBean.charge.extra.sign = parmMapObj.optString("sign");
                            }

                            if (parmMapObj.has("body")) {
                                rootBean.charge.extra.body = parmMapObj.optString("body");
                            }
                            if (parmMapObj.has("_input_charset")) {
                                rootBean.charge.extra.inputCharset = parmMapObj.optString("_input_charset");
                            }
                            if (parmMapObj.has("total_fee")) {
                                rootBean.charge.extra.totalFee = parmMapObj.optString("total_fee");
                            }
                            if (parmMapObj.has("subject")) {
                                rootBean.charge.extra.subject = parmMapObj.optString("subject");
                            }
                            if (parmMapObj.has("sign_type")) {
                                rootBean.charge.extra.signType = parmMapObj.optString("sign_type");
                            }
                            if (parmMapObj.has("notify_url")) {
                                rootBean.charge.extra.notifyUrl = parmMapObj.optString("notify_url");
                            }
                            if (parmMapObj.has("service")) {
                                rootBean.charge.extra.service = parmMapObj.optString("service");
                            }
                            if (parmMapObj.has("seller_id")) {
                                rootBean.charge.extra.sellerId = parmMapObj
                                        .optString("seller_id");
                            }
                            if (parmMapObj.has("partner")) {
                                rootBean.charge.extra.partner = parmMapObj.optString("partner");
                            }
                            if (parmMapObj.has("out_trade_no")) {
                                rootBean.charge.extra.outTradeNo = parmMapObj
                                        .optString("out_trade_no");
                            }
                            if (parmMapObj.has("payment_type")) {
                                rootBean.charge.extra.paymentType = parmMapObj.optString("payment_type");
                            }

                            //--------------------微信参数-----------------------------
                            if (parmMapObj.has("wxAppId")) {
                                rootBean.charge.extra.wxAppId = parmMapObj.optString("wxAppId");
                            }

                            //时间戳
                            if (parmMapObj.has("timestamp")) {
                                rootBean.charge.extra.timeStamp = parmMapObj.optString("timestamp");
                            }
                            if (parmMapObj.has("noncestr")) {
                                rootBean.charge.extra.noncestr = parmMapObj.optString("noncestr");
                            }
                            if (parmMapObj.has("packageValue")) {
                                rootBean.charge.extra.packageValue = parmMapObj
                                        .optString("packageValue");
                            }
                            if (parmMapObj.has("prepayId")) {
                                rootBean.charge.extra.prepayId = parmMapObj.optString("prepayId");
                            }

                            if (parmMapObj.has("tn")) {
                                rootBean.charge.extra.tn = parmMapObj.optString("tn");
                            }
                            if (parmMapObj.has("signedOrder")) {
                                rootBean.charge.extra.signedOrder = parmMapObj.optString("signedOrder");
                            }

                            // This runs after the read of cashRequest at the key level, so a
                            // cashRequest inside parmMap overrides one given directly under the
                            // key entry.
                            if (parmMapObj.has("cashRequest")) {
                                rootBean.charge.extra.cashRequest = parmMapObj.optString("cashRequest");
                            }

                            if (parmMapObj.has("expireTime")) {
                                rootBean.charge.extra.expireTime = parmMapObj.optString("expireTime");
                            }
                            if (parmMapObj.has("specCardNo")) {
                                rootBean.charge.extra.specCardNo = parmMapObj.optString("specCardNo");
                            }
                            if (parmMapObj.has("orderType")) {
                                rootBean.charge.extra.orderType = parmMapObj.optString("orderType");
                            }
                            if (parmMapObj.has("tradeTime")) {
                                rootBean.charge.extra.tradeTime = parmMapObj.optString("tradeTime");
                            }

                            if (parmMapObj.has("merchant")) {
                                rootBean.charge.extra.merchant = parmMapObj.optString("merchant");
                            }
                            if (parmMapObj.has("tradeDesc")) {
                                rootBean.charge.extra.tradeDesc = parmMapObj.optString("tradeDesc");
                            }


                            if (parmMapObj.has("tradeNum")) {
                                rootBean.charge.extra.tradeNum = parmMapObj.optString("tradeNum");
                            }
                            if (parmMapObj.has("tradeName")) {
                                rootBean.charge.extra.tradeName = parmMapObj.optString("tradeName");
                            }

                            if (parmMapObj.has("userType")) {
                                rootBean.charge.extra.userType = parmMapObj.optString("userType");
                            }
                            if (parmMapObj.has("ip")) {
                                rootBean.charge.extra.ip = parmMapObj.optString("ip");
                            }

                            if (parmMapObj.has("currency")) {
                                rootBean.charge.extra.currency = parmMapObj.optString("currency");
                            }

                            if (parmMapObj.has("version")) {
                                rootBean.charge.extra.version = parmMapObj.optString("version");
                            }
                            if (parmMapObj.has("amount")) {
                                rootBean.charge.extra.amount = parmMapObj.optString("amount");
                            }
                            if (parmMapObj.has("callbackUrl")) {
                                rootBean.charge.extra.callbackUrl = parmMapObj.optString("callbackUrl");
                            }
                            if (parmMapObj.has("specName")) {
                                rootBean.charge.extra.specName = parmMapObj.optString("specName");
                            }
                            if (parmMapObj.has("industryCategoryCode")) {
                                rootBean.charge.extra.industryCategoryCode = parmMapObj.optString("industryCategoryCode");
                            }
                            if (parmMapObj.has("userId")) {
                                rootBean.charge.extra.userId = parmMapObj.optString("userId");
                            }
                            if (parmMapObj.has("specId")) {
                                rootBean.charge.extra.specId = parmMapObj.optString("specId");
                            }

                            if (parmMapObj.has("specId")) {
                                rootBean.charge.extra.specId = parmMapObj.optString("specId");
                            }
                            if (parmMapObj.has("device")) {
                                rootBean.charge.extra.device = parmMapObj.optString("device");
                            }
                            // notify_url and notifyUrl fill the same field; when both exist,
                            // notifyUrl wins because it is read later.
                            if (parmMapObj.has("notifyUrl")) {
                                rootBean.charge.extra.notifyUrl = parmMapObj.optString("notifyUrl");
                            }

                            if (parmMapObj.has("note")) {
                                rootBean.charge.extra.note = parmMapObj.optString("note");
                            }


                            //复制charge的异常信息和异常码
                            rootBean.charge.extra.exMsg = rootBean.charge.exMsg;
                            // The copy runs after every charge key has been read, so extra gets
                            // the charge-level values, or ChargeBean's defaults when charge had no
                            // ex_msg or ex_code.
                            rootBean.charge.extra.exCode = rootBean.charge.exCode;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The error is printed and not rethrown, so callers can only tell a complete parse
            // from a partial one by checking the fields.
            e.printStackTrace();
        }
        return rootBean;
    }

    /**
     * Parses the common response envelope. It returns null only for input that
     * Preconditions.isCharEmpty reports empty; unparseable text or a failure part-way still
     * returns a BaseBean holding whatever fields were set before the error.
     */
    public BaseBean parseBase(String string) {
        if (Preconditions.isCharEmpty(string)) {
            return null;
        }

        JSONObject object = null;
        BaseBean base = new BaseBean();

        try {
            object = new JSONObject(string);
            if (object.has("ret_code")) {
                base.retCode = object.optString("ret_code");
            }
            // The description key here is ret_desc, whereas parseCharge reads ret_info into its
            // own bean's retInfo.
            if (object.has("ret_desc")) {
                base.retInfo = object.optString("ret_desc");
            }
            // A ret_data holding JSON null is skipped. A ret_data that is not an object makes
            // optJSONObject return null, so retDataObj.has throws; the catch absorbs that and
            // keeps the retCode and retInfo already set.
            if (object.has("ret_data") && !object.isNull("ret_data")) {
                JSONObject retDataObj = object.optJSONObject("ret_data");
                if (retDataObj.has("result")) {
                    // optString stores a nested object under "result" as its JSON text and a
                    // number as its decimal text; for example, {"result":{"a":1}} gives the string
                    // {"a":1}.
                    base.data = retDataObj.optString("result");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base;
    }
}
