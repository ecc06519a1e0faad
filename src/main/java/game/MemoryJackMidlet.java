/*
 * Shows the game by creating one DisplayableCanvas on first start and making it current; later
 * starts reuse the static canvas, and exit ends the MIDlet through notifyDestroyed.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MemoryJackMidlet extends MIDlet
{
	private static DisplayableCanvas canvas;
	static MemoryJackMidlet instance;
	Display dis;
	
	public MemoryJackMidlet()
	{
		instance = this;
	}

	public final void startApp() 
	{
		if(canvas == null)
			canvas = new DisplayableCanvas(instance);
		
		dis = Display.getDisplay(instance);
		dis.setCurrent(canvas);
	}
	
	protected final void pauseApp() 
	{
		
	}

	public final void destroyApp(boolean unconditional) {}
	
	public final void exit() 
	{
		notifyDestroyed();
	}
		
}
