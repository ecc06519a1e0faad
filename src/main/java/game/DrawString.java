package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawString
{
    private String digits = "0123456789";
    private Image imgFont[], imgNumber[];
    private byte numW[][] = {{11,11,11,11,11,11,11,11,11,11}, {14,14,14,14,14,14,14,14,14,14}, {15,15,15,15,15,15,15,15,15,15}};
    private byte numberSize[];
	
    public DrawString()
    {
        numberSize = new byte[]{10,15,14,19,12,17};

        size = new byte[] {20,20, 19,19};
        try 
        {
            imgFont = new Image[2];
            imgFont[0] = Image.createImage("/res/drawstring/font0.png");
            imgFont[1] = Image.createImage("/res/drawstring/font1.png");

            imgNumber= new Image[3];
            imgNumber[0] = Image.createImage("/res/drawstring/number0.png");
            imgNumber[1] = Image.createImage("/res/drawstring/number1.png");
            imgNumber[2] = Image.createImage("/res/drawstring/number2.png");
        } 
        catch (Exception e) {}
    }
	

    private static byte fontWidth[][] = {{3, 7, 10, 8, 13, 11, 4, 5, 5, 7, 9, 4, 6, 3, 5, 9, 6, 8, 9, 9, 8, 8, 8, 9, 8,
            3, 4, 8, 9, 8, 8, 15, 11, 10, 10, 10, 9, 8, 11, 10, 3, 8, 11, 8, 11, 10, 12, 8, 11, 11, 9, 10, 10, 10, 15,
            10, 11, 10, 5, 5, 5, 8, 10, 4, 9, 9, 9, 8, 8, 6, 9, 9, 4, 5, 8, 3, 12, 8, 10, 9, 9, 6, 8, 6, 9, 8, 12, 9, 9,
            8, 6, 3, 6, 9, 0, 0},
            {4, 4, 10, 10, 16, 13, 5, 6, 7, 9, 11, 5, 7, 6, 5, 10, 7, 10, 9, 11, 10, 10, 10, 10, 10, 4, 4, 11, 11, 11,
            11, 18, 14, 13, 14, 13, 12, 11, 15, 13, 6, 10, 13, 11, 14, 13, 15, 12, 16, 12, 12, 13, 13, 13, 18, 12, 12,
            13, 5, 5, 5, 9, 10, 5, 11, 11, 11, 11, 11, 9, 12, 10, 4, 7, 10, 4, 15, 10, 12, 11, 11, 8, 10, 8, 10, 11, 15,
            10, 11, 11, 3, 10, 3, 3, 3, 3}};
    
    private byte[]size;
    /**
     * Wraps str into lines at most wmax pixels wide, starting each line at x 35 and stepping y1
     * down by size[1]; pos, hmax and stringAlign are not read. Stops once y1 passes the bottom of
     * the clip.
     */
    public final void drawString(String str,Graphics g, int pos, int y1,int hmax,int wmax,int stringAlign)
    {		
        // Works on a copy of the characters, so replacing typographic quotes below leaves str
        // unchanged.
        char chars[]=str.toCharArray();
        int lineEnd=0, x1=0;
        int cx=g.getClipX();
        int cy=g.getClipY();
        int cw=g.getClipWidth();
        int ch=g.getClipHeight();
        int wordCut=0, row=0;
        int textPos=0;
        while(textPos<chars.length)
        {
            int lineWidth=0, wordWidth=0;
            int i=textPos;
            int start=textPos;
            // measure the line; lineEnd ends at the last break that still fits into wmax
            while(lineWidth+wordWidth<=wmax)
            {
                // End of text or a newline closes the line; the newline itself is skipped by the
                // textPos++ at the bottom.
                if(i==chars.length||chars[i]=='\n')
                {
                    lineEnd=i;
                    break;
                }
                // A space or no-break space is a break point worth 3 pixels; lineWidth holds the
                // width up to the last break.
                if(chars[i]==' '|| chars[i]=='\u00A0')
                {
                    lineWidth+=wordWidth;
                    lineEnd=i;
                    wordWidth=3;
                    i++;
                    continue;
                }
                // Control characters and anything above 127 also count as 3-pixel breaks, since
                // the font has no glyph for them.
                if(chars[i]<=' ' || chars[i]>127)
                {
                    lineWidth+=wordWidth;
                    lineEnd=i;
                    wordWidth=3;
                    i++;
                    continue;
                }
                // Glyph widths are indexed from '!' (33), so '!' is entry 0 and '~' is entry 93.
                try { wordWidth +=fontWidth[0][chars[i]-33];} catch (Exception e){System.out.println("cr[index]1:"+chars[i]);}
                // When even the first word is too wide, wordCut makes the next line restart at
                // this character rather than skip it.
                if(lineWidth==0&&wordWidth>wmax)
                {
                    // a single word wider than the line is cut here
                    lineEnd=i;
                    wordCut=1;
                    break;
                }
                i++;
            }

            // x1 is the end of the previous line here, so this compares a pixel position with a
            // character count.
            if(x1>=35+chars.length)
                row++;
            x1 = 35;        
            if(row>0)
            {
                y1 -= 3;
                row = 0;
            }

            // Draws only up to lineEnd, the last break that fitted, so a word that overflowed
            // moves whole to the next line.
            for(i=start; i<lineEnd; i++)
            {
                int index=chars[i]-33;

                if(chars[i]>' ' && chars[i]!='\u00A0')
                {
                    if(chars[i]<=127)
                    {
                        // The clip shows one glyph cell of the font sheet; the sheet is laid out
                        // 16 glyphs per column, so index>>4 picks the column and index&15 the row.
                        try{g.clipRect(x1, y1, fontWidth[0][index]+1, size[1]);}
                        catch (Exception e){}

                        g.drawImage(imgFont[0], x1-(index>>4) * size[0], y1-(index&15)*size[1], 20);
                        x1=(x1 + fontWidth[0][index] );
                    }
                    else
                    {
                        // typographic quotes are drawn as a plain apostrophe
                        if(chars[i]==8217 || chars[i]==8216 || chars[i]==8219)
                        {
                            // Rewriting into chars makes the quote use the apostrophe's cell; other
                            // non-ASCII characters draw nothing but still take 3 pixels.
                            chars[i]='\'';
                            index=chars[i]-33;
                            g.clipRect(x1, y1, fontWidth[0][index]+1, size[1]);
                            g.drawImage(imgFont[0], x1-(index>>4) * size[0], y1-(index&15)*size[1], 20);
                        }
                        x1=(x1 +3);
                    }
                }
                else if(chars[i]>' ' || i!=start)
                {
                    x1=(x1 +3); 
                }
                // The clip is restored after each glyph because clipRect only narrows the current
                // clip.
                g.setClip(cx,cy,cw,ch);
            }	
            g.setClip(cx,cy,cw,ch);
            y1 += size[1];
            if(y1>cy+ch)
                return;
            // Moves back one when wordCut is set so that, after textPos++, the cut character
            // starts the next line.
            textPos = lineEnd-(wordCut==1?1:0);
            wordCut=0;
            textPos++;
        }
		
    }
	
    /**
     * Draws the digits of str from strip image `number` (0 to 2). Align 0 runs left to right from
     * x1, 2 runs right to left ending at x1, 1 centres on x1; other characters are skipped.
     */
    public final void drawNumber(String str,Graphics g, int x1, int y1,int number,int stringAlign)
    {		

        int index,cx=g.getClipX();
        int cy=g.getClipY();
        int cw=g.getClipWidth();
        int ch=g.getClipHeight();
        int w=0;
        if(stringAlign==0)
        {
            for(byte i=0;i<str.length();i++)
            {
                if((index=digits.indexOf(str.charAt(i)))>=0)
                {
                    // numberSize holds width and height pairs per strip, so strip 1 uses entries 2
                    // and 3 (15 by 19).
                    g.clipRect(x1, y1, numberSize[(number<<1)+0], numberSize[(number<<1)+1]);					
                    g.drawImage(imgNumber[number],x1-index*numberSize[number<<1], y1,20);
                    // Digits overlap by 4 pixels: with width 11 the pen moves 11+1-5 = 7.
                    x1=x1+numW[number][index]+1-5;
                }
                g.setClip(cx,cy,cw,ch);
            }	
        }
        else if(stringAlign==2)
        {
            for(int i=str.length()-1;i>=0;i--)
            {
                if((index=digits.indexOf(str.charAt(i)))>=0)
                {
                    g.clipRect(x1, y1, numberSize[(number<<1)+0], numberSize[(number<<1)+1]);
                    g.drawImage(imgNumber[number],x1-index*numberSize[number<<1], y1,20);
                    if(stringAlign==2)					
                        x1=x1-numW[number][index]-1+5;
                }
                g.setClip(cx,cy,cw,ch);
            }	

        }
        else if(stringAlign==1)
        {
            w=0;
            for(byte i=0;i<str.length();i++)
            {
                // non-digits are skipped, as they are when drawing
                if((index=digits.indexOf(str.charAt(i)))>=0)
                    w+=numW[number][index]+1-5;
            }

            // Centred on the pen's full run, with the same 4-pixel overlap the drawing uses.
            x1=x1-(w>>1);
            for(byte i=0;i<str.length();i++)
            {
                if((index=digits.indexOf(str.charAt(i)))>=0)
                {
                    g.clipRect(x1, y1, numberSize[(number<<1)+0], numberSize[(number<<1)+1]);					
                    g.drawImage(imgNumber[number],x1-index*numberSize[number<<1], y1,20);
                    x1=x1+numW[number][index]+1-5;
                }
                g.setClip(cx,cy,cw,ch);
            }						
        }
        g.setClip(cx,cy,cw,ch);
    }

}
