/*
 * Runs the front-end menus (logo, main menu, options, help and a fourth screen numbered 4) as a
 * mode held in MENU_MODE and keeps the sound and vibrate flags in a record store. resetMode loads
 * that screen's images on demand, sets MENU_MODE and calls dc.resetAdSetXY. input turns keys into
 * moves: '2' and '8' move the highlighted item, '5' triggers it, and the right soft key returns to
 * the main menu. selection then acts on the shared DisplayableCanvas state to continue, start,
 * open a screen or exit.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;



public final class MainMenu 
{
	private RecordStore settingsStore;
	DisplayableCanvas dc;

	/**
	 * Holds LOGO, MAIN_MENU, OPTION_MENU, HELP or the bare value 4, which resetMode(4) sets and
	 * input treats like options and help.
	 */
	int MENU_MODE;
	final int LOGO = 0;
	final int MAIN_MENU =  1;
	final int OPTION_MENU =  2;
	final int HELP =  3;

	int WIDTH;
	int HEIGHT;

	

	Image imgLogo, imgSplash, imgRays, imgMenuLogo, imgOptionHeading, imgHelpHeading;

	Font font = Font.getFont(Font.FACE_SYSTEM ,Font.STYLE_BOLD , Font.SIZE_LARGE);

	boolean isContinue, soundOn = true, vibrateOn = true;

	Button butContinue,butNewGame,butOption,butHelp,butAbout,butExit;

	Button butSoundon,butSoundoff,butVibrateon,butVibrateoff;

	Button buttonHelpData, buttonHome;
	Image imgHelpText, imgVersion;

	/**
	 * Ranges 0 to 6: 0 is Continue, reachable only when isContinue is true, and 6 triggers the
	 * banner ad.
	 */
	int selectIndex = 1;
	/**
	 * Cycles 0 to 2: with '5', 0 toggles sound, 1 toggles vibrate and 2 toggles nothing.
	 */
	byte optionIndex = 0;
	
	
	public MainMenu(DisplayableCanvas dc,DrawString drawstring)
	{
		
		this.dc =dc;
		
		WIDTH  =  dc.WIDTH;
		HEIGHT =  dc.HEIGHT;
	}

	/**
	 * Settings are read here, so soundOn and vibrateOn reflect the stored record before the logo
	 * shows; an image that fails to load stays null.
	 */
	public final void resetSplash()
	{
		try 
		{
			imgLogo = Image.createImage("/res/menu/logo.png");
			imgSplash = Image.createImage("/res/menu/splash.jpg");
			imgRays = Image.createImage("/res/menu/rays.png");
		} catch (Exception e) {e.printStackTrace();}

		readSettings();
		MENU_MODE = LOGO;
	}

	

	public final void storeSettings()
	{
		try
		{
			settingsStore  =  RecordStore.openRecordStore("GameSettings", true);

			// The record is two writeBoolean bytes, sound first and then vibrate, the order
			// readSettings reads them back in.
			ByteArrayOutputStream baos  =  new ByteArrayOutputStream(20*3);
			DataOutputStream dos  =  new DataOutputStream(baos);
			dos.writeBoolean(soundOn);
			dos.writeBoolean(vibrateOn);
			dos.flush();
			dos.close();
			byte b[] = baos.toByteArray();
			dos.close();
			// Record 1 is overwritten when any record exists; otherwise addRecord creates it as
			// the store's first record.
			if(settingsStore.getNumRecords()>0){
				settingsStore.setRecord(1,b, 0, b.length);
			}
			else
				settingsStore.addRecord(b, 0, b.length);
			settingsStore.closeRecordStore();			
		}
		catch (Exception e) {e.printStackTrace();}
	}

	public final void readSettings() 
	{
		try
		{
			// Opening with create=true makes the store on first run, and the else branch then
			// writes the true/true defaults so later storeSettings calls find record 1.
			settingsStore  =  RecordStore.openRecordStore("GameSettings", true);
			if (settingsStore.getNumRecords()>0) 
			{
				byte b[] = settingsStore.getRecord(1);
				DataInputStream dis =  new DataInputStream(new ByteArrayInputStream(b));
				soundOn  =  dis.readBoolean();
				vibrateOn  =  dis.readBoolean();
				dis.close();
			} 
			else
			{
				ByteArrayOutputStream baos  =  new ByteArrayOutputStream(20*3);
				DataOutputStream dos  =  new DataOutputStream(baos);
				soundOn = true;
				vibrateOn =  true;
				dos.writeBoolean(soundOn);
				dos.writeBoolean(vibrateOn);
				
				
				dos.flush();
				dos.close();
				byte[] b  =  baos.toByteArray();
				dos.close();
				settingsStore.addRecord(b, 0, b.length);
			}
			settingsStore.closeRecordStore();
		} 
		catch (Exception e) {e.printStackTrace();}
	}

	

	public final void resetMainMenu()
	{

		// menuBg.jpg is loaded only when imgSplash is null, so a splash image loaded by
		// resetSplash is kept.
		if(imgSplash == null)
		{
			try {	imgSplash = Image.createImage("/res/menu/menuBg.jpg");} catch (Exception e) {}
		}
		// The buttons are built once, guarded by butContinue, but repositioned on every call
		// because isContinue may have changed.
		if(butContinue == null)
		{
			butContinue= new Button(0,0,"/res/menu/continue0.png","/res/menu/continue1.png");
			butNewGame= new Button(0,0,"/res/menu/play0.png","/res/menu/play1.png");
			butOption= new Button(0,0,"/res/menu/option0.png","/res/menu/option1.png");
			butHelp = new Button(0,0,"/res/menu/help0.png","/res/menu/help1.png");
			butAbout = new Button(0,0,"/res/menu/about0.png","/res/menu/about1.png");
			butExit = new Button(0,0,"/res/menu/exit0.png","/res/menu/exit1.png");



			// Option buttons are centred using fixed widths, and the vibrate row sits 50 pixels
			// below the sound row, at y=195.
			butSoundon = new Button((WIDTH-117)>>1,145,"/res/menu/soundon0.png","/res/menu/soundon1.png");
			butSoundoff = new Button((WIDTH-125)>>1,145,"/res/menu/soundoff0.png","/res/menu/soundoff1.png");
			butVibrateon =  new Button((WIDTH-151)>>1,butSoundon.y+50,"/res/menu/vibrateon0.png","/res/menu/vibrateon1.png");
			butVibrateoff = new Button((WIDTH-151)>>1,butSoundon.y+50,"/res/menu/vibrateoff0.png","/res/menu/vibrateoff1.png");

			buttonHome = new Button(WIDTH-73, HEIGHT-30,"/res/menu/homeIcon0.png","/res/menu/homeIcon1.png");
		}
		
		// With Continue there are six buttons 27 pixels apart from y=155, the last at
		// 155+5*27=290; without it, five buttons 32 apart from y=160 end at 288.
		if(isContinue)
		{
			butContinue.setXY((WIDTH -butContinue.width)>>1,155);
			butNewGame.setXY((WIDTH-butNewGame.width)>>1, (butContinue.y+27));
			butOption.setXY((WIDTH-butOption.width)>>1, (butNewGame.y+27));
			butHelp.setXY((WIDTH-butHelp.width)>>1,(butOption.y+27));
			butAbout.setXY((WIDTH-butAbout.width)>>1,(butHelp.y+27));
			butExit.setXY((WIDTH-butExit.width)>>1,(butAbout.y+27));
		}

		else
		{
			butNewGame.setXY((WIDTH-butNewGame.width)>>1,160);
			butOption.setXY((WIDTH-butOption.width)>>1,(butNewGame.y+32));
			butHelp.setXY((WIDTH-butHelp.width)>>1,(butOption.y+32));
			butAbout.setXY((WIDTH-butAbout.width)>>1,(butHelp.y+32));
			butExit.setXY((WIDTH-butExit.width)>>1,(butAbout.y+32));
		}
		
		MENU_MODE = MAIN_MENU;
	}

	public final void resetMode(int menu)
	{
		switch(menu)
		{
		case LOGO:
			resetSplash();
			break;


		case MAIN_MENU:
			// The menu logo, headings and version image load only while imgSplash is still null,
			// so this block is skipped once a splash image is loaded.
			if(imgSplash == null)
			{
				{
					try
					{
						imgSplash= Image.createImage("/res/menu/menuBg.jpg");		
						imgMenuLogo = Image.createImage("/res/menu/menuLogo.png");
						imgOptionHeading = Image.createImage("/res/menu/optionHeading.png");
						imgHelpHeading = Image.createImage("/res/menu/helpHeading.png");
						Image.createImage("/res/menu/aboutHeading.png");
						imgVersion = Image.createImage("/res/menu/version.png");				
					}
					catch (Exception e) {e.printStackTrace();}
				}
			}
			
			resetMainMenu();
			break;

		case HELP:
		{
			if(buttonHelpData == null)
			{
				try
				{
					try {	imgHelpText = Image.createImage("/res/menu/helpText.png");} catch (Exception e) {}
					// The help area is 222 pixels tall at y=52 and matches the help text image's
					// width; nameX and nameY start at its corner.
					buttonHelpData = new Button((WIDTH-imgHelpText.getWidth())>>1,52,imgHelpText.getWidth(),222, -1,-1);
					buttonHelpData.nameX = buttonHelpData.x;
					buttonHelpData.nameY =  buttonHelpData.y;
					buttonHelpData.name= null;
					buttonHelpData.imgButton =  null;
				}
				catch (Exception e) {}
			}
			// Resetting nameY to y on each entry makes help open at its start, whatever offset a
			// previous visit left.
			buttonHelpData.nameY =  buttonHelpData.y;
		}
		break;			

		default:
			break;
		}
		
		// The mode is set even for screens that loaded nothing above, such as OPTION_MENU and 4.
		MENU_MODE = menu;
		
		dc.resetAdSetXY();
		
	}

	void selection()
	{
		switch(selectIndex)
		{
			case 0:
			// Continue restores the play mode saved in LASTPLAY_MODE and sets GAME_MODE to 1.
			dc.PLAY_MODE = dc.LASTPLAY_MODE;
			dc.GAME_MODE = 1;
			break;
			case 1:
			
			// New game clears randLevel and restarts at level 1 before initGame, then sets
			// isContinue, so the next main menu shows Continue.
			dc.level =1;
			for(int i = 0 ; i < dc.randLevel.length ; i++)
			{
				dc.randLevel[i] = 0;
			}
			dc.initGame();
	
			isContinue = true;
			break;
			
			case 2:
			
			resetMode(OPTION_MENU);
			break;
			case 3:
			
			resetMode(HELP);
			break;
			case 4:
			
			resetMode(4);
			break;
			case 5:
			
			// All three sound channels are stopped and settings saved before the MIDlet is told to
			// exit.
			dc.stopSound(0);
			dc.stopSound(1);
			dc.stopSound(2);
			storeSettings();
			dc.midlet.exit();
			break;
			case 6:
				dc.onClickBannerAd();	
			break;
		}
	}

	public final void	input(int key)
	{			
		// The left soft key or '*' only clears the pending key.
		if(((key == dc.KEY_LEFT_SOFT || key == '*')))
		{
			dc.KEY=0;
		}

		else if(((key == dc.KEY_RIGHT_SOFT || key == '#')))
		{
			switch(MENU_MODE)
			{
			case OPTION_MENU:
			
			case HELP:

			case 4:
			
				resetMainMenu();
				break;
			}
		}
		
		else
		if(key == '1')
		{}
		
		else
			if(key == '2')
		{			
			switch(MENU_MODE)
			{
			case MAIN_MENU:
				// With Continue, the selection wraps over 0..6, so moving up from 0 gives
				// (0+6)%7=6; without it, 0 is skipped and 1 wraps to 6.
				if(isContinue)
					selectIndex=(selectIndex+6)%7;
				else
				{
					selectIndex--;
					if(selectIndex == 0)
						selectIndex = 6;
				}
				break;
				
			case OPTION_MENU:
				if(optionIndex>0)
					optionIndex--;
				else
					optionIndex = 2;
				break;
			}
			dc.KEY= 0;
		}
		
		else
			if(key == '8')
		{
			switch(MENU_MODE)
			{
			case MAIN_MENU:
				
				// Moving down wraps 6 to 0 when Continue exists, and 6 to 1 when it doesn't.
				if(isContinue)
					selectIndex=(selectIndex+1)%7;
				else
				{
					selectIndex++;
					if(selectIndex == 7)
						selectIndex = 1;
				}
				break;
				
		
			case OPTION_MENU:
				
				if(optionIndex<2)
					optionIndex++;
				else
					optionIndex = 0;
				break;
			}
		}
		
		else
			if(key =='5')
		{
			switch(MENU_MODE)
			{				
			case MAIN_MENU:
				selection();
				break;
				
			case OPTION_MENU:
				// Each toggle is written to the record store at once, so it persists even if the
				// app is never exited through the menu.
				if(optionIndex==0)
					soundOn=!soundOn;
				else if(optionIndex==1)
					vibrateOn=!vibrateOn;
				storeSettings();
				break;
			}
		}
		// dc.KEY is cleared after any key, so one press acts only once.
		dc.KEY=0;
		
	}
	
	
}
