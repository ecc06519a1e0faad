/*
 * Opens options, toggles sound and vibration by key and by touch, and checks that each change is
 * written at once to the GameSettings store as two bytes, sound first and then vibration, with 1
 * meaning on.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class OptionsTest
{
	/**
	 * Requires exactly one record, so each toggle must rewrite record 1 rather than add a record.
	 */
	static byte[] stored() throws Exception
	{
		RecordStore rs = RecordStore.openRecordStore("GameSettings", false);
		assertEquals(1, rs.getNumRecords());
		byte[] b = rs.getRecord(1);
		rs.closeRecordStore();
		return b;
	}

	@Test
	public void soundAndVibrationToggleAndAreStored() throws Exception
	{
		Phone.startToMenu();
		MainMenu menu = Phone.menu;
		Phone.key('8');
		Phone.key('5');
		assertEquals(2, menu.MENU_MODE);
		Phone.screen();

		// In options the selection starts on sound, and 8 moves it to vibration.
		Phone.key('5');
		assertFalse(menu.soundOn);
		assertArrayEquals(new byte[] {0, 1}, stored());
		Phone.key('8');
		Phone.key('5');
		assertFalse(menu.vibrateOn);
		assertArrayEquals(new byte[] {0, 0}, stored());
		// a new start reads the stored flags back
		menu.soundOn = menu.vibrateOn = true;
		menu.readSettings();
		assertFalse(menu.soundOn);
		assertFalse(menu.vibrateOn);

		Phone.screen();
		Phone.tap(menu.butSoundoff);
		Phone.tap(menu.butVibrateoff);
		assertTrue(menu.soundOn && menu.vibrateOn);
		assertArrayEquals(new byte[] {1, 1}, stored());

		Phone.tap(menu.buttonHome);
		assertEquals(1, menu.MENU_MODE);
		Phone.tap(menu.butOption);
		assertEquals(2, menu.MENU_MODE);
		Phone.key('#');
		assertEquals(1, menu.MENU_MODE);
	}
}
