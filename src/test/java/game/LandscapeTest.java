/*
 * Starts the game on a 320x240 screen and checks that the frame loop never advances, a pressed key
 * is not kept, and a white screen shows a message of several lines inside a ten-pixel side margin.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LandscapeTest
{
	@Test
	public void landscapeShowsTheMessageAndTheLoopIdles()
	{
		DisplayableCanvas dc = Phone.start(320, 240);
		Phone.sleep(500);
		// counter is still 0 after half a second, so no frame has run.
		assertEquals(0, dc.counter);
		dc.keyPressed('5');
		assertEquals(0, dc.KEY);

		Image screen = Phone.screen();
		assertEquals(0xffffff, Phone.pixel(screen, 0, 0));
		int top = 240, bottom = 0;
		for(int y = 0; y < 240; y++)
			for(int x = 0; x < 320; x++)
				if(Phone.pixel(screen, x, y) != 0xffffff)
				{
					assertTrue("drawn outside the text area at " + x, x >= 10 && x < 310);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		// the message is there, and too long for one line
		assertTrue(bottom - top > SystemFont.font2.getHeight());
	}
}
