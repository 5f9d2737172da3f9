/*
 * Sets up the app's main screen as an action bar with four tabs, each tab showing one fragment,
 * and starts an AirPlay ad object before and after the tab setup. onCreate builds the tabs, pairs
 * each with its fragment through a MyTabsListener, adds them in display order and then starts the
 * smart-wall ad.
 */
package sasha.grey.best.fan.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gpcpcrrq.lozpneiv134054.AirPlay;

public class MainActivity extends SherlockFragmentActivity {
	
	/**
	 * Static copy of the application context, which outlives the activity; it stays null until the
	 * first onCreate runs.
	 */
	public static Context appContext;
	
	private AirPlay airPlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		appContext = getApplicationContext();
		//first, ad stuff
		airPlay = new AirPlay(this, null, BuildConfig.DEBUG);

		final ActionBar actionBar = getSupportActionBar();
		// The bar must be in tab navigation mode for the tabs added below to show as tabs.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		String tabLabel = getResources().getString(R.string.label_gallery);
		ActionBar.Tab t1 = actionBar.newTab();
        t1.setIcon(R.drawable.picasa);

		tabLabel = getResources().getString(R.string.label_twitter);
		ActionBar.Tab t2 = actionBar.newTab();
        t2.setIcon(R.drawable.twitter);

		tabLabel = getResources().getString(R.string.label_facebook);
		ActionBar.Tab t3 = actionBar.newTab();
        t3.setIcon(R.drawable.facebook);

		tabLabel = getResources().getString(R.string.label_youtube);
		ActionBar.Tab t4 = actionBar.newTab();
		t4.setIcon(R.drawable.youtube);

		Fragment galleriesFragment = new TabGalleriesFragment();

		Fragment twitterFragment = new TabTwitterFragment();

		Fragment youtubeFragment = new TabYoutubeFragment();

		Fragment facebookFragment = new TabFacebookFragment();

		// The listener pairing, not the order the fragments were created in, decides each tab's
		// page: t3 shows Facebook and t4 shows YouTube.
		t1.setTabListener(new MyTabsListener(galleriesFragment));
		t2.setTabListener(new MyTabsListener(twitterFragment));
		t3.setTabListener(new MyTabsListener(facebookFragment));
		t4.setTabListener(new MyTabsListener(youtubeFragment));

		// Tabs appear in the order they are added (gallery, Twitter, Facebook, YouTube), and the
		// first tab added becomes the selected one.
		actionBar.addTab(t1);
		actionBar.addTab(t2);
		actionBar.addTab(t3);
		actionBar.addTab(t4);
		
		airPlay.startSmartWallAd();
	}

}
