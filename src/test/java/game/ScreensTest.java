package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The help and about screens, each opened from the menu and left again. */
public class ScreensTest
{
	@Test
	public void helpShowsItsTextAndGoesBack()
	{
		Phone.startToMenu();
		MainMenu menu = Phone.menu;
		// Two steps down from entry 1 reach Help, MENU_MODE 3.
		Phone.key('8');
		Phone.key('8');
		Phone.key('5');
		assertEquals(3, menu.MENU_MODE);
		Image screen = Phone.screen();
		assertEquals(0x80A0E0, Phone.pixel(screen, 120, 20));
		assertEquals(0xD0D0D0, Phone.pixel(screen, 120, 60));
		Phone.key('#');
		assertEquals(1, menu.MENU_MODE);

		// about: menu entry 4, back by the home button
		Phone.tap(menu.butAbout);
		// About is MENU_MODE 4 and left by the home button.
		assertEquals(4, menu.MENU_MODE);
		screen = Phone.screen();
		assertEquals(0xA0A0A0, Phone.pixel(screen, 120, 125));
		assertEquals(0xC03030, Phone.pixel(screen, 120, 150));
		Phone.tap(menu.buttonHome);
		assertEquals(1, menu.MENU_MODE);
	}
}
