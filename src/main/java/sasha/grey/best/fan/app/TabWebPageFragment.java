/*
 * Fragment whose view is a new JavaScript-enabled WebView that loads a URL fixed at construction,
 * with each subclass passing its own URL.
 */
package sasha.grey.best.fan.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tab that shows one page in a WebView.
 */
public class TabWebPageFragment extends Fragment {

	private final String url;

	public TabWebPageFragment(String url) {
		this.url = url;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A new WebView is built on every view creation, so returning to the tab reloads url from
		// scratch.
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links loading inside this view instead of another
		// app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		return webView;
	}
}
