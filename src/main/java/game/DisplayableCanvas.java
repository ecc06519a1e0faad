/*
 * Runs a card memory game on a 240 by 320 MIDP canvas. A thread runs a pass no faster than one per
 * 35 ms: it reads the key code left in KEY, ticks the round timer and repaints. For each round,
 * resetLevel draws the level's question cards as value and suit strings.
 * getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards then finds those cards among the 52,
 * spreads them over 12 grid slots with decoys and rewrites the question text. GAME_MODE picks the
 * menu, play, level done, congratulations or round setup screen, and PLAY_MODE picks instructions,
 * play or result inside play; key and pointer handlers only set KEY, focus and mode fields.
 */
package game;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The canvas is also the Runnable for its own frame thread, so run, the key and pointer callbacks
 * and paint all read and write the same fields below.
 */
public final class DisplayableCanvas
        extends Canvas
        implements Runnable {

    /**
     * Kept so playVibrate can reach midlet.dis.
     */
    public MemoryJackMidlet midlet;
    /**
     * All 52 cards in a fixed order, filled by initGame: positions 0-12 are clubs, 13-25 diamonds,
     * 26-38 hearts and 39-51 spades, each block running from value 1 to 13. A card's position is
     * therefore 13 * suit + value - 1, e.g. the 7 of Hearts sits at 26 + 6 = 32, and adding or
     * subtracting one moves to the neighbouring value of the same suit as long as no block edge is
     * crossed.
     */
    private Jack[] cards = new Jack[52];
    /**
     * The four suit arrays are filled once and keep their Jack objects, and with them their
     * buttons, for the whole run; cards only holds references to these same objects.
     */
    private Jack[] clubCards = new Jack[13];
    private Jack[] diamondCards = new Jack[13];
    private Jack[] heartCards = new Jack[13];
    private Jack[] spadeCards = new Jack[13];
    /**
     * Always noOfQuestions + noofExtraQuestions = 12 slots for the grid of 3 rows of 4. Each
     * slot's index points into cards; its type is 1 for a right card and 2 for a neighbour or
     * decoy; its state is 1 for a right card, 2 for any other card and 3 once picked.
     */
    private Jack[] displayCards;
    /**
     * Indexed by the suit number 0 to 3 that questions[i][1] holds, in the same suit order as the
     * blocks of cards.
     */
    private String[] typeofCardNames = {"Clubs", "Diamonds", "Hearts", "Spades"};
    /**
     * One row per question: [0] is the value and [1] the suit number, both as strings. [0] starts
     * numeric so it can be matched against cards, and the dealing step later turns it into display
     * text such as "Ace" or "5 & 7", after which it can no longer be parsed as a number.
     */
    private String[][] questions;
    /**
     * Position in cards of each question's card, in question order; pressedAction checks picks
     * against this order on every level that wants the cards in sequence.
     */
    private int[] rightCardIndexes;
    /**
     * Number of right cards picked in order so far on the ordered levels, which is also the index
     * of the next expected entry in rightCardIndexes.
     */
    private int checkingOrder = 0;
    /**
     * Extra pixels added to the red time bar so that it reaches the image's full width; it grows
     * by one per timer tick up to the remainder of the width divided by timeBarLength.
     */
    private int timebarCounter = 0;
    /**
     * Picks the result picture in PLAY_MODE 3: false shows imgWrong and true shows imgTimesup. A
     * correct pick and a timeout both set it to true.
     */
    private boolean isRight = false;
    /**
     * Static, so the first canvas builds the DrawString and later canvases and the MainMenu share
     * it.
     */
    private static DrawString textDrawer;
    private MainMenu menu;
    private Thread gameThread;
    /**
     * player1 to player3 match stopSound ids 0 to 2; of the three, playSound only ever creates
     * player2.
     */
    private Player player1;
    private Player player2;
    private Player player3;
    private long duration;
    /**
     * 0 is the menu, 1 play, 3 level accomplished, 4 congratulations after level 20, and 5 round
     * setup, which turns into 1 after 15 frames. resetMode sets it, except that pressedAction sets
     * 3 directly.
     */
    int GAME_MODE;
    /**
     * Inside GAME_MODE 1: 0 shows the question list, 1 is the timed pick and 3 shows the wrong or
     * time's-up screen. paintGamePlay draws 2 the same way as 3.
     */
    int PLAY_MODE;
    private int GAME_WIDTH;
    private int GAME_HEIGHT;
    /**
     * The PLAY_MODE in force when play was left for the menu, or 0 when the round had already
     * ended and was dealt again before leaving.
     */
    int LASTPLAY_MODE;
    /**
     * Last key mapped by keyPressed, or 0 for none. The run loop acts on it once and clears it on
     * each pass, and keyReleased clears it as well.
     */
    int KEY = 0;
    /**
     * The soft-key codes 6 and 7 differ from every KEY_NUM digit code, which are the character
     * codes '0' to '9', so one field can hold both kinds.
     */
    int KEY_LEFT_SOFT = 6;
    int KEY_RIGHT_SOFT = 7;
    /**
     * Frame counter, raised once per loop pass while the canvas is shown. It paces the timer
     * (every 20 passes) and round setup (15 passes), and several screens ignore input until it
     * passes 10, which is about 350 ms or more at the 35 ms frame floor.
     */
    int counter;
    int WIDTH;
    int HEIGHT;
    /**
     * resetTime sets noOfQuestions plus noofExtraQuestions to 12 for every level from 1 to 20,
     * which keeps the grid at 3 rows of 4.
     */
    private int noOfQuestions;
    private int noofExtraQuestions;
    /**
     * The round's starting time in seconds. paintGamePlay uses it to compute elapsed seconds as
     * timeBarLength - time.
     */
    private int timeBarLength;
    /**
     * Runs from 1 to 20; moving up from level 20 wraps back to 1.
     */
    int level = 1;
    /**
     * Seconds left in the current round, counted down by the run loop and shown on the question
     * list and the play screen.
     */
    private int time;
    /**
     * Every draw uses Math.abs(rand.nextInt()) % n to get a number from 0 to n - 1, then shifts it
     * into the wanted range.
     */
    private Random rand;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Image imgGameBg;
    private Image imgSelectasstated;
    private Image imgBox;
    private Image imgBlueBar;
    private Image imgRedBar;
    private Image imgTimesec;
    private Image imgTime;
    private Image imgTimewhite;
    private Image imgLevel;
    private Image imgStar;
    private Button buttonPlay;
    private Button buttonBack;
    private Button buttonNext;
    private Image imgTimesup;
    private Image imgWrong;
    private Image imgCongratulation;
    private Image imglevelAccomplished;
    private Image imgHolding;
    private Image imgMouseOver;
    /**
     * One flag per right card, used on the levels that accept any order (5, 8, 14 and 15). Picking
     * a card whose flag is already set ends the round as wrong.
     */
    private boolean[] isSelected;
    public int[] randLevel = new int[20];
    /**
     * Slot in displayCards that has keyboard focus, 0 to 11. The arrow handling in run assumes 12
     * slots in rows of 4.
     */
    private int cardIndex = 0;
    /**
     * Used on level 11 only: the positions of questions 2 and 3, the two lowest-card answers,
     * which the decoy filter compares candidates against.
     */
    private int firstRightCardIndex;
    private int secondRightCardIndex;
    /**
     * Used on level 11 only: the suits of questions 2 and 3, which the decoy filter reads back.
     */
    private int firstRightType;
    private int secondRightType;
    /**
     * Focus on the level accomplished screen: 0 puts it on the ad banner and 1 on the Next button.
     * Up and down toggle it.
     */
    private int AdIndex = 0;

    /**
     * Sets up the fixed 240 by 320 play area, builds the menu with the shared text drawer, resets
     * its splash and starts the frame thread. GAME_MODE starts at 0, so the first passes of the
     * loop run the menu.
     */
    public DisplayableCanvas(MemoryJackMidlet midlet) {
        this.setFullScreenMode(true);

        this.midlet = midlet;
        this.WIDTH = 240;
        this.HEIGHT = 320;
        this.GAME_WIDTH = this.WIDTH;
        this.GAME_HEIGHT = this.HEIGHT;

        // menu has no initializer, so it is null here and the menu is always built; textDrawer is
        // built only once because the field is static.
        if (this.menu == null) {
            if (textDrawer == null) {
                textDrawer = new DrawString();
            }

            this.menu = new MainMenu(this, textDrawer);
        }

        // resetSplash runs before the thread starts, so the first pass already sees the state it
        // sets.
        this.menu.resetSplash();
        this.gameThread = new Thread(this);
        this.gameThread.start();

        this.rand = new Random();
    }

    public final void resetAdSetXY() {
    }

    /**
     * Runs when select is pressed on the result screen after 10 frames. Every failure inside is
     * caught and ignored, so the loop carries on unchanged.
     */
    public final void onClickBannerAd() {
        try {
            String url = null;

            try {
                url = (String) ((Vector) null).elementAt(1);
            } catch (Exception ex) {
            }

            // platformRequest is called only for a non-empty url. Its boolean result tells whether
            // the MIDlet must exit before the request can be served; here it is only printed, not
            // acted on.
            if (url != null && !url.equals("")) {
                boolean mustClose = MemoryJackMidlet.instance.platformRequest(url);
                System.out.println("platformRequest - the midlet should be close? " + mustClose);
            }

        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Plays the wrong-answer clip only when sound is switched on. The soundId argument is not
     * looked at. A clip that is still playing (STARTED) is not restarted.
     */
    private void playSound(int soundId) {
        if (this.menu.soundOn) {
            try {
                // The first call builds the player from the bundled wav and starts it straight
                // away; the return then skips the restart path below.
                if (this.player2 == null) {
                    this.player2 = Manager.createPlayer(this.getClass().getResourceAsStream("/res/sounds/wrong.wav"), "audio/x-wav");
                    if (this.player2.getState() != Player.STARTED) {
                        this.player2.start();
                    }

                    return;
                }

                // On later calls the same player is started again unless it is still playing.
                // realize and prefetch return at once when the player is already in that state.
                if (this.player2.getState() != Player.STARTED) {
                    this.player2.realize();
                    this.player2.prefetch();
                    this.player2.start();
                }
            } catch (Exception ex) {
                // Any media failure just drops the sound for this call; play goes on.
                return;
            }
        }
    }

    /**
     * Ids 0, 1 and 2 map to player1, player2 and player3. A player is stopped and released only
     * while it is in the STARTED state. Nulling it makes the next playSound build a fresh
     * player.
     */
    public final void stopSound(int soundId) {
        try {
            switch (soundId) {
                case 0:
                    if (this.player1 != null && this.player1.getState() == Player.STARTED) {
                        this.player1.stop();
                        this.player1.deallocate();
                        this.player1 = null;
                        // A collection is requested after the player is dropped, so its media
                        // memory can be reclaimed sooner.
                        System.gc();
                    }
                    break;
                case 1:
                    if (this.player2 != null && this.player2.getState() == Player.STARTED) {
                        this.player2.stop();
                        this.player2.deallocate();
                        // Id 1 is also closed. A closed player cannot be used again, so after this
                        // playSound must build a new one, which nulling the field arranges.
                        this.player2.close();
                        this.player2 = null;
                        System.gc();
                    }
                    break;
                case 2:
                    if (this.player3 != null && this.player3.getState() == Player.STARTED) {
                        this.player3.stop();
                        this.player3.deallocate();
                        this.player3 = null;
                        System.gc();
                    }
            }
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Vibrates for 300 ms when the menu's vibrate option is on. Any failure of the call is
     * ignored.
     */
    private void playVibrate() {
        if (this.menu.vibrateOn) {
            try {
                this.midlet.dis.vibrate(300);
            } catch (Exception ex) {
                ;
            }
        }
    }

    /**
     * Builds the deck on first use and starts a round by entering mode 5. The card objects are
     * reused across games, so later rounds only rebuild the round data.
     */
    public final void initGame() {
        try {
            timebarCounter = 0;
            // The four suit arrays are filled in the same loop, so checking clubCards[0] tells
            // whether all of them are ready. Images load from /res/<suit>/<value>.png with value 1
            // to 13.
            if (this.clubCards[0] == null) {
                for (int i = 0; i < this.clubCards.length; ++i) {
                    Button button = new Button(0, 0, "/res/clubs/" + (i + 1) + ".png", null);
                    this.clubCards[i] = new Jack(button, "Clubs", 0, 0, 0, i + 1, 0);
                    button = new Button(0, 0, "/res/diamond/" + (i + 1) + ".png", null);
                    this.diamondCards[i] = new Jack(button, "Diamonds", 0, 0, 1, i + 1, 0);
                    button = new Button(0, 0, "/res/hearts/" + (i + 1) + ".png", null);
                    this.heartCards[i] = new Jack(button, "Hearts", 0, 0, 2, i + 1, 0);
                    button = new Button(0, 0, "/res/spade/" + (i + 1) + ".png", null);
                    this.spadeCards[i] = new Jack(button, "Spades", 0, 0, 3, i + 1, 0);
                }
            }

            // cards is refilled on every call from the same objects. Its order, and with it the 13
            // * suit + value - 1 positions that the round code relies on, therefore never changes.
            for (int i = 0; i < 13; ++i) {
                this.cards[i] = this.clubCards[i];
                this.cards[i + 13] = this.diamondCards[i];
                this.cards[i + 26] = this.heartCards[i];
                this.cards[i + 39] = this.spadeCards[i];
            }

        } catch (Exception ex) {
            // A loading failure is only printed; resetMode(5) still runs afterwards.
            ex.printStackTrace();
        }

        // Mode 5 draws the level's questions, deals the grid and loads the play images on first
        // use.
        this.resetMode(5);
    }

    /**
     * Sets the number of questions and the seconds for a level. Each case leaves 12 -
     * noOfQuestions extra slots, so the grid always holds 12 cards. A level outside 1 to 20 keeps
     * the previous values. timeBarLength keeps the starting seconds because time counts down.
     */
    private void resetTime(int level) {

        switch (level) {
            // Levels 1 to 3: one card to find in 10 seconds among 11 other cards.
            case 1:
                this.noOfQuestions = 1;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 10;
                this.timeBarLength = this.time;
                break;
            case 2:
                this.noOfQuestions = 1;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 10;
                this.timeBarLength = this.time;
                break;
            case 3:
                this.noOfQuestions = 1;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 10;
                this.timeBarLength = this.time;
                break;
            // Levels 4 and 5: two cards to find in 10 seconds.
            case 4:
                this.noOfQuestions = 2;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 10;
                this.timeBarLength = this.time;
                break;
            case 5:
                this.noOfQuestions = 2;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 10;
                this.timeBarLength = this.time;
                break;
            // Levels 6 to 10: three cards to find in 15 seconds.
            case 6:
                this.noOfQuestions = 3;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 15;
                this.timeBarLength = this.time;
                break;
            case 7:
                this.noOfQuestions = 3;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 15;
                this.timeBarLength = this.time;
                break;
            case 8:
                this.noOfQuestions = 3;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 15;
                this.timeBarLength = this.time;
                break;
            case 9:
                this.noOfQuestions = 3;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 15;
                this.timeBarLength = this.time;
                break;
            case 10:
                this.noOfQuestions = 3;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 15;
                this.timeBarLength = this.time;
                break;
            // Levels 11 to 15: four cards to find in 20 seconds.
            case 11:
                this.noOfQuestions = 4;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 20;
                this.timeBarLength = this.time;
                break;
            case 12:
                this.noOfQuestions = 4;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 20;
                this.timeBarLength = this.time;
                break;
            case 13:
                this.noOfQuestions = 4;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 20;
                this.timeBarLength = this.time;
                break;
            case 14:
                this.noOfQuestions = 4;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 20;
                this.timeBarLength = this.time;
                break;
            case 15:
                this.noOfQuestions = 4;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 20;
                this.timeBarLength = this.time;
                break;
            // Levels 16 to 19: six cards to find in 25 seconds.
            case 16:
                this.noOfQuestions = 6;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 25;
                this.timeBarLength = this.time;
                break;
            case 17:
                this.noOfQuestions = 6;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 25;
                this.timeBarLength = this.time;
                break;
            case 18:
                this.noOfQuestions = 6;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 25;
                this.timeBarLength = this.time;
                break;
            case 19:
                this.noOfQuestions = 6;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 25;
                this.timeBarLength = this.time;
                break;
            // Level 20: eight cards to find in 30 seconds. The paint code reads questions[0] to
            // questions[7] on this level.
            case 20:
                this.noOfQuestions = 8;
                this.noofExtraQuestions = 12 - this.noOfQuestions;
                this.time = 30;
                this.timeBarLength = this.time;
                break;
        }
    }

    /**
     * Starts a round: clears progress, applies resetTime, allocates the per-round arrays and draws
     * the questions. The value ranges per level keep the neighbour cards that the dealing step
     * adds inside the same suit. getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards must
     * follow, because it reads these strings while they are still numeric.
     */
    private void resetLevel() {
        checkingOrder = 0;
        timebarCounter = 0;
        cardIndex = 0;
        resetTime(this.level);
        System.out.println("ResetLevelResetLevelResetLevel");
        this.questions = null;
        // All arrays are made fresh because their lengths follow noOfQuestions, which changes with
        // the level.
        this.questions = new String[this.noOfQuestions][2];
        this.rightCardIndexes = new int[this.noOfQuestions];
        this.displayCards = new Jack[this.noOfQuestions + this.noofExtraQuestions];
        this.isSelected = new boolean[this.noOfQuestions];
        // A new boolean array already starts false, so this loop only makes the reset explicit.
        for (int i = 0; i < this.isSelected.length; ++i) {
            this.isSelected[i] = false;
        }

        // Most cases below share one redraw pattern. After a draw, each other question j is
        // checked; on a clash the value is redrawn and j set back to 0, so the while rechecks from
        // the first question. Rows not yet drawn are null, and equals(null) is false, so in the
        // equality tests only earlier questions can clash.
        switch (this.level) {
            case 1:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    // Level 1: any of the 52 cards, value 1 to 13 and suit 0 to 3.
                    int randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    // This level has one question, so the only j equals i and no redraw happens.
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j
                                && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Values 1 to 10, so the two next higher cards dealt later, value + 1 and value + 2,
            // stay in the same suit; e.g. the 10 of Clubs brings the Jack and Queen of Clubs.
            case 2:/* the lowest */
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Values 3 to 12, so value - 1 and value - 2, added later as the two lower cards, are
            // still 1 or more in the same suit.
            case 3:/* the highest */
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";

                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Level 4: two different cards. A clash redraws only the value and keeps the suit.
            case 4:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            case 5: {
                // odd values of one suit
                int randType = Math.abs(this.rand.nextInt()) % 4;

                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // This test runs for every j other than i, so an even value is redrawn
                        // even when row j is still empty. For example, drawing 8 redraws, and
                        // drawing 7 when the other question is already 7 redraws. With two
                        // questions, both end up as different odd values of the one suit drawn
                        // before the loop.
                        while (i != j && (this.questions[i][0].equals(this.questions[j][0]) || Integer.parseInt(this.questions[i][0]) % 2 == 0)) {
                            randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            }
            case 6:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    // Level 6: values 3 to 12. The text later names value - 1, so the named value
                    // is 2 to 11 and the answer is the card after it. The inner do-while redraws
                    // within the same 3 to 12 range.
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = null;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = null;
                    this.questions[i][1] = randType + "";
                    System.out.println("questions[i][0]resetLevel:" + i + ":" + this.questions[i][0]);
                    for (int j = 0; j < this.questions.length; ++j) {

                        while (i != j && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            this.questions[i][0] = null;
                            do {
                                this.questions[i][0] = null;
                                this.questions[i][0] = "" + (Math.abs(this.rand.nextInt()) % 10 + 3);
                            } while (Integer.parseInt(this.questions[i][0]) > 13);
                            j = 0;
                        }
                        System.out.println("questions[i][0]resetLevel:" + i + ":" + this.questions[i][0]);
                    }
                }
                break;
            case 7:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    // Level 7: values 1 to 10. The text later names value + 1, so the answer is
                    // the card before the named value, which runs from 2 to 11.
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = null;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = null;
                    this.questions[i][1] = randType + "";
                    System.out.println("questions[i][0]resetLevel:" + i + ":" + this.questions[i][0]);
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            this.questions[i][0] = null;
                            do {
                                this.questions[i][0] = null;
                                this.questions[i][0] = "" + (Math.abs(this.rand.nextInt()) % 10 + 1);
                            } while (Integer.parseInt(this.questions[i][0]) > 13);
                            j = 0;
                        }
                        System.out.println("questions[i][0]resetLevel:" + i + ":" + this.questions[i][0]);
                    }
                }
                break;
            case 8: {
                // even values of one suit
                int randType = Math.abs(this.rand.nextInt()) % 4;

                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // Mirror of level 5: odd values are redrawn, leaving three different even
                        // values of one suit, taken from 2, 4, 6, 8, 10 and 12.
                        while (i != j && (
                                this.questions[i][0].equals(this.questions[j][0]) || Integer.parseInt(this.questions[i][0]) % 2 == 1)) {
                            randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            }
            case 9:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    // Values from 2 to 11, so the "between" text can name value-1 and value+1
                    // and the two higher cards added later stay in the same suit. A draw is
                    // rejected when it has the same suit as another question and is at most 3
                    // above it, which keeps the neighbour cards added later apart.
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 2;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // Only rows already drawn are compared. The difference is signed, i's
                        // value minus j's, so a same-suit draw that is lower than another question
                        // is redrawn as well. In effect, a question can share a suit only with
                        // earlier ones at least 4 below it: with an earlier 3 of Hearts, a new 9
                        // of Hearts is kept (9 - 3 = 6), while 5 (2) or 2 (-1) are redrawn, suit
                        // included.
                        while (this.questions[j][0] != null && this.questions[j][1] != null
                                && i != j
                                && (this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])
                                || Math.abs(Integer.parseInt(this.questions[i][0]))
                                - Math.abs(Integer.parseInt(this.questions[j][0])) <= 3
                                && this.questions[i][1].equals(this.questions[j][1]))) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 2;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            randType = Math.abs(this.rand.nextInt()) % 4;
                            this.questions[i][1] = null;
                            this.questions[i][1] = randType + "";
                            j = 0;
                        }
                    }
                }
                break;
            case 10: {
                // consecutive values of one suit
                int firstValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                int randType = Math.abs(this.rand.nextInt()) % 4;
                this.questions[0][0] = null;
                this.questions[0][1] = null;
                this.questions[0][0] = firstValue + "";
                this.questions[0][1] = randType + "";

                // Level 10: the later values follow the first one in the same suit. A first value
                // of 1 to 10 gives at most 12 for the third; e.g. a first 4 of Clubs yields the 4,
                // 5 and 6 of Clubs.
                for (int i = 1; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    this.questions[i][0] = (firstValue + i) + "";
                    this.questions[i][1] = this.questions[0][1];
                }
                break;
            }
            case 11:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue;
                    int randType;
                    // Level 11: questions 0 and 1 take values 3 to 13 and are the highest-card
                    // answers. Questions 2 and 3 take 1 to 10 and are the lowest-card answers,
                    // which matches the two lines the paint code writes.
                    if (i < 2) {
                        randomValue = Math.abs(this.rand.nextInt()) % 11 + 3;
                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            // A clash redraws only the suit. With four questions and four suits,
                            // the loop ends with each suit used once, while values may repeat
                            // across suits.
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                this.questions[i][1] = null;
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    } else {
                        randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                this.questions[i][1] = null;
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    }

                    // The suits of questions 2 and 3 are kept for the decoy filter in the dealing
                    // step.
                    if (i == 2) {
                        this.firstRightType = Integer.parseInt(this.questions[i][1]);
                    }

                    if (i == 3) {
                        this.secondRightType = Integer.parseInt(this.questions[i][1]);
                    }
                    System.out.println("questions[i][1]:" + i + ":" + this.questions[i][0]);
                    System.out.println("questions[i][1]:" + i + ":" + this.questions[i][1]);

                }
                break;
            case 12:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue;
                    int randType;
                    if (i < 2) {
                        randomValue = 0;
                        // Level 12: the even-numbered questions 0 and 2 take values 1 to 10 and
                        // are the lowest cards of their suits; the odd ones, 1 and 3, take 3 to 12
                        // and are the highest. This fits the text "lowest A & highest B". The suit
                        // loop gives all four different suits.
                        if (i % 2 == 0) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                        } else if (i % 2 == 1) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                        }

                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = null;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    } else {
                        randomValue = 0;
                        if (i % 2 == 0) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                        } else if (i % 2 == 1) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                        }

                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = null;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    }

                }
                break;
            case 13:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue;
                    int randType;
                    if (i < 2) {
                        randomValue = 0;
                        // Level 13 swaps the roles: questions 0 and 2 take 3 to 12 as highest
                        // cards, and 1 and 3 take 1 to 10 as lowest cards, for the text "highest A
                        // & lowest B".
                        if (i % 2 == 0) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                        } else if (i % 2 == 1) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                        }

                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = null;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    } else {
                        randomValue = 0;
                        if (i % 2 == 0) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 3;
                        } else if (i % 2 == 1) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                        }

                        randType = Math.abs(this.rand.nextInt()) % 4;
                        this.questions[i][0] = randomValue + "";
                        this.questions[i][1] = randType + "";
                        for (int j = 0; j < this.questions.length; ++j) {
                            while (i != j
                                    && this.questions[i][1].equals(this.questions[j][1])) {
                                randType = Math.abs(this.rand.nextInt()) % 4;
                                this.questions[i][1] = null;
                                this.questions[i][1] = randType + "";
                                j = 0;
                            }
                        }
                    }
                }
                break;
            // Four questions with one per suit. Values from 1 to 11, so the next higher card added
            // later (value+1) stays in the same suit and each suit keeps a higher card for an extra.
            case 14:/* smallest card in each group*/
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 11 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // A clash redraws only the suit, so the four questions use the four suits
                        // once each; e.g. a draw of Spades when Spades is taken keeps drawing
                        // suits until a free one comes up.
                        while (i != j
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            this.questions[i][1] = null;
                            randType = Math.abs(this.rand.nextInt()) % 4;
                            this.questions[i][1] = randType + "";
                            j = 0;
                        }
                    }
                }
                break;
            // One per suit with values from 3 to 13, so the next lower card added later stays in
            // the same suit and each suit keeps a lower card for an extra.
            case 15:/* highest card in each group*/
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 11 + 3;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // Same suit rule as level 14, giving one highest-card answer per suit.
                        while (i != j
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            this.questions[i][1] = null;
                            randType = Math.abs(this.rand.nextInt()) % 4;
                            this.questions[i][1] = randType + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Values from 3 to 10, so the text can shift each value by one either way. Within one
            // suit, values closer than 2 apart are redrawn, suit included, so two questions never
            // point at neighbouring cards.
            case 16:/* card before & after */
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 8 + 3;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = null;
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // Two questions clash when they share a suit and their values differ by
                        // less than 2, which includes equal values. The redraw draws both value
                        // and suit again.
                        while (i != j
                                && this.questions[i][1].equals(this.questions[j][1])
                                && (Math.abs(Integer.parseInt(this.questions[i][0]) - Integer.parseInt(this.questions[j][0])) < 2 || this.questions[i][0].equals(this.questions[j][0]))) {
                            randomValue = Math.abs(this.rand.nextInt()) % 8 + 3;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            this.questions[i][1] = Math.abs(this.rand.nextInt()) % 4 + "";
                            j = 0;
                        }
                    }
                }
                break;
            case 17:/* card after & before */
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 8 + 3;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = null;
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        // Level 17 draws its questions exactly like level 16; only the text shifts
                        // in the dealing step differ.
                        while (i != j
                                && this.questions[i][1].equals(this.questions[j][1])
                                && (Math.abs(Integer.parseInt(this.questions[i][0]) - Integer.parseInt(this.questions[j][0])) < 2 || this.questions[i][0].equals(this.questions[j][0]))) {
                            randomValue = Math.abs(this.rand.nextInt()) % 8 + 3;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            this.questions[i][1] = Math.abs(this.rand.nextInt()) % 4 + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Level 18: six different cards from the full value range 1 to 13.
            case 18:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j
                                && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 13 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Only Ace, Jack, Queen and King are drawn: %4 + 10 gives 10 to 13, and 10 is turned
            // into 1 (Ace). A repeated card is redrawn, suit included.
            case 19:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue;
                    // values Ace, Jack, Queen or King
                    randomValue = Math.abs(this.rand.nextInt()) % 4 + 10;
                    if (randomValue == 10) {
                        randomValue = 1;
                    }
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j
                                && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            // The redraw also draws a new suit and keeps the 10-to-Ace mapping, so
                            // every question stays an Ace, Jack, Queen or King; the six questions
                            // are picked from these 16 cards.
                            randomValue = Math.abs(this.rand.nextInt()) % 4 + 10;
                            if (randomValue == 10) {
                                randomValue = 1;
                            }
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            this.questions[i][1] = Math.abs(this.rand.nextInt()) % 4 + "";
                            j = 0;
                        }
                    }
                }
                break;
            // Level 20: eight different cards with values 1 to 10, to be picked in the listed
            // order.
            case 20:
                for (int i = 0; i < this.questions.length; ++i) {
                    this.questions[i][0] = null;
                    this.questions[i][1] = null;
                    int randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                    int randType = Math.abs(this.rand.nextInt()) % 4;
                    this.questions[i][0] = randomValue + "";
                    this.questions[i][1] = randType + "";
                    for (int j = 0; j < this.questions.length; ++j) {
                        while (i != j
                                && this.questions[i][0].equals(this.questions[j][0])
                                && this.questions[i][1].equals(this.questions[j][1])) {
                            randomValue = Math.abs(this.rand.nextInt()) % 10 + 1;
                            this.questions[i][0] = null;
                            this.questions[i][0] = randomValue + "";
                            j = 0;
                        }
                    }
                }
                break;
        }

    }

    /**
     * Turns the drawn questions into a dealt grid. It finds each question's card position, then
     * fills all 12 slots: right cards at random free slots, then, on some levels, neighbour cards
     * of the right ones in the first free slots, then random decoys that follow the level's rule.
     * Finally it rewrites the question strings into display text and sets slot coordinates.
     */
    private void getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards() {
        System.out.println("getIndexofQuestionFrom52CardAndXY");
        checkingOrder = 0;
        int found = 0;
        // For each question, scans all 52 cards for the one whose value and suit match the
        // strings; found advances once per match. rightCardIndexes therefore follows question
        // order as long as each question names a different card. For example, the strings "7" and
        // "2" match position 32, the 7 of Hearts.
        for (int i = 0; i < this.questions.length; ++i) {
            for (int c = 0; c < this.cards.length; ++c) {
                if (Integer.toString(this.cards[c].index).equals(this.questions[i][0])
                        && Integer.toString(this.cards[c].type).equals(this.questions[i][1])) {
                    System.out.println("ininini:" + c);
                    this.rightCardIndexes[found] = c;
                    System.out.println("reseLevel_RightCardsIndex[i]:" + this.rightCardIndexes[found]);
                    ++found;
                }
            }
        }

        // Every slot gets a new placeholder, so nothing from the last round's grid survives; the
        // level cases below then give each slot a card.
        for (int i = 0; i < this.displayCards.length; ++i) {
            this.displayCards[i] = new Jack(null, "", 0, 0, 0, 0, 0);
        }

        switch (this.level) {
            case 1:
                // place the right cards at random free slots
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        // A slot that already holds a right card (state 1) is redrawn. The outer
                        // for only repeats the same check, so the loop ends on the first free slot
                        // drawn. Every level case below starts with this same placement.
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL1 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // A decoy is redrawn while any other slot already holds the same card
                            // position, so no card shows twice; i != j skips slot i itself.
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL1 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // Numbers become face names only here, after the matching loop, because matching
                // compares numeric strings: 1 becomes Ace, 11 Jack, 12 Queen and 13 King, while 2
                // to 10 stay as digits.
                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // The right card is placed as on level 1. The two next higher cards of its suit are
            // added next, so the lowest-card answer always has higher cards of its suit beside it.
            case 2:/* the lowest card */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL2 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                /* add the two next higher cards */
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    // Finds the first slot from i upward that holds neither a right card nor an
                    // added card. With at most 3 of the 12 slots taken here, a free slot is always
                    // found before the end.
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL2 2");
                    }

                    // Position + 1 and + 2 are the next values in the same suit because resetLevel
                    // kept the value at 10 or less; e.g. the 4 of Spades at 42 brings 43 and 44,
                    // the 5 and 6 of Spades.
                    this.displayCards[slot].index = this.rightCardIndexes[0] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                /* add wrong cards */
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // A decoy is redrawn when it shares the right card's suit and sits at
                            // or below it, or when it repeats a shown card. Within one suit,
                            // position order is value order, so the right card stays the lowest of
                            // its suit. With the 4 of Spades at 42, candidate 40 (2 of Spades) is
                            // redrawn and 45 (7 of Spades) is kept. The i != j test applies to the
                            // whole condition.
                            while ((this.rightCardIndexes[j % this.rightCardIndexes.length] >= candidate
                                    && this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    || this.displayCards[j].index == candidate)
                                    && i != j) {
                                System.out.println("GetIndexXYL2 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            // Mirror of level 2: the two next lower cards are added, and decoys of the same suit
            // at or above the right card are refused, so the right card is the highest of its
            // suit.
            case 3:/* the highest card */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL3 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }

                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL3 2");
                    }

                    // A value of 3 or more keeps position - 1 and - 2 in the same suit; e.g. the 3
                    // of Diamonds at 15 brings 14 and 13, the 2 and Ace of Diamonds.
                    this.displayCards[slot].index = this.rightCardIndexes[0] - (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // With the Queen of Hearts at 37 as the answer, candidate 38 (King of
                            // Hearts) is redrawn and 30 (5 of Hearts) is kept.
                            while ((this.rightCardIndexes[j % this.rightCardIndexes.length] <= candidate
                                    && this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    || this.displayCards[j].index == candidate)
                                    && i != j) {
                                System.out.println("GetIndexXYL3 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            // Level 4: two right cards and ten decoys, with only the no-repeat rule, as on level
            // 1.
            case 4:
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL8 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL8 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // After this loop questions[i][0] may hold a word. Nothing later in the round
                // parses it; paintGamePlay only joins it into text.
                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 5: the two right cards are placed at random. No neighbour cards are added, so
            // all ten other slots get decoys.
            case 5:/* odd numbers */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL4 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                /* add wrong cards */
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // cards[candidate].index is the card's value. Because both right cards
                            // share one suit, the test is the same whichever right card j % 2
                            // selects: an odd card of that suit is redrawn. With odd Clubs asked,
                            // the 9 of Clubs is redrawn while the 8 of Clubs or the 9 of Hearts
                            // may appear, so the right cards are the only odd Clubs on the table.
                            while (i != j
                                    && (this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    && this.cards[candidate].index % 2 == 1)) {
                                System.out.println("GetIndexXYL4 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            case 6:// the card after a value of the same suit
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL11 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                /* add wrong cards */
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL11 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                /* the question names the value before the right card */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    // The question names the value one below the right card. For example, a right
                    // card of 7 of Spades is asked as "the card after 6 value of Spades". The
                    // shifted value, 2 to 11, then gets a face name, so 11 reads Jack.
                    this.questions[i][0] = Integer.parseInt(this.questions[i][0]) - 1 + "";
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            case 7:// the card before a value of the same suit
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL12 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                /* add wrong cards */
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL12 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    // The shift goes the other way: a right card of 4 of Hearts is asked as "the
                    // card before 5 value of Hearts". Values 1 to 10 become 2 to 11 here.
                    this.questions[i][0] = Integer.parseInt(this.questions[i][0]) + 1 + "";
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            case 8:/* even numbers */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL5 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                /* add wrong cards */
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // Mirror of level 5 for even values: every even card of the asked suit
                            // other than the three answers is redrawn, so the even cards of that
                            // suit on the table are exactly the right ones.
                            while (i != j
                                    && (this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    && this.cards[candidate].index % 2 == 0)) {
                                System.out.println("GetIndexXYL5 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            case 9:// the card between two values
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL18 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add the higher neighbours of each right card
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    // Each of the three loops takes the first free slot from i. After three right
                    // cards and six neighbours, 9 of the 12 slots are filled and the last 3 get
                    // decoys.
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL18 2");
                    }
                    // For question 0 drawn as the 6 of Diamonds at 18, this adds 19 and 20, the 7
                    // and 8 of Diamonds. Values of 11 or less keep both cards in the suit.
                    this.displayCards[slot].index = this.rightCardIndexes[0] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL18 3");
                    }
                    // The same two higher neighbours for question 1.
                    this.displayCards[slot].index = this.rightCardIndexes[1] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL18 4");
                    }
                    // And for question 2. The three loops are written for exactly three questions,
                    // which level 9 always has.
                    this.displayCards[slot].index = this.rightCardIndexes[2] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL18 5");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // Rewrites each value v as the pair v - 1 and v + 1 that the right card lies
                // between, with face names at the ends. For example, 2 gives "Ace & 3", 6 gives "5
                // & 7", 10 gives "9 & Jack" and 11 gives "10 & Queen".
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) - 1 == 1) {
                        this.questions[i][0] = "Ace & " + (Integer.parseInt(this.questions[i][0]) + 1);
                    } else if (Integer.parseInt(this.questions[i][0]) - 1 == 11) {
                        this.questions[i][0] = "Jack & King";
                    } else if (Integer.parseInt(this.questions[i][0]) - 1 == 10) {
                        this.questions[i][0] = Integer.parseInt(this.questions[i][0]) - 1 + " & " + "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) - 1 == 9) {
                        this.questions[i][0] = Integer.parseInt(this.questions[i][0]) - 1 + " & " + "Jack";
                    } else {
                        this.questions[i][0] =
                                Integer.parseInt(this.questions[i][0]) - 1 + " & " + (Integer.parseInt(this.questions[i][0]) + 1);
                    }
                }
                break;
            // Level 10: the three consecutive right cards are placed, and decoys fill the other
            // nine slots under a spacing rule.
            case 10:
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL6 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // The last clause has no i != j, so a candidate within one position of
                            // any slot's current card is redrawn. This keeps every shown card at
                            // least 2 positions from the others, so no decoy extends the run. With
                            // the 4, 5 and 6 of Clubs at 3 to 5, positions 2 and 6 (the 3 and 7 of
                            // Clubs) are redrawn. The first two clauses also need a distance below
                            // 2, so the last clause covers them.
                            while ((this.displayCards[j].index == candidate
                                    || Math.abs(this.cards[this.rightCardIndexes[0]].index - this.cards[candidate].index) < 4
                                    && Math.abs(this.cards[this.rightCardIndexes[this.rightCardIndexes.length - 1]].index - this.cards[candidate].index) < 4
                                    && Math.abs(this.displayCards[j].index - candidate) < 2
                                    && (this.rightCardIndexes[0] >= candidate || this.rightCardIndexes[this.rightCardIndexes.length - 1] <= candidate))
                                    && i != j
                                    || Math.abs(this.displayCards[j].index - candidate) < 2) {
                                System.out.println("GetIndexXYL6 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // The first value can be 1, shown as Ace. The later ones are at most 12, so they
                // can become Jack or Queen.
                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            case 11: {
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL7 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                    // Questions 2 and 3 are the lowest-card answers, so their positions are saved
                    // for the decoy filter below.
                    if (i == 2) {
                        this.firstRightCardIndex = this.rightCardIndexes[i];
                    }
                    if (i == 3) {
                        this.secondRightCardIndex = this.rightCardIndexes[i];
                    }
                }
                // add lower neighbours of the first two right cards
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        ;
                    }

                    // Question 0 is a highest-card answer with value 3 or more, so its two lower
                    // neighbours stay in its suit; e.g. the King of Clubs at 12 brings 11 and 10,
                    // the Queen and Jack of Clubs.
                    this.displayCards[slot].index = this.rightCardIndexes[0] - (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        ;
                    }

                    // The same two lower neighbours for question 1, the other highest-card answer.
                    this.displayCards[slot].index = this.rightCardIndexes[1] - (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                int slot;
                // Each single higher neighbour takes the first free slot from 0. After 4 right
                // cards and 6 neighbours, 10 slots are filled and 2 remain for decoys.
                for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                    ;
                }

                // Question 2 has value 10 or less, so + 1 stays in its suit and places a higher
                // card next to this lowest-card answer.
                this.displayCards[slot].index = this.rightCardIndexes[2] + 1;
                this.displayCards[slot].type = 2;
                this.displayCards[slot].state = 2;

                for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                    ;
                }

                // The same one higher neighbour for question 3, the other lowest-card answer.
                this.displayCards[slot].index = this.rightCardIndexes[3] + 1;
                this.displayCards[slot].type = 2;
                this.displayCards[slot].state = 2;
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // With j running 0 to 11, j % 4 visits each question three times;
                            // since the suits differ, only j % 4 = 3 matches secondRightType and
                            // only 2 matches firstRightType. A candidate is refused when its
                            // position is at or below question 3's position, or at or below
                            // question 2's. With i != j, it is also refused when it repeats a
                            // shown card, or when it lies at or above question 0 or 1 within that
                            // question's suit.
                            while (this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.secondRightType
                                    && this.secondRightCardIndex >= candidate
                                    || this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.firstRightType
                                    && this.firstRightCardIndex >= candidate
                                    || (this.displayCards[j].index == candidate
                                    || this.firstRightType != this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type
                                    && this.secondRightType != this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type
                                    && this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    && this.rightCardIndexes[j % this.rightCardIndexes.length] <= candidate)
                                    && i != j) {
                                System.out.println("GetIndexXYL7 4");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            }
            // Level 12: four right cards, then two higher cards for question 0, two lower for
            // question 1 and one each for questions 2 and 3, leaving two slots for decoys.
            case 12:/* the lowest & highest */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL10 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add 2 higher cards
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    // This slot search wraps with the modulo, so it cannot run past the last slot.
                    // It starts at i for the pairs and at 0 for the single cards.
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL10 2");
                    }
                    // Question 0 is a lowest answer with value 10 or less, so it gets the next two
                    // higher cards; e.g. the 3 of Diamonds at 15 brings 16 and 17.
                    this.displayCards[slot].index = this.rightCardIndexes[0] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add 2 lower cards
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL10 3");
                    }
                    // Question 1 is a highest answer with value 3 or more, so it gets the next two
                    // lower cards.
                    this.displayCards[slot].index = this.rightCardIndexes[1] - (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                for (int i = 0; i <= 0; ++i) {
                    int slot;
                    for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL10 4");
                    }
                    // Question 2, the second lowest answer, gets one higher card. This i <= 0
                    // loop, like the next one, runs exactly once.
                    this.displayCards[slot].index = this.rightCardIndexes[2] + 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                for (int i = 0; i <= 0; ++i) {
                    int slot;
                    for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL10 5");
                    }
                    // Question 3, the second highest answer, gets one lower card.
                    this.displayCards[slot].index = this.rightCardIndexes[3] - 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // Compares values through .index, which follows position order inside
                            // one suit. A candidate is refused in the suit of question 0 or 2 at
                            // or below that answer, in the suit of question 1 or 3 at or above it,
                            // or as a repeat. With the 3 of Diamonds asked as lowest, the Ace to 3
                            // of Diamonds are refused.
                            while ((this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[0]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[0]].index >= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[2]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[2]].index >= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[1]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[1]].index <= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[3]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[3]].index <= this.cards[candidate].index)
                                    && i != j) {
                                System.out.println("GetIndexXYL10 6");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            // Level 13 mirrors level 12: questions 0 and 2 are highest answers and get lower
            // cards, while 1 and 3 are lowest answers and get higher ones.
            case 13:// the highest & lowest
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL9 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add 2 lower cards
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL9 2");
                    }
                    // Question 0, a highest answer with value 3 or more, gets the two cards below
                    // it.
                    this.displayCards[slot].index = this.rightCardIndexes[0] - (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add 2 higher cards
                for (int i = 0; i < 2; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL9 3");
                    }
                    // Question 1, a lowest answer with value 10 or less, gets the two cards above
                    // it.
                    this.displayCards[slot].index = this.rightCardIndexes[1] + (i + 1);
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i <= 0; ++i) {
                    int slot;
                    for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL9 4");
                    }
                    // Question 2 gets one lower card and, in the next loop, question 3 gets one
                    // higher card; each i <= 0 loop runs exactly once.
                    this.displayCards[slot].index = this.rightCardIndexes[2] - 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                for (int i = 0; i <= 0; ++i) {
                    int slot;
                    for (slot = 0; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; slot++, slot %= this.displayCards.length) {
                        System.out.println("GetIndexXYL9 5");
                    }
                    this.displayCards[slot].index = this.rightCardIndexes[3] + 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }

                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // Mirror of the level 12 filter: same-suit candidates are refused at
                            // or above questions 0 and 2, and at or below questions 1 and 3.
                            while ((this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[0]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[0]].index <= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[2]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[2]].index <= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[1]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[1]].index >= this.cards[candidate].index
                                    || this.cards[this.rightCardIndexes[3]].type == this.cards[candidate].type
                                    && this.cards[this.rightCardIndexes[3]].index >= this.cards[candidate].index)
                                    && i != j) {
                                System.out.println("GetIndexXYL9 6");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }
                break;
            // Level 14: four right cards, one per suit, each with its next higher card, then four
            // decoys.
            case 14:/* smallest card in each group */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL14 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add the next higher card of each right card
                for (int i = 0; i < this.noOfQuestions; ++i) {
                    int slot;
                    // The slot search starts at i for question i. Four right cards plus four
                    // neighbours fill 8 slots, so a free slot exists from any start 0 to 3.
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL14 2");
                    }
                    // Values 1 to 11 keep + 1 in the suit; e.g. the Ace of Hearts at 26 brings 27,
                    // the 2 of Hearts.
                    this.displayCards[slot].index = this.rightCardIndexes[i] + 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // j % 4 walks the four right cards three times. A candidate is refused
                            // when it shares a right card's suit and sits at or below it, so each
                            // answer stays the smallest card of its suit.
                            while ((this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    && this.rightCardIndexes[j % this.rightCardIndexes.length] >= candidate)
                                    && i != j) {
                                System.out.println("GetIndexXYL14 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 15 mirrors level 14: each answer gets its next lower card, and decoys may not
            // sit at or above an answer of their suit.
            case 15:// highest card in each group
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL13 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add the next lower card of each right card
                for (int i = 0; i < this.noOfQuestions; ++i) {
                    int slot;
                    for (slot = i; this.displayCards[slot].type == 1 || this.displayCards[slot].type == 2; ++slot) {
                        System.out.println("GetIndexXYL13 2");
                    }
                    // Values 3 to 13 keep - 1 in the suit; e.g. the King of Spades at 51 brings
                    // 50, the Queen of Spades.
                    this.displayCards[slot].index = this.rightCardIndexes[i] - 1;
                    this.displayCards[slot].type = 2;
                    this.displayCards[slot].state = 2;
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            // Mirror of the level 14 filter: same-suit candidates at or above a
                            // right card are refused, so each answer stays the highest card of its
                            // suit.
                            while ((this.displayCards[j].index == candidate
                                    || this.cards[this.rightCardIndexes[j % this.rightCardIndexes.length]].type == this.cards[candidate].type
                                    && this.rightCardIndexes[j % this.rightCardIndexes.length] <= candidate)
                                    && i != j) {
                                System.out.println("GetIndexXYL13 3");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 16: six right cards and six decoys that only avoid repeats; the test lies in
            // the shifted values of the text.
            case 16:/* card before & after */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL16 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL16 8");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // Even questions show value + 1 and odd ones value - 1, so each line reads "before
                // X" with X one above the answer and "after Y" with Y one below it. For example,
                // the 5 of Hearts is asked as "before 6" and the 9 of Clubs as "after 8". The six
                // fixed indexes match the six questions of level 16.
                this.questions[0][0] = Integer.parseInt(this.questions[0][0]) + 1 + "";
                this.questions[1][0] = Integer.parseInt(this.questions[1][0]) - 1 + "";
                this.questions[2][0] = Integer.parseInt(this.questions[2][0]) + 1 + "";
                this.questions[3][0] = Integer.parseInt(this.questions[3][0]) - 1 + "";
                this.questions[4][0] = Integer.parseInt(this.questions[4][0]) + 1 + "";
                this.questions[5][0] = Integer.parseInt(this.questions[5][0]) - 1 + "";
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 17 deals like level 16; only the direction of the text shifts differs.
            case 17:/* card after & before */
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL17 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL17 8");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                // The shifts are reversed for "after X & before Y": question 0 shows value - 1 and
                // question 1 value + 1. For example, the 5 of Hearts reads "after 4" and the 9 of
                // Clubs "before 10".
                this.questions[0][0] = Integer.parseInt(this.questions[0][0]) - 1 + "";
                this.questions[1][0] = Integer.parseInt(this.questions[1][0]) + 1 + "";
                this.questions[2][0] = Integer.parseInt(this.questions[2][0]) - 1 + "";
                this.questions[3][0] = Integer.parseInt(this.questions[3][0]) + 1 + "";
                this.questions[4][0] = Integer.parseInt(this.questions[4][0]) - 1 + "";
                this.questions[5][0] = Integer.parseInt(this.questions[5][0]) + 1 + "";

                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 18: six right cards to pick in question order, and six decoys that only avoid
            // repeats.
            case 18:
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL15 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1 && this.displayCards[i].type != 2) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL15 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 19: six Ace or face cards in question order. Decoys may be any other card,
            // including other face cards.
            case 19:
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL19 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    // Here, as on levels 1, 4 and 20, the test is type != 1 alone, since no
                    // neighbour cards were added.
                    if (this.displayCards[i].type != 1) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL19 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
            // Level 20: eight answers and four decoys. pressedAction sends a full ordered set on
            // this level to the congratulations screen through resetMode(4).
            case 20:
                for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                    int slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                    for (int j = 0; j < this.displayCards.length; ++j) {
                        while (this.displayCards[slot].state == 1) {
                            System.out.println("GetIndexXYL20 1");
                            slot = Math.abs(this.rand.nextInt()) % this.displayCards.length;
                            j = 0;
                        }
                    }
                    this.displayCards[slot].state = 1;
                    this.displayCards[slot].type = 1;
                    this.displayCards[slot].index = this.rightCardIndexes[i];
                }
                // add wrong cards
                for (int i = 0; i < this.displayCards.length; ++i) {
                    if (this.displayCards[i].type != 1) {
                        int candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                        for (int j = 0; j < this.displayCards.length; ++j) {
                            while (this.displayCards[j].index == candidate && i != j) {
                                System.out.println("GetIndexXYL20 2");
                                candidate = Math.abs(this.rand.nextInt()) % this.cards.length;
                                j = 0;
                            }
                        }
                        this.displayCards[i].index = candidate;
                        this.displayCards[i].type = 2;
                        this.displayCards[i].state = 2;
                    }
                }

                for (int i = 0; i < this.questions.length; ++i) {
                    if (Integer.parseInt(this.questions[i][0]) == 1) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Ace";
                    } else if (Integer.parseInt(this.questions[i][0]) == 11) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Jack";
                    } else if (Integer.parseInt(this.questions[i][0]) == 12) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "Queen";
                    } else if (Integer.parseInt(this.questions[i][0]) == 13) {
                        this.questions[i][0] = null;
                        this.questions[i][0] = "King";
                    }
                }
                break;
        }

        // lay the cards out in a 4-column grid
        for (int i = 0; i < this.displayCards.length; ++i) {
            // Four columns 56 px apart from x = 8, and rows 82 px apart from y = 52. For example,
            // slot 5 sits at (64, 134) and slot 11 at (176, 216). i is never negative, so Math.abs
            // changes nothing here.
            this.displayCards[i].x = 8 + Math.abs(i % 4) * 56;
            this.displayCards[i].y = 52 + Math.abs(i / 4) * 82;
        }

    }

    /**
     * Does the entry work a mode needs and then sets GAME_MODE, which happens last for every mode;
     * a mode with no case, such as 1, only changes the field. Mode 5 is the round start and calls
     * resetLevel before the dealing step, in that order.
     */
    private void resetMode(int mode) {
        switch (mode) {

            case 0:
                // Hands control to the menu, putting it into its mode 1.
                this.menu.resetMode(1);
                break;

            // Resets the frame counter so the 10-frame input guards start again, and puts the
            // focus on the ad banner.
            case 3:/* level up*/
                counter = 0;
                this.AdIndex = 0;
                break;
            case 4:
                // The congratulations image is loaded on first need and kept afterwards.
                if (this.imgCongratulation == null) {
                    try {
                        this.imgCongratulation = Image.createImage("/res/congratulation.png");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                counter = 0;
                break;
            case 5:

                try {
                    this.resetLevel();
                    this.getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards();
                    // The home button belongs to the menu and is shared by the game screens; it is
                    // built here if the menu has none yet.
                    if (this.menu.buttonHome == null) {
                        this.menu.buttonHome = new Button(WIDTH - 73, HEIGHT - 30, "/res/menu/homeIcon0.png", "/res/menu/homeIcon1.png");
                    }
                    // All play images and buttons load together the first time, guarded by
                    // imgGameBg. If one load throws, the rest of the block is skipped and the
                    // exception is only printed.
                    if (this.imgGameBg == null) {
                        this.imgGameBg = Image.createImage("/res/gameBg.png");
                        this.imgSelectasstated = Image.createImage("/res/selectasstated.png");
                        this.imgStar = Image.createImage("/res/star.png");
                        this.imgBox = Image.createImage("/res/box.png");
                        this.imgBlueBar = Image.createImage("/res/BlackBar.png");
                        this.imgRedBar = Image.createImage("/res/RedBar.png");
                        this.imgTime = Image.createImage("/res/Time.png");
                        this.imgTimewhite = Image.createImage("/res/Timewhite.png");
                        this.imgLevel = Image.createImage("/res/Level.png");
                        this.imgTimesec = Image.createImage("/res/sec_text.png");
                        this.imgTimesup = Image.createImage("/res/Timesup.png");
                        this.imgWrong = Image.createImage("/res/Wrong.png");
                        this.imglevelAccomplished = Image.createImage("/res/levelAccomplished.png");
                        this.imgHolding = Image.createImage("/res/holding.png");
                        this.imgMouseOver = Image.createImage("/res/mouseOver.png");

                        this.buttonPlay = new Button(0, GAME_HEIGHT - 30, "/res/play0.png", "/res/play1.png");
                        this.buttonBack = new Button(0, GAME_HEIGHT - 30, "/res/back0.png", "/res/back1.png");
                        // WIDTH - 62 >> 1 parses as (WIDTH - 62) >> 1 = 89, which centres a width
                        // of 62 px.
                        this.buttonNext = new Button(WIDTH - 62 >> 1, GAME_HEIGHT - 40, "/res/next0.png", "/res/next1.png");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // counter restarts so that the run loop's mode 5 branch waits 15 frames before
                // play. PLAY_MODE 0 makes that first view the question list.
                this.counter = 0;
                this.KEY = 0;
                this.PLAY_MODE = 0;
        }

        this.GAME_MODE = mode;
    }

    /**
     * Frame loop. It stops once gameThread no longer refers to this thread. It only waits while
     * the canvas is hidden or not 240 px wide.
     */
    public final void run() {
        Thread current = Thread.currentThread();

        // gameThread is private and only the constructor sets it, so this loop runs for the life
        // of the canvas.
        while (this.gameThread == current) {
            this.duration = System.currentTimeMillis();

            try {
                // Input and timers only advance while the canvas is visible and 240 px wide.
                // Otherwise a pass only repaints and sleeps, and paint shows the rotate message.
                if (this.isShown() && this.getWidth() == this.WIDTH) {
                    ++this.counter;
                    switch (this.GAME_MODE) {
                        // Mode 0 has no break, so after the menu gets the key the code falls into
                        // the mode 5 line that clears KEY. In mode 5 keys are simply dropped.
                        case 0:
                            this.menu.input(this.KEY);
                        case 5:
                            this.KEY = 0;
                            break;
                        case 1:
                            // The left soft key starts play from the question list. On the result
                            // screen, once 10 frames have passed, it restarts the level with new
                            // questions.
                            if (this.KEY == this.KEY_LEFT_SOFT) {
                                if (this.PLAY_MODE == 0) {
                                    this.PLAY_MODE = 1;
                                }
                                if (this.PLAY_MODE == 3 && counter > 10) {
                                    counter = 0;
                                    this.checkingOrder = 0;
                                    this.resetMode(5);
                                }
                            }
                            // The right soft key, which the home button also sends, stops sounds
                            // and pauses to the menu with Continue offered.
                            if (this.KEY == this.KEY_RIGHT_SOFT) {
                                this.stopSound(0);
                                this.stopSound(1);

                                // A round that has already ended is dealt again now, so Continue
                                // resumes a new one at the question list. Otherwise the current
                                // PLAY_MODE is remembered.
                                if (this.PLAY_MODE == 3) {
                                    this.resetLevel();
                                    this.getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards();
                                    this.LASTPLAY_MODE = 0;
                                } else {
                                    this.LASTPLAY_MODE = this.PLAY_MODE;
                                }
                                this.menu.isContinue = true;
                                this.resetMode(0);
                            }
                            switch (this.PLAY_MODE) {
                                case 0:
                                    // Select on the question list starts the timed pick.
                                    if (this.KEY == KEY_NUM5) {
                                        this.PLAY_MODE = 1;
                                    }
                                    break;
                                case 1:
                                    // key left
                                    if (KEY == KEY_NUM4) {
                                        // Left moves focus back one slot and wraps from slot 0 to
                                        // 11; right wraps from 11 to 0. paintGamePlay sets the
                                        // buttonState of the focused card every frame anyway.
                                        if (cardIndex > 0) {
                                            --cardIndex;
                                            cards[displayCards[cardIndex].index].buttonCard.buttonState = 1;
                                        } else if (cardIndex == 0) {
                                            cardIndex = displayCards.length - 1;
                                        }
                                    } // key right
                                    else if (KEY == KEY_NUM6) {
                                        if (cardIndex < displayCards.length - 1) {
                                            ++cardIndex;
                                            cards[displayCards[cardIndex].index].buttonCard.buttonState = 1;
                                        } else if (cardIndex == displayCards.length - 1) {
                                            cardIndex = 0;
                                        }
                                    } // key up
                                    else if (KEY == KEY_NUM2) {
                                        // Up moves one row back and wraps from the top row to the
                                        // bottom: slot 1 goes to 9 and slot 6 to 2. Down is (slot
                                        // + 4) % 12, so slot 9 goes to 1. Both rely on the 12-slot
                                        // grid.
                                        if (cardIndex < 4) {
                                            cardIndex = (cardIndex + 12) - 4;
                                        } else {
                                            cardIndex = (cardIndex - 4) % 12;
                                        }
                                        cards[displayCards[cardIndex].index].buttonCard.buttonState = 1;
                                    } // key down
                                    else if (KEY == KEY_NUM8) {
                                        cardIndex = (cardIndex + 4) % 12;
                                        cards[displayCards[cardIndex].index].buttonCard.buttonState = 1;
                                    } // key center
                                    else if (KEY == KEY_NUM5) {
                                        // Select judges the focused card.
                                        pressedAction();
                                    }
                                    break;

                                case 3:
                                    // On the result screen, after 10 frames, select opens the
                                    // banner link and the left soft key retries the level with a
                                    // new deal.
                                    if (this.KEY == KEY_NUM5 && counter > 10) {
                                        this.onClickBannerAd();
                                    } else if (this.KEY == KEY_LEFT_SOFT && counter > 10) {
                                        counter = 0;
                                        this.checkingOrder = 0;
                                        this.resetMode(5);
                                    }
                                    this.KEY = 0;
                                    break;
                                default:
                            }
                            // KEY is cleared after every play pass, so one press acts only once.
                            this.KEY = 0;
                            break;
                        case 3:
                            if (this.KEY == KEY_NUM5) {
                                if (this.AdIndex == 1) {
                                    // level is raised and then taken % 21, so 7 becomes 8, and 20
                                    // becomes 0, which is mapped back to 1. Select acts only while
                                    // the focus is on Next (AdIndex 1).
                                    this.level = ++this.level % 21;
                                    if (this.level == 0) {
                                        this.level = 1;
                                    }
                                    this.resetMode(5);
                                }
                                this.KEY = 0;
                            } else if (this.KEY == KEY_NUM2) {
                                if (this.AdIndex == 0) {
                                    this.AdIndex = 1;
                                } else {
                                    this.AdIndex = 0;
                                }
                            } else if (this.KEY == KEY_NUM8) {
                                if (this.AdIndex == 0) {
                                    this.AdIndex = 1;
                                } else {
                                    this.AdIndex = 0;
                                }
                            }
                            this.KEY = 0;
                            break;
                        // On the congratulations screen, after 10 frames, the right soft key
                        // returns to the menu without Continue and with New Game selected.
                        case 4:
                            if (counter > 10 && this.KEY == KEY_RIGHT_SOFT) {
                                menu.isContinue = false;
                                menu.selectIndex = 1;
                                this.resetMode(0);
                            }
                            KEY = 0;
                            break;
                    }
                    // The second switch runs each mode's timed work after the input has been
                    // handled.
                    switch (this.GAME_MODE) {
                        case 0:
                            // The splash ends once MENU_MODE is 0 and menu.dc.counter passes 60;
                            // its image is dropped and the menu enters mode 1.
                            if (this.menu.MENU_MODE == 0 && this.menu.dc.counter > 60) {
                                this.menu.imgSplash = null;
                                this.menu.resetMode(1);
                            }
                            break;
                        case 1:
                            switch (this.PLAY_MODE) {
                                case 1:
                                    // One second is taken off every 20 frames, which is about 700
                                    // ms when passes run at the 35 ms floor.
                                    if (this.counter % 20 == 0) {
                                        // timebarCounter adds back the pixels that integer
                                        // division loses. For a 172 px bar and 15 seconds, 172 /
                                        // 15 = 11 px per second and 172 % 15 = 7, so the counter
                                        // grows to 7 over the first 7 ticks and the full bar is 15
                                        // * 11 + 7 = 172.
                                        if (timebarCounter < imgRedBar.getWidth() % timeBarLength) {
                                            ++timebarCounter;
                                        }

                                        --this.time;
                                    }

                                    // At zero the round ends with isRight true, which the result
                                    // screen shows as time's up rather than wrong.
                                    if (this.time <= 0) {
                                        this.counter = 0;
                                        this.isRight = true;
                                        this.checkingOrder = 0;
                                        this.AdIndex = 0;
                                        this.PLAY_MODE = 3;
                                    }
                                    break;
                                default:
                            }
                            break;
                        case 5:
                            // Round setup holds for 15 frames, showing the question list through
                            // paintGamePlay, then switches to mode 1 with PLAY_MODE 0.
                            if (this.counter > 15) {
                                this.counter = 0;
                                this.PLAY_MODE = 0;
                                this.resetMode(1);
                            }
                            break;
                        default:
                            break;
                    }
                }

                // The pass waits out its 35 ms even while the canvas is hidden or not 240 px wide,
                // so the loop idles instead of spinning and sees the canvas when it is shown.
                this.repaint();
                // duration now holds the milliseconds spent on input, logic and the repaint
                // request in this pass.
                this.duration = System.currentTimeMillis() - this.duration;

                // at most one frame every 35 ms
                if (this.duration < 35L) {
                    Thread.sleep(35L - this.duration);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Judges the focused slot, cardIndex, against the answers. Levels 5, 8, 14 and 15 take the
     * right cards in any order; every other level wants them in question order. A full set leads
     * to mode 3, or to mode 4 on level 20 in the ordered branch. A miss ends the round on the
     * result screen with isRight false.
     */
    private void pressedAction() {

        // These four levels ask for a whole group (odd, even, smallest per suit, highest per
        // suit), so order does not matter there.
        if (level == 5 || level == 8 || this.level == 14 || this.level == 15) {
            // these levels accept the right cards in any order
            int selectedCount = 0;
            int misses = 0;

            for (int i = 0; i < this.rightCardIndexes.length; ++i) {
                // Both sides are card positions: displayCards[cardIndex].index and each
                // rightCardIndexes entry point into cards.
                if (rightCardIndexes[i] == this.displayCards[cardIndex].index) {
                    // A first pick marks the slot as picked (state 3), which paint shows with the
                    // holding overlay.
                    if (!this.isSelected[i]) {
                        this.displayCards[cardIndex].state = 3;
                        this.isSelected[i] = true;
                        this.playVibrate();
                        isRight = true;
                        // selectedCount is rebuilt from the flags on each pick, so it equals the
                        // number of answers found so far; e.g. the second of two odd cards makes
                        // it 2 and completes the level.
                        for (int j = 0; j < this.isSelected.length; ++j) {
                            if (this.isSelected[j]) {
                                ++selectedCount;
                            }
                        }
                        if (selectedCount == this.isSelected.length && level == 20) {
                            resetMode(4);
                        } else if (selectedCount == this.isSelected.length) {
                            GAME_MODE = 3;
                        } else {
                            selectedCount = 0;
                        }
                    } else {
                        // Picking an answer that was already picked counts as wrong and ends the
                        // round.
                        this.isRight = false;
                        this.playVibrate();
                        this.counter = 0;
                        this.PLAY_MODE = 3;
                    }

                    this.AdIndex = 0;
                } else {
                    // misses counts the answers this card is not. The right cards all differ, so
                    // misses reaches the answer count only when the card matches none of them, and
                    // only then is the round lost.
                    ++misses;
                    if (misses == this.isSelected.length) {
                        this.isRight = false;
                        this.playSound(1);
                        this.counter = 0;
                        this.PLAY_MODE = 3;
                    }
                    this.AdIndex = 0;
                }
            }
        } else if (this.rightCardIndexes[checkingOrder] == this.displayCards[cardIndex].index) {
            // The card must be the answer at checkingOrder. On level 10 with the 4, 5 and 6 of
            // Clubs, the 4 must be picked first; picking the 5 first ends the round.
            ++checkingOrder;
            playVibrate();
            this.isRight = true;
            this.displayCards[this.cardIndex].state = 3;
            // checkingOrder equal to noOfQuestions means every answer has been picked in order.
            if (this.checkingOrder == this.noOfQuestions && this.level == 20) {
                this.resetMode(4);
            } else if (this.checkingOrder == this.noOfQuestions) {
                this.GAME_MODE = 3;
            }
            this.AdIndex = 0;
        } else {
            // A wrong pick resets the progress. The result screen then lets the player retry with
            // a new deal.
            this.checkingOrder = 0;
            this.isRight = false;
            this.playSound(1);
            this.counter = 0;
            this.AdIndex = 0;
            this.PLAY_MODE = 3;
        }
    }

    /**
     * Draws the play screens from PLAY_MODE: the question list with level and seconds, the timed
     * grid with focus and picks, or the result picture, and the home button last in every case.
     * Apart from the card button states it sets to mark focus, it only reads round state.
     */
    private void paintGamePlay(Graphics g) {
        // Anchor 20 is Graphics.TOP | Graphics.LEFT, used for all these image draws.
        g.drawImage(this.imgGameBg, 0, 0, 20);
        g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
        switch (this.PLAY_MODE) {

            case 0:
                g.drawImage(this.menu.imgSplash, 0, 0, 20);
                // WIDTH - w >> 1 parses as (WIDTH - w) >> 1, which centres the box horizontally.
                g.drawImage(this.imgBox, this.WIDTH - this.imgBox.getWidth() >> 1, 50, 20);
                g.drawImage(this.imgLevel, 9, 17, 20);
                textDrawer.drawNumber(this.level + "", g, 70, 19, 1, 0);

                g.drawImage(this.imgTimewhite, 132, 17, 20);
                textDrawer.drawNumber(this.time + "", g, 180, 17, 2, 0);
                g.drawImage(this.imgTimesec, 200, 17, 20);
                g.drawImage(this.imgSelectasstated, this.WIDTH - this.imgSelectasstated.getWidth() >> 1, 58, 20);
                // Each level writes its own sentence from questions. Numbers were already turned
                // into names or pairs during dealing.
                switch (this.level) {
                    case 1:
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            // One line per question, 35 px apart; the suit string indexes
                            // typeofCardNames.
                            g.drawImage(this.imgStar, 10, 100 + i * 35, 20);
                            textDrawer.drawString("" + this.questions[i][0] + "  of  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 35, 0, 190, 0);
                        }
                        break;
                    case 2:// the lowest
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            g.drawImage(this.imgStar, 10, 100 + i * 35, 20);
                            textDrawer.drawString("The  lowest  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 35, 0, 190, 0);
                        }

                        break;
                    case 3:/* the highest */
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            g.drawImage(this.imgStar, 10, 100 + i * 35, 20);
                            textDrawer.drawString("The  highest  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 35, 0, 190, 0);
                        }

                        break;
                    case 4:
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            g.drawImage(this.imgStar, 10, 100 + i * 35, 20);
                            textDrawer.drawString("" + this.questions[i][0] + "  of  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 35, 0, 190, 0);
                        }

                        break;
                    case 5:/* all are odd */

                        // Levels 5, 8, 10, 14 and 15 show a single line, since one rule covers all
                        // their answers. Levels 5, 8 and 10 name the suit of question 0, which all
                        // their answers share.
                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString("The  odd  numbers  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + ". \n", g, 35, 98, 0, 190, 0);

                        break;
                    case 6:
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            g.drawImage(this.imgStar, 10, 100 + i * 45, 20);
                            textDrawer.drawString("The  card  after  " + this.questions[i][0]
                                    + "  value  of  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 45, 0, 190, 0);
                            System.out.println("questions[i][0]:" + this.questions[i][0]);
                        }
                        break;
                    case 7:
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            g.drawImage(this.imgStar, 10, 100 + i * 45, 20);
                            textDrawer.drawString("The  card  before  " + this.questions[i][0]
                                    + "  value  of  "
                                    + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 98 + i * 45, 0, 190, 0);
                            System.out.println("questions[i][0]:" + this.questions[i][0]);
                        }
                        break;
                    case 8:/* all even */

                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString("The  even  numbers  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + ". \n", g, 35, 98, 0, 190, 0);

                        break;
                    case 9:
                        for (int i = 0; i < this.noOfQuestions; ++i) {
                            // Values were rewritten to pairs such as "5 & 7" during dealing, so a
                            // line reads "The card between 5 & 7 of Diamonds".
                            g.drawImage(this.imgStar, 10, 93 + i * 45, 20);
                            textDrawer.drawString("The  card  between  " + this.questions[i][0]
                                    + "  of  " + this.typeofCardNames[Integer.parseInt(this.questions[i][1])] + ". \n", g, 35, 90 + i * 45, 0, 190, 0);
                        }

                        break;
                    case 10:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString("The  consecutive  numbers  from  minimum  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + ". \n", g, 35, 98, 0, 190, 0);

                        break;
                    case 11:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        // The first line names the suits of questions 0 and 1, the highest-card
                        // answers; the second names those of 2 and 3, the lowest. This matches how
                        // resetLevel drew their values.
                        textDrawer.drawString("The  highest  card  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + "  &  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 98, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 145, 20);
                        textDrawer.drawString("The  lowest  card  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  &  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 143, 0, 190, 0);

                        break;
                    case 12:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString("The  lowest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + "  &  highest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 98, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 145, 20);
                        textDrawer.drawString("The  lowest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  &  highest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 143, 0, 190, 0);
                        break;
                    case 13:// highest & lowest
                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString("The  highest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + "  &  lowest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 98, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 145, 20);
                        textDrawer.drawString("The  highest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  &  lowest  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 143, 0, 190, 0);
                        break;
                    case 14:

                        g.drawImage(this.imgStar, 10, 112, 20);
                        textDrawer.drawString("The  smallest  card  in  each  group. \n", g, 35, 110, 0, 190, 0);

                        break;
                    case 15:

                        g.drawImage(this.imgStar, 10, 112, 20);
                        textDrawer.drawString("The  highest  card  in  each  group. \n", g, 35, 110, 0, 190, 0);

                        break;
                    case 16:/* card before & after */
                        g.drawImage(this.imgStar, 10, 92, 20);
                        // Each line pairs two questions: questions 0, 2 and 4 hold the shifted
                        // "before" values and 1, 3 and 5 the "after" ones.
                        textDrawer.drawString("The  card  before  " + this.questions[0][0]
                                + "  value  of  " + this.typeofCardNames[Integer.parseInt(this.questions[0][1])]
                                + "  &  after  " + this.questions[1][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 90, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 157, 20);
                        textDrawer.drawString("The  card  before  " + this.questions[2][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  &  after  "
                                + this.questions[3][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 155, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 222, 20);
                        textDrawer.drawString("The  card  before  " + this.questions[4][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[4][1])] + "  &  after  "
                                + this.questions[5][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[5][1])] + ". \n", g, 35, 220, 0, 190, 0);

                        break;
                    case 17:/* card after & before */
                        g.drawImage(this.imgStar, 10, 92, 20);
                        // Same layout as level 16, with "after" for questions 0, 2 and 4 and
                        // "before" for 1, 3 and 5.
                        textDrawer.drawString("The  card  after  " + this.questions[0][0]
                                + "  value  of  " + this.typeofCardNames[Integer.parseInt(this.questions[0][1])]
                                + "  &  before  " + this.questions[1][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 90, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 157, 20);
                        textDrawer.drawString("The  card  after  " + this.questions[2][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  &  before  "
                                + this.questions[3][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 155, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 222, 20);
                        textDrawer.drawString("The  card  after  " + this.questions[4][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[4][1])] + "  &  before  "
                                + this.questions[5][0] + "  value  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[5][1])] + ". \n", g, 35, 220, 0, 190, 0);
                        break;
                    case 18:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        textDrawer.drawString(this.questions[0][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + "  and  "
                                + this.questions[1][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ". \n", g, 35, 98, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 145, 20);
                        textDrawer.drawString(this.questions[2][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + "  and  "
                                + this.questions[3][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 143, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 190, 20);
                        textDrawer.drawString(this.questions[4][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[4][1])] + "  and  "
                                + this.questions[5][0] + "  of  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[5][1])] + ". \n", g, 35, 188, 0, 190, 0);

                        break;
                    case 19:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        // Three answers per line, with their suits listed in the same order as the
                        // values.
                        textDrawer.drawString(this.questions[0][0] + ", "
                                + this.questions[1][0] + ", " + this.questions[2][0] + "  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + ". \n", g, 35, 98, 0, 180, 0);
                        g.drawImage(this.imgStar, 10, 165, 20);
                        textDrawer.drawString(this.questions[3][0] + ", "
                                + this.questions[4][0] + ", " + this.questions[5][0] + "  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[4][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[5][1])] + ". \n", g, 35, 163, 0, 180, 0);

                        break;
                    case 20:
                        g.drawImage(this.imgStar, 10, 100, 20);
                        // The eight answers are shown in two lines of four.
                        textDrawer.drawString(this.questions[0][0] + ", "
                                + this.questions[1][0] + ", " + this.questions[2][0] + ", "
                                + this.questions[3][0] + "  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[0][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[1][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[2][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[3][1])] + ". \n", g, 35, 98, 0, 190, 0);
                        g.drawImage(this.imgStar, 10, 160, 20);
                        textDrawer.drawString(this.questions[4][0] + ", "
                                + this.questions[5][0] + ", " + this.questions[6][0] + ", "
                                + this.questions[7][0] + "  in  "
                                + this.typeofCardNames[Integer.parseInt(this.questions[4][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[5][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[6][1])] + ", "
                                + this.typeofCardNames[Integer.parseInt(this.questions[7][1])] + ". \n", g, 35, 158, 0, 190, 0);

                        break;
                }
                g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                this.buttonPlay.paint(g);
                break;
            case 1:
                g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                g.drawImage(this.imgTime, 5, 10, 20);
                g.drawImage(this.imgBlueBar, 49, 6, 20);
                // The clip shows only the elapsed part of the red bar: seconds gone times pixels
                // per second, plus timebarCounter. With a 172 px bar, 15 seconds and time 10, that
                // is 5 * 11 = 55 px plus a counter of 5 after five ticks, so 60 px; at time 0 it
                // is 165 + 7 = 172.
                g.setClip(53, 18, Math.abs(timeBarLength * (imgRedBar.getWidth() / timeBarLength)
                        - time * (imgRedBar.getWidth() / timeBarLength)) + timebarCounter, imgRedBar.getHeight());
                g.drawImage(imgRedBar, 53, 18, 20);
                g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                // Seconds left, centred on x = 227.
                textDrawer.drawNumber(this.time + "", g, 227, 12, 0, Graphics.HCENTER);

                for (int i = 0; i < this.displayCards.length; ++i) {
                    g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                    // Each card button belongs to a shared card object, so it is moved to its slot
                    // before painting.
                    this.cards[this.displayCards[i].index].buttonCard.setXY(this.displayCards[i].x, this.displayCards[i].y);
                    this.cards[this.displayCards[i].index].buttonCard.paint(g, this.displayCards[i].x, this.displayCards[i].y);

                    // State 3 marks a picked slot, which gets the holding overlay.
                    if (this.displayCards[i].state == 3) {
                        g.drawImage(this.imgHolding, this.displayCards[i].x, this.displayCards[i].y, 20);
                    }
                    // The focused card is set to state 1 on every iteration, and any other card
                    // left non-zero is reset. Only the focused slot therefore gets the mouse-over
                    // overlay.
                    this.cards[this.displayCards[cardIndex].index].buttonCard.buttonState = 1;
                    if (this.cards[this.displayCards[i].index].buttonCard.buttonState == 1) {
                        g.drawImage(this.imgMouseOver, this.displayCards[i].x, this.displayCards[i].y, 20);
                    }
                    if (cardIndex != i && this.cards[this.displayCards[i].index].buttonCard.buttonState != 0) {
                        this.cards[this.displayCards[i].index].buttonCard.buttonState = 0;
                    }
                }

                break;
            case 2:
            case 3:
                g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                g.drawImage(this.menu.imgSplash, 0, 0, 20);
                // isRight false shows the wrong picture; true, as set by a timeout, shows time's
                // up.
                if (!this.isRight) {
                    g.drawImage(this.imgWrong, this.GAME_WIDTH - this.imgWrong.getWidth() >> 1,
                            this.GAME_HEIGHT - this.imgWrong.getHeight() >> 1, 20);
                } else {
                    g.drawImage(this.imgTimesup, this.GAME_WIDTH - this.imgTimesup.getWidth() >> 1,
                            this.GAME_HEIGHT - this.imgTimesup.getHeight() >> 1, 20);
                }
                this.buttonBack.paint(g);
        }

        if (this.GAME_MODE == 5) {
            g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
        }
        this.menu.buttonHome.paint(g);
    }

    /**
     * Repaints the whole screen each frame: a message in landscape, otherwise the screen for
     * GAME_MODE, including the menu screens drawn from MainMenu's fields and the ad banner on the
     * level accomplished screen.
     */
    public final void paint(Graphics g) {
        // Any width other than 240 is treated as landscape and only the message is drawn; the run
        // loop also stops input and timers then.
        if (this.getWidth() != this.WIDTH) {
            g.setColor(0xffffff);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setColor(0x0);
            g.setFont(SystemFont.font2);
            SystemFont.drawText("Landscape view is not supported. Please switch back to Portrait view", g, 10, (this.getHeight() >> 1) - 20, this.getWidth() - 20, 1);
        } else {
            g.setColor(0x080C08);
            g.fillRect(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
            g.setFont(this.font);
            switch (this.GAME_MODE) {
                case 0: {
                    MainMenu mainMenu = this.menu;
                    g.setFont(mainMenu.font);
                    switch (mainMenu.MENU_MODE) {
                        case 0:
                            // For the first 40 counts the logo is drawn centred on white, then the
                            // splash, until the loop moves the menu on at 60.
                            if (mainMenu.dc.counter < 40) {
                                g.setColor(0xffffff);
                                g.fillRect(0, 0, mainMenu.WIDTH, mainMenu.HEIGHT);
                                g.drawImage(mainMenu.imgLogo, mainMenu.WIDTH >> 1, mainMenu.HEIGHT >> 1,
                                        Graphics.HCENTER | Graphics.VCENTER);
                            } else {
                                g.drawImage(mainMenu.imgSplash, 0, 0, 20);
                            }
                            break;
                        case 1:
                            g.drawImage(mainMenu.imgSplash, 0, 0, 20);
                            g.drawImage(mainMenu.imgRays, 0, 0, 20);
                            g.drawImage(mainMenu.imgMenuLogo, mainMenu.WIDTH - mainMenu.imgMenuLogo.getWidth() >> 1, 50, 20);
                            if (mainMenu.isContinue) {
                                mainMenu.butContinue.paint(g);
                            }
                            mainMenu.butNewGame.paint(g);
                            mainMenu.butOption.paint(g);
                            mainMenu.butHelp.paint(g);
                            mainMenu.butAbout.paint(g);
                            mainMenu.butExit.paint(g);
                            // draw the selected entry highlighted
                            if (mainMenu.isContinue && mainMenu.selectIndex == 0 && mainMenu.butContinue.buttonState == 0) {
                                mainMenu.butContinue.buttonState = 1;
                                mainMenu.butContinue.paint(g);
                                mainMenu.butContinue.buttonState = 0;
                            }
                            // selectIndex 1 to 5 follows the order New Game, Options, Help, About,
                            // Exit; 0 is Continue, handled just above.
                            switch (mainMenu.selectIndex) {
                                case 1:
                                    if (mainMenu.butNewGame.buttonState == 0) {
                                        mainMenu.butNewGame.buttonState = 1;
                                        mainMenu.butNewGame.paint(g);
                                        mainMenu.butNewGame.buttonState = 0;
                                    }
                                    break;
                                case 2:
                                    if (mainMenu.butOption.buttonState == 0) {
                                        mainMenu.butOption.buttonState = 1;
                                        mainMenu.butOption.paint(g);
                                        mainMenu.butOption.buttonState = 0;
                                    }
                                    break;
                                case 3:
                                    if (mainMenu.butHelp.buttonState == 0) {
                                        mainMenu.butHelp.buttonState = 1;
                                        mainMenu.butHelp.paint(g);
                                        mainMenu.butHelp.buttonState = 0;
                                    }
                                    break;
                                case 4:
                                    if (mainMenu.butAbout.buttonState == 0) {
                                        mainMenu.butAbout.buttonState = 1;
                                        mainMenu.butAbout.paint(g);
                                        mainMenu.butAbout.buttonState = 0;
                                    }
                                    break;
                                case 5:
                                    if (mainMenu.butExit.buttonState == 0) {
                                        mainMenu.butExit.buttonState = 1;
                                        mainMenu.butExit.paint(g);
                                        mainMenu.butExit.buttonState = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            g.drawImage(mainMenu.imgSplash, 0, 0, 20);
                            g.drawImage(mainMenu.imgOptionHeading,
                                    mainMenu.WIDTH - mainMenu.imgOptionHeading.getWidth() >> 1, 60, 20);
                            if (mainMenu.soundOn) {
                                mainMenu.butSoundon.paint(g);
                            } else {
                                mainMenu.butSoundoff.paint(g);
                            }
                            if (mainMenu.vibrateOn) {
                                mainMenu.butVibrateon.paint(g);
                            } else {
                                mainMenu.butVibrateoff.paint(g);
                            }
                            // optionIndex 0 marks the sound toggle and 1 the vibrate toggle, with
                            // the same paint-with-state-1 step.
                            if (mainMenu.optionIndex == 0) {
                                if (mainMenu.soundOn) {
                                    if (mainMenu.butSoundon.buttonState == 0) {
                                        mainMenu.butSoundon.buttonState = 1;
                                        mainMenu.butSoundon.paint(g);
                                        mainMenu.butSoundon.buttonState = 0;
                                    }
                                } else if (mainMenu.butSoundoff.buttonState == 0) {
                                    mainMenu.butSoundoff.buttonState = 1;
                                    mainMenu.butSoundoff.paint(g);
                                    mainMenu.butSoundoff.buttonState = 0;
                                }
                            } else if (mainMenu.optionIndex == 1) {
                                if (mainMenu.vibrateOn) {
                                    if (mainMenu.butVibrateon.buttonState == 0) {
                                        mainMenu.butVibrateon.buttonState = 1;
                                        mainMenu.butVibrateon.paint(g);
                                        mainMenu.butVibrateon.buttonState = 0;
                                    }
                                } else if (mainMenu.butVibrateoff.buttonState == 0) {
                                    mainMenu.butVibrateoff.buttonState = 1;
                                    mainMenu.butVibrateoff.paint(g);
                                    mainMenu.butVibrateoff.buttonState = 0;
                                }
                            }
                            mainMenu.buttonHome.paint(g);
                            break;
                        case 3:
                            g.drawImage(mainMenu.imgSplash, 0, 0, 20);
                            g.drawImage(mainMenu.imgHelpHeading,
                                    mainMenu.WIDTH - mainMenu.imgHelpHeading.getWidth() >> 1, 15, 20);
                            g.drawImage(mainMenu.imgHelpText, mainMenu.buttonHelpData.nameX,
                                    mainMenu.buttonHelpData.nameY, 20);
                            g.setClip(0, 0, mainMenu.WIDTH, mainMenu.HEIGHT);
                            mainMenu.buttonHome.paint(g);
                            break;
                        case 4:
                            g.drawImage(mainMenu.imgSplash, 0, 0, 20);
                            g.drawImage(mainMenu.imgMenuLogo, mainMenu.WIDTH - mainMenu.imgMenuLogo.getWidth() >> 1, 10, 20);
                            // The version image is drawn only when imgLogo is present, since both
                            // sit in the same block.
                            if (mainMenu.imgLogo != null) {
                                g.drawImage(mainMenu.imgVersion, mainMenu.WIDTH - mainMenu.imgVersion.getWidth() >> 1, 120, 20);
                                g.drawImage(mainMenu.imgLogo, mainMenu.WIDTH - mainMenu.imgLogo.getWidth() >> 1, 139, 20);
                            }
                            mainMenu.buttonHome.paint(g);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 1:
                case 5:
                    // Mode 5 paints through paintGamePlay with PLAY_MODE 0, so round setup already
                    // shows the question list.
                    this.paintGamePlay(g);
                    break;
                case 3:
                    g.drawImage(this.menu.imgSplash, 0, 0, 20);
                    g.setClip(0, 0, this.GAME_WIDTH, this.GAME_HEIGHT);
                    g.drawImage(this.imglevelAccomplished,
                            this.GAME_WIDTH - this.imglevelAccomplished.getWidth() >> 1,
                            this.GAME_HEIGHT - this.imglevelAccomplished.getHeight() >> 1,
                            20);
                    this.buttonNext.paint(g);

                    // AdIndex 1 gives the state-1 look to Next; AdIndex 0 gives it to the banner
                    // drawn below.
                    if (this.AdIndex == 1 && this.buttonNext.buttonState == 0) {
                        this.buttonNext.buttonState = 1;
                        this.buttonNext.paint(g);
                        this.buttonNext.buttonState = 0;
                    }
                    break;
                case 4:
                    g.drawImage(this.menu.imgSplash, 0, 0, 20);
                    g.drawImage(this.menu.imgMenuLogo,
                            this.WIDTH - this.menu.imgMenuLogo.getWidth() >> 1, 16, 20);
                    g.drawImage(this.imgCongratulation,
                            this.GAME_WIDTH - this.imgCongratulation.getWidth() >> 1, 183, 20);
                    this.menu.buttonHome.paint(g);
                    break;
                default:
                    break;
            }

            if (this.GAME_MODE == 3) {
                // The banner button is fetched from AdBanner.get() each frame and painted over the
                // level accomplished screen.
                Button adButton = AdBanner.get();
                adButton.paint(g);

                if (this.AdIndex == 0 && adButton.buttonState == 0) {
                    adButton.buttonState = 1;
                    adButton.paint(g);
                    adButton.buttonState = 0;
                }
            }
        }
    }

    /**
     * Maps device keys onto the codes the loop uses. Digits keep their key codes (KEY_NUM2 is '2').
     * -6 and -7 and '*' and '#' act as soft keys. Letters such as t/b and g serve as up, down and
     * select on QWERTY keypads.
     */
    protected final void keyPressed(int keyCode) {
        // In landscape every key is dropped.
        if (this.getWidth() != this.WIDTH) {
            this.KEY = 0;
        } else if (Math.abs(keyCode) == 6) {
            this.KEY = this.KEY_LEFT_SOFT;
        } else if (Math.abs(keyCode) == 7) {
            this.KEY = this.KEY_RIGHT_SOFT;
        } else if (keyCode == '2') {
            this.KEY = KEY_NUM2;
        } else if (keyCode == '4') {
            this.KEY = KEY_NUM4;
        } else if (keyCode == '5') {
            this.KEY = KEY_NUM5;
        } else if (keyCode == '6') {
            this.KEY = KEY_NUM6;
        } else if (keyCode == '8') {
            this.KEY = KEY_NUM8;
        } else if (keyCode == 116 || keyCode == 84) {
            this.KEY = KEY_NUM2;
        } else if (keyCode == 98 || keyCode == 66) {
            this.KEY = KEY_NUM8;
        } else if (keyCode == '*') {
            this.KEY = this.KEY_LEFT_SOFT;
        } else if (keyCode == '#') {
            this.KEY = this.KEY_RIGHT_SOFT;
        } else if (keyCode == KEY_NUM1 || keyCode == 114 || keyCode == 82) {
            this.KEY = KEY_NUM1;
        } else if (keyCode == 103 || keyCode == 71) {
            this.KEY = KEY_NUM5;
        } else if (keyCode == 112 || keyCode == 80) {
            this.KEY = this.KEY_RIGHT_SOFT;
        } else if (keyCode == 113 || keyCode == 81) {
            this.KEY = this.KEY_LEFT_SOFT;
        } else {
            // Other keys are turned into a game action and fed back in as the matching digit key.
            switch (this.getGameAction(keyCode)) {
                // The call with a KEY_NUM code always lands on a digit branch above, so it
                // recurses only one level deep.
                case UP:
                    this.keyPressed(KEY_NUM2);
                    break;
                case LEFT:
                    this.keyPressed(KEY_NUM4);
                    break;
                case RIGHT:
                    this.keyPressed(KEY_NUM6);
                    break;
                case DOWN:
                    this.keyPressed(KEY_NUM8);
                    break;
                case FIRE:
                    this.keyPressed(KEY_NUM5);
            }

        }
    }

    /**
     * Settings are read back each time the canvas is shown, which also reloads soundOn after
     * hideNotify cleared it.
     */
    protected final void showNotify() {
        this.menu.readSettings();
    }

    /**
     * storeSettings runs before soundOn is cleared, so whatever it saves is taken before the mute.
     * During a timed pick the game also pauses to the menu with Continue; other play screens keep
     * their state.
     */
    protected final void hideNotify() {
        if (GAME_MODE == 1 && PLAY_MODE == 1) {
            menu.storeSettings();
            menu.soundOn = false;
            stopSound(1);
            if (this.PLAY_MODE == 3) {
                this.resetLevel();
                this.getIndexofQuestionFrom52CardAndXYAndGetExtraWrongCards();
                this.LASTPLAY_MODE = 0;
            } else {
                this.LASTPLAY_MODE = this.PLAY_MODE;
            }
            this.menu.isContinue = true;
            this.resetMode(0);
        } else if (this.GAME_MODE != 1) {
            this.menu.storeSettings();
            this.menu.soundOn = false;
            this.stopSound(1);
        }
    }

    /**
     * Release always clears KEY, so a key counts only if a loop pass reads KEY between press and
     * release.
     */
    protected final void keyReleased(int keyCode) {
        this.KEY = 0;
    }

    protected final void keyRepeated(int keyCode) {
    }

    /**
     * A press only moves selection or focus and lets buttons react through isPressed. The actions
     * themselves run in pointerReleased.
     */
    protected final void pointerPressed(int canvasX, int canvasY) {
        System.out.println("canvasX:" + canvasX);
        System.out.println("canvasY:" + canvasY);
        boolean onButton = false;

        switch (this.GAME_MODE) {
            case 0: {
                MainMenu mainMenu = this.menu;
                System.out.println("X:" + canvasX);
                System.out.println("Y:" + canvasY);
                boolean pressed = false;
                switch (mainMenu.MENU_MODE) {
                    case 1:
                        if (mainMenu.isContinue && (pressed = mainMenu.butContinue.isPressed(canvasX, canvasY))) {
                            mainMenu.selectIndex = 0;
                        }
                        if (!pressed) {
                            if (mainMenu.butNewGame.isPressed(canvasX, canvasY)) {
                                mainMenu.selectIndex = 1;
                            } else if (mainMenu.butOption.isPressed(canvasX, canvasY)) {
                                mainMenu.selectIndex = 2;
                            } else if (mainMenu.butHelp.isPressed(canvasX, canvasY)) {
                                mainMenu.selectIndex = 3;
                            } else if (mainMenu.butAbout.isPressed(canvasX, canvasY)) {
                                mainMenu.selectIndex = 4;
                            } else if (mainMenu.butExit.isPressed(canvasX, canvasY)) {
                                mainMenu.selectIndex = 5;
                            }
                        }
                        break;
                    case 2:
                        if (mainMenu.soundOn) {
                            if (mainMenu.butSoundon.isPressed(canvasX, canvasY)) {
                                mainMenu.optionIndex = 0;
                            }
                        } else {
                            if (mainMenu.butSoundoff.isPressed(canvasX, canvasY)) {
                                mainMenu.optionIndex = 0;
                            }
                        }
                        if (mainMenu.vibrateOn) {
                            if (pressed = mainMenu.butVibrateon.isPressed(canvasX, canvasY)) {
                                mainMenu.optionIndex = 1;
                            }
                        } else if (pressed = mainMenu.butVibrateoff.isPressed(canvasX, canvasY)) {
                            mainMenu.optionIndex = 1;
                        }
                        if (!pressed) {
                            mainMenu.buttonHome.isPressed(canvasX, canvasY);
                        }
                        break;
                    case 3:
                        if (!mainMenu.buttonHelpData.isPressed(canvasX, canvasY)) {
                            mainMenu.buttonHome.isPressed(canvasX, canvasY);
                        }
                        break;
                    case 4:
                        mainMenu.buttonHome.isPressed(canvasX, canvasY);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1:
                // The home button is tested first; if it is hit, nothing else on the play screen
                // is tested.
                if (!(onButton = this.menu.buttonHome.isPressed(canvasX, canvasY))) {
                    switch (this.PLAY_MODE) {
                        case 0:
                            if (!onButton) {
                                onButton = this.buttonPlay.isPressed(canvasX, canvasY);
                            }
                            break;
                        case 1:
                            // The first card under the pointer takes focus, so the following
                            // release judges that slot.
                            for (int i = 0; i < this.displayCards.length; ++i) {
                                if (!onButton && (onButton = this.cards[this.displayCards[i].index].buttonCard.isPressed(canvasX, canvasY))) {
                                    this.cardIndex = i;
                                }
                            }
                            break;
                        case 3:
                            if (!onButton) {
                                onButton = this.buttonBack.isPressed(canvasX, canvasY);
                            }
                            break;
                        default:
                    }
                }
                break;
            case 3:
                onButton = this.buttonNext.isPressed(canvasX, canvasY);
                break;
            case 4:
                // Presses on the congratulations screen are ignored for the first 10 frames.
                if (counter > 10) {
                    onButton = this.menu.buttonHome.isPressed(canvasX, canvasY);
                }
        }
    }

    /**
     * Carries out the action of a touch: menu choices, toggles, play, picks, retry, next level and
     * home. On the game screens home is turned into KEY_RIGHT_SOFT, so the run loop handles it
     * like the soft key.
     */
    protected final void pointerReleased(int canvasX, int canvasY) {
        boolean onButton = false;

        switch (this.GAME_MODE) {
            case 0: {
                MainMenu mainMenu = this.menu;
                System.out.println("ReleasedX:" + canvasX);
                System.out.println("ReleasedY:" + canvasY);
                switch (mainMenu.MENU_MODE) {
                    case 1: {
                        boolean released;
                        // Exit is checked first, and the break leaves the inner switch so no other
                        // button is tested. selection acts on the selectIndex that pointerPressed
                        // set.
                        if (released = mainMenu.butExit.isReleased(canvasX, canvasY)) {
                            mainMenu.selection();
                            break;
                        }
                        if (mainMenu.isContinue && (released = mainMenu.butContinue.isReleased(canvasX, canvasY))) {
                            mainMenu.selection();
                        }
                        if (!released) {
                            if (mainMenu.butNewGame.isReleased(canvasX, canvasY)) {
                                mainMenu.selection();
                            } else if (mainMenu.butOption.isReleased(canvasX, canvasY)) {
                                mainMenu.selection();
                            } else if (mainMenu.butHelp.isReleased(canvasX, canvasY)) {
                                mainMenu.selection();
                            } else if (mainMenu.butAbout.isReleased(canvasX, canvasY)) {
                                mainMenu.selection();
                            }
                        }
                        break;
                    }
                    case 2: {
                        // A release on the shown sound or vibrate button flips that option.
                        // Settings are stored after every release on this screen, whether anything
                        // changed or not.
                        if (mainMenu.soundOn) {
                            if (mainMenu.butSoundon.isReleased(canvasX, canvasY)) {
                                mainMenu.soundOn = false;
                            }
                        } else {
                            if (mainMenu.butSoundoff.isReleased(canvasX, canvasY)) {
                                mainMenu.soundOn = true;
                            }
                        }
                        boolean released;
                        if (mainMenu.vibrateOn) {
                            if (released = mainMenu.butVibrateon.isReleased(canvasX, canvasY)) {
                                mainMenu.vibrateOn = false;
                            }
                        } else if (released = mainMenu.butVibrateoff.isReleased(canvasX, canvasY)) {
                            mainMenu.vibrateOn = true;
                        }
                        // Home is tested only when no vibrate button was released.
                        if (!released && mainMenu.buttonHome.isReleased(canvasX, canvasY)) {
                            mainMenu.resetMainMenu();
                        }
                        mainMenu.storeSettings();
                        break;
                    }
                    case 3:
                        // Home returns the menu to mode 1; otherwise the release goes to the help
                        // text button.
                        if (mainMenu.buttonHome.isReleased(canvasX, canvasY)) {
                            mainMenu.MENU_MODE = 1;
                            break;
                        }
                        mainMenu.buttonHelpData.isReleased(canvasX, canvasY);
                        break;
                    case 4:
                        if (mainMenu.buttonHome.isReleased(canvasX, canvasY)) {
                            mainMenu.MENU_MODE = 1;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 1:
                // Home during play becomes the right soft key, which the run loop handles as a
                // pause to the menu with Continue.
                if ((onButton = this.menu.buttonHome.isReleased(canvasX, canvasY))) {
                    this.KEY = this.KEY_RIGHT_SOFT;
                    return;
                }

                switch (this.PLAY_MODE) {
                    case 0:
                        if ((onButton = this.buttonPlay.isReleased(canvasX, canvasY))) {
                            this.PLAY_MODE = 1;
                        }
                        break;
                    case 1:
                        // pressedAction judges cardIndex, which pointerPressed set, and not the i
                        // of the card released here.
                        for (int i = 0; i < this.displayCards.length; ++i) {
                            if (!onButton && (onButton = this.cards[this.displayCards[i].index].buttonCard.isReleased(canvasX, canvasY))) {
                                this.pressedAction();
                            }
                        }
                        break;
                    case 3:
                        if ((onButton = this.buttonBack.isReleased(canvasX, canvasY))) {
                            // Back, after 10 frames, deals a new round of the same level.
                            if (counter > 10) {
                                counter = 0;
                                this.checkingOrder = 0;
                                this.resetMode(5);
                            }
                        }
                        break;
                    default:
                }
                break;
            case 3:
                if ((onButton = this.buttonNext.isReleased(canvasX, canvasY))) {
                    // Next raises the level with the same wrap from 20 to 1 as the key path and
                    // starts the round; unlike the key path it does not depend on AdIndex.
                    this.level = ++this.level % 21;
                    if (this.level == 0) {
                        this.level = 1;
                    }
                    this.resetMode(5);
                }
                break;
            case 4:
                // After 10 frames, home clears Continue and sends the right soft key, which the
                // run loop turns into a return to the menu with New Game selected.
                if (counter > 10) {
                    onButton = this.menu.buttonHome.isReleased(canvasX, canvasY);
                    if (onButton) {
                        this.menu.isContinue = false;
                        this.KEY = this.KEY_RIGHT_SOFT;
                    }
                }
                break;
            case 5:
                // A tap during round setup becomes select; the loop clears KEY on each setup pass.
                this.KEY = KEY_NUM5;
                break;
        }
    }

    protected final void pointerDragged(int canvasX, int canvasY) {
    }
}
