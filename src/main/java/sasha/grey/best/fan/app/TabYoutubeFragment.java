/*
 * Shows a YouTube channel page in a WebView inside one tab, or a bundled offline page when the
 * device has no active network. onCreateView builds the WebView, drives a progress dialog from the
 * chrome client and lets the back key walk the page history. onPause saves the WebView state into
 * a Bundle field, and a later onCreateView restores from that field instead of reloading. Pause
 * and resume also call the WebView's own pause and resume methods by reflection, along with its
 * timer methods.
 */
package sasha.grey.best.fan.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.gpcpcrrq.lozpneiv134054.AirPlay;

import java.lang.reflect.Method;

public class TabYoutubeFragment extends Fragment {

	/**
	 * Replaced by the offline asset page when no network is found, and the field then keeps that
	 * value for the rest of this fragment instance.
	 */
	private String url = "http://www.youtube.com/user/examplechannel";

	private WebView mWebView;
	/**
	 * Null until the first onPause; once it is set, onCreateView restores the saved page instead
	 * of loading url.
	 */
	private Bundle webViewBundle;
	
	private AirPlay airPlay;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final Activity activity = getActivity(); 

		LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.tab_youtube, container, false);
		airPlay = new AirPlay(activity, null, BuildConfig.DEBUG);
		
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("Loading Sasha's Youtube");
		progressDialog.setCancelable(true);

		mWebView = ll.findViewById(R.id.webview_youtube);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
		mWebView.setScrollbarFadingEnabled(true);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load links itself rather than passing them to
				// another app.
				return false;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {

				// Called repeatedly during a load; resetting to 0 and then adding progress makes
				// the bar show the current value, so 60 displays as 60.
				progressDialog.show();
				progressDialog.setProgress(0);
				// Activity progress runs from 0 to 10000, so the WebView's 0 to 100 is multiplied
				// by 100, e.g. 42 becomes 4200.
				activity.setProgress(progress * 100);
				progressDialog.incrementProgressBy(progress);

				if (progress == 100 && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});

		// The check runs before loading, so the offline page is what gets loaded or saved.
		if (!isNetworkAvailable(activity)) {
			url = "file:///android_asset/noConnection.html";
		}

		if (webViewBundle == null) {
			mWebView.loadUrl(url);
		} else {
			mWebView.restoreState(webViewBundle);
		}

		mWebView.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					// Back is consumed only on key-down when there is history; otherwise false
					// lets the activity handle it.
					if (event.getAction() == KeyEvent.ACTION_DOWN && mWebView.canGoBack()) {
						mWebView.goBack();
						return true;
					}
					break;
				}
				return false;
			}
		});

		airPlay.startVideoAd();
		
		return ll;
	}

	/**
	 * Any non-null active network counts as available; the connection state is not checked.
	 */
	private boolean isNetworkAvailable(Activity act) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) act
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	public void onPause() {
		pauseBrowser();
		// A fresh Bundle on each pause replaces the previously saved state.
		webViewBundle = new Bundle();
		mWebView.saveState(webViewBundle);
		super.onPause();
	}

	private void pauseBrowser() {
		callHiddenWebViewMethod(mWebView, "onPause");
		// pauseTimers pauses JavaScript timers for every WebView in the process, not just this
		// one.
		mWebView.pauseTimers();
	}

	public void onResume() {
		resumeBrowser();
		super.onResume();
	}

	private void resumeBrowser() {
		callHiddenWebViewMethod(mWebView, "onResume");
		mWebView.resumeTimers();
	}

	/**
	 * getMethod looks up a public no-argument method by name; any exception is swallowed, so the
	 * timer calls still run.
	 */
	private void callHiddenWebViewMethod(WebView wv, String name) {
		if (mWebView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(mWebView);
			} catch (Exception e) {
			}
		}
	}
}
