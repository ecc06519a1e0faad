/*
 * Checks that choosing the fifth menu entry stores the sound and vibration flags and ends the
 * MIDlet.
 */
package game;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void exitStoresSettingsAndDestroysTheMidlet() throws Exception
	{
		Phone.startToMenu();
		Phone.menu.vibrateOn = false;
		// Four presses of 8 move the selection from 1 to 5.
		for(int i = 0; i < 4; i++)
			Phone.key('8');
		Phone.key('5');
		Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != MemoryJackMidlet.instance);
		assertArrayEquals(new byte[] {1, 0}, OptionsTest.stored());
	}
}
