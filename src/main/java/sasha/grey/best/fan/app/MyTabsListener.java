/*
 * Tab listener holding one fragment: it adds that fragment when its tab is selected and removes it
 * when the tab is unselected, and reselection changes nothing.
 */
package sasha.grey.best.fan.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * Shows its fragment in activity_main's container while its tab is selected.
 */
public class MyTabsListener implements ActionBar.TabListener {

	/**
	 * Held for the listener's lifetime, so every selection re-adds this same instance.
	 */
	private final Fragment fragment;

	public MyTabsListener(Fragment fragment) {
		this.fragment = fragment;
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		ft.add(R.id.fragment_container, fragment);
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		ft.remove(fragment);
	}

	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
