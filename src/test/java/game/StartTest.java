/*
 * Follows start-up by frame count: a logo on white, then a splash that is not white, both with
 * MENU_MODE 0, and then the main menu after more than 60 frames.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
	@Test
	public void logoThenSplashThenMainMenu()
	{
		Phone.start(240, 320);
		MainMenu menu = Phone.menu;
		Phone.waitFor(() -> Phone.dc.counter > 2);
		assertEquals(0, menu.MENU_MODE);
		// the logo screen is white around the logo
		assertEquals(0xffffff, Phone.pixel(Phone.screen(), 0, 0));
		Phone.waitFor(() -> Phone.dc.counter > 45);
		assertEquals(0, menu.MENU_MODE);
		assertTrue(Phone.pixel(Phone.screen(), 0, 0) != 0xffffff);
		Phone.waitFor(() -> menu.MENU_MODE == 1);
		assertTrue(Phone.dc.counter > 60);
		// The menu's buttons exist once MENU_MODE is 1.
		assertNotNull(menu.butNewGame);
		Phone.screen();
	}
}
