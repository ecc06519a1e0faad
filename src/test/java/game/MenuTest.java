/*
 * Walks the main menu by keys and touch: how the selection wraps, how options and help are entered
 * and left, and how Continue at index 0 joins the cycle once a game has been left.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest
{
	@Test
	public void selectionWrapsAndRunsByKeysAndTouch()
	{
		DisplayableCanvas dc = Phone.startToMenu();
		MainMenu menu = Phone.menu;
		assertEquals(1, menu.selectIndex);
		// without Continue the selection skips index 0
		Phone.key('2');
		assertEquals(6, menu.selectIndex);
		Phone.key('8');
		assertEquals(1, menu.selectIndex);
		Phone.key('8');
		Phone.key('5');
		assertEquals(2, menu.MENU_MODE);
		Phone.key('#');
		assertEquals(1, menu.MENU_MODE);
		// Tapping a button also moves the selection to that button's entry.
		Phone.tap(menu.butHelp);
		assertEquals(3, menu.selectIndex);
		assertEquals(3, menu.MENU_MODE);
		Phone.key('#');

		// once a game is left, Continue is offered and the selection reaches it
		Phone.tap(menu.butNewGame);
		Phone.waitFor(() -> dc.GAME_MODE == 1);
		Phone.key('#');
		Phone.waitFor(() -> dc.GAME_MODE == 0);
		Phone.screen();
		Phone.key('2');
		assertEquals(0, menu.selectIndex);
		// With Continue offered, index 0 now sits between 6 and 1 in the cycle.
		Phone.key('2');
		assertEquals(6, menu.selectIndex);
		Phone.key('8');
		assertEquals(0, menu.selectIndex);
		Phone.tap(menu.butContinue);
		assertEquals(1, dc.GAME_MODE);
	}
}
