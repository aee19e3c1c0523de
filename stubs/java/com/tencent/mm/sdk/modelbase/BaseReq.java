// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): see WXAPIFactory.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
