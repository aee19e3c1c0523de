/*
 * A full-screen pay page with a back button on top and a WebView below it. The page owner gets
 * both views through the getters and wires them itself.
 */
package com.mibenia.paysdk.ui;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mibenia.paysdk.config.Colors;

/**
 * Web pay page: a back button above a WebView.
 */
public class WalletPageView extends LinearLayout {

	private final Button backButton;
	private final WebView webView;

	public WalletPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Colors.BACKGROUND);

		backButton = new Button(context);
		backButton.setText("返回");
		addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		webView = new WebView(context);
		// A height of 0 with weight 1 makes the WebView take all the height left below the
		// wrap-content button.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public WebView getWebView() {
		return webView;
	}

	public Button getBackButton() {
		return backButton;
	}
}
