package game;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator headless, as the host does, and drives its canvas with the
 * key and pointer events a user gives. Private state is read by reflection.
 */
final class Phone
{
	static DisplayableCanvas dc;
	static MainMenu menu;

	static DisplayableCanvas start(int width, int height)
	{
		// The two numbers after --resizableDevice set the screen width and height.
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "" + width, "" + height,
				"game.MemoryJackMidlet"});
		// Waits until the MIDlet has set its canvas as the current displayable.
		waitFor(() -> MemoryJackMidlet.instance != null && MemoryJackMidlet.instance.dis != null
				&& MemoryJackMidlet.instance.dis.getCurrent() != null);
		dc = (DisplayableCanvas) MemoryJackMidlet.instance.dis.getCurrent();
		menu = (MainMenu) get("menu");
		return dc;
	}

	/** Starts the game at 240x320 and waits for the main menu. */
	static DisplayableCanvas startToMenu()
	{
		start(240, 320);
		// GAME_MODE 0 with MENU_MODE 1 is the main menu.
		waitFor(() -> dc.GAME_MODE == 0 && menu.MENU_MODE == 1);
		return dc;
	}

	static void waitFor(BooleanSupplier condition)
	{
		// Any wait fails after 20 s instead of hanging.
		long end = System.currentTimeMillis() + 20000;
		while(!condition.getAsBoolean())
		{
			if(System.currentTimeMillis() > end)
				fail("timed out");
			sleep(5);
		}
	}

	static void sleep(long ms)
	{
		try {Thread.sleep(ms);} catch (InterruptedException e) {throw new RuntimeException(e);}
	}

	/** Waits for n passes of the frame loop. */
	static void frames(int n)
	{
		for(int i = 0; i < n; i++)
		{
			// The counter changes once each pass of the frame loop.
			int c = dc.counter;
			waitFor(() -> dc.counter != c);
		}
	}

	/** Presses a key just after a frame, waits until the frame loop has taken it, then releases it. */
	static void key(int code)
	{
		// Pressing just after a frame gives the loop a whole pass to see the key.
		frames(1);
		sleep(5);
		dc.keyPressed(code);
		// KEY back at 0 shows the loop has taken the key; releasing sooner could lose it.
		waitFor(() -> dc.KEY == 0);
		dc.keyReleased(code);
	}

	static void tap(int x, int y)
	{
		dc.pointerPressed(x, y);
		dc.pointerReleased(x, y);
	}

	static void tap(Button b)
	{
		// One pixel in from the top-left corner, which Button counts as inside.
		tap(b.x + 1, b.y + 1);
	}

	/** Paints the canvas into an image of the screen's size, as the host's repaint would. */
	static Image screen()
	{
		Image img = Image.createImage(dc.getWidth(), dc.getHeight());
		dc.paint(img.getGraphics());
		return img;
	}

	static int pixel(Image img, int x, int y)
	{
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Drops alpha, so pixels compare with plain 0xRRGGBB values.
		return rgb[0] & 0xffffff;
	}

	/** Plays a new game from the main menu up to its board. */
	static void newGameBoard()
	{
		tap(menu.butNewGame);
		waitFor(() -> dc.GAME_MODE == 1);
		// '*' leaves the question for the board, PLAY_MODE 0 to 1.
		key('*');
		waitFor(() -> dc.PLAY_MODE == 1);
	}

	/** Builds a board of the given level the way a replay does, and opens it. */
	static void board(int level)
	{
		dc.level = level;
		call("resetMode", 5);
		waitFor(() -> dc.GAME_MODE == 1);
		key('*');
		waitFor(() -> dc.PLAY_MODE == 1);
	}

	/** Taps the board slot that holds deck position card, on the board as last painted. */
	static void pick(int card)
	{
		// Painting places the slots, so their x and y match the screen.
		screen();
		Jack[] slots = (Jack[]) get("displayCards");
		for(int i = 0; i < slots.length; i++)
			if(slots[i].index == card)
			{
				tap(slots[i].x + 1, slots[i].y + 1);
				return;
			}
		fail("card " + card + " is not on the board");
	}

	static int[] rightCards()
	{
		return (int[]) get("rightCardIndexes");
	}

	static Object get(String name)
	{
		try
		{
			Field f = field(name);
			return f.get(dc);
		}
		catch (Exception e) {throw new RuntimeException(e);}
	}

	private static Field field(String name) throws NoSuchFieldException
	{
		// Only fields declared on DisplayableCanvas itself are found, not inherited ones.
		Field f = DisplayableCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static void call(String name, Object... args)
	{
		try
		{
			// The first method with that name and argument count is called, so overloads of equal
			// count are not told apart.
			for(Method m : DisplayableCanvas.class.getDeclaredMethods())
				if(m.getName().equals(name) && m.getParameterCount() == args.length)
				{
					m.setAccessible(true);
					// Boxed arguments such as Integer 5 are unboxed to int parameters.
					m.invoke(dc, args);
					return;
				}
			fail("no method " + name);
		}
		catch (Exception e) {throw new RuntimeException(e);}
	}
}
