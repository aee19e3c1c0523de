/*
 * Looks up an order in the background and hands the outcome to MibeNiaActivity, which is started
 * for a result. The caller stores an activity with setActivity and then calls queryOrder. The task
 * passes that activity and a loading message to LoadingTask, runs one of two PaymentService
 * queries in doInBackground, and builds the Intent in onPostExecute. Both phases read the
 * singleton's activity field, so it must be set before queryOrder and can change between the two
 * phases.
 */
package com.mibenia.paysdk.paysupportmanage;

import android.app.Activity;
import android.content.Intent;

import com.mibenia.paysdk.MibeNia;
import com.mibenia.paysdk.app.BaseBean;
import com.mibenia.paysdk.app.MibeNiaActivity;
import com.mibenia.paysdk.bean.PaySDKSettingBean;
import com.mibenia.paysdk.common.Preconditions;
import com.mibenia.paysdk.net.LoadingTask;
import com.mibenia.paysdk.net.PaymentService;
import com.mibenia.paysdk.net.ResultCodes;

import java.lang.ref.WeakReference;

import org.json.JSONException;

/**
 * Singleton that queries an order in the background and passes the result to
 * MibeNiaActivity through the repay proxy.
 */
public class PaySupportManager {

	/**
	 * Set through setActivity; if it is null or finishing when either task phase runs, that phase
	 * skips the query or the launch.
	 */
	private Activity activity;

	private static volatile PaySupportManager instance;

	private PaySupportManager() {
	}

	/**
	 * Double-checked locking: the volatile field makes a fully built instance visible to other
	 * threads, and the lock is taken only while no instance exists yet.
	 */
	public static PaySupportManager getInstance() {
		if (instance == null) {
			synchronized (PaySupportManager.class) {
				if (instance == null) {
					instance = new PaySupportManager();
				}
			}
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	private static class QueryOrderTask extends LoadingTask {

		/**
		 * A pending task does not keep the manager strongly reachable; both phases cast get() back
		 * and stop when it returns null.
		 */
		private final WeakReference managerRef;

		private final String merchantNo;

		private final String orderNo;

		private final String queryOrderId;

		private final PaySDKSettingBean settingBean;


		private QueryOrderTask(PaySupportManager manager, String merchantNo,
                               String orderNo, PaySDKSettingBean settingBean, String queryOrderId) {
			super(manager.activity, true, "正在查询订单");
			this.managerRef = new WeakReference(manager);
			this.merchantNo = merchantNo;
			this.orderNo = orderNo;
			this.queryOrderId= queryOrderId;
			this.settingBean = settingBean;
		}

		protected BaseBean queryOrderInBackground(String... args) {
			PaySupportManager manager = (PaySupportManager) this.managerRef
					.get();
			// The manager is held weakly; if it has been collected or its activity is null or
			// finishing, no query is made and null is returned.
			if ((manager == null) || (manager.activity == null) || (manager.activity.isFinishing())) {
				return null;
			}
			BaseBean result = null;
			try {
				// When Preconditions.isCharEmpty accepts queryOrderId, the lookup uses orderNo,
				// merchantNo and the settings; otherwise the order is fetched by queryOrderId
				// alone.
				if(Preconditions.isCharEmpty(queryOrderId)) {
					result = new PaymentService().querySignedOrder(orderNo, merchantNo, settingBean);
				} else {
					result = new PaymentService().querySingleOrder(queryOrderId);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		protected void handleResult(BaseBean result) {
			super.onPostExecute(result);
			PaySupportManager manager = (PaySupportManager) this.managerRef
					.get();
			// No activity is started once the caller's activity is gone or finishing.
			if (manager == null || manager.activity == null
					|| manager.activity.isFinishing())
				return;
			Intent i = new Intent(manager.activity, MibeNiaActivity.class);
			i.putExtra("activity_proxy",
					"fq_repay_proxy");
			i.putExtra("result", result);
			// The url extra is added only on SUCCESS_CODE; a null or failed result still launches
			// the activity with the result extra alone.
			if (result != null && ResultCodes.SUCCESS_CODE.equals(result.retCode)) {
				// 查询成功
				i.putExtra("url", (String) result.data);
			}
			manager.activity.startActivityForResult(i,
					MibeNia.REQUESTCODE);
		}

		@Override
		protected Object doInBackground(Object... objects) {
			// The cast holds because queryOrder passes a String[] as the varargs array; its
			// contents are never read.
			return this.queryOrderInBackground((String[]) objects);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResult((BaseBean) result);
		}
	}

	public void queryOrder(String merchantNo, String orderNo, PaySDKSettingBean settingBean, String queryOrderId) {
		// Each call builds a new task; the empty array only fills execute's varargs.
		new QueryOrderTask(this, merchantNo, orderNo, settingBean, queryOrderId).execute(new String[0]);
		
	}

}
