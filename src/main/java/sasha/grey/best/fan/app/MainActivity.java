package sasha.grey.best.fan.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gpcpcrrq.lozpneiv134054.AirPlay;

/**
 * Hosts four action-bar tabs, each switching in its own fragment through MyTabsListener.
 */
public class MainActivity extends SherlockFragmentActivity {
	
	public static Context appContext;
	
	private AirPlay airPlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Stored in a static field so other classes can reach the application context; it is set
		// before any tab fragment is created.
		appContext = getApplicationContext();
		//first, ad stuff
		airPlay = new AirPlay(this, null, BuildConfig.DEBUG);

		final ActionBar actionBar = getSupportActionBar();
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

		Fragment f1 = new TabGalleriesFragment();

		Fragment f2 = new TabTwitterFragment();

		Fragment f3 = new TabYoutubeFragment();

		Fragment f4 = new TabFacebookFragment();

		t1.setTabListener(new MyTabsListener(f1));
		t2.setTabListener(new MyTabsListener(f2));
		// f3 is the YouTube fragment and f4 the Facebook one, so the crossed indices match each
		// fragment to its tab icon.
		t3.setTabListener(new MyTabsListener(f4));
		t4.setTabListener(new MyTabsListener(f3));

		actionBar.addTab(t1);
		actionBar.addTab(t2);
		actionBar.addTab(t3);
		actionBar.addTab(t4);
		
		// Runs only after all tabs have been added.
		airPlay.startSmartWallAd();
	}

}
