package sasha.grey.best.fan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String YOUTUBE = "http://www.youtube.com/user/examplechannel";

	private MainActivity activity;

	private Fragment select(int index) {
		ActionBar actionBar = activity.getSupportActionBar();
		actionBar.selectTab(actionBar.getTabAt(index));
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private static WebView page(Fragment fragment) {
		View view = fragment.getView();
		while (!(view instanceof WebView)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		return (WebView) view;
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
		assertFalse(ShadowLog.getLogsForTag("AirPlay").isEmpty());

		Fragment last = select(0);
		for (int i = 0; i < 4; i++) {
			assertEquals(icons[i], shadowOf(actionBar.getTabAt(i).getIcon()).getCreatedFromResId());
			Fragment shown = select(i);
			assertEquals(fragments[i], shown.getClass());
			assertEquals(urls[i], page(shown).getUrl());
			if (i > 0) {
				assertFalse(last.isAdded());
			}
			last = shown;
		}
	}
}
