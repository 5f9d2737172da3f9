/*
 * Web tab fixed to the channel's Picasa web album page.
 */
package sasha.grey.best.fan.app;

public class TabGalleriesFragment extends TabWebPageFragment {

	public TabGalleriesFragment() {
		super("http://picasaweb.google.com/examplechannel");
	}
}
