package game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The device's system font, for the messages that the bitmap fonts do not draw.
 */
public final class SystemFont
{
	static final Font font2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	/**
	 * Draws text in font2, word-wrapped to width, line under line from (x, y), with lineGap extra
	 * pixels between the lines.
	 */
	public static void drawText(String text, Graphics g, int x, int y, int width, int lineGap)
	{
		g.setFont(font2);
		int start = 0;
		// An empty text draws nothing and leaves y as it was.
		while(start < text.length())
		{
			// take words while the line still fits; a single word wider than the line stands alone
			int end = start;
			int next = text.indexOf(' ', start);
			while(true)
			{
				int wordEnd = next < 0 ? text.length() : next;
				// The end > start check takes at least one word, so every pass moves start on.
				if(end > start && font2.substringWidth(text, start, wordEnd - start) > width)
					break;
				end = wordEnd;
				if(next < 0)
					break;
				next = text.indexOf(' ', next + 1);
			}
			g.drawSubstring(text, start, end - start, x, y, Graphics.TOP | Graphics.LEFT);
			y += font2.getHeight() + lineGap;
			// Skips the one space at the break; at the text's end start passes length and ends the
			// loop.
			start = end + 1;
		}
	}
}
