package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button, or an invisible touch area. buttonState 0 draws the normal image and 1 the
 * highlighted one where there is one; the menu and board code set it directly.
 */
public final class Button
{
	int x, y, width, height;
	int buttonState;
	int nameX, nameY;
	String name;
	Image imgButton, imgHighlighted;

	/**
	 * Loads both images from the class path; highlightedImage may be null. The size comes from the
	 * image.
	 */
	public Button(int x, int y, String image, String highlightedImage)
	{
		// Without an image the catch leaves width and height at 0, so the button is never hit and
		// paint draws nothing.
		this.x = x;
		this.y = y;
		try
		{
			imgButton = Image.createImage(image);
			if(highlightedImage != null)
				imgHighlighted = Image.createImage(highlightedImage);
			width = imgButton.getWidth();
			height = imgButton.getHeight();
		}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * A touch area with no image of its own; the last two arguments are not read.
	 */
	public Button(int x, int y, int width, int height, int unused1, int unused2)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final void setXY(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public final void paint(Graphics g)
	{
		paint(g, x, y);
	}

	/**
	 * Drawing at another point does not move the touch area, which stays at the x and y fields.
	 */
	public final void paint(Graphics g, int x, int y)
	{
		// Anchor 20 is Graphics.TOP | Graphics.LEFT.
		Image img = (buttonState == 1 && imgHighlighted != null) ? imgHighlighted : imgButton;
		if(img != null)
			g.drawImage(img, x, y, 20);
	}

	private boolean contains(int px, int py)
	{
		// Left and top edges are inside, right and bottom outside; a 0 width never matches.
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/**
	 * True when the point lies on the button, which then shows pressed.
	 */
	public final boolean isPressed(int px, int py)
	{
		if(contains(px, py))
		{
			buttonState = 1;
			return true;
		}
		return false;
	}

	/**
	 * True when the point lies on the button; the pressed state is cleared either way.
	 */
	public final boolean isReleased(int px, int py)
	{
		// Cleared even off the button, so dragging away drops the highlight.
		buttonState = 0;
		return contains(px, py);
	}
}
