/*
 * Web tab fixed to the channel's Facebook page.
 */
package sasha.grey.best.fan.app;

public class TabFacebookFragment extends TabWebPageFragment {

	public TabFacebookFragment() {
		super("http://www.facebook.com/examplechannel");
	}
}
