/*
 * Plays games in one emulator started once for the class; after each case, backToMenu brings the
 * canvas back to the main menu, first leaving a finished level through Next. The cases cover the
 * question screen and then the board, right and wrong picks by key and touch, moving up levels,
 * time running out, leaving and continuing mid-round, finishing level 20, and pausing through
 * hideNotify.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Playing a game: each case starts from the main menu and leaves back to it. */
public class PlayTest
{
	static DisplayableCanvas dc;
	static MainMenu menu;

	@BeforeClass
	public static void start()
	{
		dc = Phone.startToMenu();
		menu = Phone.menu;
	}

	@After
	public void backToMenu()
	{
		if(dc.GAME_MODE == 3)
		{
			// On a finished level, 8 then 5 chooses Next, which opens the following level in
			// GAME_MODE 1.
			Phone.key('8');
			Phone.key('5');
			Phone.waitFor(() -> dc.GAME_MODE == 1);
		}
		if(dc.GAME_MODE != 0)
		{
			// Waits for counter to pass 10, as the cases themselves do on result screens, before #
			// returns to the menu.
			Phone.waitFor(() -> dc.counter > 10);
			Phone.key('#');
			Phone.waitFor(() -> dc.GAME_MODE == 0);
		}
	}

	private static Jack[] board()
	{
		return (Jack[]) Phone.get("displayCards");
	}

	/**
	 * Board slots of type 1 are the ones the first level accepts; any other slot is a wrong pick.
	 * The method throws if every slot is right.
	 */
	private static int wrongCard()
	{
		for(Jack j : board())
			if(j.type != 1)
				return j.index;
		throw new AssertionError();
	}

	@Test
	public void newGameShowsTheQuestionThenTheBoard()
	{
		menu.selectIndex = 1;
		Phone.key('5');
		Phone.waitFor(() -> dc.GAME_MODE == 1);
		assertEquals(1, dc.level);
		assertEquals(0, dc.PLAY_MODE);
		Set<Integer> deck = new HashSet<Integer>();
		// Each card's suit * 13 + value - 1 must give 52 distinct positions, so the deck holds
		// every card exactly once.
		for(Jack card : (Jack[]) Phone.get("cards"))
			deck.add(card.type * 13 + card.index - 1);
		assertEquals(52, deck.size());
		assertEquals(0x303870, Phone.pixel(Phone.screen(), 120, 220));
		Phone.tap((Button) Phone.get("buttonPlay"));
		assertEquals(1, dc.PLAY_MODE);
		assertEquals(12, board().length);
		assertEquals(0xF8F8F8, Phone.pixel(Phone.screen(), 70, 60));
	}

	@Test
	public void pickingTheRightCardsAccomplishesTheLevel()
	{
		Phone.newGameBoard();
		// by keys: down to the right card's row, right to its column, select
		int slot = 0;
		while(board()[slot].type != 1)
			slot++;
		for(int i = 0; i < slot / 4; i++)
			Phone.key('8');
		for(int i = 0; i < slot % 4; i++)
			Phone.key('6');
		Phone.key('5');
		// One pick ends level 1; the picked slot's state becomes 3.
		assertEquals(3, board()[slot].state);
		assertEquals(3, dc.GAME_MODE);

		// by touch, on a level of two cards
		Phone.board(4);
		Phone.pick(Phone.rightCards()[0]);
		// After the first of two right cards, the round stays in GAME_MODE 1.
		assertEquals(1, dc.GAME_MODE);
		Phone.pick(Phone.rightCards()[1]);
		assertEquals(3, dc.GAME_MODE);
	}

	@Test
	public void nextLevelFollowsEachLevelAccomplishedScreen()
	{
		Phone.newGameBoard();
		for(int level = 1; level <= 3; level++)
		{
			assertEquals(level, dc.level);
			for(int card : Phone.rightCards())
				Phone.pick(card);
			assertEquals(3, dc.GAME_MODE);
			// the banner stand-in is highlighted first, then Next
			assertEquals(0xF0C020, Phone.pixel(Phone.screen(), 120, 50));
			Phone.key('8');
			assertEquals(0xF0C020, Phone.pixel(Phone.screen(), 120, 300));
			// Levels 1 and 2 take Next by key, and level 3 by a tap at (120, 300).
			if(level < 3)
				Phone.key('5');
			else
				Phone.tap(120, 300);
			Phone.waitFor(() -> dc.GAME_MODE == 1);
			assertEquals(level + 1, dc.level);
			assertEquals(0, dc.PLAY_MODE);
			// * opens the next level's board from its question screen.
			Phone.key('*');
		}
	}

	@Test
	public void wrongPickShowsWrongPlaysTheClipAndBackReplays()
	{
		// With sound off, the wrong pick leaves player2 null; a later wrong pick with sound on
		// creates it.
		menu.soundOn = false;
		Phone.newGameBoard();
		Phone.pick(wrongCard());
		assertEquals(3, dc.PLAY_MODE);
		assertFalse((Boolean) Phone.get("isRight"));
		assertNull(Phone.get("player2"));
		assertEquals(0xC02020, Phone.pixel(Phone.screen(), 120, 160));

		Jack[] before = board();
		Phone.waitFor(() -> dc.counter > 10);
		// * on the wrong result rebuilds the board, so a new displayCards array is expected.
		Phone.key('*');
		Phone.waitFor(() -> dc.GAME_MODE == 1);
		assertEquals(0, dc.PLAY_MODE);
		assertNotSame(before, board());

		menu.soundOn = true;
		// This * opens the rebuilt board before the second wrong pick.
		Phone.key('*');
		Phone.pick(wrongCard());
		assertEquals(3, dc.PLAY_MODE);
		assertNotNull(Phone.get("player2"));
	}

	@Test
	public void timeUpShowsTimesUpAndBackReplays()
	{
		Phone.newGameBoard();
		// Without any pick, the round runs out on its own into PLAY_MODE 3 and leaves isRight
		// true.
		Phone.waitFor(() -> dc.PLAY_MODE == 3);
		assertTrue((Boolean) Phone.get("isRight"));
		assertEquals(0xE08020, Phone.pixel(Phone.screen(), 120, 160));
		Jack[] before = board();
		Phone.waitFor(() -> dc.counter > 10);
		Phone.tap(((Button) Phone.get("buttonBack")));
		Phone.waitFor(() -> dc.GAME_MODE == 1);
		assertNotSame(before, board());
	}

	@Test
	public void leavingMidRoundOffersContinueToTheSameRound()
	{
		Phone.newGameBoard();
		Jack[] round = board();
		// # mid-round keeps Continue; from selection 1, key 2 reaches index 0, and 5 resumes the
		// same board array in PLAY_MODE 1.
		Phone.key('#');
		assertEquals(0, dc.GAME_MODE);
		assertTrue(menu.isContinue);
		Phone.key('2');
		assertEquals(0, menu.selectIndex);
		Phone.key('5');
		assertEquals(1, dc.GAME_MODE);
		assertEquals(1, dc.PLAY_MODE);
		assertSame(round, board());
	}

	@Test
	public void finishingLevel20ShowsCongratulationThenTheMenuWithoutContinue()
	{
		Phone.newGameBoard();
		// Jumps from a running game straight to level 20; finishing it gives GAME_MODE 4.
		Phone.board(20);
		for(int card : Phone.rightCards())
			Phone.pick(card);
		assertEquals(4, dc.GAME_MODE);
		assertEquals(0xE0C030, Phone.pixel(Phone.screen(), 120, 200));
		Phone.waitFor(() -> dc.counter > 10);
		// Home from there clears isContinue, so the finished game is not offered again.
		Phone.tap(menu.buttonHome);
		Phone.waitFor(() -> dc.GAME_MODE == 0);
		assertFalse(menu.isContinue);
	}

	@Test
	public void pauseMidRoundStoresSettingsAndGoesToTheMenuWithContinue() throws Exception
	{
		menu.soundOn = true;
		Phone.newGameBoard();
		menu.vibrateOn = false;
		// hideNotify goes to the menu with Continue and stores sound as on, while soundOn stays
		// false until showNotify.
		dc.hideNotify();
		assertEquals(0, dc.GAME_MODE);
		assertTrue(menu.isContinue);
		assertFalse(menu.soundOn);
		assertArrayEquals(new byte[] {1, 0}, OptionsTest.stored());
		dc.showNotify();
		assertTrue(menu.soundOn);
		// Puts both flags and the store back to on for the later cases.
		menu.vibrateOn = true;
		menu.storeSettings();
	}
}
