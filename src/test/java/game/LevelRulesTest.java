/*
 * Builds the deck once through a new game, then builds 4000 boards for each of levels 1 to 20 and
 * checks each board against the rule that links its questions to its right cards. A level's
 * failures are collected rather than thrown, so one run reports every broken level. The second
 * case plays boards of levels 4 and 5 to check the order in which picks are accepted.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules each level's board rests on, over thousands of boards built as resetMode(5) builds
 * them, and the order in which the game accepts the right cards.
 */
public class LevelRulesTest
{
	/**
	 * Read once after the first game and indexed by deck position, which the checks compare
	 * against pos(suit, value).
	 */
	static Jack[] cards;

	/**
	 * Opening and then leaving a new game makes the canvas build its deck before it is read.
	 */
	@BeforeClass
	public static void deckBuilt()
	{
		Phone.startToMenu();
		Phone.tap(Phone.menu.butNewGame);
		Phone.waitFor(() -> Phone.dc.GAME_MODE == 1);
		Phone.key('#');
		Phone.waitFor(() -> Phone.dc.GAME_MODE == 0);
		cards = (Jack[]) Phone.get("cards");
	}

	@Test
	public void everyLevelLaysOutTheCardsItsPromptNames() throws Exception
	{
		PrintStream out = System.out;
		StringBuffer broken = new StringBuffer();
		// Output from 80000 board builds is discarded; the finally block restores System.out even
		// when a level fails.
		System.setOut(new PrintStream(new OutputStream() {public void write(int b) {}}));
		try
		{
			for(int level = 1; level <= 20; level++)
			{
				final int l = level;
				final Throwable[] failure = new Throwable[1];
				// Each level runs on its own daemon thread, so a build that never ends is reported
				// as frozen rather than hanging the test or keeping the JVM alive.
				Thread t = new Thread(() -> {
					try
					{
						for(int n = 0; n < 4000; n++)
							checkBoard(l);
					}
					catch (Throwable e) {failure[0] = e;}
				});
				t.setDaemon(true);
				t.start();
				t.join(20000);
				if(t.isAlive())
					broken.append("level " + level + " froze while building a board\n");
				else if(failure[0] != null)
					broken.append("level " + level + ": " + failure[0].getMessage() + "\n");
			}
		}
		finally {System.setOut(out);}
		assertEquals("", broken.toString());
	}

	/**
	 * Runs the two steps that build a board, then reads the board, the questions and the right
	 * deck positions; where carries all three into every failure message.
	 */
	private static void checkBoard(int level)
	{
		Phone.dc.level = level;
		Phone.call("resetLevel");
		Phone.call("getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards");
		Jack[] board = (Jack[]) Phone.get("displayCards");
		String[][] q = (String[][]) Phone.get("questions");
		int[] right = Phone.rightCards();
		String where = "questions " + show(q) + " right " + show(right) + " board " + show(board);

		assertEquals(12, board.length);
		Set<Integer> onBoard = new HashSet<Integer>();
		for(Jack j : board)
		{
			assertTrue("deck position " + j.index + " in " + where, j.index >= 0 && j.index < 52);
			assertTrue("card shown twice in " + where, onBoard.add(j.index));
		}
		Set<Integer> rights = new HashSet<Integer>();
		for(int r : right)
		{
			assertTrue("right card missing in " + where, onBoard.contains(r));
			assertTrue("right card asked twice in " + where, rights.add(r));
		}

		// q[i] is a value name and a suit number. Level 6 asks for the card one value above, so 5
		// of suit 2 expects pos(2, 6) = 31.
		for(int i = 0; i < right.length; i++)
		{
			int suit = Integer.parseInt(q[i][1]);
			int expected = -1;
			switch(level)
			{
			case 1: case 4: case 18: case 19: case 20:
				expected = pos(suit, value(q[i][0]));
				break;
			case 6:
				expected = pos(suit, value(q[i][0]) + 1);
				break;
			case 7:
				expected = pos(suit, value(q[i][0]) - 1);
				break;
			case 9:
				// The right card lies between two values that are two apart: "3 & 5" of suit 1
				// expects pos(1, 4) = 16.
				String[] pair = q[i][0].split(" & ");
				assertEquals(where, value(pair[0]) + 2, value(pair[1]));
				expected = pos(suit, value(pair[0]) + 1);
				// the two cards added above it stay in its suit
				assertTrue(where, onBoard.contains(right[i] + 1) && onBoard.contains(right[i] + 2));
				assertEquals(where, suit, cards[right[i] + 2].type);
				break;
			case 10:
				// Level 10 reads only the first question, and answer i lies i values above it, so
				// 7 of suit 1 gives 19, 20, 21.
				expected = pos(Integer.parseInt(q[0][1]), value(q[0][0]) + i);
				break;
			case 16: case 17:
				// On level 16 even answers are one value below the named card and odd ones one
				// value above; level 17 swaps this.
				boolean before = (i % 2 == 0) == (level == 16);
				expected = pos(suit, value(q[i][0]) + (before ? -1 : 1));
				break;
			// These levels ask for the lowest or highest card of a suit on the board. Level 11
			// wants the highest for the first two answers and the lowest after, level 12
			// alternates starting with the lowest, and level 13 alternates starting with the
			// highest.
			case 2: assertTrue(where, extreme(board, right[i], true)); break;
			case 3: assertTrue(where, extreme(board, right[i], false)); break;
			case 11: assertTrue(where, extreme(board, right[i], i >= 2)); break;
			case 12: assertTrue(where, extreme(board, right[i], i % 2 == 0)); break;
			case 13: assertTrue(where, extreme(board, right[i], i % 2 == 1)); break;
			case 14: assertTrue(where, extreme(board, right[i], true)); break;
			case 15: assertTrue(where, extreme(board, right[i], false)); break;
			}
			// expected stays -1 for the extreme levels and for levels 5 and 8, which are checked
			// after the loop.
			if(expected >= 0)
				assertEquals(where, expected, right[i]);
			if(level >= 11 && level <= 15)
				assertEquals(where, suit, cards[right[i]].type);
		}

		// every card of the asked suit with the asked parity is a right card, and no other
		if(level == 5 || level == 8)
			for(Jack j : board)
				assertEquals(where, cards[j.index].type == Integer.parseInt(q[0][1])
						&& cards[j.index].index % 2 == (level == 5 ? 1 : 0), rights.contains(j.index));
		// one right card a suit on 11 to 15, and on 14 and 15 every suit on the board has one
		if(level >= 11 && level <= 15)
			for(Jack j : board)
			{
				// On 14 and 15 every suit on the board must have a right card; on 11 to 13 the
				// loop still runs, but its assertion cannot fail.
				boolean hasRight = false;
				for(int r : right)
					hasRight |= cards[r].type == cards[j.index].type;
				assertTrue(where, hasRight || level < 14);
			}
		// A difference below 2 between two right cards of one suit would mean the same or
		// neighbouring values, which is not allowed.
		if(level == 16 || level == 17)
			for(int a = 0; a < right.length; a++)
				for(int b = a + 1; b < right.length; b++)
					assertFalse(where, cards[right[a]].type == cards[right[b]].type
							&& Math.abs(right[a] - right[b]) < 2);
	}

	@Test
	public void orderedLevelsTakeQuestionOrderOthersAnyOrderOnce()
	{
		// level 4 asks for its two cards in question order
		Phone.board(4);
		// Picking the second card first ends the round as wrong.
		Phone.pick(Phone.rightCards()[1]);
		assertWrongResult();
		Phone.board(4);
		Phone.pick(Phone.rightCards()[0]);
		Phone.pick(Phone.rightCards()[1]);
		assertEquals(3, Phone.dc.GAME_MODE);
		// level 5 takes its odd cards in any order, but each only once
		Phone.board(5);
		// Level 5 accepts its right cards in reverse order.
		Phone.pick(Phone.rightCards()[1]);
		Phone.pick(Phone.rightCards()[0]);
		assertEquals(3, Phone.dc.GAME_MODE);
		Phone.board(5);
		Phone.pick(Phone.rightCards()[0]);
		// The same card picked twice counts as wrong, because each card is accepted only once.
		Phone.pick(Phone.rightCards()[0]);
		assertWrongResult();
	}

	private static void assertWrongResult()
	{
		assertEquals(1, Phone.dc.GAME_MODE);
		assertEquals(3, Phone.dc.PLAY_MODE);
		assertFalse((Boolean) Phone.get("isRight"));
	}

	/** Whether card is the lowest (or highest) card of its suit on the board. */
	private static boolean extreme(Jack[] board, int card, boolean lowest)
	{
		// Compares deck positions, which order a suit's cards by value, as pos shows.
		for(Jack j : board)
			if(j.index != card && cards[j.index].type == cards[card].type
					&& (lowest ? j.index < card : j.index > card))
				return false;
		return true;
	}

	/**
	 * Ace of suit 0 maps to 0 and King of suit 3 to 3*13+13-1 = 51.
	 */
	private static int pos(int suit, int value)
	{
		return suit * 13 + value - 1;
	}

	/**
	 * Any other name must be a numeral, or parseInt throws and fails that board.
	 */
	private static int value(String name)
	{
		if(name.equals("Ace")) return 1;
		if(name.equals("Jack")) return 11;
		if(name.equals("Queen")) return 12;
		if(name.equals("King")) return 13;
		return Integer.parseInt(name);
	}

	/**
	 * Anything that is neither an int array nor a Jack array is taken as the question table.
	 */
	private static String show(Object o)
	{
		StringBuffer b = new StringBuffer("[");
		if(o instanceof int[])
			for(int v : (int[]) o) b.append(v).append(' ');
		else if(o instanceof Jack[])
			for(Jack j : (Jack[]) o) b.append(j.index).append(' ');
		else
			for(String[] s : (String[][]) o) b.append(s[0]).append(" of ").append(s[1]).append(", ");
		return b.append(']').toString();
	}
}
