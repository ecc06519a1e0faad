package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The bitmap numbers that show the level and the seconds, drawn by the game's own DrawString. */
public class DrawStringTest
{
	@Test
	public void numbersKeepTheirSpacingInEveryAlignment()
	{
		Phone.startToMenu();
		DrawString drawer = (DrawString) Phone.get("textDrawer");

		// right-aligned with its last digit at x 100 covers what left-aligned from x 93 covers
		Image left = black();
		drawer.drawNumber("11", left.getGraphics(), 93, 0, 0, 0);
		Image right = black();
		// An offset of 7 is one digit's advance: the left copy's second digit starts at 100.
		drawer.drawNumber("11", right.getGraphics(), 100, 0, 0, 2);
		for(int x = 80; x < 115; x++)
			assertEquals("x " + x, Phone.pixel(left, x, 5), Phone.pixel(right, x, 5));

		// a sign is skipped when centring, as it is when drawing
		Image centred = black();
		// Alignment 2 is not a Graphics constant, while HCENTER is.
		drawer.drawNumber("-5", centred.getGraphics(), 120, 0, 0, Graphics.HCENTER);
		assertEquals(0, Phone.pixel(centred, 100, 5));
		assertEquals(Phone.pixel(left, 95, 5), Phone.pixel(centred, 120, 5));
	}

	private static Image black()
	{
		Image img = Image.createImage(240, 20);
		// A new mutable image is white and its Graphics draws in black, so this leaves it all
		// black.
		img.getGraphics().fillRect(0, 0, 240, 20);
		return img;
	}
}
