/*
 * Stand-in for the ad service's banner, which is not part of this game: a blank placeholder button
 * (stubs/resources/res/ad), no network and no URL, so onClickBannerAd still finds nothing to open.
 */
package game;

final class AdBanner
{
	private static Button banner;

	static Button get()
	{
		if(banner == null)
			banner = new Button((240 - 216) >> 1, 40, "/res/ad/banner0.png", "/res/ad/banner1.png");
		return banner;
	}
}
