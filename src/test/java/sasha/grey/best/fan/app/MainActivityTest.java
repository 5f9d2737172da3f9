/*
 * Robolectric tests that drive MainActivity's four action bar tabs. Helpers select a tab and flush
 * the main looper, find the WebView inside a fragment, and send a back press to a WebView's key
 * listener. The tests cover tab icons, fragments and URLs, and the YouTube tab's progress dialog,
 * back history, survival across tab switches and offline page.
 */
package sasha.grey.best.fan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected start URL of tab 3.
	 */
	private static final String YOUTUBE = "http://www.youtube.com/user/examplechannel";

	private MainActivity activity;

	private Fragment select(int index) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.selectTab(actionBar.getTabAt(index));
		// Runs the pending fragment transaction from the tab switch, so findFragmentById returns
		// the new fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private static WebView page(Fragment fragment) {
		View view = fragment.getView();
		// Follows first children down, and throws if no WebView lies on that path.
		while (!(view instanceof WebView)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		return (WebView) view;
	}

	private static boolean pressBack(WebView webView) {
		// Fetches the WebView's OnKeyListener from View's private listener holder and replays a
		// full back press; only the down result is returned.
		View.OnKeyListener listener = ReflectionHelpers.getField(
				ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
		boolean handled = listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return handled;
	}

	@Test
	public void startsWithFourTabsAndSwitchesTheirFragments() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar actionBar = activity.getSupportActionBar();
		int[] icons = {R.drawable.picasa, R.drawable.twitter, R.drawable.facebook, R.drawable.youtube};
		Class<?>[] fragments = {TabGalleriesFragment.class, TabTwitterFragment.class,
				TabFacebookFragment.class, TabYoutubeFragment.class};
		String[] urls = {"http://picasaweb.google.com/examplechannel", "http://twitter.com/examplechannel",
				"http://www.facebook.com/examplechannel", YOUTUBE};
		assertEquals(4, actionBar.getTabCount());
		// Startup alone must already have logged under the AirPlay tag.
		assertFalse(ShadowLog.getLogsForTag("AirPlay").isEmpty());

		// Seeds last with the tab-0 fragment, and the i == 0 pass skips the removal check.
		Fragment last = select(0);
		for (int i = 0; i < 4; i++) {
			assertEquals(icons[i], shadowOf(actionBar.getTabAt(i).getIcon()).getCreatedFromResId());
			Fragment shown = select(i);
			assertEquals(fragments[i], shown.getClass());
			assertEquals(urls[i], page(shown).getUrl());
			if (i > 0) {
				// For example, at i = 1 the galleries fragment must be gone once Twitter is
				// selected.
				assertFalse(last.isAdded());
			}
			last = shown;
		}
	}

	@Test
	public void youtubeTabLoadsStepsBackKeepsItsPageAndFallsBackOffline() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = page(select(3));
		ShadowWebView page = shadowOf(webView);
		assertEquals(YOUTUBE, webView.getUrl());
		// Robolectric clears logs between tests, so this counts only this test's entries.
		assertEquals(2, ShadowLog.getLogsForTag("AirPlay").size());

		// Progress below 100 shows a dialog, and reaching 100 dismisses it.
		page.getWebChromeClient().onProgressChanged(webView, 50);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		page.getWebChromeClient().onProgressChanged(webView, 100);
		assertFalse(dialog.isShowing());

		page.pushEntryToHistory(YOUTUBE);
		// With only the start page in history, back must go unhandled.
		assertFalse(pressBack(webView));
		page.pushEntryToHistory("http://www.youtube.com/watch?v=1");
		page.pushEntryToHistory("http://www.youtube.com/watch?v=3");
		// Now back is handled, stepping from v=3 to v=1.
		assertTrue(pressBack(webView));
		assertEquals("http://www.youtube.com/watch?v=1", webView.getUrl());
		page.pushEntryToHistory("http://www.youtube.com/watch?v=2");

		// Leaving the tab pauses the old WebView; returning gives a new WebView that must still
		// show v=2 and step back to v=1.
		select(0);
		assertTrue(page.wasOnPauseCalled());
		WebView restored = page(select(3));
		assertNotSame(webView, restored);
		assertEquals("http://www.youtube.com/watch?v=2", restored.getUrl());
		assertTrue(pressBack(restored));
		assertEquals("http://www.youtube.com/watch?v=1", restored.getUrl());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, a fresh activity's YouTube tab must load the bundled no-connection page.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("file:///android_asset/noConnection.html", page(select(3)).getUrl());
	}
}
