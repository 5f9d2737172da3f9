/*
 * Web tab fixed to the channel's Twitter page.
 */
package sasha.grey.best.fan.app;

public class TabTwitterFragment extends TabWebPageFragment {

	public TabTwitterFragment() {
		super("http://twitter.com/examplechannel");
	}
}
