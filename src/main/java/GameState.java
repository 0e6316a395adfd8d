import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
// Main game canvas: loads the images, drives the game loop and resets matches.
public final class GameState extends FullCanvas implements Runnable {

   public cricket midlet;

   public boolean isStarted = false;

   public boolean paused = false;

   public boolean running = true;

   public boolean showSmallMeter = false;

   public int frameCount;

   public int flashTimer = 50;

   public int screenHeight = 160;

   public int screenWidth = 128;

   public short offsetX = 0;

   public short offsetY = 16;

   public short panelWidth = 128;

   public short panelHeight = 128;

   public int backgroundColor = 7902268;

   public int colorGrass = 6781025;

   public int highlightColor = 15825966;

   public int colorBlack = 0;

   public int colorBorder = 9277841;

   public int highlightColor2 = 14254349;

   public String currentText;

   public String footerText;

   public boolean showBattingGuide;

   public boolean showBowlingGuide;

   public boolean showSwapHint;

   public boolean awaitingInput = false;

   public Thread gameThread;

   public int frameTicks;

   public Random random = new Random();

   public boolean gameOver = false;

   public boolean loopRunning = true;

   public boolean actionPending = false;

   public Font font = Font.getFont(0, 0, 0);

   public Font smallFont = Font.getFont(0, 0, 8);

   public Font boldFont = Font.getFont(0, 3, 0);

   public boolean exited;

   public short scoreboardScroll;

   public short battingScroll;

   public int idleTicks;

   public static Vector messages = null;

   public byte firstMessage;

   public int maxTextWidth;

   public static byte messagePageStep = 4;

   public int messageTopY;

   public boolean isStatsShown;

   public boolean alternate;

   public Image background;

   public Image batsmanSprite;

   public Image smallMeterImage;

   public Image ballSprite;

   public Image ballImage;

   public Image imgFielder;

   public Image roleIcons;

   public Image meterFillImage;

   public Image meterImage;

   public Image overBallImage;

   public Image imgMenuBg;

   public Image pitchImage;

   public Image backgroundImage;

   public Image shotMarkerHighlight;

   public Image shotMarkerImage;

   public Image trophyImage;

   public BallScene batter;

   public BallState ball;

   public BallController fielders;

   public MatchState matchState;

   public short stumpsX;

   public short stumpsY;

   public boolean flagA;

   public short runSpeed;

   public short runLineStart;

   public short runLineEnd;

   public boolean runningBack;

   public short runsTaken;

   public boolean takingRun;

   public boolean nearCrease;

   public short runnerAPos;

   public short runnerBPos;

   public boolean showInfoPanel;

   public boolean matchControlsOn;

   public boolean inputLocked;

   public short animFrame;

   public short animX;

   public int animY;

   public short[] catchSlideSteps;

   public long lastFrameTime;

   public boolean exitRequested;

   public short animFrame2;

   public short animTick;

   public Vector eventLog;

   public boolean fastMode;

   public boolean ballDelivered;

   public Image splashImage;

   public Image flagStrip;

   public Image backgroundImage2;

   public Image aboutImage;

   public Image logoImage;

   public Image arrowImage;

   public Image arrowImage2;

   public boolean autoBatting;

   public String[][] menuTexts;

   public boolean exitDialog;

   public static byte highlightedString;

   public static byte firstShownString;

   public byte previousMenu;

   public byte currentMenu;

   public int rowY;

   public int titleOffset;

   public static byte[] menuOptionCounts = {0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
         1, 1, 2, 1};

   public static byte[] menuItemCounts = {0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
         1, 1, 2, 1};

   public byte[] softKeyTypes;

   public byte[] menuSelection;

   public byte[] menuScrollTop;

   public int[] rowYs;

   public String[] currentStrings;

   public boolean animating;

   public boolean menuTransition;

   public boolean titleSlidingBack;

   public boolean canResume;

   public boolean showGameSaved;

   public boolean showNoSavedGame;

   public boolean confirmSave;

   public boolean confirmLoadGame;

   public boolean confirmQuitGame;

   public boolean confirmNewGame;

   public int fieldSetting;

   public String[] fieldSettingNames;

   public int batterIndex;

   public int playerCursor;

   public int playerListTop;

   public int playerListBottom;

   public short[] swapPicks;

   public short swapPickCount;

   public String[] teamNames;

   public String[] teamCodes;

   public short homeTeam;

   public short awayTeam;

   public int bitmapMode;

   public int flagWidth;

   public int flagHeight;

   public short[] groupTeams;

   public short[] groupLayout;

   public short[] fieldPositionsC;

   public short tournamentRound;

   public short[] fixtureOrder;

   public boolean electsBat;

   public boolean electsBowl;

   public boolean isLegBye;

   public boolean ballWasReset;

   public boolean isTestMatch;

   public int ballsBowled;

   public int settingsRow;

   public int listIndex;

   public int extras;

   public int fadeFrames;

   public short ballSpeed;

   public short cursorY;

   public short bounce;

   public Image batsmanImage;

   public Image bowlerImage;

   public Image fieldersImage;

   public Image keeperImage;

   public Image runnerImage;

   public Image stumpsImage;

   public ThemedImages themedImages;

   public BitmapFont textRenderer;

   public SoundManager soundManager;

   // PNG header and trailer bytes that the packed image files leave out
   public static int[] pngSignature = {137, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 0, 0, 0, 73, 69,
         78, 68, 174, 66, 96, 130};

   public Image[] sprites;

   public boolean finished;

   public int tickerX;

   public int fadeTimer;

   public int tickerWidth;

   public boolean fadeDone;

   public boolean fadeActive;

   public int frameStep;

   public int[] teamRatings;

   public boolean inPaint;
   public boolean ballLive;
   public short runsScored;
   public short battingOrder;
   public boolean canvasActive;
   public byte lastScreen;
   public boolean menuBat;
   public boolean menuBowl;
   public boolean menuField;
   public boolean menuStats;
   public boolean overMenuOpen;
   public boolean pendingMenu;
   public short selectState;
   public short selectorIndex;
   public boolean statsReady;





    public boolean       loading       = false;

    public boolean       releaseArmed  = false;


    public boolean       soundOn;


    public boolean       keyHeld;

    public boolean       frameReset;

    public boolean winnerShown;


    public byte alternateMode;




    public boolean returnToMatch;




    public boolean matchComplete;


    public boolean swingChanged;

    public boolean softKeyHeld;

    public short savedHomeTeam;

    public short savedAwayTeam;

    public short savedOversLimit;

    public boolean runningBetween;






    public boolean textFlag;




   public GameState(cricket midlet) {
      Font.getFont(0, 3, 0);
      this.exited = false;
      this.scoreboardScroll = 0;
      this.battingScroll = 0;
      this.idleTicks = 0;
      this.maxTextWidth = 130;
      this.messageTopY = 41;
      this.isStatsShown = false;
      this.alternate = true;
      this.stumpsX = 60;
      this.stumpsY = 85;
      this.flagA = false;
      this.runSpeed = 27;
      this.runLineStart = 2;
      this.runLineEnd = 29;
      this.runsTaken = 0;
      this.runnerAPos = 3;
      this.runnerBPos = 27;
      this.matchControlsOn = true;
      this.animX = 113;
      // With the default screenHeight and offsetY this is 160 - 77 - 16 - 12 = 55. run() resets
      // animY with the same formula.
      this.animY = this.screenHeight - 77 - this.offsetY - 12;
      this.catchSlideSteps = new short[]{8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8,
            1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1};
      this.lastFrameTime = 0L;
      this.animFrame2 = 0;
      this.animTick = 0;
      this.eventLog = new Vector<>();
      this.fastMode = false;
      this.autoBatting = true;
      this.menuTexts = new String[32][12];
      this.currentMenu = 1;
      this.titleOffset = -91;
      // softKeyTypes has one entry per index of menuOptionCounts, menuItemCounts, menuSelection and
      // menuScrollTop, 33 in all.
      this.softKeyTypes = new byte[]{0, 1, 3, 3, 3, 3, 3, 1, 3, 1, 3, 1, 3, 3, 1, 3, 3, 3, 3, 3, 3, 3, 1, 3, 3, 3, 9, 3, 3, 9, 3, 3, 3};
      this.menuSelection = new byte[menuOptionCounts.length];
      this.menuScrollTop = new byte[menuOptionCounts.length];
      // Ten rows 8 px apart, from 48 to 120 with offsetY 16.
      this.rowYs = new int[]{32 + this.offsetY, 40 + this.offsetY, 48 + this.offsetY, 56 + this.offsetY, 64 + this.offsetY, 72 + this.offsetY, 80 + this.offsetY, 88 + this.offsetY, 96 + this.offsetY, 104 + this.offsetY};
      this.titleSlidingBack = false;
      this.canResume = false;
      this.showGameSaved = false;
      this.showNoSavedGame = false;
      this.confirmSave = false;
      this.confirmLoadGame = false;
      this.confirmQuitGame = false;
      this.confirmNewGame = false;
      this.fieldSetting = 0;
      this.fieldSettingNames = new String[]{"ATTACKING", "AGGRESSIVE", "DEFENSIVE"};
      this.batterIndex = 0;
      this.playerListTop = 0;
      this.playerListBottom = 5;
      this.swapPicks = new short[]{-1, -1};
      this.swapPickCount = 0;
      // teamNames and teamCodes are parallel, with ten entries each, and homeTeam and awayTeam
      // index both.
      this.teamNames = new String[]{"KNIGHT RIDERS", "BOMBAY HINDRANCE", "ROYALE CHALLENGED", "DILLI DEVILS", "QUEENS ELEVEN", "MADRAS KINS", "REGISTAN RO-HAAL", "DUCAN CHARGED", "ZIMBABWE", "BANGLADESH"};
      this.teamCodes = new String[]{"KKR", "BH", "RC", "DD", "QE", "MK", "RR", "DC", "ZIM", "BAN"};
      this.homeTeam = 0;
      this.awayTeam = 1;
      this.bitmapMode = 0;
      this.flagWidth = 14;
      this.flagHeight = 8;
      this.groupTeams = new short[]{3, 0, 1, 4, 2, 7, 6, 5};
      this.groupLayout = new short[]{3, 0, 1, 4, 2, 7, 6, 5};
      this.fieldPositionsC = new short[]{0, 1, 2, 3, 4, 6, 7, 8};
      this.tournamentRound = 1;
      // Eight rows of eight. Each row is an ordering of teams 0 to 7 that starts with its own row
      // number.
      this.fixtureOrder = new short[]{0, 1, 3, 4, 2, 7, 6, 5, 1, 0, 3, 4, 2, 7, 6, 5, 2, 7, 6, 5, 3, 0, 1, 4, 3, 0, 1, 4, 2, 7, 6, 5, 4, 0, 3, 1, 2, 7, 6, 5, 5, 2, 7, 6, 3, 0, 1, 4, 6, 2, 7, 5, 3, 0, 1, 4, 7, 2, 6, 5, 3, 0, 1, 4};
      this.ballsBowled = 1;
      this.settingsRow = 0;
      this.listIndex = 0;
      this.extras = 0;
      this.fadeFrames = 0;
      this.themedImages = new ThemedImages();
      this.finished = false;
      // Both timers start at panelWidth, the same value run() resets them to.
      this.tickerX = this.panelWidth;
      this.fadeTimer = this.panelWidth;
      this.teamRatings = new int[]{30, 20, 40, 30, 10, 20, 30, 30, 20, 10, 30, 10, 30, 20, 20, 30, 30, 40, 30, 30, 30, 20, 40, 30, 30, 30, 30, 40, 30, 20, 20, 30, 30, 20, 20, 20, 40, 30, 20, 20};
      this.midlet = midlet;

      this.soundManager = new SoundManager(this);
      this.frameTicks = 0;

      this.matchState = new MatchState(this);
      this.textRenderer = new BitmapFont(this);
      this.loadText("1.txt");

      this.batter = new BallScene(this);
      this.fielders = new BallController(this);
      this.ball = new BallState(this);
      // The result is dropped; the call only advances random.
      this.nextRandom(10);
      this.fielders.setField(1);

      this.fieldSetting = 0;
      this.matchState.currentRound = this.fieldSetting;
      this.loadStartupImages();
      this.gameThread = new Thread(this);
      // The thread starts last, so run() only runs once the objects and images it uses above have
      // been created.
      this.gameThread.start();
   }



   /**
    * Expects matchState.scorerNames, playerTeams and playerScores to hold at least 8 entries each.
    */
   public final void resetMatch() {
      // Side 1 sets showBattingGuide and the other side sets showBowlingGuide. Neither flag is
      // cleared here.
      if(this.matchState.side == 1) {
         showBattingGuide = true;
      } else {
         showBowlingGuide = true;
      }
      this.actionPending = false;
      this.ball.waitingReturn = false;
      this.ball.bowlerReady = false;
      this.midlet.stopSound();
      this.matchState.clearTimer = 0;
      this.ball.pauseTicks = 0;
      this.matchState.startNewMatch();
      if (!isTestMatch && !matchState.isOverDone) {
         this.loadImages();
      }

      this.matchState.waiting = false;

      // These five forced paints run before the player entries are cleared below, so they still
      // draw the old names and scores.
      for(int i = 0 ; i < 5 ; i++) {
         repaint();
         serviceRepaints();
      }

      for(int i = 0; i < 8; ++i) {
         this.matchState.scorerNames[i] = "";
         this.matchState.playerTeams[i] = "";
         this.matchState.playerScores[i] = 0;
      }

      this.matchState.statusLine = "";
      this.scoreboardScroll = 0;
   }



   /**
    * -6 is FullCanvas.KEY_SOFTKEY1. On the game screen, hiding the canvas feeds that key to the
    * key handler. Sound is stopped in every case.
    */
   public final void hideNotify() {
      if(midlet.screenName == "canvas") {
         keyPressed(-6);
         midlet.stopSound();
         repaint();
      }
      midlet.stopSound();
   }



   public final void showNotify() {
      alternate = false;
      // Only a return to the menu or splash screen with currentMenu at 1 sets actionPending, which
      // lets run() leave its idle branch.
      if ((midlet.screenName == "menu" || midlet.screenName == "splash") && currentMenu == 1) {
         actionPending = true;
         alternate = false;
      }
   }



   private void loadFontImages() {
      this.themedImages.loadImage("f7", 1);
      this.themedImages.loadImage("f7", 0);
      this.themedImages.loadImage("f7", 2);
      this.themedImages.loadImage("f7", 3);
      System.gc();

   }



   // Rebuilds a PNG from a packed entry by putting back the fixed header and trailer bytes.
   private static Image readImage(DataInputStream stream) throws IOException {
      Image image = null;
      short totalLength;
      // totalLength is the size of the rebuilt file, so the packed body is 30 bytes shorter. A
      // length of zero or less returns null and reads nothing more from the stream.
      int bodyLength = (totalLength = stream.readShort()) - 30;
      if (totalLength > 0) {
         try {
            byte[] body = new byte[bodyLength];
            stream.readFully(body, 0, bodyLength);
            byte[] data = new byte[totalLength];

            int index;
            // The first 18 table bytes open the file. For totalLength 100, the body then fills
            // data[18] to data[87].
            for(index = 0; index <= 17; ++index) {
               data[index] = (byte)pngSignature[index];
            }

            // Table bytes 18 to 29 close the file. For totalLength 100, data[88] gets
            // pngSignature[18] and data[99] gets pngSignature[29].
            for(index = totalLength - 12; index <= totalLength - 1; ++index) {
               data[index] = (byte)pngSignature[index - (totalLength - 30)];
            }

            for(index = 0; index <= bodyLength - 1; ++index) {
               data[index + 18] = body[index];
            }

            // The 50 ms pause follows every decoded image. An interrupt only cuts the pause short;
            // the image is still returned.
            image = Image.createImage(data, 0, totalLength);
            Thread.sleep(50L);
         } catch (InterruptedException e) {
         }
      }

      return image;
   }



   /**
    * Every call replaces sprites with a new array, so callers must take the entries they need
    * before loading the next file. The first byte gives the entry count. If a read fails, the
    * later entries stay null and the partial array is kept.
    */
   private void loadSprites(String fileName) {
      DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream(fileName));

      try {
            byte count = stream.readByte();
            this.sprites = new Image[count];
            int index = 0;

            while(index < count) {
                this.sprites[index++] = readImage(stream);
            }
      } catch (IOException e) {
      } finally {
            try {
                stream.close();
            } catch (Exception e) {
                ;
            }
      }

   }



   /**
    * Each loadSprites call overwrites sprites, so a field taken from it must be set right after
    * its own file and before the next one. The null checks keep any image that is already set. Any
    * exception stops loading at that point and leaves the later fields null.
    */
   private void loadStartupImages() {
      try {
         this.loadFontImages();
         this.loadSprites("init.mbi");
         this.midlet.logoImage = Image.createImage("/j.png");
         this.splashImage = Image.createImage("/18.png");
         this.backgroundImage2 = Image.createImage("/1.png");
         this.logoImage = Image.createImage("/icc.png");
         loadSprites("menu.mbi");
         if (this.aboutImage == null) {
            this.aboutImage = Image.createImage("/0.png");
         }
         if (this.imgMenuBg == null) {
            this.imgMenuBg = sprites[1];
         }
         if (this.shotMarkerHighlight == null) {
            this.shotMarkerHighlight = sprites[2];
         }
         if (this.pitchImage == null) {
            this.pitchImage = Image.createImage("/pitch.png");
         }
         if (this.arrowImage2 == null) {
            this.arrowImage2 = Image.createImage("/4.png");
         }
         if (this.backgroundImage == null) {
            this.backgroundImage = Image.createImage("/5.png");
         }
         if (this.roleIcons == null) {
            this.roleIcons = sprites[6];
         }
         if (this.flagStrip == null) {
            this.flagStrip = Image.createImage("/10.png");
         }
         if (this.arrowImage == null) {
            this.arrowImage = Image.createImage("/11.png");
         }
         if (this.shotMarkerImage == null) {
            this.shotMarkerImage = sprites[9];
         }
         loadSprites("mtr.mbi");
         if (this.overBallImage == null) {
            this.overBallImage = sprites[0];
         }
         if (this.meterFillImage == null) {
            this.meterFillImage = Image.createImage("/12.png");
         }
         if (this.meterImage == null) {
            this.meterImage = Image.createImage("/13.png");
         }
         loadSprites("ingame.mbi");
         if (this.smallMeterImage == null) {
            this.smallMeterImage = sprites[0];
         }
         if (this.ballSprite == null) {
            this.ballSprite = sprites[1];
         }
         if (this.imgFielder == null) {
            this.imgFielder = sprites[2];
         }
         if (this.ballImage == null) {
            this.ballImage = sprites[3];
         }
         if (this.background == null) {
            this.background = sprites[4];
         }
         if (this.batsmanSprite == null) {
            this.batsmanSprite = sprites[5];
         }
         if (this.stumpsImage == null) {
            this.stumpsImage = Image.createImage("/24.png");
         }
         if (this.trophyImage == null) {
            this.trophyImage = Image.createImage("/c.png");
         }
         loadImages();
      } catch (Exception e) {
         System.out.println("in menu falied loading images......................");
      }

   }



   /**
    * For bound up to 32768 this returns 0 to bound - 1. For example, nextInt -23 with bound 10
    * gives -3, then 3. Zero only comes from a zero remainder, so it turns up about half as often
    * as each other value. A bound of 0 throws ArithmeticException.
    */
   public final short nextRandom(int bound) {
      return (short)Math.abs((short)(this.random.nextInt() % bound));
   }



   /**
    * Runs until loopRunning is cleared. While actionPending is false it only repaints every 100 ms.
    * The game and menu logic run only after actionPending is set, for example by showNotify.
    */
   public final void run() {
      while(this.loopRunning) {
         if(!this.midlet.screenName.equals("splash")) {
            ++this.idleTicks;
         }

         if (this.actionPending) {
            if (this.exitRequested) {
               try {
                  // animFrame2 cycles from 0 to 17 and moves on every third pass, since animTick
                  // restarts at 0 and is raised to 1 in the same pass.
                  if (this.animTick == 3) {
                     if (this.animFrame2 < 17) {
                        ++this.animFrame2;
                     } else {
                        this.animFrame2 = 0;
                     }
                     this.animTick = 0;
                  }
                  animTick++;
               } catch (Exception e) {
                  ;
               }

               // While exitRequested holds, every pass forces the stats screen.
               this.midlet.screenName = "stats";
               this.repaint();
            }

            ++this.frameTicks;

            try {
               Thread.sleep(50L);
            } catch (Exception e) {
               ;
            }

            // Starting from panelWidth 128, fadeTimer goes to 84, then 40, then clamps to 0 and
            // sets fadeDone on the third pass. Only then does tickerX start counting down.
            if (this.fadeActive) {
               if (!this.fadeDone) {
                  this.fadeTimer -= 44;
               }

               if (this.fadeTimer < 0) {
                  this.fadeTimer = 0;
                  this.fadeDone = true;
               }

               // Every branch subtracts 10, so tickerX falls at the same rate whatever the
               // batting state or score.
               if (this.fadeDone) {
                  if (!this.matchState.batting) {
                     if (this.matchState.runs < this.matchState.wickets || this.matchState.fixtureIndex == 10) {
                        this.tickerX -= 10;
                     } else {
                        if (this.matchState.runs > this.matchState.wickets) {
                           ;
                        }

                        this.tickerX -= 10;
                     }
                  } else {
                     this.tickerX -= 10;
                  }
               }

               // tickerX goes back to panelWidth once it drops below -tickerWidth.
               if (this.tickerX + this.tickerWidth < 0) {
                  this.tickerX = this.panelWidth;
               }
            } else {
               this.fadeTimer = this.panelWidth;
               this.fadeDone = false;
               this.tickerX = this.panelWidth;
            }

            // screenName is compared by reference, so this matches only when it was assigned the
            // same string literal.
            if(this.midlet.screenName == "canvas") {
               // The frame start is taken before the update and paint, so their time counts toward
               // the 20 ms frame (150 ms in fastMode). The 50 ms sleep above comes on top, so a
               // pass takes at least 70 ms.
               this.lastFrameTime = System.currentTimeMillis();
               // Phase 9 skips all ball, batter and controller updates. Phases 10 to 12 finish the
               // delivery instead of moving the ball.
               if(this.ball.state != 9) {
                  if(this.ball.state != 10 && this.ball.state != 12 && this.ball.state != 11) {
                     this.ball.updateBall();
                  } else {
                     this.ball.finishDelivery();
                     this.stepRunners();
                  }
                  this.batter.tick();
                  this.fielders.update();
               }
               if (!this.inPaint) {
                  this.repaint(0, 0, this.screenWidth, this.screenHeight);
                  this.serviceRepaints();
               }

               try {
                  if (!this.fastMode) {
                     while (System.currentTimeMillis() - this.lastFrameTime < 20L) {
                        Thread.sleep(0L);
                     }
                  } else {
                     while (System.currentTimeMillis() - this.lastFrameTime < 150L) {
                        Thread.sleep(0L);
                     }
                  }
               } catch (Exception e) {
                  ;
               }

               if (this.ball.catchSlide) {
                  if (this.ball.catchSlide) {
                     // animFrame is raised before use, so only catchSlideSteps[1] to [27] are applied.
                     // These are 14 ones and 13 eights, 118 px in all, taking animX from 113 to -5
                     // before the reset at frame 28.
                     ++this.animFrame;
                     if (this.animFrame < 28) {
                        this.animX -= this.catchSlideSteps[this.animFrame];
                     } else {
                        this.ball.catchSlide = false;
                        this.animX = 113;
                        // This must match the constructor value: 160 - 77 - 16 - 12 = 55 with the
                        // default sizes.
                        this.animY = this.screenHeight - 77 - this.offsetY - 12;
                        this.animFrame = 0;
                     }

                     this.repaint();
                  }

                  // This extra 100 ms lengthens passes only while catchSlide holds.
                  try {
                     Thread.sleep(100L);
                  } catch (Exception e) {
                     ;
                  }
               }
            }

            // titleSlidingBack acts as the slide direction of titleOffset. From -91 it rises by 28 to
            // 133, past panelWidth, then flips and drops to 105 in the same pass. It then falls to
            // -119 before it rises again.
            if (this.midlet.screenName == "menu" || this.midlet.screenName == "about" || this.midlet.screenName == "instruction" || this.midlet.screenName == "scores" || this.midlet.screenName == "stats") {
               try {
                  if (!this.titleSlidingBack && this.titleOffset < this.panelWidth) {
                     this.titleOffset += 28;
                     if (this.titleOffset > this.panelWidth) {
                        this.titleSlidingBack = true;
                     }
                  }

                  if (this.titleSlidingBack) {
                     this.titleOffset -= 28;
                     if (this.titleOffset < -91) {
                        this.titleSlidingBack = false;
                     }
                  }

                  Thread.sleep(10L);
               } catch (Exception e) {
                  ;
               }

               this.repaint();
               this.serviceRepaints();
            }
         } else {
            try {
               Thread.sleep(100L);
            } catch (Exception e) {
               ;
            }

            if (!this.inPaint) {
               this.repaint();
               this.serviceRepaints();
            }
         }
      }

   }



    // =========================================================================
    //  ANIMATION
    // =========================================================================

    /** Logs the current step, then moves the runners one step on. */
    private void stepRunners() {
        // Log entry format: "rn kind|runnerAPos|runnerBPos|takingRun|runningBack|", with the booleans
        // written as 1 or 0.
        eventLog.addElement("rn " + fielders.ballKind + "|" + runnerAPos + "|"
                + runnerBPos + "|" + (takingRun ? 1 : 0) + "|" + (runningBack ? 1 : 0) + "|");

        // Animates only in phase 1 or while the batter is not ready; each call moves at most one
        // step and repaints once.
        if (matchState.phase == 1 || !batter.ready) {
            if (takingRun) {
                // An even runsTaken moves runnerAPos up towards runLineEnd, an odd one moves it down
                // towards runLineStart. runnerBPos always moves by the same delta the other way, so
                // runnerAPos + runnerBPos stays fixed, and both end clamps keep that sum.
                if (runsTaken % 2 == 0) {
                    if (runnerAPos < runLineEnd - 1) {
                        // Integer division: runSpeed = 30 gives a step of 2, and any runSpeed
                        // below 12 gives 0, so runnerAPos does not move.
                        int delta = runSpeed / 12;
                        runnerAPos   += delta;
                        runnerBPos -= delta;
                        // nearCrease is set only once runnerAPos is within 3 of runLineEnd.
                        nearCrease = (runnerAPos < runLineEnd - 3) ? false : true;
                    } else {
                        runnerAPos   = runLineEnd;
                        runnerBPos = runLineStart;
                        // Reaching the end clamps the position exactly and bumps runsTaken, so the
                        // next run goes the other way.
                        takingRun = false; runningBack = false; nearCrease = true; runsTaken++;
                    }
                } else {
                    if (runnerAPos > runLineStart) {
                        int delta = runSpeed / 12;
                        runnerAPos   -= delta;
                        runnerBPos += delta;
                        // nearCrease is set only once runnerAPos is within 2 of runLineStart.
                        nearCrease = (runnerAPos > runLineStart + 2) ? false : true;
                    } else {
                        runnerAPos   = runLineStart;
                        runnerBPos = runLineEnd;
                        takingRun = false; runningBack = false; nearCrease = true; runsTaken++;
                    }
                }
                repaint();
            } else if (runningBack) {
                // Here an even runsTaken moves downwards, the reverse of the takingRun branch above.
                if (runsTaken % 2 == 0) {
                    if (runnerAPos > runLineStart) {
                        // Only an exact hit on these values starts a run, so a step size that
                        // jumps over both never does. The runsTaken++ flips parity, so the takingRun
                        // branch carries on in the same direction.
                        if (runnerAPos == runLineEnd - 3 || runnerAPos == runLineEnd - 1) {
                            takingRun = true; nearCrease = true; runsTaken++;
                        }
                        int delta  = runSpeed / 12;
                        runnerAPos   -= delta;
                        runnerBPos += delta;
                        nearCrease = false;
                    } else {
                        runnerAPos = runLineStart; runnerBPos = runLineEnd;
                        runningBack = false; takingRun = false; nearCrease = true;
                    }
                } else if (runnerAPos < runLineEnd) {
                    // As above: exact values only, and the parity flip keeps the takingRun branch
                    // moving upwards.
                    if (runnerAPos == runLineStart + 1 || runnerAPos == runLineStart + 3) {
                        takingRun = true; nearCrease = true; runsTaken++;
                    }
                    int delta  = runSpeed / 12;
                    runnerAPos   += delta;
                    runnerBPos -= delta;
                    nearCrease = false;
                } else {
                    runnerAPos = runLineEnd; runnerBPos = runLineStart;
                    runningBack = false; takingRun = false; nearCrease = true;
                }
                repaint();
            }
        }
    }



    // =========================================================================
    //  FLAG CLEANUP
    //  Clears the one-shot key flags; switches to the stats screen when the
    //  round or match is over.
    // =========================================================================
    private void resetFrameFlags() {
        frameReset = false;

        if (showInfoPanel)              { showInfoPanel = false; }
        // swingCount is cleared only on the frame after swingReset was raised, and it is cleared
        // once.
        if (matchState.swingReset) { matchState.swingCount = 0; matchState.swingReset = false; }
        // The "dk" log entries are skipped in fastMode; the flags are cleared either way.
        if (matchState.keyH)    { matchState.keyH = false; if (!fastMode) eventLog.addElement("dk h|"); }
        if (matchState.keyF)    { matchState.keyF = false; if (!fastMode) eventLog.addElement("dk f|"); }
        if (inputLocked)        { inputLocked = false; }
        if (fielders.keyD)      { fielders.keyD = false; if (!fastMode) eventLog.addElement("dk d|"); }
        if (matchState.keyDone)  { matchState.keyDone = false; }

        // Any of the three end conditions hides the bowler panel, resets the score display and
        // switches to the stats screen.
        if (matchState.roundEnded || matchState.matchEnded || matchState.exitRequested) {
            matchControlsOn       = false;
            matchState.menuReset = true;
            matchState.scoreShown = false;
            matchState.showScore  = false;
            midlet.screenName = "stats";
            repaint();
        }
    }



    // ── Sound prompt: right soft key turns sound off, left soft key turns it on
    private void handleSoundPrompt(int keyCode) {
        switch (keyCode) {
            case -7:
                midlet.screenName = "splash";
                soundOn = false;
                SoundManager.stopPlayer();
                repaint();
                break;
            case -6:
                soundOn = true;
                SoundManager.startPlayer(0);
                midlet.screenName = "splash";
                repaint();
                return;
            // Any other key leaves the sound prompt showing.
            default:
                break;
        }
    }



    // =========================================================================
    //  KEY HANDLING
    // =========================================================================

    // ── Key released ─────────────────────────────────────────────────────────
    public final void keyReleased(int keyCode) {
        // Screens are compared with ==, so this works only while screen is always set from string
        // literals; a string with the same text built at run time would not match.
        if (midlet.screenName == "logo") return;

        // While the match is not ready, the first release is swallowed and only arms the flag;
        // later releases fall through.
        if (!matchState.showMatchResult && !releaseArmed) { releaseArmed = true; return; }

        if (matchControlsOn) {
            // Game actions are looked up only for negative key codes; the number-key switch below
            // then sees the same code and matches nothing for them.
            if (keyCode < 0) {
                // MIDP game action values: UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6.
                switch (getGameAction(keyCode)) {
                    case 1: // UP
                        if (matchState.phase == 2 && fielders.state == 1 && fielders.swingPending) { 
                            fielders.swingPending = false; 
                            fielders.swingTimer = 0; 
                        }
                        break;
                    case 2: // LEFT
                        if (matchState.phase == 2) {
                            if (fielders.state == 1) {
                                if (fielders.swingPending) { fielders.swingPending = false; fielders.swingTimer = 0; }
                            } else if (fielders.state == 2) {
                                // In phase 2 with the ball in state 2, releasing the key lets the
                                // ball go.
                                fielders.ballHeld = false; fielders.releaseFlag = 1; keyHeld = false;
                            }
                        } else if (!batter.isBowling && (fielders.state == 1 || fielders.state == 3 || fielders.state == 2)) {
                            batter.leftHeld = false;
                        }
                        break;
                    case 5: // RIGHT
                        if (matchState.phase == 2) {
                            if (fielders.state == 1) {
                                if (fielders.swingPending) { fielders.swingPending = false; fielders.swingTimer = 0; }
                            } else if (fielders.state == 2) {
                                fielders.ballHeld = false; fielders.releaseFlag = 1; keyHeld = false;
                            }
                        } else if (!batter.isBowling && (fielders.state == 1 || fielders.state == 3 || fielders.state == 2)) {
                            batter.rightHeld = false;
                        }
                        break;
                    case 6: // DOWN
                        if (matchState.phase == 2 && fielders.state == 1 && fielders.swingPending) { 
                            fielders.swingPending = false; 
                            fielders.swingTimer = 0; 
                        }
                        break;
                    default:
                        break;
                }
            }
            // Digit keys report their character codes ('2' = 50 ... '8' = 56). Keys 2 and 4 clear
            // leftHeld, while keys 6 and 8 clear rightHeld.
            switch (keyCode) {
                case Canvas.KEY_NUM2:
                    if (matchState.phase == 2) {
                        if (fielders.state == 1) {
                            if (fielders.swingPending) { fielders.swingPending = false; fielders.swingTimer = 0; }
                        } else if (fielders.state == 2) {
                            fielders.ballHeld = false; fielders.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (fielders.state == 1 || fielders.state == 3 || fielders.state == 2)) {
                        batter.leftHeld = false;
                    }
                    return;
                case Canvas.KEY_NUM4:
                    if (matchState.phase == 2) {
                        if (fielders.state == 1) {
                            if (fielders.swingPending) { fielders.swingPending = false; fielders.swingTimer = 0; }
                        } else if (fielders.state == 2) {
                            fielders.ballHeld = false; fielders.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (fielders.state == 1 || fielders.state == 3 || fielders.state == 2)) {
                        batter.leftHeld = false;
                    }
                    return;
                case Canvas.KEY_NUM6:
                case Canvas.KEY_NUM8:
                    if (matchState.phase == 2) {
                        if (fielders.state == 1) {
                            if (fielders.swingPending) { fielders.swingPending = false; fielders.swingTimer = 0; }
                        } else if (fielders.state == 2) {
                            fielders.ballHeld = false; fielders.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (fielders.state == 1 || fielders.state == 3 || fielders.state == 2)) {
                        batter.rightHeld = false;
                    }
                    return;
                default:
                    break;
            }
        }
    }



    // ── Key pressed ───────────────────────────────────────────────────────────
    public final void keyPressed(int keyCode) {
        // On the stats screen, the right soft key (-7) is ignored for these currentMenu values.
        if (midlet.screenName == "stats" && currentMenu == 11 && keyCode == -7) {
            System.out.println("Heres is keypressed of stats........");
            return;
        }
        
        if (midlet.screenName == "stats" && currentMenu == 25 && keyCode == -7) {
            System.out.println("Heres is keypressed of stats........");
            return;
        }
        
        if (midlet.screenName == "stats" && currentMenu == 9 && keyCode == -7) {
            return;
        }
        
        // Keys reach the screen handlers only when no message is up, or when overrideInput forces
        // them through. Otherwise only the confirm keys below do anything.
        if ((!showBattingGuide && !showBowlingGuide) || matchState.overrideInput) {
            // While showSwapHint is set on menu 4, every key except the soft keys is swallowed, and only
            // 5 or -5 clears it.
            if (showSwapHint && currentMenu == 4 && keyCode != -6 && keyCode != -7) {
                // -5 is accepted together with KEY_NUM5 as confirm throughout this class.
                if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) showSwapHint = false;
                return;
            }
            if (midlet.screenName == "logo") return;

            // Key code -10 is ignored on every screen.
            if (keyCode == -10) return;

            if (midlet.screenName == "asksound") { handleSoundPrompt(keyCode); return; }

            if (midlet.screenName == "splash") {
                if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {
                    setMode((byte)0, (byte)1);
                    midlet.screenName = "menu";
                    currentMenu  = 1;
                    // Drops the splash image reference once the menu is entered.
                    splashImage = null;
                    repaint();
                    return;
                }
            } else {
                if (midlet.screenName == "about" || midlet.screenName == "instruction" || midlet.screenName == "scores") {
                    handleInfoKey(keyCode);
                    return;
                }
                if (midlet.screenName == "menu") {
                    handleMenuKey(keyCode);
                    return;
                }
                if (midlet.screenName == "canvas") {
                    handleGameKey(keyCode);
                    return;
                }
                if (midlet.screenName == "stats") {
                    handleStatsKey(keyCode);
                }
            }
            return;
        }

        // Confirm dismisses either guide, so the next key goes to the screen handlers.
        if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {
            showBattingGuide = false;
            showBowlingGuide       = false;
        }
    }



    /**
     * Each key runs through two switches: raw codes first (-7 and -6, the right and left soft keys
     * on Nokia devices), then the MIDP game action. A return in the first switch skips the second,
     * while a break falls through to it.
     */
    private void handleStatsKey(int keyCode) {
        switch (keyCode) {

            case -7:
                scoreboardScroll = 0;

                battingScroll = 0;

                // With the match complete, the key acts only if the scoreboard, batting or bowling
                // stats are shown; it then clears all three and returns to the menu.
                if (matchComplete && !matchState.subScreen) {
                    if (!matchState.showScoreboard && !matchState.showBattingStats && !matchState.showBowlingStats) {
                        break;
                    }
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;
                    matchState.showBowlingStats = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }

                if (matchState.exitPrompt) {
                    if (matchState.menuOpen) {
                        // Returning instead of breaking also skips the game-action switch below,
                        // so the key does nothing else.
                        return;
                    }
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                // This is the only exit here that sets returnToMatch to true.
                if (matchState.menuOpen && exited && !matchState.selecting) {
                    matchState.subScreen = false;
                    returnToMatch = true;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (matchState.subScreen && exited && !matchState.tournamentMode) {
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (!matchState.subScreen && exited && !matchState.showChangeBowler) {
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (!matchState.subScreen && !matchState.showChangeBowler && matchState.menuOpen) {
                    return;
                }

                break;

            // In list mode the left soft key applies the current selection, as fire does below.
            case -6:
                if (matchState.showChangeBowler) {
                    matchState.changeBowler(matchState.bowlerSelection);
                    System.out.println(" i am i gggggggggggggggggggggggggggggggg");
                    break;
                } else {
                    break;
                }
        }
        // Game actions 1, 6 and 8 are Canvas.UP, DOWN and FIRE.
        switch (getGameAction(keyCode)) {
            default:
                break;
            case 1:
                if (matchState.showChangeBowler) {
                    if (matchState.bowlerSelection > 0) {
                        matchState.bowlerSelection--;
                    } else {
                        // Wraps to the last bowler; with no available bowlers this gives -1.
                        matchState.bowlerSelection = (short) (matchState.availableBowlers.size() - 1);
                    }
                } else {
                    // scoreboardScroll stays in 0..6 and battingScroll in 0..5, matching the bounds used
                    // for DOWN.
                    if (matchState.showScoreboard && scoreboardScroll > 0)
                        scoreboardScroll--;
                    if (matchState.showBattingStats && battingScroll > 0) {
                        battingScroll--;
                    }
                }
                // serviceRepaints blocks until the pending paint finishes, so the new selection is
                // drawn before subSelect changes.
                repaint();
                serviceRepaints();
                // subSelect toggles between 0 and 1 in both directions.
                if (matchState.selecting) {
                    if (matchState.subSelect > 0) {
                        matchState.subSelect--;
                    } else {
                        matchState.subSelect = 1;
                    }
                }
                repaint();
                serviceRepaints();
                break;

            case 6:
                if (matchState.showChangeBowler) {
                    if (matchState.bowlerSelection < matchState.availableBowlers.size() - 1) {
                        matchState.bowlerSelection++;
                    } else {
                        matchState.bowlerSelection = 0;
                    }
                } else {
                    if (matchState.showScoreboard && scoreboardScroll < 6) {
                        scoreboardScroll++;
                    }

                }
                if (matchState.showBattingStats && battingScroll < 5) {
                    battingScroll++;
                }
                if (matchState.selecting) {
                    if (matchState.subSelect < 1) {
                        matchState.subSelect++;
                    } else {
                        matchState.subSelect = 0;
                    }
                }
                repaint();
                serviceRepaints();
                break;

            case 8:
                // Fire is ignored once the match is complete.
                if (matchComplete) {
                    break;
                }

                scoreboardScroll = 0;

                battingScroll = 0;
                // subSelect 0 sets teamFlag and pendingStart; 1 clears teamFlag and leaves
                // pendingStart unchanged.
                if (matchState.selecting) {
                    if (matchState.subSelect == 0) {
                        matchState.teamFlag = true;
                        matchState.selecting = false;
                        matchState.pendingStart = true;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                        matchControlsOn = true;
                    } else {
                        matchState.teamFlag = false;
                        matchState.selecting = false;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                        matchControlsOn = true;
                    }
                }
                // Only the first matching branch of this chain runs, so the order of the tests
                // decides which screen a press advances to.
                if (matchState.pendingOpen) {
                    matchState.pendingOpen = false;
                    matchState.teamFlag = true;
                    matchState.pendingStart = true;
                    setMode(alternateMode, (byte) 25);
                    midlet.screenName = "menu";
                    repaint();
                    matchControlsOn = true;
                } else if (matchState.menuOpen && matchState.showScoreboard && !matchState.subScreen) {
                    matchState.turnDone = false;
                    matchState.menuOpen = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;
                    if (matchState.resetPending) {
                        matchState.resetPending = false;
                    }

                    // Here side 2 picks the home team's name.
                    if (matchState.side == 2) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showBowlingStats = true;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.menuOpen && matchState.showBowlingStats && !matchState.pendingOpen) {
                    matchState.subScreen = false;
                    midlet.screenName = "menu";

                    setMode((byte) 0, (byte) 25);
                    repaint();
                } else if (matchState.firstInningsOverDone && matchState.showScoreboard && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;
                    matchState.firstInningsOverDone = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;

                    if (matchState.side == 2) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showBowlingStats = true;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.firstInningsOverDone && matchState.showBowlingStats && !matchState.subScreen) {
                    matchControlsOn = true;
                    matchState.subScreen = false;
                    matchState.firstInningsOverDone = false;
                    // Runs gained since the last snapshot, after which the snapshot advances. A
                    // runs total of 120 with prevScore 95 gives delta 25 and prevScore 120. The
                    // difference is narrowed to short.
                    matchState.delta = (short) (matchState.runs - matchState.prevScore);
                    matchState.prevScore = matchState.runs;
                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();
                } else if (matchState.secondInningsOverDone && matchState.showScoreboard && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;

                    matchState.secondInningsOverDone = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;

                    if (matchState.side == 2) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showBowlingStats = true;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondInningsOverDone && matchState.showBowlingStats && !matchState.subScreen) {
                    matchControlsOn = true;
                    matchState.subScreen = false;
                    matchState.secondInningsOverDone = false;

                    matchState.delta = (short) (matchState.runs - matchState.prevScore);
                    matchState.prevScore = matchState.runs;

                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();
                } else if (matchState.secondHalf && matchState.swapReady) {
                    matchState.secondHalf = true;

                    matchState.swapReady = false;

                    matchState.showScoreboard = true;
                    matchState.showBattingStats = false;
                    matchState.showBowlingStats = false;

                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondHalf && matchState.showScoreboard && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;

                    matchState.secondHalf = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;

                    if (matchState.side == 2) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showBowlingStats = true;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondHalf && matchState.showBowlingStats && !matchState.subScreen && matchState.phase != 5) {
                    matchControlsOn = true;
                    matchState.subScreen = false;
                    matchState.delta = (short) (matchState.runs - matchState.prevScore);
                    matchState.prevScore = matchState.runs;
                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();

                }

                // This chain is separate from the one above, so a single fire press can make one
                // transition there and another here. Merging or reordering the two chains changes
                // which screens a press skips.
                if (matchState.subScreen && matchState.showMatchResult
                        && matchState.overFinished && matchState.allDone) {
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    setMode(alternateMode, (byte) 2);
                    repaint();
                } else if (matchState.subScreen && matchState.showMatchResult) {
                    matchState.subScreen = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;
                    matchState.showBowlingStats = false;
                    matchState.showMatchResult = false;

                    matchState.showManOfMatch = true;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.showManOfMatch) {
                    matchState.turnDone = false;
                    matchState.menuOpen = false;
                    matchState.subScreen = true;
                    matchState.showManOfMatch = false;
                    // Unlike the other branches, side 1 selects the home team here.
                    if (matchState.side == 1) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showScoreboard = true;
                    matchState.showBattingStats = false;
                    matchState.showBowlingStats = false;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.showScoreboard) {
                    matchState.turnDone = false;
                    matchState.menuOpen = false;
                    matchState.subScreen = true;
                    matchState.showScoreboard = false;
                    matchState.showBattingStats = false;

                    if (matchState.side == 2) {
                        matchState.loadTeam(teamNames[homeTeam]);
                    } else {
                        matchState.loadTeam(teamNames[awayTeam]);
                    }
                    matchState.showBowlingStats = true;
                    matchState.showMatchResult = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.showBowlingStats) {
                    if (matchState.tournamentMode) {
                        if (matchState.finalMatch) {
                            matchState.showTournamentOutcome = true;
                            matchState.subScreen = true;
                            matchState.showBowlingStats = false;
                            if (teamNames[homeTeam].equals(matchState.winnerName)) {
                                actionPending = true;
                                winnerShown = true;
                            }
                            midlet.screenName = "stats";
                            repaint();
                        }

                        // This is not an else of the block above, so both blocks can run on
                        // the same press.
                        if (!matchState.semiFinal) {
                            matchState.subScreen = true;
                            matchState.showBowlingStats = false;
                            // A decided fixture gives 2 points and a tie (runs equal to target)
                            // gives 1 to each slot. Slot 0 takes the win when the home team's name
                            // equals winnerName; otherwise slot tournamentRound does.
                            if (teamNames[homeTeam].equals(matchState.winnerName) && matchState.runs != matchState.target) {
                                matchState.groupPoints[0] += 2;
                            } else if (matchState.runs == matchState.target) {
                                matchState.groupPoints[tournamentRound]++;
                                matchState.groupPoints[0]++;
                            } else {
                                matchState.groupPoints[tournamentRound] += 2;
                            }

                            // tournamentRound both counts rounds and indexes scores, so it stops
                            // at 4. Each round also settles three more fixtures from
                            // homeSlots/awaySlots starting at fixtureIndex, and fixtureIndex then moves
                            // on by 3 (from 0 it uses entries 0, 1 and 2, then starts at 3).
                            if (tournamentRound <= 3) {
                                tournamentRound++;
                                for (byte fixture = matchState.fixtureIndex; fixture < matchState.fixtureIndex + 3; fixture++) {
                                    // A draw of 1 gives the 2 points to the home slot; any other
                                    // value gives them to the away slot.
                                    if (nextRandom(2) == 1) {
                                        matchState.groupPoints[matchState.homeSlots[fixture]] += 2;
                                    } else {
                                        matchState.groupPoints[matchState.awaySlots[fixture]] += 2;
                                    }
                                }

                                matchState.fixtureIndex += 3;
                                matchState.showStandings = true;
                                midlet.screenName = "stats";
                                repaint();
                            }
                        } else if (tournamentRound > 3 && matchState.semiFinal) {
                            // && binds tighter than ||. The first case is a different home team
                            // without a tie. The second is a tie decided by runs, where side 2
                            // needs wicketsInHand above firstWicketsInHand and side 1 needs it below.
                            if (!teamNames[homeTeam].equals(matchState.winnerName) && matchState.runs != matchState.target
                                    || matchState.runs == matchState.target
                                    && (matchState.side == 2 && matchState.wicketsInHand > matchState.firstWicketsInHand || matchState.side == 1 && matchState.wicketsInHand < matchState.firstWicketsInHand)) {
                                matchState.subScreen = true;
                                matchState.showBowlingStats = false;
                                matchState.showTournamentOutcome = true;
                                midlet.screenName = "stats";
                                repaint();
                            } else {
                                midlet.screenName = "menu";
                                setMode(alternateMode, (byte) 25);
                                repaint();
                            }
                        }
                    } else {
                        matchState.subScreen = false;
                        returnToMatch = false;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 1);
                        repaint();
                    }
                } else if (matchState.subScreen && matchState.showStandings) {
                    matchState.showStandings = false;
                    if (tournamentRound <= 3 || matchState.semiFinal) {
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                    } else {
                        // sort each group of four by points, keeping the team indices in step
                        for (int index = 0; index < 4; index++) {
                            for (int jIdx = index + 1; jIdx < 4; jIdx++) {
                                if (matchState.groupPoints[index] < matchState.groupPoints[jIdx]) {
                                    short tmp = matchState.groupPoints[index];
                                    matchState.groupPoints[index] = matchState.groupPoints[jIdx];
                                    matchState.groupPoints[jIdx] = tmp;
                                    short tmp2 = groupTeams[index];
                                    groupTeams[index] = groupTeams[jIdx];
                                    groupTeams[jIdx] = tmp2;
                                }
                            }
                        }

                        // Same descending exchange sort over the second group of four,
                        // scores[4..7], with groupTeams swapped in step.
                        for (int index = 4; index < 8; index++) {
                            for (int jIdx = index + 1; jIdx < 8; jIdx++) {
                                if (matchState.groupPoints[index] < matchState.groupPoints[jIdx]) {
                                    short tmp = matchState.groupPoints[index];
                                    matchState.groupPoints[index] = matchState.groupPoints[jIdx];
                                    matchState.groupPoints[jIdx] = tmp;
                                    short tmp2 = groupTeams[index];
                                    groupTeams[index] = groupTeams[jIdx];
                                    groupTeams[jIdx] = tmp2;
                                }
                            }
                        }

                        // tmp starts at 1 so that slot 0 stays reserved for homeTeam when it
                        // finished in the top two of the first group; the other top-two team fills
                        // from slot 1.
                        int tmp = 1;
                        for (int index = 0; index < 2; index++) {
                            if (groupTeams[index] == homeTeam) {
                                matchState.semiFinalists[0] = groupTeams[index];
                            } else {
                                matchState.semiFinalists[tmp] = groupTeams[index];
                                tmp++;
                            }
                        }

                        // The top two of the second group take semiFinalists[2] and [3], after the
                        // first group's entries.
                        for (int index = 0; index < 2; index++) {
                            matchState.semiFinalists[index + 2] = groupTeams[index + 4];
                        }

                        if (matchState.semiFinalists[0] == 18) {
                            matchState.showTournamentOutcome = true;
                            matchState.homeTeamOut = true;
                            midlet.screenName = "stats";
                            repaint();
                        } else {
                            midlet.screenName = "menu";
                            setMode(alternateMode, (byte) 25);
                            repaint();
                        }
                    }
                } else if (matchState.showTournamentOutcome) {
                    matchState.subScreen = false;
                    matchState.showTournamentOutcome = false;

                    if (!teamNames[homeTeam].equals(matchState.winnerName)) {
                        matchState.homeTeamOut = true;
                    }

                    if (!matchState.homeTeamOut) {
                        winnerShown = false;
                        actionPending = false;
                        matchState.showManOfSeries = true;
                    } else {
                        matchState.showTournamentWinner = true;
                        matchState.homeTeamOut = false;
                        actionPending = true;
                        winnerShown = true;
                    }
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.showManOfSeries) {
                    matchState.subScreen = false;

                    matchState.showManOfSeries = false;

                    returnToMatch = false;

                    midlet.screenName = "menu";
                    setMode(alternateMode, (byte) 1);
                    repaint();
                } else if (matchState.showTournamentWinner) {
                    matchState.showTournamentOutcome = false;
                    matchState.showTournamentWinner = false;
                    actionPending = false;
                    winnerShown = false;
                    matchState.showManOfSeries = true;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                }

                // Fire also applies the list selection, after any transition above.
                if (matchState.showChangeBowler) {
                    matchState.changeBowler(matchState.bowlerSelection);
                }
                break;
        }
    }



    /**
     * Handles held keys: the right soft key leaves for the menu and drops the message list, and up
     * and down page through messages.
     */
    private void handleInfoKey(int keyCode) {
        switch (keyCode) {

            case -7:
                midlet.screenName = "menu";
                // The list is static and shared; System.gc only requests a collection.
                messages = null;
                System.gc();
                repaint();
                setMode((byte) 0, (byte) 1);
                break;
        }
        // == compares references. It matches when screenName was assigned the literal "scores",
        // since string literals are interned.
        if (midlet.screenName == "scores")
            return;
        switch (keyCode) {
            case -2:
            case Canvas.KEY_NUM8:
                // firstMessage is the first shown message and messagePageStep is the page size. A full
                // step is taken while another full page still fits, or when the new page would
                // hold at least two messages. With 10 messages and a step of 4 this goes 0 → 4 → 8
                // and then stays at 8.
                if (firstMessage + messagePageStep + messagePageStep < messages.size()) {
                    firstMessage += messagePageStep;
                } else if (firstMessage + messagePageStep + 1 < messages.size()) {
                    firstMessage += messagePageStep;
                }
                repaint();
                return;

            case -1:
            case Canvas.KEY_NUM2:
                // Steps back one page, clamping at 0: 8 → 4 → 0.
                if (firstMessage > 0 && firstMessage <= messages.size() - 1) {
                    if (firstMessage - messagePageStep > 0)
                        firstMessage -= messagePageStep;
                    else
                        firstMessage = 0;
                }
                repaint();
                return;
        }
        repaint();
    }



    // Key handling for the menu screens; open dialogs only react to the soft keys and fire.
    private void handleMenuKey(int keyCode) {
        // Only -6, -7, -5 and 53 (the character code of '5') pass while one of these is open.
        // confirmQuitGame is absent here, but the branches below still ignore other keys while it is
        // set.
        if ((this.showNoSavedGame || this.showGameSaved || this.confirmNewGame || this.confirmLoadGame || this.confirmSave)
                && keyCode != -6 && keyCode != -7 && keyCode != Canvas.KEY_NUM5 && keyCode != -5) {
            return;
        }
        // Left soft key, select and '5' accept a confirmation. The right soft key skips this and
        // reaches the cancel path below.
        if ((this.confirmSave || this.confirmLoadGame || this.confirmQuitGame || this.confirmNewGame)
                && (keyCode == -6 || keyCode == -5 || keyCode == Canvas.KEY_NUM5)) {
            if (this.confirmLoadGame) {
                // Entries are read by their first characters, so each must be non-empty, and one
                // starting with 'T' needs a second character. An entry starting with anything else
                // loads nothing but still closes the dialog.
                String entry = (String) this.midlet.recordStore.savedList.elementAt(this.listIndex);
                if (entry.charAt(0) == 79) {
                    this.matchState.tournamentMode = false;
                    this.isTestMatch = false;
                    this.midlet.load_game(1);
                } else if (entry.charAt(0) == 84 && entry.charAt(1) == 79) {
                    this.isTestMatch = false;
                    this.midlet.load_game(4);
                } else if (entry.charAt(0) == 84) {
                    this.matchState.tournamentMode = false;
                    this.midlet.load_game(2);
                }

                this.confirmLoadGame = false;
                // Checked after the load call.
                if (this.matchState.skipIntro) {
                    this.showBattingGuide = false;
                    this.showBowlingGuide = false;
                }
            } else if (this.confirmSave) {
                this.midlet.save_stats();
                this.confirmSave = false;
            } else if (this.confirmQuitGame) {
                this.confirmQuitGame = false;
                // Passes the last visible row of the current menu, e.g. 4 for menu 2, whose
                // menuItemCounts entry is 5.
                this.midlet.sel_after_over_menu(menuItemCounts[this.currentMenu] - 1);
            } else if (this.confirmNewGame) {
                this.confirmNewGame = false;
                this.canResume = false;
                this.homeTeam = 0;
                this.awayTeam = 1;
                this.bitmapMode = 0;
                this.matchState.tournamentMode = true;
                // Reloading "bt" for the reset home team keeps batsmanImage in step with homeTeam
                // 0.
                this.themedImages.loadImage("bt", this.homeTeam);
                this.batsmanImage = this.themedImages.teamImages[this.homeTeam];
                this.setMode((byte) 1, (byte) 3);
            }

        } else if (!this.confirmSave && !this.confirmLoadGame && !this.confirmQuitGame
                || keyCode == -6 || keyCode == -7 || keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
            // The left soft key always returns from this block, so it never reaches the
            // game-action switch.
            if (keyCode == -6 && keyCode != -10) {
                if (!this.showNoSavedGame && !this.showGameSaved) {
                    if (this.currentMenu == 21) {
                        this.isStatsShown = true;
                    }

                    if (this.currentMenu == 1) {
                        this.isStatsShown = false;
                    }

                    // Quitting needs the exit dialog already open on menu 1; an exception during
                    // shutdown is only printed.
                    if (this.currentMenu == 1 && this.exitDialog) {
                        try {
                            this.midlet.stopSound();
                            this.midlet.destroyApp(false);
                            this.midlet.notifyDestroyed();
                        } catch (Exception e) {
                            System.out.println(new StringBuffer().append("Exception is coming over hereeeeeeeeee").append(e).toString());
                        }
                    }

                    if (this.currentMenu == 4) {
                        this.midlet.odi_sel();
                        this.setMode(this.currentMenu, (byte) 6);
                    } else if (!this.animating && !this.inputLocked && !this.exitDialog && this.currentMenu != 4 && this.currentMenu != 24) {
                        this.midlet.select(this.menuSelection[this.currentMenu], this.canResume, this.currentMenu);
                    }
                }
                return;
            } else if (keyCode == -7 && keyCode != -10) {
                // The right soft key drops any open confirmation without acting on it.
                if (this.confirmLoadGame || this.confirmSave || this.confirmQuitGame || this.confirmNewGame) {
                    this.confirmLoadGame = false;
                    this.confirmSave = false;
                    this.confirmQuitGame = false;
                    this.confirmNewGame = false;
                    return;
                }

                // Back is ignored while an alert or message is open; only fire closes them.
                if (this.showNoSavedGame || this.showGameSaved) {
                    return;
                }

                if (this.currentMenu == 6) {
                    this.isStatsShown = false;
                }

                if (this.currentMenu == 5) {
                    this.setMode(this.currentMenu, (byte) 3);
                } else if (this.currentMenu != 1) {
                    // Back does nothing on these menus.
                    if (this.currentMenu == 7 || this.currentMenu == 22 || this.currentMenu == 9 || this.currentMenu == 11 || this.currentMenu == 14) {
                        return;
                    }
                    if (this.currentMenu == 3) {
                        this.setMode(this.currentMenu, (byte) 1);
                        return;
                    }
                    if (this.currentMenu == 4) {
                        this.setMode((byte) 4, (byte) 21);
                    } else if (this.currentMenu != 10 && this.currentMenu != 8) {
                        if (this.currentMenu == 6) {
                            this.setMode(this.currentMenu, (byte) 4);
                        } else if (this.currentMenu != 12 && this.currentMenu != 13) {
                            if (this.currentMenu == 15) {
                                this.setMode((byte) 15, (byte) 2);
                            } else if (this.currentMenu == 16 || this.currentMenu == 17) {
                                this.midlet.screenName = "canvas";
                                this.midlet.stopSound();
                            } else if (this.currentMenu == 18) {
                                this.setMode((byte) 18, (byte) 16);
                            } else if (this.currentMenu == 19) {
                                this.setMode(this.currentMenu, (byte) 17);
                            } else if (this.currentMenu == 20) {
                                this.setMode((byte) 20, (byte) 5);
                            } else if (this.currentMenu == 21) {
                                // Back on menu 21 is blocked while awaitingInput is set.
                                if (this.awaitingInput) {
                                    return;
                                }

                                this.setMode((byte) 21, (byte) 20);
                            } else if (this.currentMenu == 23) {
                                this.setMode((byte) 23, (byte) 3);
                            } else if (this.currentMenu == 24) {
                                this.setMode((byte) 24, (byte) 2);
                            } else if (this.currentMenu == 26) {
                                this.midlet.backToMainMenu();
                                this.setMode((byte) 26, (byte) 1);
                            } else if (this.currentMenu == 27) {
                                this.setMode((byte) 27, (byte) 1);
                            } else if (this.currentMenu == 28) {
                                this.setMode((byte) 28, (byte) 1);
                            } else if (this.currentMenu == 29) {
                                this.setMode((byte) 29, this.previousMenu);
                            } else if (this.currentMenu == 30) {
                                this.midlet.screenName = "menu";
                                this.setMode((byte) 30, (byte) 2);
                                this.repaint();
                            } else if (this.currentMenu == 31) {
                                this.setMode((byte) 31, (byte) 1);
                            } else if (this.currentMenu != 25) {
                                // Any other menu except 25 goes to the stats screen while
                                // isStatsShown is set, otherwise passes currentMenu − 1. Back does
                                // nothing on menu 25.
                                if (this.isStatsShown) {
                                    this.midlet.screenName = "stats";
                                    this.matchState.showChangeBowler = true;
                                    this.repaint();
                                } else if (this.matchState.tournamentMode && this.currentMenu == 5) {
                                    this.setMode(this.currentMenu, (byte) 3);
                                } else {
                                    this.setMode(this.currentMenu, (byte) (this.currentMenu - 1));
                                }
                            }
                        } else if (this.currentMenu == 12) {
                            // The value passed depends on side, inningsOver, isTestMatch and
                            // tossWon; once inningsOver is set every path passes 25.
                            if (this.matchState.side == 2) {
                                if (!this.matchState.inningsOver) {
                                    if (!this.isTestMatch) {
                                        this.setMode((byte) 12, (byte) 11);
                                    } else {
                                        this.setMode((byte) 12, (byte) 14);
                                    }
                                } else {
                                    this.setMode((byte) 12, (byte) 25);
                                }
                            } else if (!this.matchState.inningsOver) {
                                if (this.matchState.tossWon) {
                                    this.setMode((byte) 12, (byte) 25);
                                } else {
                                    this.setMode((byte) 12, (byte) 9);
                                }
                            } else {
                                this.setMode((byte) 12, (byte) 25);
                            }
                        } else if (this.matchState.side == 1) {
                            if (!this.matchState.inningsOver) {
                                this.setMode((byte) 12, (byte) 25);
                            } else {
                                this.setMode((byte) 12, (byte) 25);
                            }
                        } else if (!this.matchState.inningsOver) {
                            if (this.matchState.tossWon) {
                                this.setMode((byte) 12, (byte) 25);
                            } else {
                                this.setMode((byte) 12, (byte) 11);
                            }
                        } else {
                            this.setMode((byte) 12, (byte) 25);
                        }
                    } else {
                        // Flags gameCanvas, clears exited, sets screenName back to "canvas" and
                        // stops the sound.
                        this.midlet.gameCanvas.actionPending = true;
                        this.exited = false;
                        this.midlet.screenName = "canvas";
                        this.midlet.stopSound();
                    }
                } else if (this.currentMenu == 1) {
                    // The right soft key on menu 1 toggles exitDialog.
                    if (!this.exitDialog) {
                        this.exitDialog = true;
                    } else {
                        this.exitDialog = false;
                    }
                }
            }

            // MIDP game actions: 1 up, 2 left, 5 right, 6 down, 8 fire. The right soft key also
            // reaches this switch.
            switch (this.getGameAction(keyCode)) {
                case 1:
                    if (!this.animating && !this.inputLocked && !this.exitDialog) {
                        if (!this.canResume && this.currentMenu == 1 || this.currentMenu == 3 && this.currentMenu == 4) {
                            if (this.currentMenu != 3 || this.currentMenu != 4) {
                                // Moving up inside the window only decrements the selection. On
                                // the window's first row or on 0, the window start moves as well.
                                if (this.menuSelection[this.currentMenu] != this.menuScrollTop[this.currentMenu] && this.menuSelection[this.currentMenu] != 0) {
                                    // With no game in progress, menu 1 wraps to menuOptionCounts − 2
                                    // instead of − 1, one row fewer; 8 gives selections 0 to 6.
                                    this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] - 1 < 0 ? (byte) (menuOptionCounts[this.currentMenu] - 2) : (byte) (this.menuSelection[this.currentMenu] - 1);
                                } else {
                                    this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] - 1 < 0 ? (byte) (menuOptionCounts[this.currentMenu] - 2) : (byte) (this.menuSelection[this.currentMenu] - 1);
                                    // The start becomes max(0, selection − (visible − 1)), so the
                                    // selection always lies inside the shown rows. For menu 1 with
                                    // no game in progress, wrapping from 0 gives selection 6 and
                                    // start 0.
                                    this.menuScrollTop[this.currentMenu] = this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1) < 0 ? 0 : (byte) (this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1));
                                }
                            }
                        } else if (this.menuSelection[this.currentMenu] != this.menuScrollTop[this.currentMenu] && this.menuSelection[this.currentMenu] != 0) {
                            this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] - 1 < 0 ? (byte) (menuOptionCounts[this.currentMenu] - 1) : (byte) (this.menuSelection[this.currentMenu] - 1);
                        } else {
                            this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] - 1 < 0 ? (byte) (menuOptionCounts[this.currentMenu] - 1) : (byte) (this.menuSelection[this.currentMenu] - 1);
                            // Wrapping from 0 lands on the last row. For menu 1 that is 7 with 7
                            // visible, so the start becomes 7 − 6 = 1.
                            this.menuScrollTop[this.currentMenu] = this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1) < 0 ? 0 : (byte) (this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1));
                        }

                        if (this.currentMenu == 4) {
                            // playerCursor clamps at 0 rather than wrapping; with the bound of 13
                            // below it spans 14 values.
                            if (this.playerCursor <= 0) {
                                this.playerCursor = 0;
                            } else {
                                --this.playerCursor;
                            }
                        } else if (this.currentMenu == 26) {
                            // settingsRow on menu 26 and extras on menu 28 only flip between 0 and
                            // 1, whichever way is pressed.
                            if (this.settingsRow > 0) {
                                --this.settingsRow;
                            } else {
                                this.settingsRow = 1;
                            }
                        } else if (this.currentMenu == 28) {
                            if (this.extras > 0) {
                                --this.extras;
                            } else {
                                this.extras = 1;
                            }
                        }

                        this.repaint();
                        // serviceRepaints blocks until the new cursor is painted, before the
                        // handler returns.
                        this.serviceRepaints();
                    }
                    break;
                case 2:
                    if (this.currentMenu == 3) {
                        if (this.bitmapMode == 0) {
                            // homeTeam cycles 0..7 with wrap, only while bitmapMode is 0. The
                            // image is reloaded each step so batsmanImage matches.
                            if (this.homeTeam > 0) {
                                --this.homeTeam;
                            } else {
                                this.homeTeam = 7;
                            }

                            this.themedImages.loadImage("bt", this.homeTeam);
                            this.batsmanImage = this.themedImages.teamImages[this.homeTeam];
                        }
                    } else if (this.currentMenu == 29 && this.matchState.side == 2 && (this.ball.overs >= this.matchState.oversLimit / 5 || this.isTestMatch)) {
                        if (this.fieldSetting > 0) {
                            --this.fieldSetting;
                        } else {
                            this.fieldSetting = 2;
                        }

                        this.fielders.setField(this.fieldSetting + 1);
                    }
                    break;
                case 5:
                    if (this.currentMenu == 3) {
                        if (this.bitmapMode == 0) {
                            if (this.homeTeam < 7) {
                                ++this.homeTeam;
                            } else {
                                this.homeTeam = 0;
                            }

                            this.themedImages.loadImage("bt", this.homeTeam);
                            this.batsmanImage = this.themedImages.teamImages[this.homeTeam];
                        }
                    } else if (this.currentMenu == 29 && this.matchState.side == 2 && (this.ball.overs >= this.matchState.oversLimit / 5 || this.isTestMatch)) {
                        if (this.fieldSetting < 2) {
                            ++this.fieldSetting;
                        } else {
                            this.fieldSetting = 0;
                        }

                        this.fielders.setField(this.fieldSetting + 1);
                    }
                    break;
                case 6:
                    if (!this.animating && !this.inputLocked && !this.exitDialog) {
                        if (!this.canResume && this.currentMenu == 1 || this.currentMenu == 3 && this.currentMenu == 4) {
                            if (this.currentMenu != 3 || this.currentMenu != 4) {
                                // Down only steps while the cursor is neither on the window's
                                // bottom row (start + visible − 1) nor on the last row; otherwise
                                // it wraps to 0 or scrolls.
                                if (this.menuSelection[this.currentMenu] != this.menuScrollTop[this.currentMenu] + menuItemCounts[this.currentMenu] - 1 && this.menuSelection[this.currentMenu] != menuOptionCounts[this.currentMenu] - 2) {
                                    this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] + 1 > menuOptionCounts[this.currentMenu] - 2 ? 0 : (byte) (this.menuSelection[this.currentMenu] + 1);
                                } else {
                                    this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] + 1 > menuOptionCounts[this.currentMenu] - 2 ? 0 : (byte) (this.menuSelection[this.currentMenu] + 1);
                                    this.menuScrollTop[this.currentMenu] = this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1) < 0 ? 0 : (byte) (this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1));
                                }
                            }
                        } else if (this.menuSelection[this.currentMenu] != this.menuScrollTop[this.currentMenu] + menuItemCounts[this.currentMenu] - 1 && this.menuSelection[this.currentMenu] != menuOptionCounts[this.currentMenu] - 1) {
                            this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] + 1 > menuOptionCounts[this.currentMenu] - 1 ? 0 : (byte) (this.menuSelection[this.currentMenu] + 1);
                        } else {
                            this.menuSelection[this.currentMenu] = this.menuSelection[this.currentMenu] + 1 > menuOptionCounts[this.currentMenu] - 1 ? 0 : (byte) (this.menuSelection[this.currentMenu] + 1);
                            // After a wrap to 0 the start is 0. After stepping past the bottom
                            // row, the selection becomes the last shown row, e.g. selection 7 with
                            // 7 visible gives start 1.
                            this.menuScrollTop[this.currentMenu] = this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1) < 0 ? 0 : (byte) (this.menuSelection[this.currentMenu] - (menuItemCounts[this.currentMenu] - 1));
                        }

                        if (this.currentMenu == 4) {
                            if (this.playerCursor >= 13) {
                                this.playerCursor = 13;
                            } else {
                                ++this.playerCursor;
                            }
                        } else if (this.currentMenu == 26) {
                            if (this.settingsRow < 1) {
                                ++this.settingsRow;
                            } else {
                                this.settingsRow = 0;
                            }
                        } else if (this.currentMenu == 28) {
                            if (this.extras < 1) {
                                ++this.extras;
                            } else {
                                this.extras = 0;
                            }
                        }

                        this.repaint();
                        this.serviceRepaints();
                    }
                    break;
                case 8:
                    if (this.currentMenu == 21) {
                        this.isStatsShown = true;
                    }

                    if (this.currentMenu == 1) {
                        this.isStatsShown = false;
                    }

                    if (keyCode != -10) {
                        if (!this.showNoSavedGame && !this.showGameSaved) {
                            if (this.currentMenu == 4) {
                                // Stores playerCursor as the next pick. After the second pick
                                // Swap_players runs and swapPickCount restarts at 0.
                                this.swapPicks[this.swapPickCount] = (short) this.playerCursor;
                                ++this.swapPickCount;
                                if (this.swapPickCount > 1) {
                                    this.midlet.Swap_players();
                                    this.swapPickCount = 0;
                                }

                                this.repaint();
                            } else if (!this.animating && !this.inputLocked && !this.exitDialog && this.currentMenu != 4 && this.currentMenu != 24) {
                                // canResume is set before select is called, so select already
                                // sees it once inningsOver.
                                if (this.matchState.inningsOver) {
                                    this.canResume = true;
                                }

                                this.midlet.select(this.menuSelection[this.currentMenu], this.canResume, this.currentMenu);
                            }
                        } else {
                            // With an alert or message open, fire only dismisses both.
                            this.showNoSavedGame = false;
                            this.showGameSaved = false;
                            this.repaint();
                        }
                    }
            }
        }

    }



    /**
     * Takes one key code through two switches in turn, so one key can act in both. The first
     * switch runs for every key. After the ballDelivered gate, the rest needs matchControlsOn set and
     * a code other than -10. Inside that, the arrow and -5 switch runs first and the soft-key and
     * keypad switch runs after it. Arrows -3 and -4 have cases in both. Arrows -1 and -2 and fire
     * -5 reach the second switch's default and return. Only the breaks in the -7 and -6 cases
     * reach the repaint at the end.
     */
    private void handleGameKey(int keyCode) {
        switch (keyCode) {

            // This case does not return. Once its own work is done, the left soft key goes on to
            // the ballDelivered gate and then to case -6 in the second switch.
            case -6: // left soft key
                softKeyHeld = false;
                System.out.println("i'm in lsk pressssssssssss");

                // This compares references, not text. It matches only when screenName holds the
                // same "canvas" literal instance, as it does when assigned from a literal.
                if (midlet.screenName == "canvas" && soundOn) {
                    midlet.stopSound();
                }
                break;
        }
        // while a delivery is running only key code 0 gets through
        if (keyCode > 0 || keyCode < 0) {
            // Keypad codes (KEY_NUM0 to KEY_NUM9) are positive and game-action codes are negative,
            // so both are dropped here. The sound stop above has already run for -6 by this point.
            if (ballDelivered) {
                return;
            }
        }
        if (matchControlsOn) {
            // Code -10 skips both switches and the final repaint.
            if (keyCode != -10) {
                if (matchControlsOn) {
                    switch (keyCode) {
                        case -5: // fire
                            // Any fire press sets running to false, whatever happens after.
                            running = false;
                            // In ball phases 9, 15 and 6, fire first wipes the hit, shot, run and
                            // event logs and leaves fast mode. Then the same press may bowl again
                            // below.
                            if (ball.state == 9 || ball.state == 15 || ball.state == 6) {
                                isStarted = false;
                                ball.hitLog.removeAllElements();
                                ball.shotLog.removeAllElements();
                                ball.runLog.removeAllElements();
                                if (eventLog != null) {
                                    eventLog.removeAllElements();
                                }
                                fastMode = false;
                            }
                            // While gameOver is set, fire does nothing beyond the steps above.
                            if (!gameOver) {
                                resetFrameFlags();
                                if (matchState.phase == 2) {
                                    if (!matchState.matchOver) {

                                        // Mid-delivery, with ten wickets down, or in a bonus
                                        // round, fire drives the current ball instead of bowling a
                                        // new one. In phase 1 it raises swingPower to at least 28.
                                        // In phase 2 it ends the shot.
                                        if ((ball.state != 0 && ball.state != 6 && ball.state != 9) || (matchState.wickets == 10) || ball.bonusRound) {
                                            if (ball.state == 1) {
                                                if (ball.swingPower < 28) {
                                                    ball.swingPower = 28;
                                                    // Log lines are written only when fastMode is off,
                                                    // and they assume eventLog is non-null then.
                                                    // Example: markLine 12 and markLength 30 log "bf 12|30|".
                                                    if (!fastMode) {
                                                        eventLog.addElement((new StringBuffer()).append("bf ").append(ball.markLine).append("|").append(ball.markLength).append("|").toString());
                                                    }

                                                }
                                            } else if (ball.state == 2) {
                                                if (!fastMode) {
                                                    // Example: shotType 3 and swingOffset -2 log "fo
                                                    // 3|-2|1|". Phase is set to 0 before advance() runs.
                                                    eventLog.addElement((new StringBuffer()).append("fo ").append(ball.shotType).append("|").append(ball.swingOffset).append("|").append("1").append("|").toString());
                                                }
                                                ball.state = 0;
                                                ball.advance();

                                            }
                                        } else {
                                            if (!fastMode) {
                                                eventLog.addElement("in d");
                                            }
                                            actionPending = true;
                                            // Target table: bowlMode 0 or 2 aims at y 64, any
                                            // other bowlMode at y 68. In match phase 2, bowlerArm
                                            // 1 gives x 40 (or 31), the other arm x 104. In any
                                            // other phase, bowlerArm 1 gives x 88 (or 93), the
                                            // other arm x 22 (or 20). Example: bowlMode 1, phase 2,
                                            // bowlerArm 2 aims at (104, 68). The same table is repeated
                                            // in every bowling path below.
                                            if (ball.bowlMode == 0 || ball.bowlMode == 2) {
                                                if (matchState.phase == 2) {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(40, 64);
                                                    } else {
                                                        ball.placeBowler(104, 64);
                                                    }
                                                } else {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(88, 64);
                                                    } else {
                                                        ball.placeBowler(22, 64);
                                                    }
                                                }
                                            } else {
                                                if (matchState.phase == 2) {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(31, 68);
                                                    } else {
                                                        ball.placeBowler(104, 68);
                                                    }
                                                } else {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(93, 68);
                                                    } else {
                                                        ball.placeBowler(20, 68);
                                                    }
                                                }
                                            }
                                            batter.placeBatsman(58, 0);
                                            fielders.reset(59, 0);
                                            ball.launch();
                                        }

                                    }
                                }

                                // In match phase 2 the block above has already bowled or driven
                                // the ball, so this check bowls only in the other phases.
                                if (matchState.phase != 2 && (!matchState.matchOver)) {
                                    if ((ball.state == 0 || ball.state == 6 || ball.state == 9) && (matchState.wickets != 10)) {
                                        actionPending = true;
                                        ball.ballSettled = false;

                                        if (ball.bowlMode == 0 || ball.bowlMode == 2) {
                                            if (matchState.phase == 2) {
                                                if (matchState.bowlerArm == 1) {
                                                    ball.placeBowler(40, 64);
                                                } else {
                                                    ball.placeBowler(104, 64);
                                                }
                                            } else {
                                                if (matchState.bowlerArm == 1) {
                                                    ball.placeBowler(88, 64);
                                                } else {
                                                    ball.placeBowler(22, 64);
                                                }
                                            }
                                        } else {
                                            if (matchState.phase == 2) {
                                                if (matchState.bowlerArm == 1) {
                                                    ball.placeBowler(31, 68);
                                                } else {
                                                    ball.placeBowler(104, 68);
                                                }
                                            } else {
                                                if (matchState.bowlerArm == 1) {
                                                    ball.placeBowler(93, 68);
                                                } else {
                                                    ball.placeBowler(20, 68);
                                                }
                                            }
                                        }
                                        batter.placeBatsman(58, 0);
                                        fielders.reset(59, 0);
                                        // Here ball.state is set to 1 before launch(), as on the
                                        // keypad-fire path for match phase 1.
                                        ball.state = 1;
                                        ball.launch();
                                    }

                                }

                            }

                            break;
                        case -1: // up
                            repaint();
                            if (!gameOver) {
                                if (matchState.phase == 1) {
                                    if (!batter.busy) {
                                        // In match phase 1, a free batter with the ball in phase 4
                                        // or 5 plays the shot numbered like the keypad digit. Up
                                        // plays 2, down plays 8.
                                        if (ball.state == 4 || ball.state == 5) {
                                            batter.playShot(2);
                                        }
                                    }
                                    if ((ball.state == 10 || ball.state == 12 || ball.state == 11) && !matchState.finished) {
                                        // Up and down split by the parity of runsTaken. Up sets
                                        // takingRun and clears runningBack when runsTaken is odd. Down
                                        // does so when it is even. Otherwise both do the reverse.
                                        if (runsTaken % 2 != 0)
                                        {
                                            takingRun = true;
                                            runningBack = false;
                                            repaint();
                                        } else {
                                            takingRun = false;
                                            runningBack = true;
                                        }
                                        repaint();

                                    }
                                } else if (matchState.phase == 2) {
                                    // Queued bat directions in match phase 2 with ball phase 1:
                                    // left 1, up 2, right 3, down 4.
                                    if (ball.state == 1) {
                                        ball.markMoveQueued = true;
                                        ball.markDir = 2;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -2: //down
                            if (!gameOver) {
                                if (matchState.phase == 1) {
                                    if (!batter.busy) {
                                        if (ball.state == 4 || ball.state == 5 || ball.state == 11) {
                                            batter.playShot(8);
                                        }
                                    }
                                    if ((ball.state == 10 || ball.state == 12 || ball.state == 11) && !matchState.finished) {
                                        if (runsTaken % 2 == 0) {
                                            takingRun = true;
                                            runningBack = false;
                                            repaint();
                                        } else {
                                            takingRun = false;
                                            runningBack = true;
                                        }
                                        repaint();

                                    }
                                } else if (matchState.phase == 2) {
                                    if (ball.state == 1) {
                                        ball.markMoveQueued = true;
                                        ball.markDir = 4;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -3: //left
                            if (!gameOver) {
                                if (matchState.phase == 2) {
                                    if (ball.state == 1) {
                                        ball.markMoveQueued = true;
                                        ball.markDir = 1;
                                    } else if (ball.state == 2) {
                                        // In ball phase 2, left sets batSpeed 1 and right sets
                                        // batSpeed 2. swingOffset moves one step toward its end
                                        // stop.
                                        ball.swingBegun = true;
                                        ball.batSpeed = 1;
                                        swingChanged = true;
                                        // swingOffset stays within -3..3. A press at the end stop
                                        // changes the offset by nothing and logs nothing.
                                        if (ball.swingOffset > -3) {
                                            ball.swingOffset--;
                                            if (!fastMode) {
                                                // Example: an offset of -1 logs "sw -1|".
                                                eventLog.addElement((new StringBuffer()).append("sw ").append(ball.swingOffset).append("|").toString());
                                            }
                                        }
                                    }
                                } else if (!batter.busy) {
                                    // Outside match phase 2, left and right only flag the batter's
                                    // step, and only in ball phases 1 to 3.
                                    if (ball.state == 1 || ball.state == 3 || ball.state == 2) {
                                        batter.leftPressed = true;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -4: //right
                            if (!gameOver) {
                                if (matchState.phase == 2) {
                                    if (ball.state == 1) {
                                        ball.markMoveQueued = true;
                                        ball.markDir = 3;
                                    } else if (ball.state == 2) {
                                        ball.swingBegun = true;
                                        ball.batSpeed = 2;
                                        swingChanged = true;
                                        if (ball.swingOffset < 3) {
                                            ball.swingOffset++;
                                            if (!fastMode) {
                                                eventLog.addElement((new StringBuffer()).append("sw ").append(ball.swingOffset).append("|").toString());
                                            }
                                        }
                                    }
                                } else if (!batter.busy) {
                                    if (ball.state == 1 || ball.state == 3 || ball.state == 2) {
                                        batter.rightPressed = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                    }

                }
                switch (keyCode) {
                    case -7: // right soft key
                        // An open popup or alert, a change of innings, or a result screen makes
                        // the right soft key do nothing.
                        if (!matchState.popupVisible && !matchState.alertVisible) {
                            if (matchState.inningsChanging) {
                                return;
                            }
                            if (matchState.resultVisible) {
                                return;
                            }
                            // Batter stances 12 and 13 also block the menu.
                            if (!gameOver && !matchState.menuLocked && batter.state != 12 && batter.state != 13) {
                                // && binds tighter than ||, so ball.bonusRound blocks only ball phase
                                // 0. Phases 6 and 9 open the menu even in a bonus round. The match
                                // must not be over or finished, with fewer than 6 balls in the over.
                                if ((!ball.bonusRound && ball.state == 0 || ball.state == 6 || ball.state == 9) && !matchState.matchOver
                                        && !matchState.finished && ball.ballsInOver < 6) {
                                    actionPending = false;
                                    if (matchState.phase == 1) {
                                        // The menu screen depends on match phase: 8 for phase 1,
                                        // 10 otherwise.
                                        setMode(currentMenu, (byte) 8);
                                    } else {
                                        setMode(currentMenu, (byte) 10);
                                    }
                                    midlet.screenName = "menu";
                                    repaint();
                                }
                                // A finished match goes to screen 16 or 17 by match phase. The
                                // break then reaches the final repaint.
                                if (matchState.finished) {
                                    midlet.screenName = "menu";
                                    if (matchState.phase == 1) {
                                        setMode(currentMenu, (byte) 16);
                                        break;
                                    }
                                    setMode(currentMenu, (byte) 17);
                                    break;
                                }
                                // The menu case above returns here without the final repaint and
                                // relies on its own repaint() call.
                                return;
                            }
                        }
                        return;

                    case -6: // left soft key
                        // Before the game is over and the match is unfinished, the left soft key
                        // opens menu screen 1 with sound 0. canResume marks that play can
                        // resume.
                        if (!gameOver) {
                            if (!matchState.matchOver) {
                                actionPending = false;
                                canResume = true;
                                // RESUME goes back to this ball, not to a menu left before
                                lastScreen = 0;
                                pendingMenu = false;
                                // remember where play stood so it can resume from the menu
                                savedHomeTeam = homeTeam;
                                savedAwayTeam = awayTeam;
                                savedOversLimit = matchState.oversLimit;
                                midlet.screenName = "menu";
                                midlet.startSound((byte) 0);
                                setMode(currentMenu, (byte) 1);
                                break;
                            }
                            return;
                        }
                        // After gameOver, only screenName changes. No screen switch and no sound
                        // happen.
                        if (!matchState.matchOver) {
                            actionPending = false;
                            midlet.screenName = "menu";
                            break;
                        }
                        return;

                    // The keypad digits mirror the arrows: 2 is up, 8 is down, 4 is left, 6 is
                    // right.
                    case Canvas.KEY_NUM2:
                        if (!gameOver) {
                            if (matchState.phase == 1) {
                                if (!batter.busy && (ball.state == 4 || ball.state == 5)) {
                                    batter.playShot(2);
                                }
                                if ((ball.state == 10 || ball.state == 12 || ball.state == 11) && !matchState.finished) {
                                    if (runsTaken % 2 != 0) {
                                        takingRun = true;
                                        runningBack = false;
                                        repaint();
                                    } else {
                                        takingRun = false;
                                        runningBack = true;
                                    }
                                    repaint();

                                }
                            } else if (matchState.phase == 2) {
                                if (ball.state == 1) {
                                    ball.markMoveQueued = true;
                                    ball.markDir = 2;
                                }
                            }
                        }
                        repaint();
                        return;

                    case Canvas.KEY_NUM1:
                        // Keypad digits play the shot with their own number, only in match phase 1
                        // with a free batter and ball phase 4 or 5.
                        if (matchState.phase == 1 && !batter.busy) {
                            if (ball.state == 4 || ball.state == 5) {
                                batter.playShot(1);
                            }
                        }
                        return;

                    case Canvas.KEY_NUM3:
                        if (matchState.phase == 1 && !batter.busy) {
                            if (ball.state == 4 || ball.state == 5) {
                                batter.playShot(3);
                            }
                        }
                        return;

                    // A left arrow reaches this case after case -3 above, which has already moved
                    // it in match phase 2. There the 4 key moves swingOffset one step, held in
                    // -3..3. Example: 0 becomes -1, and -3 stays -3. Nothing is logged here.
                    case -3:
                    case Canvas.KEY_NUM4: {
                        if (matchState.phase == 1) {
                            if (!batter.busy) {
                                if (ball.state == 4 || ball.state == 5) {
                                    batter.playShot(4);
                                    return;
                                }
                                // Outside ball phases 4 and 5, a free batter in ball phases 1 to 3
                                // steps left instead.
                                if (ball.state == 1 || ball.state == 3 || ball.state == 2) {
                                    batter.leftPressed = true;
                                    return;
                                }
                            }
                        } else if (matchState.phase == 2 && keyCode != -3) {
                            if (ball.state == 1) {
                                ball.markMoveQueued = true;
                                ball.markDir = 1;
                            } else if (ball.state == 2) {
                                ball.swingBegun = true;
                                ball.batSpeed = 1;
                                swingChanged = true;
                                if (ball.swingOffset > -3) {
                                    ball.swingOffset--;
                                }
                            }
                        }
                    }
                    return;
                
                    // Right mirrors left: batSpeed 2, offset up to 3, and a right arrow is handled
                    // by case -4 above in match phase 2. Example: 1 becomes 2.
                    case -4:
                    case Canvas.KEY_NUM6: {
                        if (matchState.phase == 1) {
                            if (!batter.busy) {
                                if (ball.state == 4 || ball.state == 5) {
                                    batter.playShot(6);
                                    return;
                                }
                                if (ball.state == 1 || ball.state == 3 || ball.state == 2) {
                                    batter.rightPressed = true;
                                    return;
                                }
                            }
                        } else if (matchState.phase == 2 && keyCode != -4) {
                            if (ball.state == 1) {
                                ball.markMoveQueued = true;
                                ball.markDir = 3;
                            } else if (ball.state == 2) {
                                ball.swingBegun = true;
                                ball.batSpeed = 2;
                                swingChanged = true;
                                if (ball.swingOffset < 3) {
                                    ball.swingOffset++;
                                }
                            }
                        }
                    }
                    return;

                    case Canvas.KEY_NUM7:
                        if (matchState.phase == 1) {
                            if (!batter.busy && (ball.state == 4 || ball.state == 5)) {
                                batter.playShot(7);
                            }
                        }
                        return;
                    
                    case Canvas.KEY_NUM8:
                        if (matchState.phase == 1) {
                            // Down (8) also plays in ball phase 11, which up (2) does not.
                            if (!batter.busy && (ball.state == 4 || ball.state == 5 || ball.state == 11)) {
                                batter.playShot(8);
                            }
                            if ((ball.state == 10 || ball.state == 12 || ball.state == 11) && !matchState.finished) {
                                if (runsTaken % 2 == 0) {
                                    takingRun = true;
                                    runningBack = false;
                                    repaint();
                                } else {
                                    takingRun = false;
                                    runningBack = true;
                                }
                                repaint();
                                return;
                            }
                        } else if (matchState.phase == 2) {
                            if (ball.state == 1) {
                                ball.markMoveQueued = true;
                                ball.markDir = 4;
                            }
                        }
                        return;

                    case Canvas.KEY_NUM9:
                        if (matchState.phase == 1) {
                            if (!batter.busy && (ball.state == 4 || ball.state == 5)) {
                                batter.playShot(9);
                            }
                        }
                        return;

                    case Canvas.KEY_NUM5: // fire
                        running = false;
                        // suspendNext swallows exactly one fire press and then clears itself.
                        if (ball.suspendNext) {
                            ball.suspendNext = false;
                            return;
                        }
                        // ballWasReset is cleared on every press and then set again only by the reset
                        // below. A true value afterwards always means this press did that reset.
                        if (ballWasReset) {
                            ballWasReset = false;
                        }
                      
                        // Ball phase 16, or a pending reset, makes this press put the ball back to
                        // phase 9. Phase 16 also moves the match to step 4 and phase 4.
                        if (ball.state == 16 || ball.resetPending == 1) {
                            if (ball.state == 16) {
                                matchState.setStep(4);
                                matchState.setPhase(4);
                            }
                            ball.state = 9;
                            ball.resetBall();
                            ball.pitchReady = false;
                            ball.resetPending = 0;
                            batter.state = 0;
                            // Setting ballWasReset makes the rest of this press skip the log wipe and any
                            // bowling, so a reset press never bowls too.
                            ballWasReset = true;
                            repaint();
                        }

                        if (ball.state == 9 || ball.state == 15 || ball.state == 6) {
                            if (!ballWasReset) {
                                isStarted = false;
                                ball.hitLog.removeAllElements();
                                ball.shotLog.removeAllElements();
                                ball.runLog.removeAllElements();
                                if (eventLog != null) {
                                    eventLog.removeAllElements();
                                }
                                fastMode = false;
                            }
                        }
                        if (!ballWasReset) {
                            resetFrameFlags();
                            if (matchState.phase == 1) {
                                if (!matchState.matchOver) {
                                    if ((ball.state == 0 || ball.state == 6 || ball.state == 9))
                                    {
                                        // With ten wickets down, nothing is bowled. The press
                                        // falls through to the shot check below.
                                        if ((matchState.wickets != 10)) {
                                            actionPending = true;
                                            ball.ballSettled = false;
                                            if (ball.bowlMode == 0 || ball.bowlMode == 2)
                                            {
                                                if (matchState.phase == 2) {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(40, 64);
                                                    } else {
                                                        ball.placeBowler(104, 64);
                                                    }
                                                } else {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(88, 64);
                                                    } else {
                                                        ball.placeBowler(22, 64);
                                                    }
                                                }
                                            } else {
                                                if (matchState.phase == 2) {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(31, 68);
                                                    } else {
                                                        ball.placeBowler(104, 68);
                                                    }
                                                } else {
                                                    if (matchState.bowlerArm == 1) {
                                                        ball.placeBowler(93, 68);
                                                    } else {
                                                        ball.placeBowler(20, 68);
                                                    }
                                                }
                                            }
                                            batter.placeBatsman(58, 0);
                                            fielders.reset(59, 0);
                                            ball.state = 1;
                                            ball.launch();
                                            return;
                                        }

                                    }
                                    // Fire plays shot 5 only when nothing was bowled above.
                                    if (!batter.busy) {
                                        if (ball.state == 4 || ball.state == 5) {
                                            batter.playShot(5);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (!matchState.matchOver) {
                                    if ((ball.state == 0 || ball.state == 6 || ball.state == 9) && (matchState.wickets != 10)) {
                                        // In a bonus round, fire outside a delivery does not bowl.
                                        // It can only act on a ball in phase 1 or 2 below.
                                        if (!ball.bonusRound) {
                                            actionPending = true;
                                            if (ball.bowlMode == 0 || ball.bowlMode== 2)
                                            {
                                                if(matchState.phase==2)
                                                {
                                                    if(matchState.bowlerArm == 1)
                                                    ball.placeBowler(40 , 64);
                                                    else
                                                    ball.placeBowler(104 , 64);
                                                }else
                                                {
                                                    if(matchState.bowlerArm == 1)
                                                    ball.placeBowler(88 , 64);
                                                    else
                                                    ball.placeBowler(22 , 64);
                                                }
                                            }
                                            else
                                            {
                                                if(matchState.phase==2)
                                                {
                                                    if(matchState.bowlerArm == 1)
                                                    ball.placeBowler(31 , 68);
                                                    else
                                                    ball.placeBowler(104 , 68);
                                                }else
                                                {
                                                    if(matchState.bowlerArm == 1)
                                                    ball.placeBowler(93 , 68);
                                                    else
                                                    ball.placeBowler(20 , 68);
                                                }
                                            }
                                            batter.placeBatsman(58, 0);
                                            fielders.reset(59, 0);
                                            ball.launch();
                                            return;
                                        }

                                    }
                                    // On the keypad fire path the swingPower floor of 28 is
                                    // applied without a log line.
                                    if (ball.state == 1) {
                                        if (ball.swingPower < 28) {
                                            ball.swingPower = 28;
                                            return;
                                        }
                                    } else if (ball.state == 2) {
                                        if (!fastMode) {
                                            eventLog.addElement((new StringBuffer()).append("fo ").append(ball.shotType).append("|").append(ball.swingOffset).append("|").append("1").append("|").toString());
                                        }
                                        ball.state = 0;
                                        ball.advance();

                                    }
                                }
                            }
                        }

                        return;

                    default:
                        return;
                }
                // Reached only by the breaks in the -7 finished case and the two -6 cases. Every
                // other path returns first.
                repaint();

            }
        }
    }



    /**
     * Paints the scene shifted by (x, y). Later draws cover earlier ones: fill, background,
     * keeperImage sprite, ball or batsmanSprite, batter, and then either the two runners or the
     * fielder. Every sprite is one frame cut from a sheet. The clip is narrowed to the frame, the
     * whole sheet is drawn shifted so that frame lands in the clip, and the clip is then reset to
     * the full canvas so the next draw is not cut off.
     */
    private void drawScene(Graphics g, int x, int y) {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        g.setColor(this.backgroundColor);
        g.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        // Second background copy, placed one background width to the right of the x that
        // drawMirrored gets. With x = 0 and a 100 px wide image, the copies start at x = -17 and
        // x = 83.
        g.drawImage(this.background, 4 + x + this.background.getWidth() - 21, y + 32, 20);
        drawMirrored(
            g, this.background,
            4 + x - 21, y + 32, this.background.getWidth(), this.background.getHeight(),
            0, 0, 1
        );

        // Anchor 20 used throughout is Graphics.TOP | Graphics.LEFT.
        g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        if (this.fielders.active && !this.matchState.ended) {
            // States 0 and 1 show the sheet's first 23x35 frame. State 8 steps through frames 23
            // px apart. Any other state draws nothing.
            if (this.fielders.state != 1 && this.fielders.state != 0) {
                if (this.fielders.state == 8) {
                    g.setClip(x + this.fielders.keeperX, y + this.fielders.keeperY, 23, 35);
                    g.drawImage(this.keeperImage, x + this.fielders.keeperX - this.fielders.animIndex * 23, y + this.fielders.keeperY, 20);
                    g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
            } else {
                g.setClip(x + this.fielders.keeperX, y + this.fielders.keeperY, 23, 35);
                g.drawImage(this.keeperImage, x + this.fielders.keeperX, y + this.fielders.keeperY, 20);
                g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }
        }

        if (this.ball.useBatsman) {
            // The frame stride is 21 px, but the clip is 24x23 and starts 14 px left of the
            // still-ball position at x 59.
            g.setClip(x + 59 - 14, y + 14, 24, 23);
            g.drawImage(this.batsmanSprite, x + 59 - 14 - this.ball.runUpFrame * 21, y + 14 + 1, 20);
            g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        } else {
            g.setClip(x + 59, y + 14, 10, 23);
            g.drawImage(this.ballImage, x + 59, y + 14, 20);
            g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        }

        // During phase 12, the batter is hidden while runningBetween or runningBack is set.
        if (this.batter.visible && !this.batter.hidden && (this.ball.state != 12 || !this.runningBetween && !this.runningBack)) {
            // facing 2 draws the batter as stored. Any other value mirrors x across panelWidth
            // and flips the image.
            if (this.matchState.phase == 2) {
                // States 0 and 10, and a negative animIndex, use frame 0 with no frame offset
                // subtracted. So frame 0 must sit at the sheet's top-left corner.
                if (this.batter.state != 0 && this.batter.state != 10) {
                    // State 14 uses the second-to-last frame entry, so the frame arrays need at
                    // least two entries.
                    if (this.batter.state == 14) {
                        g.setClip(x + this.batter.x, y + this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameHeights.length - 2]);
                        g.drawImage(this.batsmanImage, x + this.batter.x - this.batter.frameOffsetsX[this.batter.frameOffsetsX.length - 2], y + this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20);
                        g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    } else if (this.batter.animating) {
                        if (this.batter.animIndex >= 0) {
                            // animIndex picks a step. animFrames maps the step to a sheet frame,
                            // and animOffsetsX/Y move the sprite for that step.
                            g.setClip(x + this.batter.x + this.batter.animOffsetsX[this.batter.animIndex], y + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                            g.drawImage(this.batsmanImage, x + this.batter.x + this.batter.animOffsetsX[this.batter.animIndex] - this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]], y + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20);
                            g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                            g.setClip(x + this.batter.x, y + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                            g.drawImage(this.batsmanImage, x + this.batter.x, y + this.batter.y, 20);
                            g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                    }
                } else {
                    g.setClip(x + this.batter.x, y + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                    g.drawImage(this.batsmanImage, x + this.batter.x, y + this.batter.y, 20);
                    g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
            // other side: mirrored across the scene width and drawn flipped horizontally
            } else if (this.batter.state != 0 && this.batter.state != 10) {
                if (this.batter.state == 14) {
                    g.setClip(x + this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2], y + this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameWidths.length - 2]);
                    dg.drawImage(this.batsmanImage, x + (this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.frameWidths.length - 2] + this.batter.frameWidths[this.batter.frameWidths.length - 2], y + this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20, DirectGraphics.FLIP_HORIZONTAL);
                    g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                } else if (this.batter.animating) {
                    if (this.batter.animIndex >= 0) {
                        g.setClip(x + this.panelWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], y + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                        dg.drawImage(this.batsmanImage, x + (this.panelWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]] + this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], y + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                        g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    } else {
                        g.setClip(x + this.panelWidth - this.batter.x - this.batter.frameWidths[0], y + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                        // Frame 0 has fx = 0, so only the frame width is added back.
                        dg.drawImage(this.batsmanImage, x + (this.panelWidth - this.batter.x - this.batter.frameWidths[0]) - this.batsmanImage.getWidth() + this.batter.frameWidths[0], y + this.batter.y, 20, DirectGraphics.FLIP_HORIZONTAL);
                        g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                }
            } else {
                g.setClip(x + this.panelWidth - this.batter.x - this.batter.frameWidths[0], y + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                dg.drawImage(this.batsmanImage, x + (this.panelWidth - this.batter.x - this.batter.frameWidths[0]) - this.batsmanImage.getWidth() + this.batter.frameWidths[0], y + this.batter.y, 20, DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }
        }

        // While the runners are drawn, the method returns before the fielder is drawn.
        if (this.runningBetween && this.ball.state == 12) {
            // When side and endSide are 2 and 1 (or 1 and 2), runner A starts at
            // creaseOneX and runner B at creaseTwoX. Otherwise the two creases are swapped. Each
            // runner keeps its own y in both cases.
            if (this.matchState.side == 2 && this.matchState.endSide == 1 || this.matchState.side == 1 && this.matchState.endSide == 2) {
                // A negative runIndex shows each runner's first frame with no step offset.
                // Otherwise runIndex indexes the A and B offset and frame arrays, so those arrays
                // must be at least runIndex + 1 long.
                if (this.batter.runIndex < 0) {
                    g.setClip(x + this.batter.creaseOneX, y + this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                    g.drawImage(this.runnerImage, x + this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], y + this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                    g.setClip(x + this.batter.creaseTwoX, y + this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                    g.drawImage(this.runnerImage, x + this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], y + this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                    return;
                }
                g.setClip(x + this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex], y + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
                g.drawImage(this.runnerImage, x + this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], y + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
                g.setClip(x + this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex], y + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
                g.drawImage(this.runnerImage, x + this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], y + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
                return;
            }
            if (this.batter.runIndex < 0) {
                g.setClip(x + this.batter.creaseTwoX, y + this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                g.drawImage(this.runnerImage, x + this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], y + this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                g.setClip(x + this.batter.creaseOneX, y + this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                g.drawImage(this.runnerImage, x + this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], y + this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            g.setClip(x + this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex], y + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
            g.drawImage(this.runnerImage, x + this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], y + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
            g.setClip(x + this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex], y + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
            g.drawImage(this.runnerImage, x + this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], y + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
            g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            return;
        }

        // The fielder uses the same batsmanImage sheet and the same runIndex as the runners. Frame
        // 38 is its frame when runIndex is negative, so the frame arrays need at least 39 entries.
        if (!this.matchState.ended) {
            // With the same team pairing as the runners, the fielder is drawn as stored at
            // fielderX. Otherwise it is mirrored across panelWidth and flipped.
            if (this.matchState.side == 2 && this.matchState.endSide == 1 || this.matchState.side == 1 && this.matchState.endSide == 2) {
                if (this.batter.runIndex < 0) {
                    g.setClip(x + this.batter.fielderX, y + this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                    g.drawImage(this.batsmanImage, x + this.batter.fielderX - this.batter.frameOffsetsX[38], y + this.batter.fielderY - this.batter.frameOffsetsY[38], 20);
                    g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    return;
                }
                g.setClip(x + this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex], y + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
                g.drawImage(this.batsmanImage, x + this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex] - this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]], y + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20);
                g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            if (this.batter.runIndex < 0) {
                g.setClip(x + this.panelWidth - this.batter.fielderX - this.batter.frameWidths[38], y + this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                dg.drawImage(this.batsmanImage, x + (this.panelWidth - this.batter.fielderX - this.batter.frameWidths[38]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[38] + this.batter.frameWidths[38], y + this.batter.fielderY - this.batter.frameOffsetsY[38], 20, DirectGraphics.FLIP_HORIZONTAL);
                g.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            // Same mirror arithmetic as the batter, using fielderX plus the step offset in place
            // of x.
            g.setClip(x + this.panelWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], y + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
            dg.drawImage(this.batsmanImage, x + (this.panelWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]] + this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], y + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
        }
    }



  private void drawSprites(Graphics g, int x, int y) {
    DirectGraphics dg = DirectUtils.getDirectGraphics(g);
    // facing 2 draws the sprite as it is, any other facing mirrors it horizontally
    if (matchState.phase == 2) {
      if (ball.animStep >= 0) {
        g.setClip(x + ball.bowlerX + ball.stepOffsetX[ball.animStep], y + ball.bowlerY + ball.stepOffsetY[ball.animStep],
            ball.frameWidth[ball.stepFrame[ball.animStep]], ball.frameHeight[ball.stepFrame[ball.animStep]]);
        // Anchor 20 is TOP | LEFT. The clip cuts one frame out of the sheet, and the sheet is
        // shifted left and up by the frame's source position so that frame lands at the clip.
        g.drawImage(bowlerImage, x + ball.bowlerX + ball.stepOffsetX[ball.animStep] - ball.frameSrcX[ball.stepFrame[ball.animStep]],
            y + ball.bowlerY + ball.stepOffsetY[ball.animStep] - ball.frameSrcY[ball.stepFrame[ball.animStep]], 20);
        // Every piece resets to this full-area clip. A later draw would otherwise stay cut to the
        // last frame rectangle.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
      } else {
        // A negative animStep means no step is playing. The sprite then shows stepFrame[0] with no
        // step offset.
        g.setClip(x + ball.bowlerX, y + ball.bowlerY, ball.frameWidth[ball.stepFrame[0]], ball.frameHeight[ball.stepFrame[0]]);
        g.drawImage(bowlerImage, x + ball.bowlerX - ball.frameSrcX[ball.stepFrame[0]], y + ball.bowlerY - ball.frameSrcY[ball.stepFrame[0]], 20);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
      }
    } else if (ball.animStep < 0) {
      // In the mirrored branches, positions are reflected across a width of panelWidth. The
      // left edge becomes panelWidth - ball.bowlerX - frameWidth.
      g.setClip(x + panelWidth - ball.bowlerX - ball.frameWidth[ball.stepFrame[0]], y + ball.bowlerY, ball.frameWidth[ball.stepFrame[0]],
          ball.frameHeight[ball.stepFrame[0]]);
      // Flipping the whole sheet moves a frame to column sheetWidth - frameSrcX - frameWidth, so
      // the sheet origin is shifted to match. With panelWidth 128, ball.bowlerX 20, frameWidth 16,
      // sheet 100 wide and frameSrcX 30, the clip starts at x+92. The image is drawn at x+38, and
      // the flipped frame at column 54 lands on x+92.
      dg.drawImage(bowlerImage, x + (panelWidth - ball.bowlerX) - bowlerImage.getWidth() + ball.frameSrcX[ball.stepFrame[0]],
          y + ball.bowlerY - ball.frameSrcY[ball.stepFrame[0]], 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    } else {
      g.setClip(x + panelWidth - (ball.bowlerX + ball.stepOffsetX[ball.animStep]) - ball.frameWidth[ball.stepFrame[ball.animStep]],
          y + ball.bowlerY + ball.stepOffsetY[ball.animStep], ball.frameWidth[ball.stepFrame[ball.animStep]],
          ball.frameHeight[ball.stepFrame[ball.animStep]]);
      dg.drawImage(bowlerImage,
          x + (panelWidth - (ball.bowlerX + ball.stepOffsetX[ball.animStep]) - ball.frameWidth[ball.stepFrame[ball.animStep]])
              - bowlerImage.getWidth() + ball.frameSrcX[ball.stepFrame[ball.animStep]] + ball.frameWidth[ball.stepFrame[ball.animStep]],
          y + ball.bowlerY + ball.stepOffsetY[ball.animStep] - ball.frameSrcY[ball.stepFrame[ball.animStep]], 20,
          DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }
    if (!matchState.overlayHidden) {
      // the overlay is built from a left half and its mirrored right half
      g.setClip(x + stumpsX, y + stumpsY, 7, 56);
      g.drawImage(stumpsImage, x + stumpsX, y + stumpsY, 20);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
      g.setClip(x + stumpsX + 7, y + stumpsY, 7, 56);
      // This lines up only when stumpsImage is 38 pixels wide. Its mirrored first 7 columns then
      // land at stumpsX+7, next to the left half.
      dg.drawImage(stumpsImage, x + (stumpsX + 7) - 38 + 7, y + stumpsY, 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
      // The 13x18 region at source (17,7) is drawn here. The flipped draw below shows the same
      // region mirrored, 8 pixels further right.
      g.setClip(x + stumpsX - 4, y + stumpsY + 10, 13, 18);
      g.drawImage(stumpsImage, x + stumpsX - 4 - 17, y + stumpsY + 10 - 7, 20);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
      g.setClip(x + stumpsX + 4, y + stumpsY + 10, 13, 18);
      dg.drawImage(stumpsImage, x + stumpsX + 4 - 8, y + stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }
  }



  private void drawBowlingGuide(Graphics g) {
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    drawPitchBackground(g);
    textRenderer.drawText(g, themedImages.fontImages[0], "BOWLING GUIDE",
        screenWidth / 2, 4, Graphics.HCENTER | Graphics.TOP, 8);
    textRenderer.drawText(g, themedImages.fontImages[1], "PITCH THE BALL", screenWidth / 2, 18,
        Graphics.HCENTER | Graphics.TOP, 8);
    // From here until the matching translate back, coordinates are relative to the panel. The
    // full-area clip rectangle then starts exactly at the screen origin.
    g.translate(offsetX, offsetY);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    textRenderer.drawText(g, themedImages.fontImages[0], "USE 4,6,2,8 TO", 40, 18,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "MOVE LEFT, RIGHT,", 40, 24,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "UP OR DOWN ", 40, 30,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "USE 5 TO SET", 40, 36,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "THE MARKER", 40, 42,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "USE 4 OR 6 TO", 40, 50,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "ADJUST THE", 40, 56,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "SWING OR SPIN", 40, 62,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "FOLLOWED BY 5 TO", 40, 68,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "SET THE SPEED", 40, 74,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "OF DELIVERY", 40, 80,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "IF THE SPEED CROSSES", screenWidth / 2,
        90, Graphics.HCENTER | Graphics.TOP, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "THE MARKED ARROW, IT",
        screenWidth / 2, 96, Graphics.HCENTER | Graphics.TOP, 7);
    textRenderer.drawText(g, themedImages.fontImages[0], "WILL BE A NO-BALL.", screenWidth / 2, 102,
        Graphics.HCENTER | Graphics.TOP, 7);

    g.setClip(10, 54, 27, 23);
    g.drawImage(smallMeterImage, 10, 54, 20);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    g.setColor(0, 255, 0);
    g.fillRoundRect(36, 156, 3, 3, 0, 0);
    g.setColor(255, 0, 0);
    g.fillRoundRect(30, 67, 1, 18, 0, 0);
    g.fillRoundRect(29, 84, 3, 1, 0, 0);
    g.fillRoundRect(30, 85, 1, 1, 0, 0);
    g.setColor(0xFF3300);
    g.fillRoundRect(12, 28, 22, 9, 30, 15);
    g.setColor(highlightColor);
    g.fillRoundRect(17, 30, 12, 5, 30, 15);
    // This must undo the translate above exactly, or "PRESS 5" and later drawing are shifted.
    g.translate(-offsetX, -offsetY);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    textRenderer.drawText(g, themedImages.fontImages[0], "PRESS 5", screenWidth / 2,
        screenHeight - 1, Graphics.HCENTER | Graphics.BOTTOM, 8);
  }



  private void drawBattingGuide(Graphics g) {
    drawPitchBackground(g);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    textRenderer.drawText(g, themedImages.fontImages[0], "BATTING GUIDE",
        screenWidth / 2, 4, Graphics.HCENTER | Graphics.TOP, 8);
    textRenderer.drawText(g, themedImages.fontImages[1], "RIGHT HANDED BATMAN", screenWidth / 2, 18,
        Graphics.HCENTER | Graphics.TOP, 8);
    // The extra 2 pixels must also be removed when translating back, or the footer and later
    // drawing are offset.
    g.translate(offsetX, offsetY + 2);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    drawShotMarker(g, 18, 16, 1, false);
    drawShotMarker(g, 58, 16, 2, false);
    drawShotMarker(g, 98, 16, 2, false);
    textRenderer.drawText(g, themedImages.fontImages[0], "SQUARE", 11, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "CUT", 15, 34,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "BACKFOOT", 45, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DEFENCE", 46, 34,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "HOOK", 95, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    drawShotMarker(g, 18, 42, 4, false);
    drawShotMarker(g, 58, 42, 5, false);
    drawShotMarker(g, 98, 42, 6, false);
    textRenderer.drawText(g, themedImages.fontImages[0], "OFF", 20, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DRIVE", 17, 60,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "FRONT ", 51, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "FOOT ", 54, 60,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DEFENCE", 47, 66,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "SWEEP", 92, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    drawShotMarker(g, 18, 74, 7, false);
    drawShotMarker(g, 58, 74, 8, false);
    drawShotMarker(g, 98, 74, 9, false);
    textRenderer.drawText(g, themedImages.fontImages[0], "ADV.", 17, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "OFF", 17, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DRIVE", 13, 98,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "STRAIGHT", 46, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DRIVE", 53, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "ADV.", 97, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "ON", 98, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImages.fontImages[0], "DRIVE", 92, 98,
        Graphics.TOP | Graphics.LEFT, 8);
    g.translate(-offsetX, -offsetY - 2);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    textRenderer.drawText(g, themedImages.fontImages[0], "PRESS 5", screenWidth / 2,
        screenHeight - 1, Graphics.HCENTER | Graphics.BOTTOM, 8);
    g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
  }



  public final void paint(Graphics g) {

    // Debug trace, written on every repaint.
    System.out.println("PIANT:::: " + midlet.screenName + " MENU " + currentMenu);
    // Screens are matched by reference with ==. screenName must hold these same string literals,
    // which Java interns. An equal string built at runtime matches no branch, and nothing is drawn
    // for it.
    if (midlet.screenName == "logo")
      drawSplash(g);
    else
    if (midlet.screenName == "asksound")
      drawSoundPrompt(g);
    else
    if (midlet.screenName == "splash")
      g.drawImage(splashImage, 0, 0, 20);
    else
    if (midlet.screenName == "about" || midlet.screenName == "instruction")
      drawInstructions(g);
    else
    if (midlet.screenName == "scores")
      drawHallOfFame(g);
    else
    if (midlet.screenName == "menu")
      drawMenuScreen(g);
    else
    if (midlet.screenName == "canvas")
      paintGame(g);
    else
    if (midlet.screenName == "stats") {
      drawStatsScreens(g);
    }
    // ball is read before the screen name is tested, so it must be non-null on every screen. The
    // badge is drawn after the screen so it sits on top.
    if (ball.freeHit && midlet.screenName == "canvas") {
      g.setColor(255, 255, 255);
      // Subtracting the current translation puts the badge in screen coordinates, whatever
      // translation the screen left behind. The white 50x15 box at (73,0) frames the 48x13
      // coloured box at (74,1) with a 1-pixel border.
      g.fillRoundRect(69 - g.getTranslateX() + 3 + 1, 2 - g.getTranslateY() + 0 - 2, 48 + 2, 13 + 2, 15,
          15);
      g.setColor(highlightColor2);
      g.fillRoundRect(70 - g.getTranslateX() + 3 + 1, 3 - g.getTranslateY() + 0 - 2, 48, 13, 15, 15);
      g.setColor(255, 255, 255);
      g.setFont(smallFont);
      g.drawString("FREE HIT",
          (73 + 3) - g.getTranslateX() + 4, (5 - g.getTranslateY() + 1) - 2,
          Graphics.TOP | Graphics.LEFT);
    }
  }



    /**
     * Draws the match statistics, tournament result and change-bowler screens selected by flags in
     * matchState. Drawing has side effects: it reloads teams into matchState and records
     * winnerName.
     */
    private void drawStatsScreens(Graphics graphics) {
        DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        // Change-bowler mode replaces every other screen. Otherwise each show flag below adds its
        // own screen in order, and each one starts by repainting the pitch background.
        if (!this.matchState.showChangeBowler) {
            getWidth();
            getHeight();
            graphics.setColor(255, 255, 255);
            // Only a panelWidth by panelHeight area (128x128 by default) is cleared to white, not the
            // full 128x160 screen.
            graphics.fillRect(0, 0, this.panelWidth, this.panelHeight);
            if (this.matchState.showScoreboard) {
                int row = 0;
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "SCOREBOARD", this.screenWidth / 2, 4, 17, 8);
                // Table screens draw in coordinates shifted by (offsetX, offsetY). The clip starts
                // at minus the offset so it still covers the whole screen. Example: with offset
                // (0,16), the clip (0,-16,128,176) in shifted coordinates is real (0,0)-(128,160).
                // The matching translate back at the end of the block must stay, or every later
                // screen is drawn offset.
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.side == 1) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    // The rows below read matchState.playerNames and the per-player arrays, so the
                    // team is loaded first to make them refer to the batting side.
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    // flagStrip holds the flags side by side, each flagWidth wide and flagHeight
                    // tall. Clipping to one cell and shifting the image left by index*flagWidth
                    // shows only that team's flag. Example: team 3 with a 20 px cell draws at
                    // 10-60=-50, so strip pixels 60..79 appear at x 10..29.
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.side == 2) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                // This rules the lines at y=41,49,...,105, giving 8 row slots 7 px high between
                // them. The header rule at y=32 is redrawn on each pass.
                for (int j1 = 0; j1 < 8; j1++) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                    graphics.fillRect(8, 41 + (8 * j1), 113, 1);
                    graphics.fillRect(8, 41 + (8 * (j1 + 1)), 113, 1);
                }
                // At most 8 players are listed, starting at scoreboardScroll and running to player 10,
                // which matches the 8 row slots ruled above. The down arrow shows while scoreboardScroll is
                // under 6, and the up arrow shows once it is above 0.
                for (short s = this.scoreboardScroll; s < 11; s++) {
                    if (this.scoreboardScroll < 6) {
                        directGraphics.drawImage(this.arrowImage2, this.panelWidth / 2, 107, 17, DirectGraphics.FLIP_VERTICAL);
                    }
                    if (this.scoreboardScroll > 0) {
                        graphics.drawImage(this.arrowImage2, this.panelWidth / 2, 42 - this.arrowImage2.getHeight() - 2, 17);
                    }
                    short length;
                    if ((length = (short) this.matchState.playerNames[s].length()) < 14) {
                        length = (short) this.matchState.playerNames[s].length();
                    }
                    // The font frame encodes status. Frame 1 on a highlight bar means batting and
                    // not out, frame 0 means out, and frame 3 means yet to bat.
                    if (this.matchState.hasBatted[s]) {
                        if (!this.matchState.isOut[s]) {
                            graphics.setColor(this.highlightColor2);
                            graphics.fillRect(8, 42 + (8 * row), 113, 7);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.playerNames[s], 12, 42 + (8 * row), 20, 8);
                            if (s == this.matchState.striker) {
                                this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], " *", 38 + this.textRenderer.getTextWidth(this.matchState.playerNames[s], 7),
                                        42 + (8 * row), 20, 7);
                            }
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.playerNames[s], 12, 42 + (8 * row), 20, 8);
                        }
                    } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[3], "" + this.matchState.playerNames[s], 12, 42 + (8 * row), 20, 8);
                    }
                    graphics.setColor(255, 255, 255);
                    if (this.matchState.hasBatted[s]) {
                        if (!this.matchState.isOut[s]) {
                            // In Graphics anchor terms, 24 is RIGHT|TOP and 20 is LEFT|TOP. Runs
                            // end at panelWidth-30 and "(balls)" starts there, so the two values
                            // meet at x=98.
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.batRuns[s], this.panelWidth - 30, 42 + (8 * row), 24, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "(" + this.matchState.ballsFaced[s] + ")", this.panelWidth - 30,
                                    42 + (8 * row), 20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.batRuns[s], this.panelWidth - 30, 42 + (8 * row), 24, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "(" + this.matchState.ballsFaced[s] + ")", this.panelWidth - 30,
                                    42 + (8 * row), 20, 8);
                        }
                    }
                    // Dismissal codes 1..4 print the letters B, L, R and C in the x=75 column. A
                    // code of 0 prints nothing even when the player is out.
                    if (this.matchState.isOut[s] && this.matchState.dismissalType[s] > 0) {
                        if (this.matchState.dismissalType[s] == 1) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "B", 75, 42 + (8 * row), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 2) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "L", 75, 42 + (8 * row), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 3) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "R", 75, 42 + (8 * row), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 4) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "C", 75, 42 + (8 * row), 20, 8);
                        }
                    }
                    // This stops after the eighth row so the list never runs past the last ruled
                    // slot at y=105.
                    if (++row > 7) {
                        break;
                    }
                }
                // The totals share the row area, so they appear only once scrolling leaves room.
                // With scoreboardScroll at 6, players 6..10 fill five rows at y 42..74. OVERS and TOTAL
                // then sit at 82 and 90, and the innings or match notice sits at 98.
                if (this.scoreboardScroll > 5) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "TOTAL:" + this.matchState.runs + "/" + this.matchState.wickets, 12, 90, 20, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "OVERS:" + this.ball.overs + "." + this.ball.ballsInOver, 12, 82, 20, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "EXTRAS:" + this.matchState.extras, this.panelWidth - 8, 82, 24, 8);
                    if (this.matchState.inningsOver) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "INNINGS OVER", this.panelWidth / 2, 98, 17, 8);
                    }
                    if (this.matchState.matchOver) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "MATCH OVER", this.panelWidth / 2, 98, 17, 8);
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                // Once finished, a BACK soft key replaces the "PRESS 5" prompt. The batting and
                // bowling screens follow the same rule.
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showTournamentOutcome) {
                drawPitchBackground(graphics);
                // The win text is shown only in the final and only when the home team's name
                // equals the winnerName recorded by the match result screen.
                if (this.matchState.finalMatch && this.teamNames[this.homeTeam].equals(this.matchState.winnerName)) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "YOU WON", this.screenWidth / 2, 12, 17, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "THE TOURNAMENT", this.screenWidth / 2, 19, 17, 8);
                    // The trophy is clipped to a 34x64 box and anchored HCENTER|TOP at y = 45 +
                    // offsetY/2 (53 with the default offset).
                    graphics.setClip(this.screenWidth / 2 - this.trophyImage.getWidth() / 2, 45 + this.offsetY / 2, 34, 64);
                    graphics.drawImage(this.trophyImage, this.screenWidth / 2, 45 + this.offsetY / 2, 17);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                } else {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "LOSE TOURNAMENT", this.screenWidth / 2, 4, 17, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "YOU LOSE", this.screenWidth / 2, this.screenHeight / 2 - 8, 17, 8);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "THE TOURNAMENT", this.screenWidth / 2, (this.screenHeight / 2) + 3, 17, 8);
                }
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showTournamentWinner) {
                drawPitchBackground(graphics);
                getWidth();
                String winnerTeam;
                // In the final the named winner is the away team. Otherwise it is semiFinalists[1].
                if (this.matchState.finalMatch) {
                    winnerTeam = this.teamNames[this.awayTeam];
                } else {
                    winnerTeam = this.teamNames[this.matchState.semiFinalists[1]];
                }
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], winnerTeam + " WON", this.screenWidth / 2, 12, 17, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "THE TOURNAMENT", this.screenWidth / 2, 19, 17, 8);
                graphics.setClip(this.screenWidth / 2 - this.trophyImage.getWidth() / 2, 45 + this.offsetY / 2, 34, 64);
                graphics.drawImage(this.trophyImage, this.screenWidth / 2, 45 + this.offsetY / 2, 17);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showManOfSeries) {
                drawPitchBackground(graphics);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                String[] names = new String[5];
                short[] totals = new short[5];
                short nameCount = 0;
                int listed = 0;
                String manOfSeries;
                // Man of the series sums manOfMatchPoints per distinct name over the 5 entries,
                // then takes the largest total. A strict comparison means the first name reaching
                // the top total wins a tie. Example: A30, B20, A40, C10, B25 gives A70, B45, C10,
                // so A is chosen. This assumes manOfMatchNames and manOfMatchPoints hold at least 5
                // entries.
                if (this.matchState.finalMatch && this.teamNames[this.homeTeam].equals(this.matchState.winnerName)) {
                    // Sum the scores per player name, then pick the highest total
                    for (int i = 0; i < 5; ++i) {
                        for (int j = 0; j < nameCount; ++j) {
                            if (names[j].equals(this.matchState.manOfMatchNames[i])) {
                                // listed marks that the name was already listed and its score merged,
                                // and it is reset before the next entry.
                                listed = 1;
                                totals[j] += this.matchState.manOfMatchPoints[i];
                            }
                        }
                        if (listed == 0) {
                            names[nameCount] = this.matchState.manOfMatchNames[i];
                            totals[nameCount] = this.matchState.manOfMatchPoints[i];
                            ++nameCount;
                        } else {
                            listed = 0;
                        }
                    }
                    manOfSeries = names[0];
                    short bestTotal = totals[0];
                    for (int i = 0; i < nameCount; ++i) {
                        if (bestTotal < totals[i]) {
                            manOfSeries = names[i];
                            bestTotal = totals[i];
                        }
                    }
                } else if (this.matchState.finalMatch) {
                    // When the home side did not win the final, the title goes to the first player
                    // of the away team. Outside the final, it goes to the first player of
                    // semiFinalists[1]'s team.
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    manOfSeries = this.matchState.playerNames[0];
                } else {
                    this.matchState.loadTeam(this.teamNames[this.matchState.semiFinalists[1]]);
                    manOfSeries = this.matchState.playerNames[0];
                }
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], manOfSeries, this.screenWidth / 2, this.screenHeight / 2 - 8, 17, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "IS MAN OF THE SERIES", this.screenWidth / 2, this.screenHeight / 2 + 3, 17, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showStandings) {
                drawPitchBackground(graphics);
                graphics.setFont(this.font);
                graphics.setColor(255, 255, 255);
                getWidth();
                getHeight();
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "STANDINGS", this.screenWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "GROUP \"A\"", 13, 29, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "GROUP \"B\"", 70, 29, 20, 8);
                for (int j2 = 0; j2 < 4; j2++) {
                    graphics.setColor(this.highlightColor2);
                    // There are four highlighted bands 19 px apart, one per team row in each
                    // group.
                    graphics.fillRect(8, 38 + (19 * j2), 113, 10);
                }
                // homeGroup() decides which column gets the first half of groupTeams.
                // At 0 it goes on the left under GROUP "A"; otherwise the two halves swap sides.
                if (this.homeGroup() == 0) {
                    // groupTeams holds team indices into teamCodes and the flag strip, while
                    // groupPoints is indexed by slot. The second loop starts at 4 and places rows
                    // at slot-4, so the halves line up only when the array has 8 entries.
                    for (int slot = 0; slot < this.groupTeams.length / 2; slot++) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamCodes[this.groupTeams[slot]], 38, 40 + 19 * slot, 20, 8);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.groupPoints[slot], 57, 40 + 19 * slot, 20, 8);
                        graphics.setClip(18, 38 + 19 * slot, this.flagWidth, this.flagHeight);
                        graphics.drawImage(this.flagStrip, 18 - this.groupTeams[slot] * this.flagWidth, 38 + 19 * slot, 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                    for (int slot = 4; slot < this.groupTeams.length; slot++) {
                        graphics.setClip(73, 38 + 19 * (slot - 4), this.flagWidth, this.flagHeight);
                        graphics.drawImage(this.flagStrip, 73 - this.groupTeams[slot] * this.flagWidth, 38 + 19 * (slot - 4), 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamCodes[this.groupTeams[slot]], 93, 40 + 19 * (slot - 4), 20,
                                8);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.groupPoints[slot], 112, 40 + 19 * (slot - 4), 20, 8);
                    }
                } else {
                    for (int slot = 0; slot < this.groupTeams.length / 2; slot++) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamCodes[this.groupTeams[slot]], 93, 40 + 19 * slot, 20, 8);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.groupPoints[slot], 112, 40 + 19 * slot, 20, 8);
                        graphics.setClip(73, 38 + 19 * slot, this.flagWidth, this.flagHeight);
                        graphics.drawImage(this.flagStrip, 73 - this.groupTeams[slot] * this.flagWidth, 38 + 19 * slot, 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                    for (int slot = 4; slot < this.groupTeams.length; slot++) {
                        graphics.setClip(18, 38 + 19 * (slot - 4), this.flagWidth, this.flagHeight);
                        graphics.drawImage(this.flagStrip, 18 - this.groupTeams[slot] * this.flagWidth, 38 + 19 * (slot - 4), 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamCodes[this.groupTeams[slot]], 38, 40 + 19 * (slot - 4), 20,
                                8);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.groupPoints[slot], 57, 40 + 19 * (slot - 4), 20, 8);
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showBattingStats) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "BATTING STATS", this.panelWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.side == 1) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.side == 2) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                graphics.setColor(this.colorBlack);
                graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "NAME", 12, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "R'S", 60, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "B'S", 78, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "4", 96, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "6", 110, 42, 20, 8);
                int row = 0;
                // Batting stats show up to 6 players from battingScroll onward, one row below the
                // column header. The down arrow shows while battingScroll is under 5, since from 5
                // the six rows 5..10 reach the last player.
                for (short player = this.battingScroll; player < 11 && row < 6; ++player, ++row) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 41 + (8 * (row + 1)), 113, 1);
                    graphics.fillRect(8, 41 + (8 * (row + 2)), 113, 1);
                    if (this.battingScroll < 5) {
                        directGraphics.drawImage(this.arrowImage2, this.panelWidth / 2, 101, 17, DirectGraphics.FLIP_VERTICAL);
                    }
                    if (this.battingScroll > 0) {
                        graphics.drawImage(this.arrowImage2, this.panelWidth / 2, 42 - this.arrowImage2.getHeight() - 2, 17);
                    }
                    short nameLength;
                    // Names are cut to 9 characters so they end before the runs column at x=60.
                    // substring never goes past the real length.
                    if ((nameLength = (short) this.matchState.playerNames[player].length()) < 9) {
                        nameLength = (short) this.matchState.playerNames[player].length();
                    } else {
                        nameLength = 9;
                    }
                    if (this.matchState.hasBatted[player]) {
                        if (!this.matchState.isOut[player]) {
                            graphics.setColor(this.highlightColor2);
                            graphics.fillRect(8, 42 + (8 * (row + 1)), 113, 7);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.playerNames[player].substring(0, nameLength), 12, 42 + (8 * (row + 1)),
                                    20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.playerNames[player].substring(0, nameLength), 12, 42 + (8 * (row + 1)),
                                    20, 8);
                        }
                    } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[3], "" + this.matchState.playerNames[player].substring(0, nameLength), 12, 42 + (8 * (row + 1)),
                                20, 8);
                    }
                    graphics.setColor(255, 255, 255);
                    if (this.matchState.hasBatted[player]) {
                        if (!this.matchState.isOut[player]) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.batRuns[player], 60, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.ballsFaced[player], 78, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.fours[player], 96, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "" + this.matchState.sixes[player], 110, 42 + (8 * (row + 1)), 20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.batRuns[player], 60, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.ballsFaced[player], 78, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.fours[player], 96, 42 + (8 * (row + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.sixes[player], 110, 42 + (8 * (row + 1)), 20, 8);
                        }
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showBowlingStats) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "BOWLING STATS", this.screenWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.side == 1) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.side == 2) {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    graphics.setClip(10, 21, this.flagWidth, this.flagHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.flagWidth), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                graphics.setColor(this.colorBlack);
                graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "NAME", 12, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "O", 70, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "R", 90, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "W", 110, 42, 20, 8);
                short row = 0;
                // All 14 squad entries are scanned, and anyone who has bowled or has completed
                // overs gets the next row. Rows are not limited or scrolled, and playerNames must
                // hold at least 14 names.
                for (short bowlerIndex = 0; bowlerIndex < 14; bowlerIndex++) {
                    if (this.matchState.hasBowled[bowlerIndex] || this.matchState.oversBowled[bowlerIndex] > 0) {
                        graphics.setColor(this.colorBlack);
                        graphics.fillRect(8, 41 + (8 * (row + 1)), 113, 1);
                        graphics.fillRect(8, 41 + (8 * (row + 2)), 113, 1);
                        short nameLength;
                        // Names are cut to 11 characters so they end before the overs column at
                        // x=70.
                        if ((nameLength = (short) this.matchState.playerNames[bowlerIndex].length()) < 11) {
                            nameLength = (short) this.matchState.playerNames[bowlerIndex].length();
                        } else {
                            nameLength = 11;
                        }
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.playerNames[bowlerIndex].substring(0, nameLength), 12, 42 + (8 * (row + 1)), 20, 8);
                        if (this.matchState.currentBowler == bowlerIndex) {
                            // Only the current bowler shows the over in progress, as completed
                            // overs, a dot, then balls. Example: 3 overs plus 2 balls reads "3.2".
                            // With no balls into the over, only the whole number is shown.
                            if (this.ball.ballsInOver > 0) {
                                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.oversBowled[bowlerIndex] + "." + this.ball.ballsInOver, 70, 42 + (8 * (row + 1)), 20,
                                        8);
                            } else {
                                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.oversBowled[bowlerIndex], 70, 42 + (8 * (row + 1)), 20, 8);
                            }
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.oversBowled[bowlerIndex], 70, 42 + (8 * (row + 1)), 20, 8);
                        }
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.runsConceded[bowlerIndex], 90, 42 + (8 * (row + 1)), 20, 8);
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "" + this.matchState.wicketsTaken[bowlerIndex], 110, 42 + (8 * (row + 1)), 20, 8);
                        ++row;
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showMatchResult) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "MATCH RESULT", this.screenWidth / 2, 4, 17, 8);
                // With isTestMatch set, the match result screen shows only its title.
                if (!this.isTestMatch) {
                    // This branch applies no translate before this point, so shifting by minus the
                    // offset moves the origin up by offsetY. The y values passed to
                    // drawCenteredText therefore land offsetY higher on screen. That is the same
                    // spot the man-of-the-match screen reaches by subtracting offsetY directly.
                    // Example: 160/2 - 8 - 16 = 56.
                    graphics.translate(-this.offsetX, -this.offsetY);
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    if (this.matchState.matchDecided) {
                        // With side 1 here, runs is compared against target with the home team as
                        // the side being scored. Otherwise the away team is.
                        if (this.matchState.side == 1) {
                            if (this.matchState.runs > this.matchState.target) {
                                final short wicketMargin;
                                // The wickets margin is 10 minus wickets lost, and the singular
                                // word is used only for a margin of 1. Example: 7 down gives "WON
                                // BY 3 WICKETS", and 9 down gives "WON BY 1 WICKET".
                                if ((wicketMargin = (short) (10 - this.matchState.wickets)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + wicketMargin + " WICKETS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + wicketMargin + " WICKET", this.screenHeight / 2 + 3);
                                }
                                // Painting the result also records winnerName. The
                                // tournament-outcome and man-of-the-series screens compare against
                                // it, so this screen must be drawn before those are shown. A tie
                                // leaves winnerName unchanged.
                                this.matchState.winnerName = this.teamNames[this.homeTeam];
                            }
                            if (this.matchState.runs < this.matchState.target) {
                                final short runMargin;
                                // The runs margin is first-innings runs minus this total. Example:
                                // 150 against 142 gives "LOST BY 8 RUNS".
                                if ((runMargin = (short) (this.matchState.target - this.matchState.runs)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "LOST BY " + runMargin + " RUNS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "LOST BY " + runMargin + " RUN", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.awayTeam];
                            }
                            if (this.matchState.runs == this.matchState.target) {
                                drawCenteredText(graphics, " MATCH TIED ", this.screenHeight / 2 - 3);
                            }
                        } else {
                            if (this.matchState.runs > this.matchState.target) {
                                final short wicketMargin;
                                if ((wicketMargin = (short) (10 - this.matchState.wickets)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + wicketMargin + " WICKETS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + wicketMargin + " WICKET", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.awayTeam];
                            }
                            if (this.matchState.runs < this.matchState.target) {
                                final short runMargin;
                                if ((runMargin = (short) (this.matchState.target - this.matchState.runs)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "Lost by " + runMargin + " Runs", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "Lost by " + runMargin + " Run", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.homeTeam];
                            }
                            if (this.matchState.runs == this.matchState.target) {
                                drawCenteredText(graphics, " MATCH TIED ", this.screenHeight / 2 - 3);
                            }
                        }
                    }
                    // This undoes the shift from the top of this branch, so the net translation
                    // after the match-result block is zero.
                    graphics.translate(this.offsetX, this.offsetY);
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showManOfMatch) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                graphics.setFont(this.font);
                graphics.setColor(255, 255, 255);
                drawCenteredText(graphics, this.matchState.manOfMatch, this.screenHeight / 2 - 8 - this.offsetY);
                drawCenteredText(graphics, "IS MAN OF THE MATCH", this.screenHeight / 2 + 3 - this.offsetY);
                this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
        } else {
            // Change-bowler selection list; the current bowler is skipped
            drawPitchBackground(graphics);
            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "CHANGE BOWLER", this.screenWidth / 2, 4, 17, 8);
            graphics.translate(this.offsetX, this.offsetY);
            graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], "NAME", 25, 25, 20, 8);
            graphics.setColor(this.highlightColor2);
            // bowlerSelection counts visible rows, not positions in availableBowlers. The current
            // bowler is left out of the list, so any code that turns a selection back into a
            // player must skip that bowler the same way.
            graphics.fillRect(8, 37 + 8 * this.matchState.bowlerSelection, 113, 7);
            short row = 0;
            for (short entry = 0; entry < this.matchState.availableBowlers.size(); entry++) {
                short bowler;
                // availableBowlers holds Integer player indices, which also index playerNames,
                // bowlingStyle and rightHanded.
                if ((bowler = ((Integer) this.matchState.availableBowlers.elementAt(entry)).shortValue()) != this.matchState.currentBowler) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 36 + (8 * row), 113, 1);
                    int font;
                    // font selects fontImages[1] for the highlighted row and [0] for the others,
                    // and the style tag below reuses it so it matches the name.
                    if (this.matchState.bowlerSelection == row) {
                        font = 1;
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], (row + 1) + ". " + this.matchState.playerNames[bowler], 10, 37 + (8 * row), 20, 7);
                    } else {
                        font = 0;
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[0], (row + 1) + ". " + this.matchState.playerNames[bowler], 10, 37 + (8 * row), 20, 7);
                    }
                    // The tags depend only on the codes as written. Codes above 2 give the "LS"
                    // tag, except 3 and 5, which give "0S". Code 2 gives "MF", and 1 or below
                    // gives "F". rightHanded picks the "RH" or "LH" prefix.
                    if (this.matchState.bowlingStyle[bowler] > 2) {
                        if (this.matchState.rightHanded[bowler]) {
                            if (this.matchState.bowlingStyle[bowler] != 3 && this.matchState.bowlingStyle[bowler] != 5) {
                                this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(RHLS)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                            } else {
                                this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(RH0S)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                            }
                        } else if (this.matchState.bowlingStyle[bowler] != 3 && this.matchState.bowlingStyle[bowler] != 5) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(LHLS)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(LH0S)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        }
                    } else if (this.matchState.bowlingStyle[bowler] > 1) {
                        if (this.matchState.rightHanded[bowler]) {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(RHMF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        } else {
                            this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(LHMF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        }
                    } else if (this.matchState.rightHanded[bowler]) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(RHF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                    } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[font], "(LHF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                    }
                    row++;
                    // Each row draws its own bottom separator, so the list stays ruled however
                    // many rows are drawn.
                    graphics.fillRect(8, 36 + (8 * row), 113, 1);
                }
            }
            graphics.translate(-this.offsetX, -this.offsetY);
            graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            drawSoftKeys(graphics, "SELECT", "");
        }
    }



    private void drawHallOfFame(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        // The clip is given in translated coordinates so that it still covers the whole screen.
        // With offsetY = 16, clip y = -16 maps to screen row 0, and height 176 reaches row 160.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        textRenderer.drawText(g, this.themedImages.fontImages[0], "HALL OF FAME", screenWidth / 2, 4, 17, 8);

        g.translate(offsetX, offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 60);

        textRenderer.drawText(g, this.themedImages.fontImages[1], "BEST INDIVIDUAL SCORE", 10, 35, 20, 7);
        textRenderer.drawText(g, this.themedImages.fontImages[1], "BEST INNINGS BOWLING", 10, 55, 20, 7);
        textRenderer.drawText(g, this.themedImages.fontImages[1], "HIGHEST TOTAL", 10, 75, 20, 7);

        // Each record line is hidden while its value is zero or its label is null.
        if (midlet.scoresScreen.playerName != null && midlet.scoresScreen.playerScore != 0) {
            textRenderer.drawText(g, this.themedImages.fontImages[1],
                    new StringBuffer().append(midlet.scoresScreen.playerName).append(": ").append(midlet.scoresScreen.playerScore).toString(),
                    10, 43, 20, 7);
        }

        if (midlet.scoresScreen.bowlerName != null && midlet.scoresScreen.bowlerWickets != 0) {
            textRenderer.drawText(g, this.themedImages.fontImages[1],
                    new StringBuffer().append(midlet.scoresScreen.bowlerName).append(": ")
                    .append(midlet.scoresScreen.bowlerWickets).append("/").append(midlet.scoresScreen.bowlerRuns).toString(),
                    10, 63, 20, 7);
        }

        // Show whichever of the two stored highest totals is larger
        if (midlet.scoresScreen.opponentScore > midlet.scoresScreen.countryScore) {
            if (midlet.scoresScreen.opponentName != null && midlet.scoresScreen.opponentScore != 0) {
                textRenderer.drawText(g, this.themedImages.fontImages[1],
                        new StringBuffer().append(midlet.scoresScreen.opponentName).append(": ")
                        .append(midlet.scoresScreen.opponentScore).toString(),
                        10, 83, 20, 7);
            }
        } else if (midlet.scoresScreen.countryName != null && midlet.scoresScreen.countryScore != 0) {
            textRenderer.drawText(g, this.themedImages.fontImages[1],
                    new StringBuffer().append(midlet.scoresScreen.countryName).append(": ")
                    .append(midlet.scoresScreen.countryScore).toString(),
                    10, 83, 20, 7);
        }

        g.translate(-offsetX, -offsetY);
        drawSoftKeys(g, "", "BACK");
    }



    /**
     * Draws a mirrored copy one column (type 1) or one row (type 0) at a time, each with a shift
     * one smaller than the last, so screen column i shows source column srcX + w - 1 - i. For
     * example, with w = 8, the first column shows source column srcX + 7. Any other type draws
     * nothing. Every line resets the clip to the full screen, so the caller's earlier clip is not
     * restored.
     */
    private void drawMirrored(Graphics g, Image src, int dstX, int dstY, int w, int h, int srcX, int srcY, int type) {
        if (type == 1) {
            int shift = w - 1;
            for (int i = 0; i < w; i++) {
                g.setClip(dstX + i, dstY, 1, h);
                g.drawImage(src, dstX + i - srcX - shift, dstY - srcY, 20);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                shift--;
            }
        } else if (type == 0) {
            int shift = h - 1;
            for (int i = 0; i < h; i++) {
                g.setClip(dstX, dstY + i, w, 1);
                g.drawImage(src, dstX - srcX, dstY + i - srcY - shift, 20);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                shift--;
            }
        }
    }



    /**
     * Appends lines to the static messages vector, which must already exist and is never cleared
     * here. Kept lines carry their trailing space. Empty text adds nothing.
     */
    private void wrapText(String text) {
        String currentLine = "";
        String remaining = text;
        
        while (!remaining.equals("")) {
            // The appended space guarantees that indexOf(" ") finds the end of the first word even
            // when it is the last one.
            remaining = new StringBuffer().append(remaining).append(" ").toString();
            String word = remaining.substring(0, remaining.indexOf(" ")).trim();
            
            if (boldFont.stringWidth(word) < maxTextWidth) {
                String nextLine = new StringBuffer().append(currentLine)
                        .append(remaining.substring(0, remaining.indexOf(" ")))
                        .append(" ").toString();
                
                // On an empty line the word is kept even if its trailing space overflows.
                if (boldFont.stringWidth(nextLine) <= maxTextWidth || currentLine.equals("")) {
                    currentLine = nextLine;
                    String padded = new StringBuffer().append(remaining.trim())
                            .append(" ").toString();
                    remaining = padded.substring(padded.indexOf(" "));
                    remaining = remaining.trim();
                } else {
                    // The line is full. remaining is left untouched, so the same word is tried
                    // again on a fresh line in the next pass.
                    messages.addElement(currentLine);
                    currentLine = "";
                }
                remaining = remaining.trim();
            } else {
                if (!currentLine.equals("")) {
                    messages.addElement(currentLine);
                }
                currentLine = "";
                
                // Word is wider than a line: split it character by character
                while (!word.equals("")) {
                    String charTest = new StringBuffer().append(currentLine)
                            .append(word.substring(0, 1)).toString();
                    
                    if (boldFont.stringWidth(charTest) <= maxTextWidth) {
                        currentLine = charTest;
                        word = word.substring(1, word.length());
                        remaining = remaining.substring(1, remaining.length());
                    } else {
                        messages.addElement(currentLine);
                        currentLine = "";
                        // If the rest of the word still overflows, splitting continues. Otherwise
                        // the rest is left in remaining and wrapped as an ordinary word, which may
                        // share a line with the words after it.
                        if (boldFont.stringWidth(word) > maxTextWidth) {
                            continue;
                        }
                        break;
                    }
                }
            }
        }
        
        if (!currentLine.equals("")) {
            messages.addElement(currentLine);
        }
    }



    public final void setMessage(String s) {
        wrapText(s);
        repaint();
    }



    private void drawInstructions(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        // This compares references, so it matches only when screenName holds this same literal.
        if (midlet.screenName == "instruction") {
            textRenderer.drawText(g, this.themedImages.fontImages[0], "INSTRUCTIONS", panelWidth / 2, 4, 17, 8);
        } else {
            textRenderer.drawText(g, this.themedImages.fontImages[0], "ABOUT", panelWidth / 2, 4, 17, 8);
        }
        
        g.translate(offsetX, offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 60);
        
        int displayY = 0;
        // The visible window runs from firstMessage to firstMessage + messagePageStep + 1 inclusive,
        // which is messagePageStep + 2 lines of 8 px each. With messagePageStep = 4 that is 6 lines.
        for (int i = this.firstMessage; i < messages.size() && i <= this.firstMessage + messagePageStep + 1; i++) {
            String str = (String) messages.elementAt(i);
            textRenderer.drawText(g, this.themedImages.fontImages[1], str, 11, messageTopY + displayY * 8, 20, 7);
            displayY++;
        }
        
        if (this.firstMessage > 0) {
            g.drawImage(arrowImage2, panelWidth / 2 - arrowImage2.getWidth() / 2, 25, 20);
        }
        
        if (this.firstMessage + messagePageStep + 1 < messages.size()) {
            // Type 0 with h = 4 draws the up arrow flipped vertically to mark more lines below,
            // the same effect drawBattingList gets from DirectGraphics.
            drawMirrored(g, arrowImage2, panelWidth / 2 - arrowImage2.getWidth() / 2, 100, 8, 4, 0, 0, 0);
        }
        
        g.translate(-offsetX, -offsetY);
        drawSoftKeys(g, "", "BACK");
    }



    private void drawSplash(Graphics g) {
        g.setColor(8420987);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The post-increment means the logo is drawn on frames 0 to 29. The call that draws frame
        // 29 also reaches 30 and releases the logo, so the null image is never drawn.
        if (fadeFrames++ < 30) {
            // Anchor 3 centres the logo on the screen.
            g.drawImage(midlet.logoImage, screenWidth / 2, screenHeight / 2, 3);
        }
        if (fadeFrames == 30) {
            midlet.logoImage = null;
            midlet.screenName = "asksound";
        }
    }



    // Reads comma-separated rows into menuTexts until a '#' starts a row
    private void loadText(String fileName) {
        InputStream is = getClass().getResourceAsStream(new StringBuffer().append("/").append(fileName).toString());
        int column = 0;
        int row = 0;
        int b = 0;
        try {
            b = is.read();
            while ((char) b != '#') {
                menuTexts[row][column] = "";
                while ((char) b != '\n') {
                    b = is.read();
                    char c = (char) b;
                    if (c == ',') {
                        column++;
                        menuTexts[row][column] = "";
                    } else {
                        String cur = menuTexts[row][column];
                        menuTexts[row][column] = new StringBuffer().append(cur).append(c).toString();
                    }
                }
                row++;
                b = is.read();
                column = 0;
            }
            is.close();
        } catch (Exception e) {
        }
        System.gc();
    }



    /**
     * Returns 0 when homeTeam is among the first four entries of groupLayout, otherwise 1. The
     * array needs at least four entries.
     */
    private int homeGroup() {
        for (int i = 0; i < 4; i++) {
            if (homeTeam == groupLayout[i]) {
                return 0;
            }
        }
        return 1;
    }



    private void drawPitchBackground(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        if (currentMenu != 3) {
            g.drawImage(arrowImage, 84, 18, 20);
        }
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }



    private void drawSoftKeys(Graphics g, String left, String right) {
        textRenderer.drawText(g, this.themedImages.fontImages[0], left, 4, screenHeight - 1, 36, 8); // BOTTOM | LEFT
        textRenderer.drawText(g, this.themedImages.fontImages[0], right, screenWidth - 4, screenHeight - 1, 40, 8); // BOTTOM | RIGHT
    }



    private void drawSoundPrompt(Graphics g) {
        g.setColor(8420987);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(arrowImage, screenWidth / 2, 6, 17);
        
        g.setColor(highlightColor2);
        g.fillRect(0, 97, screenWidth, 19);
        
        textRenderer.drawText(g, this.themedImages.fontImages[1], "DO YOU WANT TO", screenWidth / 2, 98, 17, 7);
        textRenderer.drawText(g, this.themedImages.fontImages[1], "ACTIVATE SOUND?", screenWidth / 2, 106, 17, 7);
        textRenderer.drawText(g, this.themedImages.fontImages[0], "YES", 4, screenHeight - 1, 36, 8);
        textRenderer.drawText(g, this.themedImages.fontImages[0], "NO", panelWidth - 4, screenHeight - 1, 40, 8);
    }



    private void drawCenteredText(Graphics g, String text, int yOffset) {
        int yPos = yOffset + offsetY;
        // Drawing this text also raises actionPending and textFlag.
        actionPending = true;
        textFlag = true;
        // Anchor 17 is HCENTER | TOP.
        textRenderer.drawText(g, this.themedImages.fontImages[0], text, screenWidth / 2, yPos, 17, 8);
    }



    private void drawUpperText(Graphics g, String text, int yOffset) {
        String upper = text.toUpperCase();
        int yPos = yOffset + offsetY;
        actionPending = true;
        textFlag = true;
        // The width of the upper-cased text is stored before drawing, at x = tickerX with TOP |
        // LEFT.
        tickerWidth = textRenderer.getTextWidth(upper, 8);
        textRenderer.drawText(g, this.themedImages.fontImages[0], upper, tickerX, yPos, 20, 8);
    }



    public final void setMode(byte fromMenu, byte menu) {
        fadeDone = false;
        previousMenu = fromMenu;
        currentMenu = menu;
        if (previousMenu != 0) {
            menuTransition = true;
        } else {
            this.currentMenu = menu;
            animating = true;
        }
        
        firstShownString = 0;
        // These screens always start from zero counters, so the reset must come before highlightedString
        // is read.
        if (currentMenu == 2 || currentMenu == 8 || currentMenu == 10 || currentMenu == 5 || currentMenu == 6 || currentMenu == 9 || currentMenu == 14 || currentMenu == 11 || currentMenu == 25) {
            menuSelection[currentMenu] = 0;
            menuScrollTop[currentMenu] = 0;
        }
        
        highlightedString = menuSelection[currentMenu];
        // menuTexts must already have a row for every screen index passed in.
        currentStrings = menuTexts[currentMenu];
        
        // Screen 1 shows the stored counters plus one without storing them. The byte cast wraps
        // 127 to -128.
        if (currentMenu == 1 && !canResume) {
            firstShownString = (byte) (menuScrollTop[currentMenu] + 1);
            highlightedString = (byte) (menuSelection[currentMenu] + 1);
        } else if (currentMenu == 1 && canResume) {
            menuScrollTop[currentMenu] = 0;
            menuSelection[currentMenu] = 0;
            firstShownString = menuScrollTop[currentMenu];
            highlightedString = menuSelection[currentMenu];
        }
    }



    private void drawBattingList(Graphics g) {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        drawPitchBackground(g);
        drawTitle(g);
        
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setClip(11, 18, flagWidth, flagHeight);
        // flagStrip holds one flag per team side by side, each flagWidth wide. Shifting left by
        // homeTeam * flagWidth exposes one flag through the clip. For example, with flagWidth =
        // 16 and homeTeam = 3, the strip is drawn at x = -37 and shows its pixels 48 to 63.
        g.drawImage(flagStrip, 11 - homeTeam * flagWidth, 18, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        textRenderer.drawText(g, this.themedImages.fontImages[0], teamNames[homeTeam], 28, 21, 20, 8);
        
        g.setColor(colorBlack);
        g.fillRect(9, 29, 102, 1);
        
        short row = 0;
        // Scroll the visible window so the selected row stays inside it
        if (playerCursor > playerListBottom || playerCursor < playerListTop) {
            if (playerCursor < playerListBottom && playerCursor < playerListTop) {
                playerListTop--;
                playerListBottom--;
            } else if (playerCursor > playerListBottom && playerCursor > playerListTop) {
                playerListTop++;
                playerListBottom++;
            }
        }
        
        for (int i = playerListTop; i < midlet.gameCanvas.matchState.playerNames.length; i++) {
            g.setColor(colorBlack);
            g.fillRect(8, 38 + 8 * row, 113, 1);
            
            if (i == playerCursor) {
                g.setColor(highlightColor2);
                g.fillRect(8, 39 + 8 * row, 113, 7);
                textRenderer.drawText(g, this.themedImages.fontImages[1], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else if (swapPicks[0] == i) {
                textRenderer.drawText(g, this.themedImages.fontImages[2], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else if (i < 11) {
                textRenderer.drawText(g, this.themedImages.fontImages[0], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else {
                textRenderer.drawText(g, this.themedImages.fontImages[3], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            }
            
            // roleIcons is a sheet of status icons. Each clip at x = 100 combined with a left
            // shift selects one part: status 1 shows columns 0-4, 0 shows 5-12, 2 shows 13-17, 3
            // shows 0-12 and 4 shows 5-17. Any other status shows no icon.
            if (matchState.positions[i] == 1) {
                g.setClip(100, 39 + 8 * row, 5, 8);
                g.drawImage(roleIcons, 100, 39 + 8 * row, 20);
            } else if (matchState.positions[i] == 0) {
                g.setClip(100, 39 + 8 * row, 8, 8);
                g.drawImage(roleIcons, 95, 39 + 8 * row, 20);
            } else if (matchState.positions[i] == 2) {
                g.setClip(100, 39 + 8 * row, 5, 8);
                g.drawImage(roleIcons, 87, 39 + 8 * row, 20);
            } else if (matchState.positions[i] == 3) {
                g.setClip(100, 39 + 8 * row, 13, 8);
                g.drawImage(roleIcons, 100, 39 + 8 * row, 20);
            } else if (matchState.positions[i] == 4) {
                g.setClip(100, 39 + 8 * row, 13, 8);
                g.drawImage(roleIcons, 95, 39 + 8 * row, 20);
            }
            
            g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            g.setColor(colorBlack);
            g.fillRect(8, 38 + 8 * (row + 1), 113, 1);
            row++;
            // At most 8 rows fit in the panel.
            if (row > 7) {
                break;
            }
        }
        
        if (playerListTop > 0) {
            g.drawImage(arrowImage2, panelWidth / 2, 32, 17);
        }
        
        if (playerListTop < 8) {
            dg.drawImage(arrowImage2, panelWidth / 2, 105, 17, DirectGraphics.FLIP_VERTICAL);
        }
        
        // The three nested fills leave a 1 px border colour ring and a 1 px white ring around the
        // prompt.
        if (showSwapHint) {
            g.setColor(colorBorder);
            g.fillRect(screenWidth / 2 - 35, 91, 70, 23);
            g.setColor(16777215);
            g.fillRect(screenWidth / 2 - 34, 92, 68, 21);
            g.setColor(highlightColor2);
            g.fillRect(screenWidth / 2 - 33, 93, 66, 19);
            
            textRenderer.drawText(g, this.themedImages.fontImages[1], "PRESS 5 TO", screenWidth / 2, 95, 17, 7);
            textRenderer.drawText(g, this.themedImages.fontImages[1], "SWAP PLAYERS", screenWidth / 2, 102, 17, 7);
        }
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
    }



    private void drawTeamSelect(Graphics g)
    {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        drawPitchBackground(g);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        // After the translate, a clip starting at minus the offset still covers the whole screen.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        textRenderer.drawText(g, themedImages.fontImages[0], "YOUR TEAM", screenWidth / 2, 27, 17, 8);

        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 70);

        textRenderer.drawText(g, themedImages.fontImages[0], teamNames[homeTeam], screenWidth / 2, 49, 17, 8);

        g.drawImage(aboutImage, screenWidth / 2 + flagWidth / 2 + 3, 37, 20);
        // mirrored copy on the left side
        dg.drawImage(aboutImage, screenWidth / 2 - flagWidth / 2 - aboutImage.getWidth() - 3, 37, 20, DirectGraphics.FLIP_HORIZONTAL);
        g.drawImage(imgMenuBg, 10, 60, 20);

        g.setClip(97, 55, batter.frameWidths[0], batter.frameHeights[0]);
        g.drawImage(batsmanImage, 97, 55, 20);

        g.setClip(screenWidth / 2 - flagWidth / 2, 38, flagWidth, flagHeight);
        // The flag strip holds one flag per team side by side, each flagWidth wide. The clip
        // shows one cell and the strip is shifted left by index times flagWidth. With flagWidth
        // 20 and homeTeam 3 the strip starts 60 px left, so only the fourth flag shows.
        g.drawImage(flagStrip, screenWidth / 2 - flagWidth / 2 - homeTeam * flagWidth, 38, 0);
        // The clip goes back to the whole screen so that later drawing is not cut to the flag
        // cell.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        for (int i = 0; i < 5; i++)
        {
            g.setColor(colorBlack);
            g.fillRect(64, 62 + 8 * i, 28, 4);
            g.setColor(8354683);
            g.fillRect(65, 63 + 8 * i, 26, 2);
            g.setColor(0xffffff);
            // Each bar is 26 px inside, so a teamRatings value of 52 fills it. There are five
            // values per team, at homeTeam * 5 + i.
            g.fillRect(65, 63 + 8 * i, teamRatings[homeTeam * 5 + i] / 2, 2);
        }

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }



    private void drawGroupSelect(Graphics g)
    {
        // Every repaint of this screen resets the tournament to its first match, with eight zeroed
        // team points and five semi-final slots of 18.
        tournamentRound = 1;
        matchState.fixtureIndex = 0;
        matchState.semiFinal = false;
        matchState.finalMatch = false;
        matchState.semiFinalWon = false;
        matchState.qualified = false;
        matchState.finalWon = false;
        matchState.eliminated = false;
        matchState.matchesPlayed = 0;
        for(int i = 0; i < 7; i++)
        {
            matchState.manOfMatchNames[i] = "";
            matchState.manOfMatchPoints[i] = 0;
        }

        matchState.semiFinalists = new short[] {
            18, 18, 18, 18, 18
        };
        matchState.groupPoints = new short[] {
            0, 0, 0, 0, 0, 0, 0, 0
        };

        getWidth();
        getHeight();

        drawPitchBackground(g);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        // Each team owns eight consecutive fixtureOrder entries.
        int offset = homeTeam * 8;
        // The block of eight entries for homeTeam is copied from fixtureOrder only once per
        // oversChanged, and later repaints reuse it. For homeTeam 2 this copies
        // fixtureOrder[16..23].
        if(midlet.oversChanged)
        {
            midlet.oversChanged = false;
            for(int j = offset; j < offset + 8; j++)
                groupTeams[j - offset] = fixtureOrder[j];

        }

        textRenderer.drawText(g, themedImages.fontImages[0], "GROUP \"A\"", 13, 29, 20, 8);
        textRenderer.drawText(g, themedImages.fontImages[0], "GROUP \"B\"", 70, 29, 20, 8);

        for(int i = 0; i < 4; i++)
        {
            g.setColor(highlightColor2);
            g.fillRect(8, 38 + 19 * i, 113, 10);
        }

        // Group 0 puts the first four entries in the left column and the last four on the right.
        // The other group swaps the columns.
        if(homeGroup() == 0)
        {
            for(int k = 0; k < groupTeams.length / 2; k++)
            {
                textRenderer.drawText(g, themedImages.fontImages[1], teamCodes[groupTeams[k]], 38, 40 + 19 * k, 20, 8);
                g.setClip(18, 38 + 19 * k, flagWidth, flagHeight);
                g.drawImage(flagStrip, 18 - groupTeams[k] * flagWidth, 38 + 19 * k, 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            }

            // This starts at 4, which matches length / 2 only when groupTeams holds eight
            // entries.
            for(int l = 4; l < groupTeams.length; l++)
            {
                g.setClip(75, 38 + 19 * (l - 4), flagWidth, flagHeight);
                g.drawImage(flagStrip, 75 - flagWidth * groupTeams[l], 38 + 19 * (l - 4), 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                textRenderer.drawText(g, themedImages.fontImages[1], teamCodes[groupTeams[l]], 95, 40 + 19 * (l - 4), 20, 8);
            }

        } else
        {
            for(int i1 = 0; i1 < groupTeams.length / 2; i1++)
            {
                textRenderer.drawText(g, themedImages.fontImages[1], teamCodes[groupTeams[i1]], 95, 40 + 19 * i1, 20, 8);
                g.setClip(75, 38 + 19 * i1, flagWidth, flagHeight);
                g.drawImage(flagStrip, 75 - flagWidth * groupTeams[i1], 38 + 19 * i1, 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            }

            for(int j1 = 4; j1 < groupTeams.length; j1++)
            {
                g.setClip(18, 38 + 19 * (j1 - 4), flagWidth, flagHeight);
                g.drawImage(flagStrip, 18 - groupTeams[j1] * flagWidth, 38 + 19 * (j1 - 4), 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                textRenderer.drawText(g, themedImages.fontImages[1], teamCodes[groupTeams[j1]], 38, 40 + 19 * (j1 - 4), 20, 8);
            }

        }
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
    }



    private void drawTossResult(Graphics g)
    {
        g.setFont(boldFont);
        drawPitchBackground(g);
        textRenderer.drawText(g, themedImages.fontImages[0], "TOSS SELECTION", screenWidth / 2, 4, 17, 8);
        g.setColor(highlightColor2);
        g.fillRect(8, screenHeight / 2 - 15, 113, 30);
        textRenderer.drawText(g, themedImages.fontImages[1], "YOU LOST THE TOSS", screenWidth / 2, screenHeight / 2 - 12, 17, 8);
        textRenderer.drawText(g, themedImages.fontImages[1], teamNames[awayTeam], screenWidth / 2, screenHeight / 2 - 4, 17, 8);
        // Both election lines share one row.
        if(electsBowl)
            textRenderer.drawText(g, themedImages.fontImages[1], "ELECTS TO BOWL", screenWidth / 2, screenHeight / 2 + 4, 17, 8);
        if(electsBat)
            textRenderer.drawText(g, themedImages.fontImages[1], "ELECTS TO BAT", screenWidth / 2, screenHeight / 2 + 4, 17, 8);
    }



    private void drawRoundTitle(Graphics g)
    {
        drawPitchBackground(g);
        String roundText;
        // semiFinal is tested before finalMatch, so if both are set the title reads SEMI FINAL.
        if(matchState.semiFinal)
            roundText = "SEMI FINAL";
        else
        if(matchState.finalMatch)
            roundText = "FINAL";
        else
            roundText = "ROUND ROBIN";
        textRenderer.drawText(g, themedImages.fontImages[0], roundText, screenWidth / 2, 4, 17, 8);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 36, 113, 7);
        g.fillRect(8, 88, 113, 7);
        // This clip uses getWidth() rather than screenWidth, so the flag is centred on the actual
        // canvas width.
        g.setClip(getWidth() / 2 - flagWidth / 2, 45, flagWidth, flagHeight);
        g.drawImage(flagStrip, getWidth() / 2 - flagWidth / 2 - flagWidth * homeTeam, 45, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        textRenderer.drawText(g, themedImages.fontImages[1], teamNames[homeTeam], screenWidth / 2, 36, 17, 8);
        textRenderer.drawText(g, themedImages.fontImages[0], "VS", screenWidth / 2, 64, 17, 8);
        textRenderer.drawText(g, themedImages.fontImages[1], teamNames[awayTeam], screenWidth / 2, 88, 17, 8);
        g.setClip(getWidth() / 2 - flagWidth / 2, 76, flagWidth, flagHeight);
        g.drawImage(flagStrip, getWidth() / 2 - flagWidth / 2 - flagWidth * awayTeam, 76, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        if(!awaitingInput)
            drawSoftKeys(g, "SELECT", "BACK");
        else
            drawSoftKeys(g, "SELECT", "");
    }



    private void drawSoundOptions(Graphics g)
    {
        drawPitchBackground(g);
        drawTitle(g);
        g.setColor(highlightColor2);
        g.fillRoundRect(8, 50 + settingsRow * 8, 113, 8, 0, 0);
        g.setColor(colorBlack);
        // These are separator lines at y 49, 57 and 65, one pixel above each row.
        for(int i = 0; i < 3; i++)
            g.fillRoundRect(8, 49 + i * 8, 113, 1, 0, 0);

        // settingsRow must be 0 or 1 because it indexes fontImages directly. The selected row is
        // drawn with fontImages[1] and the other row with fontImages[0].
        if(soundOn)
            textRenderer.drawText(g, themedImages.fontImages[(settingsRow + 1) % 2], "SOUND ON", screenWidth / 2, 50, 17, 7);
        else
            textRenderer.drawText(g, themedImages.fontImages[(settingsRow + 1) % 2], "SOUND OFF", screenWidth / 2, 50, 17, 7);
        if(autoBatting)
            textRenderer.drawText(g, themedImages.fontImages[settingsRow], "BATTING AUTO", screenWidth / 2, 58, 17, 7);
        else
            textRenderer.drawText(g, themedImages.fontImages[settingsRow], "BATTING MANUAL", screenWidth / 2, 58, 17, 7);
        drawSoftKeys(g, "SELECT", "BACK");
    }



    private void drawLoadGameList(Graphics g)
    {
        drawPitchBackground(g);
        drawTitle(g);
        // Every record is drawn into the same box, so each one overwrites the last and only the
        // final record stays visible.
        for(int i = 0; i < midlet.recordStore.savedList.size(); i++)
        {
            String entry = (String)midlet.recordStore.savedList.elementAt(i);
            // Only the text after the first '-' is kept. With no '-', indexOf gives -1, so the
            // whole string is kept.
            entry = entry.substring(((String)midlet.recordStore.savedList.elementAt(i)).indexOf("-") + 1);
            g.setColor(highlightColor2);
            g.fillRect(8, screenHeight / 2 - 12, 113, 11);
            textRenderer.drawText(g, themedImages.fontImages[1], entry, screenWidth / 2, screenHeight / 2 - 10, 17, 7);
        }

        drawSoftKeys(g, "SELECT", "BACK");
    }



    private void drawFieldView(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);
        if(currentMenu != 3)
            g.drawImage(arrowImage, 90, 19, 20);
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 102, 113, 7);
        g.fillArc(9, 17, 83, 83, 0, 360);
        g.drawImage(pitchImage, 44, 45, 20);
        textRenderer.drawText(g, themedImages.fontImages[1], fieldSettingNames[fieldSetting], screenWidth / 2, 102, 17, 8);
        // Mode 2 adds two small triangles beside the label: the left one widens rightward and the
        // right one widens leftward.
        if(matchState.mode == 2)
        {
            g.setColor(0xffffff);
            g.fillRect(screenWidth / 2 - 35, 105, 1, 1);
            g.fillRect(screenWidth / 2 - 34, 104, 1, 3);
            g.fillRect(screenWidth / 2 - 33, 103, 1, 5);
            g.fillRect(screenWidth / 2 + 35, 105, 1, 1);
            g.fillRect(screenWidth / 2 + 34, 104, 1, 3);
            g.fillRect(screenWidth / 2 + 33, 103, 1, 5);
        }
        g.setColor(255, 255, 0);
        g.fillRect(50, 76, 1, 1);
        g.setColor(0xffffff);
        g.fillRect(51, 43, 1, 1);
        g.setColor(0xe4f7fb);
        for(int i = 0; i < 9; i++)
        {
            // The trig tables are scaled by 1000 and indexed by angle / 10. Distance 180 with a
            // table entry of 500 gives 90, and dividing by 9 gives a 10 px offset from the map
            // centre at (49, 50).
            short dx = (short)(fielders.fielderDistances[i] * BallController.cosTable[fielders.fielderAngles[i] / 10] / 1000L);
            short dy = (short)(fielders.fielderDistances[i] * BallController.sinTable[fielders.fielderAngles[i] / 10] / 1000L);
            short mapX = (short)(dx / 9);
            short mapY = (short)(dy / 9);
            // Directions 1 to 4 pick the quadrant. Any other value leaves the offset measured from
            // the panel origin rather than the map centre.
            if(fielders.fielderQuadrants[i] == 1)
            {
                mapX = (short)(49 - mapX);
                mapY = (short)(50 - mapY);
            } else
            if(fielders.fielderQuadrants[i] == 2)
            {
                mapX = (short)(49 + mapX);
                mapY = (short)(50 - mapY);
            } else
            if(fielders.fielderQuadrants[i] == 3)
            {
                mapX = (short)(49 - mapX);
                mapY = (short)(50 + mapY);
            } else
            if(fielders.fielderQuadrants[i] == 4)
            {
                mapX = (short)(49 + mapX);
                mapY = (short)(50 + mapY);
            }
            g.fillRect(mapX, mapY, 1, 1);
        }

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "", "BACK");
    }



    private void drawMenu(Graphics g)
    {
        g.setFont(boldFont);
        drawPitchBackground(g);
        firstShownString = menuScrollTop[currentMenu];
        highlightedString = menuSelection[currentMenu];
        // On menu 1 with no resume available, the first entry is skipped. Both stored values move
        // up by one and the text is read from currentStrings[i + 1].
        if(currentMenu == 1 && !canResume)
        {
            firstShownString = (byte)(menuScrollTop[currentMenu] + 1);
            highlightedString = (byte)(menuSelection[currentMenu] + 1);
        }
        drawTitle(g);
        for(int i = 0; i < menuItemCounts[currentMenu]; i++)
        {
            // Menus with two or three rows start at rowYs[2], which places them lower. rowYs must
            // therefore hold at least count + 2 entries.
            if(menuItemCounts[currentMenu] == 2 || menuItemCounts[currentMenu] == 3)
                rowY = rowYs[i + 2];
            else
                rowY = rowYs[i];
            // Menu 4 draws the batting list; like the other screens listed below, it gets no text rows.
            if(currentMenu == 4)
                drawBattingList(g);
            // These full-screen drawers run once per row of their menu. Menu 20 has two rows, so
            // the group screen is drawn, and its state reset, twice per paint.
            if(currentMenu == 20)
                drawGroupSelect(g);
            else
            if(currentMenu == 21)
                drawRoundTitle(g);
            else
            if(currentMenu == 22)
                drawTossResult(g);
            else
            if(currentMenu == 26)
                drawSoundOptions(g);
            else
            if(currentMenu == 27)
                drawLoadGameList(g);
            else
            if(currentMenu == 29)
                drawFieldView(g);
            else
            if(currentMenu != 3 && currentMenu != 4 && currentMenu != 20 && currentMenu != 22 && currentMenu != 23 && currentMenu != 24 && currentMenu != 26 && currentMenu != 27 && currentMenu != 28 && currentMenu != 29 && currentMenu != 30 && currentMenu != 32)
                if(currentMenu == 1 && !canResume)
                    textRenderer.drawText(g, themedImages.fontImages[0], currentStrings[i + 1], panelWidth / 2, rowY, 17, 7);
                else
                    textRenderer.drawText(g, themedImages.fontImages[0], currentStrings[i], panelWidth / 2, rowY, 17, 7);
            animating = false;
        }

    }



    private void drawTitle(Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.setFont(boldFont);
        switch (currentMenu) {
        case 1:
            // Anchor 17 is TOP|HCENTER, so each title is centred at the top of the screen.
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "MENU", screenWidth / 2, 4, 17, 8);
            break;
        case 3:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "SELECT TEAM", screenWidth / 2, 4, 17, 8);
            break;
        case 4:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "SELECT PLAYERS", screenWidth / 2, 4, 17, 8);
            break;
        case 5:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "SELECT OVERS", screenWidth / 2, 4, 17, 8);
            drawSoftKeys(graphics, "SELECT", "BACK");
            break;
        // Screen 6 shows SELECT and BACK, 22 shows only SELECT, and 7 draws no soft keys here.
        case 6:
        case 7:
        case 22:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "TOSS SELECTION", screenWidth / 2, 4, 17, 8);
            if (currentMenu == 22) {
                drawSoftKeys(graphics, "SELECT", "");
                break;
            } else if (currentMenu == 7) {
                break;
            } else {
                drawSoftKeys(graphics, "SELECT", "BACK");
                break;
            }
        case 8:
        case 10:
        case 16:
        case 17:
        case 18:
        case 19:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "OPTIONS", screenWidth / 2, 4, 17, 8);
            drawSoftKeys(graphics, "SELECT", "BACK");
            break;
        case 9:
        case 11:
        case 14:
        case 25:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "MENU", screenWidth / 2, 4, 17, 8);
            break;
        case 12:
        case 13:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "STATISTICS", screenWidth / 2, 4, 17, 8);
            break;
        case 20:
        case 21:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "TOURNAMENT", screenWidth / 2, 4, 17, 8);
            break;
        case 26:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "SETTINGS", screenWidth / 2, 4, 17, 8);
            break;
        case 27:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "LOAD GAME", screenWidth / 2, 4, 17, 8);
            break;
        case 29:
            this.textRenderer.drawText(graphics, themedImages.fontImages[0], "FIELD SETTINGS", screenWidth / 2, 4, 17, 8);
            break;
        }
    }



    private void drawMenuScreen(Graphics graphics) {
        if (canResume) {
            // When canResume is set, the main menu gains an eighth row. Without it, the seven rows
            // start one string later (see below).
            GameState.menuItemCounts[1] = 8;
            isLegBye = false;
        } else {
            GameState.menuItemCounts[1] = 7;
        }
        if (currentMenu == 25 || currentMenu >= 8 && currentMenu <= 13) {
            finished = true;
        }
        DirectUtils.getDirectGraphics(graphics);
        graphics.setFont(font);
        drawPitchBackground(graphics);
        firstShownString = menuScrollTop[currentMenu];
        highlightedString = menuSelection[currentMenu];
        if (currentMenu == 1 && !canResume) {
            // Without canResume the main menu skips its first string. The first row shown and the
            // highlight both move on by one, which keeps them in step with the seven-row count.
            firstShownString = (byte) (menuScrollTop[currentMenu] + 1);
            highlightedString = (byte) (menuSelection[currentMenu] + 1);
        }
        int stringIndex = 0;
        graphics.setColor(255, 255, 0);
        graphics.setFont(boldFont);
        drawTitle(graphics);
        if (menuTransition) {
            // This loop clears menuTransition only when menuItemCounts[previousMenu] is at least 1. For
            // a count of 0, menuTransition stays set and the rows stay hidden.
            for (int step = 0; step < menuItemCounts[previousMenu]; step++)
                if (step == menuItemCounts[previousMenu] - 1)
                    menuTransition = false;
            if (!animating)
                animating = true;
        }
        if (animating)
            drawMenu(graphics);
        // Row r shows currentStrings[firstShownString + r]. currentStrings must therefore hold firstShownString
        // + count entries.
        stringIndex = firstShownString;
        if (!animating && !menuTransition) {

            // Two- and three-row menus use rowYs from index 2, so rowYs needs at least count + 2
            // entries.
            for (int row = 0; row < menuItemCounts[currentMenu]; row++) {
                // Menus with two or three entries start lower on the screen
                if (menuItemCounts[currentMenu] == 2 || menuItemCounts[currentMenu] == 3)
                    rowY = rowYs[row + 2];
                else
                    rowY = rowYs[row];
                if (currentMenu == 4)
                    drawBattingList(graphics);
                else if (currentMenu == 3)
                    drawTeamSelect(graphics);
                else if (currentMenu == 20)
                    drawGroupSelect(graphics);
                else if (currentMenu == 21)
                    drawRoundTitle(graphics);
                else if (currentMenu == 22)
                    drawTossResult(graphics);
                else if (currentMenu == 26)
                    drawSoundOptions(graphics);
                else if (currentMenu == 27)
                    drawLoadGameList(graphics);
                else if(currentMenu == 29)
                	drawFieldView(graphics);
                else if (currentMenu != 3 && currentMenu != 4 && currentMenu != 20 && currentMenu != 22
                        && currentMenu != 23 && currentMenu != 24 && currentMenu != 26 && currentMenu != 27
                        && currentMenu != 29 && currentMenu != 30 && currentMenu != 32) {
                    if (currentMenu == 7) {
                        this.textRenderer.drawText(graphics, themedImages.fontImages[0], "YOU WON THE TOSS", screenWidth / 2, 30 + offsetY, 17, 8);
                        this.textRenderer.drawText(graphics, themedImages.fontImages[0], "SELECT TO", screenWidth / 2, 30 + 7 + offsetY, 17, 8);
                    }
                    // The highlighted row is skipped here and drawn after the loop on the
                    // highlight bar. For example, with menuSelection 3 and menuScrollTop 1, row 2 is
                    // skipped and later shows currentStrings[3], the same string it would have had
                    // here.
                    if (row != menuSelection[currentMenu] - menuScrollTop[currentMenu]) {
                        if (currentMenu == 1 || currentMenu == 25 || currentMenu > 4 && currentMenu < 14) {
                            graphics.setColor(colorBlack);
                            graphics.fillRect(8, rowY - 1, 113, 1);
                        }
                        this.textRenderer.drawText(graphics, themedImages.fontImages[0],
                                                   currentStrings[stringIndex], screenWidth / 2, rowY, 17, 7);
                    }
                }
                stringIndex++;
            }

            // Draws a separator below the last row. It takes rowY + 8 as the next row's top.
            if (currentMenu == 1 || currentMenu == 25 || currentMenu > 4 && currentMenu < 14) {
                graphics.setColor(colorBlack);
                graphics.fillRect(8, (rowY + 8) - 1, 113, 1);
            }
            // Screens with their own row drawing get no highlight bar.
            if (currentMenu != 3 && currentMenu != 4 && currentMenu != 20 && currentMenu != 21
                    && currentMenu != 22 && currentMenu != 23 && currentMenu != 24 && currentMenu != 26
                    && currentMenu != 27 && currentMenu != 29 && currentMenu != 30 && currentMenu != 32) {
                if (menuItemCounts[currentMenu] == 2 || menuItemCounts[currentMenu] == 3)
                    rowY = rowYs[(menuSelection[currentMenu] - menuScrollTop[currentMenu]) + 2];
                else
                    rowY = rowYs[menuSelection[currentMenu] - menuScrollTop[currentMenu]];
                if (currentMenu == 1 || currentMenu == 25 || currentMenu > 4 && currentMenu < 14) {
                    graphics.setColor(colorBlack);
                    graphics.fillRect(8, rowY - 1, 113, 1);
                }
                graphics.setColor(highlightColor2);
                graphics.fillRect(8, rowY, 113, 7);
                this.textRenderer.drawText(graphics, themedImages.fontImages[1], currentStrings[highlightedString],
                                           screenWidth / 2, rowY, 17, 7);
            }
        }
        // Confirmation dialogs; the first three draw their own soft keys and end the frame
        if (confirmLoadGame || confirmNewGame) {
            // Three nested rectangles, each 1 px smaller per side, give a grey border, a white
            // ring and the filled body. For example, 100x50 becomes 98x48, then 96x46.
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 50, screenHeight / 2 - 25, 100, 50);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 49, screenHeight / 2 - 24, 98, 48);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 48, screenHeight / 2 - 23, 96, 46);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "CURRENT GAME", screenWidth / 2, screenHeight / 2 - 15, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "WILL BE LOST", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "DO YOU WISH TO", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "CONTINUE GAME?", screenWidth / 2, screenHeight / 2 + 8, 17, 7);
            graphics.setColor(0x807E7B);
            // Grey strip behind the soft keys on the bottom 9 px. Only this dialog draws it.
            graphics.fillRect(0, screenHeight - 9, screenWidth, 9);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (confirmSave) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 50, screenHeight / 2 - 25, 100, 50);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 49, screenHeight / 2 - 24, 98, 48);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 48, screenHeight / 2 - 23, 96, 46);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "PREVIOUS GAME", screenWidth / 2, screenHeight / 2 - 15, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "WILL BE LOST", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "DO YOU WISH TO", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "SAVE GAME?", screenWidth / 2, screenHeight / 2 + 8, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (confirmQuitGame) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 60, screenHeight / 2 - 12, 120, 25);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 59, screenHeight / 2 - 11, 118, 23);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 58, screenHeight / 2 - 10, 116, 21);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "DO YOU WISH TO QUIT", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "CURRENT GAME?", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (showGameSaved || showNoSavedGame) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 40, screenHeight / 2 - 12, 80, 25);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 39, screenHeight / 2 - 11, 78, 23);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 38, screenHeight / 2 - 10, 76, 21);
            if (showNoSavedGame)
                this.textRenderer.drawText(graphics, themedImages.fontImages[1], "NO GAME SAVED", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            else
                this.textRenderer.drawText(graphics, themedImages.fontImages[1], "GAME SAVED", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "PRESS 5", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
        }
        if (!exitDialog) {
            graphics.setFont(font);
            graphics.setColor(255, 255, 255);
            // These checks are not exclusive. Every one that matches calls drawSoftKeys, in this
            // order.
            if (softKeyTypes[currentMenu] == 9 || currentMenu == 12 || currentMenu == 13) {
                if (awaitingInput && currentMenu == 21) {
                    drawSoftKeys(graphics, "", "");
                } else {
                    drawSoftKeys(graphics, "", "BACK");
                }
            }
            if ((softKeyTypes[currentMenu] == 1 || softKeyTypes[currentMenu] == 3) && currentMenu != 4)
                drawSoftKeys(graphics, "SELECT", "");
            if (softKeyTypes[currentMenu] == 4 && currentMenu != 4)
                drawSoftKeys(graphics, "MENU", "");
            if (currentMenu == 1) {
                drawSoftKeys(graphics, "", "EXIT");
            }
        } else {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 35, 91, 70, 23);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 34, 92, 68, 21);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 33, 93, 66, 19);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "DO YOU WANT", screenWidth / 2, 95, 17, 7);
            this.textRenderer.drawText(graphics, themedImages.fontImages[1], "TO EXIT?", screenWidth / 2, 102, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
        }
    }



    private void drawShotMarker(Graphics g, int x, int y, int shot, boolean canBlink) {
        // Anchor 20 is TOP|LEFT, so x and y give the top-left corner of the marker.
        g.drawImage(shotMarkerImage, x, y, 20);

        this.textRenderer.drawText(g, themedImages.fontImages[0], "" + shot, x + 5, y + 2, 20, 7);

        // The selected position blinks on every other frame
        if (ball.selectedShot == shot && canBlink) {
            if (ball.placementState >= 1 && ball.placementState <= 5) {
                if (frameCount % 2 == 0) {
                    g.drawImage(shotMarkerHighlight, x, y, 20);

                    this.textRenderer.drawText(g, themedImages.fontImages[0], "" + shot, x + 5, y + 2, 20, 7);
                }
            }
        }
    }



    private void drawFieldPanel(Graphics graphics) {
        // The panel draws nothing unless autoBatting is set.
        if (!autoBatting) {
            return;
        }
        graphics.setColor(0xFF6C6C);
        graphics.fillRoundRect(0, 71, screenWidth, 1, 0, 0);
        graphics.setColor(0xffffff);
        graphics.fillRoundRect(0, 30, 50, 10, 0, 0);
        graphics.fillRoundRect(screenWidth - 50, 30, 50, 10, 0, 0);
        this.textRenderer.drawText(graphics, themedImages.fontImages[0], "DEFENSIVE", 2, 30 + 1, 20, 7);
        this.textRenderer.drawText(graphics, themedImages.fontImages[0], "AGGRESSIVE", screenWidth - 50 + 2, 30 + 1, 20, 7);
        // The number passed is the shot compared with ball.selectedShot. Markers 7
        // and 9 are drawn later, in two places each.
        drawShotMarker(graphics, 68 + 18, 66 + 7, 1, true);
        drawShotMarker(graphics, 6 - 0, 67 + 6, 2, true);
        drawShotMarker(graphics, 114, 73, 3, true);
        drawShotMarker(graphics, 68 + 18, 34 + 11, 4, true);
        drawShotMarker(graphics, 6 - 0, 50 + 8, 5, true);
        drawShotMarker(graphics, 114, 30 + 15, 6, true);
        drawShotMarker(graphics, 96 + 4, 53 + 5, 8, true);

        // Positions 7 and 9 each have an upper and a lower spot, picked by lineStartY. Only the
        // spot drawn with canBlink can blink, and the other copy stays plain.
        if (ball.lineStartY > 90) {
            drawShotMarker(graphics, 114, 50 + 8, 9, false);
            drawShotMarker(graphics, 68 + 18, 58, 7, false);
            drawShotMarker(graphics, 68 + 18, 79 + 7, 7, true);
            drawShotMarker(graphics, 114, 75 + 11, 9, true);
        } else {
            drawShotMarker(graphics, 114, 53 + 5, 9, true);
            drawShotMarker(graphics, 68 + 18, 58, 7, true);
            drawShotMarker(graphics, 68 + 18, 86, 7, false);
            drawShotMarker(graphics, 114, 80 + 6, 9, false);
        }
        graphics.setColor(colorBlack);

        // Stroke style 1 is Graphics.DOTTED. It is reset to SOLID after the line so later drawing
        // is not dotted.
        graphics.setStrokeStyle(1);

        if (ball.placementState >= 1 && ball.placementState < 4) {
            graphics.drawLine(ball.lineStartX, ball.lineStartY, ball.lineEndX, ball.lineEndY);
            // The line is drawn twice, 1 px apart in x, to make it 2 px wide. It shows only while
            // placementState is 1 to 3, even though blinking lasts until 5.
            graphics.drawLine(ball.lineStartX + 1, ball.lineStartY, ball.lineEndX + 1, ball.lineEndY);
        }

        graphics.setStrokeStyle(0);

        // Sets the clip to cover the whole screen plus a margin. With offsetX 0 and offsetY 16 the
        // clip becomes (-20, -16, 148, 176).
        graphics.setClip(-offsetX - 20, -offsetY, screenWidth + offsetX + 20, screenHeight + offsetY);

    }


    
    // Draws a white frame around the whole screen.
    private void drawBorder(Graphics graphics) {
        // flashTimer counts down once per border draw and restarts at 2 when it reaches zero.
        // After the first 50 draws it only alternates between 1 and 2.
        this.flashTimer -= 1;
        
        graphics.setColor( 255,255,255);
        graphics.fillRect(0, 0, 2, screenHeight);
        graphics.fillRect(0, 0, screenWidth, 2);
        graphics.fillRect(0, screenHeight - 2, screenWidth, 2);
        graphics.fillRect(screenWidth - 2, 0, 2,  screenHeight);
        
        if (this.flashTimer <= 0) {
            flashTimer = 2;
        }
        // Clearing both flags after drawing marks the border request as handled.
        this.batter.borderPending = false;
        this.paused = false;
     }



    private void drawBowlingMeter(Graphics graphics) {
        // This shift is undone by translate(5, 45) below. The ball icons after it are drawn in
        // unshifted coordinates.
        graphics.translate(-5, -45);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.drawImage(this.meterImage, 56 - this.offsetX, 91 - this.offsetY, 20);
        // The clip widens 6 px per power level and shows only the left part of the fill image.
        // Power 4 shows 24 px and power 0 shows nothing.
        graphics.setClip(89 - this.offsetX - 20, 171 - this.offsetY - 38, this.ball.powerLevel * 6, 44);
        graphics.drawImage(this.meterFillImage, 89 - this.offsetX - 20, 171 - this.offsetY - 38, 20);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(102, 255, 0);
        // The aim marker moves 4 px per swingOffset unit from x = 84.
        graphics.fillRoundRect(84 + this.ball.swingOffset * 4 - this.offsetX, 108 - this.offsetY, 4, 4, 0, 0);
        graphics.translate(5, 45);

        // One icon per ball bowled in the current over
        for(short index = 0; index < this.ball.ballsInOver; ++index) {
            // Icons stack upward 8 px apart, so the sixth ball sits 40 px above the first.
            graphics.drawImage(this.overBallImage, 54 - this.offsetX, 88 - index * 8 - this.offsetY, 20);
        }
     }



    private void drawScoreboard(Graphics graphics) {
      // Small panel in the top-right corner, drawn once when requested
      if(showSmallMeter){
        // This shift puts the panel's right edge at panelWidth. The opposite translate at the end
        // of the block must stay paired with it.
        graphics.translate(this.panelWidth - this.smallMeterImage.getWidth(), -1);
          graphics.setClip(0, 0, 27, 24);
          graphics.drawImage(this.smallMeterImage, 0, 1, 20);
          graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          // This is the same power meter scaled to 2 px per level.
          graphics.setClip(7, 15, this.ball.powerLevel * 2, 6);
          graphics.drawImage(this.smallMeterImage, 7, -9, 20);
          graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          graphics.setColor(102, 255, 0);
          graphics.fillRect(12 + this.ball.swingOffset * 2, 6, 2, 2);
          for(short index = 0; index < this.ball.ballsInOver; ++index) {
             graphics.setClip(2, 18 - index * 3, 2, 2);
             graphics.drawImage(this.ballSprite, 2, 18 - index * 3, 20);
             graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          }

          graphics.translate(-this.panelWidth + this.smallMeterImage.getWidth(), 1);
        
        // Clearing the flag limits the panel to the frame in which it was requested.
        showSmallMeter = false;
      }
      graphics.setClip(0, 0,  screenWidth, screenHeight);
      graphics.drawImage(this.backgroundImage, 0, 0, 20);
        graphics.setColor(51,153,0);
        graphics.fillRect(8, runnerAPos/2 + 2, 1, 1);
        graphics.setColor(13506340);
        graphics.fillRect(12, runnerBPos/2+ 3, 1, 1);
        graphics.setColor(7567225);
        graphics.fillRect(0, this.screenHeight - 18, this.screenWidth, 18);
        graphics.setColor(16777215);
        graphics.fillRect(1, this.screenHeight - 8, this.screenWidth - 2, 7);
        graphics.fillRect(20, this.screenHeight - 17, this.screenWidth - 21, 7);
        graphics.setColor(highlightColor2);
        graphics.fillRect(1, this.screenHeight - 17, 18, 7);
        graphics.fillRect(77, this.screenHeight - 17, 30, 7);
        
      textRenderer.drawText(graphics, themedImages.fontImages[1], "OVERS",79,this.screenHeight -17, 20 , 8);
        textRenderer.drawText(graphics, themedImages.fontImages[0],this.matchState.runs + "/" + this.matchState.wickets,  30, this.screenHeight - 17, 20,  8);
        // A finished over shows as the next whole over, so overs 3 with 6 balls reads "4.0" rather
        // than "3.6".
        if (this.ball.ballsInOver == 6) {
            // With the right anchor, the figure ends 3 px from the right edge.
            textRenderer.drawText(graphics, themedImages.fontImages[0],(this.ball.overs + 1) + ".0",  screenWidth-3, this.screenHeight - 17, 24,  8);
        } else {
            textRenderer.drawText(graphics, themedImages.fontImages[0],this.ball.overs + "." + this.ball.ballsInOver,  screenWidth-3, this.screenHeight - 17, 24,  8);
        }
        
        // The first innings shows footerText and the home label. Every other innings value shows
        // currentText and the away label. teamCodes needs entries at both team indexes.
        if (this.matchState.side == 1) {
            // Appending "" turns a null text into the string "null" instead of passing null.
            this.drawUpperText(graphics, this.footerText + "", this.screenHeight - this.offsetY - 8);
            textRenderer.drawText(graphics, themedImages.fontImages[1], "" + this.teamCodes[this.homeTeam],2,this.screenHeight - 17, 20,  8);
        } else {
            this.drawUpperText(graphics, this.currentText + "", this.screenHeight - this.offsetY - 8);
            textRenderer.drawText(graphics, themedImages.fontImages[1], "" + this.teamCodes[this.awayTeam],2,this.screenHeight - 17, 20,  8);
        }

        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);

        // Soft-key boxes with small down arrows in both bottom corners
        graphics.setColor(255, 255, 255);
        graphics.fillRect(1, this.screenHeight - 8, 10, 7);
        graphics.fillRect(this.screenWidth - 11, this.screenHeight - 8, 10, 7);
        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        graphics.setColor(colorBlack);
        graphics.fillRect(3, this.screenHeight - 6, 5, 1);
        graphics.fillRect(4, this.screenHeight - 5, 3, 1);
        graphics.fillRect(5, this.screenHeight - 4, 1, 1);
        graphics.fillRect(this.screenWidth - 8, this.screenHeight - 6, 5, 1);
        graphics.fillRect(this.screenWidth - 7, this.screenHeight - 5, 3, 1);
        graphics.fillRect(this.screenWidth - 6, this.screenHeight - 4, 1, 1);
     }


    
    
    public final void loadImages() {
	      // In innings 2 the sides swap: the away team gets the "bt" and "r" images and the home
	      // team gets "b", "f" and "k". Any other innings value uses the home-batting mapping.
	      if(this.matchState.side == 2) {
	    	        // Each field is read from teamImages straight after its own load. The next
	    	        // load for the same team reads back the same slot.
	    	        this.themedImages.loadImage("bt", this.awayTeam);
	    	        this.batsmanImage = this.themedImages.teamImages[this.awayTeam];
	    	        this.themedImages.loadImage("r", this.awayTeam);
	    	        this.runnerImage = this.themedImages.teamImages[this.awayTeam];
	    	        this.themedImages.loadImage("b", this.homeTeam);
	    	        this.bowlerImage = this.themedImages.teamImages[this.homeTeam];
	    	        this.themedImages.loadImage("f", this.homeTeam);
	    	        this.fieldersImage = this.themedImages.teamImages[this.homeTeam];
	    	        this.themedImages.loadImage("k", this.homeTeam);
	    	        this.keeperImage = this.themedImages.teamImages[this.homeTeam];
	    	        return;
	      }
	      this.themedImages.loadImage("bt", this.homeTeam);
	      this.batsmanImage = this.themedImages.teamImages[this.homeTeam];
	      this.themedImages.loadImage("r", this.homeTeam);
	      this.runnerImage = this.themedImages.teamImages[this.homeTeam];
	      this.themedImages.loadImage("b", this.awayTeam);
	      this.bowlerImage = this.themedImages.teamImages[this.awayTeam];
	      this.themedImages.loadImage("f", this.awayTeam);
	      this.fieldersImage = this.themedImages.teamImages[this.awayTeam];
	      this.themedImages.loadImage("k", this.awayTeam);
	      this.keeperImage = this.themedImages.teamImages[this.awayTeam];
	   }



  /**
   * Paints one frame. It hands off to the batting or bowling guide when showBattingGuide or
   * showBowlingGuide is set.
   * Otherwise it draws either the pitch view or, for ball states 10 to 13, the scrolling field
   * view, then the overlays in canvas coordinates. Clips are always set back to the full canvas
   * after each sprite, because every later draw assumes it.
   */
  private void paintGame(Graphics graphics) {
      this.midlet.stopSound();
      // After this reset, index is never -1 in the rest of the frame.
      if(this.batter.runIndex == -1) {
         this.batter.runIndex = 0;
      }

      if(this.showBattingGuide) {
         this.drawBattingGuide(graphics);
      } else if(this.showBowlingGuide) {
         this.drawBowlingGuide(graphics);
      } else {
         // Every play-view frame sets awaitingInput and restarts frameStep at 0.
         this.awaitingInput = true;

         this.frameStep = 0;
         // Play-view drawing is shifted down by offsetY, 16 by default. The full-canvas clip is
         // then expressed from -offsetX,-offsetY with size screen plus offset, covering canvas
         // rows 0 to 176. This same rectangle is restored after every clipped sprite below.
         graphics.translate(this.offsetX, this.offsetY);
         graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         // Both messages start empty each frame. Later blocks overwrite them in order: hattrick
         // warning, hattrick done, wicket change, field set, runs scored. The last one to fire
         // wins.
         this.currentText = "";
         this.footerText = "";
         this.finished = false;
         // inPaint is true from here until the end of this branch. The guide branches above never
         // touch it.
         this.inPaint = true;
         // States 9 and 16 clear the whole canvas, including the band above the translated origin.
         if(this.ball.state == 9 || this.ball.state == 16) {
            graphics.setColor(this.backgroundColor);
            graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         }

         // DirectGraphics is needed for the flipped draws (FLIP_HORIZONTAL). Plain Graphics
         // in this profile cannot mirror.
         DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
         // States 10 to 13 use the scrolling field view in the else branch; every other state
         // draws the fixed pitch view here.
         if(this.ball.state != 10 && this.ball.state != 11 && this.ball.state != 12 && this.ball.state != 13) {
            graphics.setColor(this.backgroundColor);
            graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            // 4 + width - 21 equals width - 17, and drawMirrored starts at -17. The two
            // background copies therefore meet edge to edge.
            graphics.drawImage(this.background, 4 + this.background.getWidth() - 21, 32, 20);
            this.drawMirrored(graphics, this.background, -17, 32, this.background.getWidth(), this.background.getHeight(), 0, 0, 1);
            // The keeper sprite draws only while the fielders are active and the match has not
            // ended. States 0 and 1 pick the frame from restFrame; states 8 and 9 follow
            // currentAnim.
            if(this.fielders.active && !this.matchState.ended) {
               if(this.fielders.state != 1 && this.fielders.state != 0) {
                  if(this.fielders.state == 8) {
                     // A negative animIndex means no sequence is running. State 8 then rests on
                     // frame 0 and state 9 on frame 2.
                     if(this.fielders.animIndex < 0) {
                        graphics.setClip(this.fielders.keeperX, this.fielders.keeperY, this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                        graphics.drawImage(this.keeperImage, this.fielders.keeperX - this.fielders.frameSrcX[0], this.fielders.keeperY - this.fielders.frameSrcY[0], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.fielders.keeperX, this.fielders.keeperY, this.fielders.frameWidths[this.fielders.currentAnim[this.fielders.animIndex]], this.fielders.frameHeights[this.fielders.currentAnim[this.fielders.animIndex]]);
                        graphics.drawImage(this.keeperImage, this.fielders.keeperX - this.fielders.frameSrcX[this.fielders.currentAnim[this.fielders.animIndex]], this.fielders.keeperY - this.fielders.frameSrcY[this.fielders.currentAnim[this.fielders.animIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.fielders.state == 9) {
                     if(this.fielders.animIndex < 0) {
                        graphics.setClip(this.fielders.keeperX, this.fielders.keeperY, this.fielders.frameWidths[2], this.fielders.frameHeights[2]);
                        graphics.drawImage(this.keeperImage, this.fielders.keeperX - this.fielders.frameSrcX[2], this.fielders.keeperY - this.fielders.frameSrcY[2], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.fielders.keeperX, this.fielders.keeperY, this.fielders.frameWidths[this.fielders.currentAnim[this.fielders.animIndex]], this.fielders.frameHeights[this.fielders.currentAnim[this.fielders.animIndex]]);
                        graphics.drawImage(this.keeperImage, this.fielders.keeperX - this.fielders.frameSrcX[this.fielders.currentAnim[this.fielders.animIndex]], this.fielders.keeperY - this.fielders.frameSrcY[this.fielders.currentAnim[this.fielders.animIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  graphics.setClip(this.fielders.keeperX, this.fielders.keeperY, this.fielders.frameWidths[this.fielders.restFrame], this.fielders.frameHeights[this.fielders.restFrame]);
                  graphics.drawImage(this.keeperImage, this.fielders.keeperX - this.fielders.frameSrcX[this.fielders.restFrame], this.fielders.keeperY - this.fielders.frameSrcY[this.fielders.restFrame], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // useBatsman chooses the animated sprite over the static ballImage. Columns are 24
            // pixels wide and swing picks the column. The right-handed copy is the same sheet
            // flipped and placed 14 pixels further right.
            if(this.ball.useBatsman) {
               if(this.ball.leftHanded) {
                  graphics.setClip(45, 14, 24, 23);
                  graphics.drawImage(this.batsmanSprite, 45 - this.ball.runUpFrame * 24, 15, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(59, 14, 24, 23);
                  directGraphics.drawImage(this.batsmanSprite, 59 - this.ball.runUpFrame * 24, 15, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else {
               graphics.setClip(59, 14, 10, 23);
               graphics.drawImage(this.ballImage, 59, 14, 20);
               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.ball.active && this.ball.state == 1) {
               // Clamping swingPower to 30 keeps it inside the four shadow sizes below. The value is
               // written back into the ball.
               if(this.ball.swingPower > 30) {
                  this.ball.swingPower = 30;
               }

               graphics.setColor(this.highlightColor);
               // The shadow ellipse shrinks from 12 to 10, 8 and 6 pixels wide as swingPower rises from
               // below 28 to 30.
               if(this.ball.swingPower < 28) {
                  graphics.fillArc(this.ball.shadowX - 4, this.ball.shadowY - 2, 12, 4, 0, 360);
               } else if(this.ball.swingPower == 28) {
                  graphics.fillArc(this.ball.shadowX - 3, this.ball.shadowY - 2, 10, 4, 0, 360);
               } else if(this.ball.swingPower == 29) {
                  graphics.fillArc(this.ball.shadowX - 2, this.ball.shadowY - 1, 8, 2, 0, 360);
               } else if(this.ball.swingPower == 30) {
                  graphics.fillArc(this.ball.shadowX - 1, this.ball.shadowY - 1, 6, 2, 0, 360);
               }
            }

            // The batter is hidden while takingRun or runningBack is set, or once out.
            if(this.batter.visible && !this.batter.hidden && !this.takingRun && !this.runningBack) {
               // Phase 2 draws the batter unmirrored at x. Every other phase reflects it about
               // panelWidth using the flip sums below.
               if(this.matchState.phase == 2) {
                  if(this.batter.state != 0 && this.batter.state != 10) {
                     // State 13 uses frame 9, except while the ball is in state 1, 3, 4 or 5, when
                     // it falls back to frame 0.
                     if(this.batter.state == 13) {
                        if(this.ball.state != 1 && this.ball.state != 3 && this.ball.state != 4 && this.ball.state != 5) {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[9], this.batter.frameHeights[9]);
                           graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffsetsX[9], this.batter.y - this.batter.frameOffsetsY[9], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                           graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffsetsX[0], this.batter.y - this.batter.frameOffsetsY[0], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.getWidth() + this.offsetX, this.getHeight() + this.offsetY);
                        }
                     } else if(this.batter.state == 12) {
                        // State 12 always uses the last frame and state 14 the second to last. Both
                        // are taken from the end of the arrays, so appending frames changes which
                        // one is shown.
                        graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.frameHeights[this.batter.frameHeights.length - 1]);
                        graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffsetsX[this.batter.frameOffsetsX.length - 1], this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 1], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else if(this.batter.state == 14) {
                        graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameHeights.length - 2]);
                        graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffsetsX[this.batter.frameOffsetsX.length - 2], this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else if(this.batter.animating) {
                        // With a shot running, animOffsetsX and animOffsetsY move the frame from x,y and
                        // animFrames picks it. A negative animIndex shows frame 0.
                        if(this.batter.animIndex >= 0) {
                           graphics.setClip(this.batter.x + this.batter.animOffsetsX[this.batter.animIndex], this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                           graphics.drawImage(this.batsmanImage, this.batter.x + this.batter.animOffsetsX[this.batter.animIndex] - this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]], this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                           graphics.drawImage(this.batsmanImage, this.batter.x, this.batter.y, 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                     }
                  } else {
                     // Kinds 0 and 10 draw frame 0 at x,y with no sheet offset.
                     graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                     graphics.drawImage(this.batsmanImage, this.batter.x, this.batter.y, 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               } else if(this.batter.state != 0 && this.batter.state != 10) {
                  if(this.batter.state == 13) {
                     if(this.ball.state != 1 && this.ball.state != 3 && this.ball.state != 4 && this.ball.state != 5) {
                        graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[9], this.batter.y, this.batter.frameWidths[9], this.batter.frameHeights[9]);
                        // Mirrored copy of frame 9 about panelWidth. FLIP_HORIZONTAL moves
                        // a frame at sheet offset offX to imageWidth - offX - frameW, so the
                        // sheet's left edge goes at clipX - imageWidth + offX + frameW. Example:
                        // panelWidth 128, x 30, frameW 20, imageWidth 100, offX 40 gives clipX 78
                        // and sheet x 38; the flipped frame sits at 38 + 40 = 78, inside the clip.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[9] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[9] + this.batter.frameWidths[9], this.batter.y - this.batter.frameOffsetsY[9], 20, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        this.drawMirrored(graphics, this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0], this.batter.frameOffsetsX[0], this.batter.frameOffsetsY[0], 1);
                     }
                  } else if(this.batter.state == 12) {
                     graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.frameHeights[this.batter.frameWidths.length - 1]);
                     directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 1] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.frameWidths.length - 1] + this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 1], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else if(this.batter.state == 14) {
                     graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameWidths.length - 2]);
                     directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.frameWidths.length - 2] + this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else if(this.batter.animating) {
                     if(this.batter.animIndex >= 0) {
                        graphics.setClip(this.panelWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                        // Same mirror sum as the state 13 branch, with x shifted by animOffsetsX before
                        // reflecting. The frame comes from animFrames[animIndex]. The clip and the
                        // sheet must use the same shifted x, or the flipped frame lands outside
                        // its clip and nothing shows.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]] + this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                        // This frame is drawn with no sheet offset, so the frame lies at sheet x
                        // 0. Flipped, it sits at imageWidth - frameW. The sheet is placed frameW -
                        // imageWidth left of the clip so the frame lands exactly on clipX.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0] - this.batsmanImage.getWidth() + this.batter.frameWidths[0], this.batter.y, 20, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0] - this.batsmanImage.getWidth() + this.batter.frameWidths[0], this.batter.y, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // Ball states 2 and 3 draw only the shadow; state 3 adds the label icon. States 4, 5
            // and 7 fall to the last branch, which also draws the ground mark and ball. The
            // remaining listed states draw the label and, when marked, the ball.
            if(this.ball.active) {
               if(this.ball.state == 2) {
                  graphics.setColor(this.highlightColor);
                  graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
               } else if(this.ball.state == 3) {
                  graphics.setColor(this.highlightColor);
                  graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
                  // In innings 2 the label is drawn as stored. Otherwise it is reflected about
                  // panelWidth with the same flip sum as the batter.
                  if(this.matchState.side == 2) {
                     if(this.ball.animStep >= 0) {
                        graphics.setClip(this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                        graphics.drawImage(this.bowlerImage, this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep] - this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ball.bowlerX, this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                        graphics.drawImage(this.bowlerImage, this.ball.bowlerX - this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.ball.animStep < 0) {
                     graphics.setClip(this.panelWidth - this.ball.bowlerX - this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                     // Mirrored label icon. The clip's left edge is panelWidth - x - frameWidth.
                     // The flipped sheet is placed so its frame, now at bowlerImage width - offX -
                     // frameWidth inside the sheet, starts at that edge. Change the clip and the sheet
                     // offset together.
                     directGraphics.drawImage(this.bowlerImage, this.panelWidth - this.ball.bowlerX - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                     directGraphics.drawImage(this.bowlerImage, this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]] - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]] + this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               } else if(this.ball.state != 4 && this.ball.state != 5 && this.ball.state != 7) {
                  if(this.ball.state == 9 || this.ball.state == 15 || this.ball.state == 6
                        || this.ball.state == 16 || this.ball.state == 17) {
                     // Setting running asks for the PRESS 5 prompt at the end of this frame.
                     this.running = true;
                     // The mark and ball show in state 9 or when forceMark is set, unless the
                     // batter is state 12 or either hide flag is on.
                     if((this.ball.state == 9 || this.ball.forceMark) && this.batter.state != 12 && !this.ball.markHidden && !this.ball.dotHidden) {
                        graphics.setColor(this.colorGrass);
                        graphics.fillRect(this.ball.dotX, this.ball.dotY, 4, 2);
                        graphics.setClip(this.ball.ballX, this.ball.ballY, 4, 4);
                        graphics.drawImage(this.ballSprite, this.ball.ballX - 2, this.ball.ballY, 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }

                     if(this.matchState.side == 2) {
                        if(this.ball.animStep >= 0) {
                           graphics.setClip(this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                           graphics.drawImage(this.bowlerImage, this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep] - this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.ball.bowlerX, this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                           graphics.drawImage(this.bowlerImage, this.ball.bowlerX - this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                     } else if(this.ball.animStep < 0) {
                        graphics.setClip(this.panelWidth - this.ball.bowlerX - this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                        directGraphics.drawImage(this.bowlerImage, this.panelWidth - this.ball.bowlerX - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                        directGraphics.drawImage(this.bowlerImage, this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]] - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]] + this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20, DirectGraphics.FLIP_HORIZONTAL);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  // State 7 skips the shadow and state 10 skips everything but the label.
                  if(this.ball.state != 10 && this.ball.state != 7) {
                     graphics.setColor(this.highlightColor);
                     graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
                  }

                  if(this.ball.state != 10) {
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     graphics.setColor(this.colorGrass);
                     graphics.fillRect(this.ball.dotX, this.ball.dotY, 6, 2);
                     graphics.setClip(this.ball.ballX, this.ball.ballY, 4, 4);
                     graphics.drawImage(this.ballSprite, this.ball.ballX - 2, this.ball.ballY, 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }

                  if(this.matchState.side == 2) {
                     if(this.ball.animStep >= 0) {
                        graphics.setClip(this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                        graphics.drawImage(this.bowlerImage, this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep] - this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ball.bowlerX, this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                        graphics.drawImage(this.bowlerImage, this.ball.bowlerX - this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.ball.animStep < 0) {
                     graphics.setClip(this.panelWidth - this.ball.bowlerX - this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.bowlerY, this.ball.frameWidth[this.ball.stepFrame[0]], this.ball.frameHeight[this.ball.stepFrame[0]]);
                     directGraphics.drawImage(this.bowlerImage, this.panelWidth - this.ball.bowlerX - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[0]], this.ball.bowlerY - this.ball.frameSrcY[this.ball.stepFrame[0]], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep], this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.frameHeight[this.ball.stepFrame[this.ball.animStep]]);
                     directGraphics.drawImage(this.bowlerImage, this.panelWidth - (this.ball.bowlerX + this.ball.stepOffsetX[this.ball.animStep]) - this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]] - this.bowlerImage.getWidth() + this.ball.frameSrcX[this.ball.stepFrame[this.ball.animStep]] + this.ball.frameWidth[this.ball.stepFrame[this.ball.animStep]], this.ball.bowlerY + this.ball.stepOffsetY[this.ball.animStep] - this.ball.frameSrcY[this.ball.stepFrame[this.ball.animStep]], 20, DirectGraphics.FLIP_HORIZONTAL);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               }
            }

            // State 14 draws the two runners from runnerImage. Innings 2 with endSide 1, or
            // innings 1 with endSide 2, keeps left and right x as stored; any other pairing swaps
            // them. With index at 0 or above, runnerAOffsetsX and runnerAOffsetsY move the pieces.
            if(this.ball.state == 14) {
               if(this.matchState.side == 2 && this.matchState.endSide == 1 || this.matchState.side == 1 && this.matchState.endSide == 2) {
                  if(this.batter.runIndex < 0) {
                     graphics.setClip(this.batter.creaseOneX, this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                     graphics.drawImage(this.runnerImage, this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                     graphics.setClip(this.batter.creaseTwoX, this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                     graphics.drawImage(this.runnerImage, this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                  } else {
                     graphics.setClip(this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex], this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
                     graphics.drawImage(this.runnerImage, this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
                     graphics.setClip(this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex], this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
                     graphics.drawImage(this.runnerImage, this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
                  }
               } else if(this.batter.runIndex < 0) {
                  graphics.setClip(this.batter.creaseTwoX, this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                  graphics.drawImage(this.runnerImage, this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                  graphics.setClip(this.batter.creaseOneX, this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                  graphics.drawImage(this.runnerImage, this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex], this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
                  graphics.drawImage(this.runnerImage, this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
                  graphics.setClip(this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex], this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
                  graphics.drawImage(this.runnerImage, this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else if(this.matchState.side == 2 && this.matchState.endSide == 1 || this.matchState.side == 1 && this.matchState.endSide == 2) {
               if(!this.matchState.ended) {
                  if(this.batter.runIndex < 0) {
                     graphics.setClip(this.batter.fielderX, this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                     graphics.drawImage(this.batsmanImage, this.batter.fielderX - this.batter.frameOffsetsX[38], this.batter.fielderY - this.batter.frameOffsetsY[38], 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex], this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
                     graphics.drawImage(this.batsmanImage, this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex] - this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]], this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               }
            } else if(!this.matchState.ended) {
               if(this.batter.runIndex < 0) {
                  graphics.setClip(this.panelWidth - this.batter.fielderX - this.batter.frameWidths[38], this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.fielderX - this.batter.frameWidths[38] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[38] + this.batter.frameWidths[38], this.batter.fielderY - this.batter.frameOffsetsY[38], 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.panelWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]] - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]] + this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The plain upright stumps show in any state outside 0, 6, 9, 15, 16 and 17, except
            // state 10. Those states, and the end of the match, take the posed stumps below.
            if(this.ball.state != 0 && this.ball.state != 9 && this.ball.state != 6 && this.ball.state != 15 && this.ball.state != 16 && this.ball.state != 17 || this.matchState.ended) {
               if(this.ball.state != 10 && !this.matchState.ended) {
                  // The stumps are built from stumpsImage pieces. Each left piece is drawn
                  // straight, and its right-hand partner is the same sheet flipped and placed
                  // alongside.
                  graphics.setClip(this.stumpsX, this.stumpsY, 7, 56);
                  graphics.drawImage(this.stumpsImage, this.stumpsX, this.stumpsY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.stumpsX + 7, this.stumpsY, 7, 56);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 7 - 38 + 7, this.stumpsY, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.stumpsX - 4, this.stumpsY + 10, 13, 18);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 4 - 17, this.stumpsY + 10 - 7, 20);
                  graphics.setClip(this.stumpsX + 4, this.stumpsY + 10, 13, 18);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 4 - 8, this.stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else {
               // The posed stumps also raise the PRESS 5 prompt.
               this.running = true;
               graphics.setClip(this.stumpsX, this.stumpsY, 7, 56);
               graphics.drawImage(this.stumpsImage, this.stumpsX, this.stumpsY, 20);
               graphics.setClip(this.stumpsX + 7, this.stumpsY, 7, 56);
               directGraphics.drawImage(this.stumpsImage, this.stumpsX + 7 - 38 + 7, this.stumpsY, 20, DirectGraphics.FLIP_HORIZONTAL);
               // stumpPose picks which pieces are drawn: 0 to 3 are fixed layouts, 4 adds both
               // tilted tops, and 5 also animates one piece with stumpTick.
               if(this.ball.stumpPose == 1) {
                  graphics.setClip(this.stumpsX - 9, this.stumpsY - 5, 10, 20);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 9 - 7, this.stumpsY - 5 - 7, 20);
                  graphics.setClip(this.stumpsX + 4, this.stumpsY + 10, 13, 18);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 4 - 8, this.stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 0) {
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.stumpsX - 4, this.stumpsY + 10, 12, 18);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 4 - 17, this.stumpsY + 10 - 7, 20);
                  graphics.setClip(this.stumpsX + 5, this.stumpsY + 10, 12, 18);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 4 - 8, this.stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 2) {
                  graphics.setClip(this.stumpsX + 14, this.stumpsY + 9, 19, 7);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 14 - 11, this.stumpsY + 9 - 0, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(this.stumpsX - 18, this.stumpsY + 9, 19, 7);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 18 - 8, this.stumpsY + 9 - 0, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 3) {
                  graphics.setClip(this.stumpsX + 4, this.stumpsY + 10, 13, 18);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 4 - 8, this.stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(this.stumpsX - 18, this.stumpsY + 9, 19, 7);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 18 - 8, this.stumpsY + 9 - 0, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 4) {
                  graphics.setClip(this.stumpsX, this.stumpsY, 7, 55);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 31, this.stumpsY, 20);
                  graphics.setClip(this.stumpsX + 7, this.stumpsY, 7, 55);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 7 - 38 + 38, this.stumpsY, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(this.stumpsX - 9, this.stumpsY - 5, 10, 20);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 9 - 7, this.stumpsY - 5 - 7, 20);
                  graphics.setClip(this.stumpsX + 12, this.stumpsY - 4, 10, 20);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 12 - 21, this.stumpsY - 4 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 5) {
                  graphics.setClip(this.stumpsX, this.stumpsY, 7, 55);
                  graphics.drawImage(this.stumpsImage, this.stumpsX - 31, this.stumpsY, 20);
                  graphics.setClip(this.stumpsX + 7, this.stumpsY, 7, 55);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 7 - 38 + 38, this.stumpsY, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(this.stumpsX + 4, this.stumpsY + 10, 13, 18);
                  directGraphics.drawImage(this.stumpsImage, this.stumpsX + 4 - 8, this.stumpsY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  // stumpTick / 2 % 3 holds each of the three poses for two ticks. Ticks 0-1 give
                  // 0, 2-3 give 1, 4-5 give 2, and tick 6 starts over.
                  if(this.ball.stumpTick / 2 % 3 == 0) {
                     graphics.setClip(this.stumpsX - 4, this.stumpsY + 10, 13, 18);
                     graphics.drawImage(this.stumpsImage, this.stumpsX - 4 - 17, this.stumpsY + 10 - 7, 20);
                  } else if(this.ball.stumpTick / 2 % 3 == 1) {
                     graphics.setClip(this.stumpsX - 5, this.stumpsY + 9, 10, 17);
                     graphics.drawImage(this.stumpsImage, this.stumpsX - 5 - 7, this.stumpsY + 9 - 27, 20);
                  }

                  if(this.ball.stumpTick / 2 % 3 == 2) {
                     graphics.setClip(this.stumpsX - 11, this.stumpsY + 10, 12, 17);
                     graphics.drawImage(this.stumpsImage, this.stumpsX - 11 - 17, this.stumpsY + 10 - 28, 20);
                  }

                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The info panel needs showInfoPanel and the match still running. Without isTestMatch it is a
            // framed box drawn with the bitmap font; with it, one of four viewMode panels drawn
            // with the system font.
            if(this.showInfoPanel && !this.matchState.ended) {
               if(!this.isTestMatch) {
                  // The short box shows team, wickets, rate and last over. When any of bannerOff,
                  // secondInnings or hidden is set, the taller chase box is used instead.
                  if(!this.matchState.bannerOff && !this.matchState.secondInnings && !this.matchState.hidden) {
                     // With the default 160-pixel screen and offsetY 16, boxY is 160 - 40 - 17 -
                     // 16 - 12 = 75, in translated coordinates.
                     int boxY = this.screenHeight - 40 - 17 - this.offsetY - 12;
                     graphics.setColor(colorBorder);
                     // Three nested rectangles, each inset one pixel, give a 1-pixel colored rim,
                     // a 1-pixel white rim (16777215), then the fill. Arc size 0 keeps the corners
                     // square.
                     graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 40, 0, 0);
                     graphics.setColor(16777215);
                     graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 36, 0, 0);
                     graphics.setColor(this.highlightColor2);
                     graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 34, 0, 0);
                     // Ten wickets per side is assumed.
                     short wicketsInHand = (short)(10 - this.matchState.wickets);
                     // Balls so far is whole overs times 6 plus balls in the current over.
                     // Example: 7 overs and 4 balls gives 46.
                     short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                     if(this.matchState.side == 1) {
                        // Text rows sit 8 pixels apart, starting 4 below the box top.
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamNames[this.homeTeam], 5, boxY + 4 + 0, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], this.teamNames[this.awayTeam], 5, boxY + 4 + 0, 20, 8);
                     }

                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 5, boxY + 4 + 8, 20, 8);
                     if(ballsFaced > 0) {
                        // Run rate is kept as an integer in hundredths to avoid floating point.
                        // Example: 45 runs off 40 balls gives 45 * 600 / 40 = 675, shown as 6 and
                        // 75. The ballsFaced > 0 test avoids dividing by zero before the first
                        // ball.
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 5, boxY + 4 + 16, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 16, 20, 8);
                     }

                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 24, 20, 8);
                  } else {
                     // The taller box needs 64 rows, so boxY is 160 - 64 - 17 - 16 - 12 = 51.
                     int boxY = this.screenHeight - 64 - 17 - this.offsetY - 12;
                     graphics.setColor(colorBorder);
                     graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 62, 0, 0);
                     graphics.setColor(16777215);
                     graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 60, 0, 0);
                     graphics.setColor(this.highlightColor2);
                     graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 58, 0, 0);
                     short oversLeft = (short)(this.matchState.oversLimit - this.ball.overs);
                     short ballsLeft = (short)(oversLeft * 6 - this.ball.ballsInOver);
                     // Runs needed is one more than target minus runs. Example: target 150 and 120
                     // runs gives 31.
                     short runsRequired = (short)(this.matchState.target + 1 - this.matchState.runs);
                     // Required rate in hundredths per over. Example: target 150, runs 120, so 31
                     // runs are needed; 20 overs limit with 15 bowled and 2 balls into the over
                     // leaves 5 * 6 - 2 = 28 balls. 31 * 600 / 28 = 664, shown as 6.64. With no
                     // balls left it is shown as 0.
                     int requiredRate = ballsLeft > 0 ? runsRequired * 100 * 6 / ballsLeft : 0;
                     int requiredWhole = requiredRate / 100;
                     int requiredFraction = requiredRate % 100;
                     short wicketsInHand = (short)(10 - this.matchState.wickets);
                     short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("RUNS REQUIRED : ").append(runsRequired).toString(), 5, boxY + 4 + 8, 20, 8);
                     // Balls remaining is printed from the same sum as ballsLeft.
                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("BALLS REMAINING : ").append(oversLeft * 6 - this.ball.ballsInOver).toString(), 5, boxY + 4 + 16, 20, 8);
                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 5, boxY + 4 + 24, 20, 8);
                     this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("RUN RATE REQD : ").append(requiredWhole).append(requiredFraction < 10 ? ".0" : ".").append(requiredFraction).toString(), 5, boxY + 4 + 32, 20, 8);
                     if(this.matchState.side == 1) {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("TO WIN ").append(this.teamCodes[this.homeTeam]).append(" NEED ").toString(), 3, boxY + 4 + 0, 20, 8);
                        if(ballsFaced > 0) {
                           int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                           int rateWhole = rate / 100;
                           int rateFraction = rate % 100;
                           this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 5, boxY + 4 + 40, 20, 8);
                        } else {
                           this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 40, 20, 8);
                        }

                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 48, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("TO WIN ").append(this.teamCodes[this.awayTeam]).append(" NEED").toString(), 3, boxY + 4 + 0, 20, 8);
                        if(ballsFaced > 0) {
                           int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                           int rateWhole = rate / 100;
                           int rateFraction = rate % 100;
                           this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 5, boxY + 4 + 40, 20, 8);
                        } else {
                           this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 40, 20, 8);
                        }

                        this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 48, 20, 8);
                     }
                  }
               } else if(this.matchState.viewMode == 0) {
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 80, 128, 102);
                  graphics.setColor(89, 0, 0);
                  graphics.fillRect(0, 81, 127, 100);
                  graphics.fillRect(0, 80, this.panelWidth, 25);
                  graphics.fillRect(0, 105, this.panelWidth, 25);
                  graphics.fillRect(0, 130, this.panelWidth, 25);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  // These panels count balls from oversBowled, while the box panels use overs.
                  short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 81, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 81, 20);
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 1) {
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 132, 176, 76);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 133, 174, 74);
                  graphics.fillRect(0, 68, this.screenWidth, this.screenHeight);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 69, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 69, 20);
                  }

                  if(this.matchState.side == 2) {
                     // A negative deficit is printed as a lead with the sign removed. Example:
                     // scoreB 90, scoreA 110 gives -20, shown as "LEAD BY : 20". Zero counts as
                     // trailing.
                     int deficit = this.matchState.scoreB - this.matchState.scoreA;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  } else {
                     int deficit = this.matchState.scoreA - this.matchState.scoreB;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 2) {
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 132, 176, 76);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 133, 174, 74);
                  graphics.fillRect(0, 68, this.panelWidth, this.panelHeight);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 69, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 69, 20);
                  }

                  if(this.matchState.side == 2) {
                     int deficit = this.matchState.scoreB - this.matchState.scoreA;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  } else {
                     int deficit = this.matchState.scoreA - this.matchState.scoreB;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 3) {
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 102, 176, 106);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 103, 174, 104);
                  graphics.fillRect(0, 102, this.panelWidth, this.panelHeight);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  // The overs limit here is 5 per overSets. Example: overSets 4, overs 12 and
                  // ballsInOver 3 leave 8 overs, that is 8 * 6 - 3 = 45 balls.
                  short oversLeft = (short)(5 * this.matchState.overSets - this.ball.overs);
                  short ballsLeft = (short)(oversLeft * 6 - this.ball.ballsInOver);
                  short runsRequired;
                  if(this.matchState.side == 1) {
                     // For side 1 the chase target is scoreA + 1 - scoreB. Example: scoreA 180 and
                     // scoreB 150 gives 31.
                     runsRequired = (short)(this.matchState.scoreA + 1 - this.matchState.scoreB);
                  } else {
                     runsRequired = (short)(this.matchState.scoreB + 1 - this.matchState.scoreA);
                  }

                  int requiredRate = ballsLeft > 0 ? runsRequired * 100 * 6 / ballsLeft : 0;
                  int requiredWhole = requiredRate / 100;
                  int requiredFraction = requiredRate % 100;
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                  graphics.drawString(new StringBuffer().append("RUNS REQUIRED : ").append(runsRequired).toString(), 8, 58, 20);
                  graphics.drawString(new StringBuffer().append("OVERS REMAINING : ").append(oversLeft).toString(), 8, 70, 20);
                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 82, 20);
                  graphics.drawString(new StringBuffer().append("RUN RATE REQD : ").append(requiredWhole).append(requiredFraction < 10 ? ".0" : ".").append(requiredFraction).toString(), 8, 94, 20);
                  if(this.matchState.side == 1) {
                     graphics.drawString(new StringBuffer().append("To Win ").append(this.teamCodes[this.homeTeam]).append(" need ").toString(), 8, 46, 20);
                     if(ballsFaced > 0) {
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 8, 105, 20);
                     } else {
                        graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                     }

                     graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
                  } else {
                     graphics.drawString(new StringBuffer().append("To Win ").append(this.teamCodes[this.awayTeam]).append(" need ").toString(), 8, 46, 20);
                     if(ballsFaced > 0) {
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(rateFraction < 10 ? ".0" : ".").append(rateFraction).toString(), 8, 105, 20);
                     } else {
                        graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                     }

                     graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
                  }
               }
            } else if(this.ball.showStats && !this.matchState.ended) {
               // The stats box is 32 rows high, giving boxY 160 - 32 - 17 - 16 - 12 = 83.
               int boxY = this.screenHeight - 32 - 17 - this.offsetY - 12;
               graphics.setColor(colorBorder);
               graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 30, 0, 0);
               graphics.setColor(16777215);
               graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 28, 0, 0);
               graphics.setColor(this.highlightColor2);
               graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 26, 0, 0);
               graphics.setClip(this.screenWidth - 40, boxY + 4 + 0, this.flagWidth, this.flagHeight);
               // Showing the stats clears wicketWatch, so the wicket message below does not also
               // fire this frame.
               this.ball.wicketWatch = false;
               if(this.matchState.side == 1) {
                  // flagStrip holds the flags side by side, flagWidth pixels apart. The strip is
                  // shifted left by team * flagWidth so that team's flag falls in the flagWidth
                  // by flagHeight clip. Example: flagWidth 20 and team 3 draws the strip 60
                  // pixels left, exposing the fourth flag. An anchor of 0 acts as top-left in
                  // MIDP.
                  graphics.drawImage(this.flagStrip, this.screenWidth - 40 - this.homeTeam * this.flagWidth, boxY + 4 + 0, 0);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  this.matchState.loadTeam(this.teamNames[this.homeTeam]);
               } else {
                  graphics.drawImage(this.flagStrip, this.screenWidth - 40 - this.awayTeam * this.flagWidth, boxY + 4 + 0, 0);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  this.matchState.loadTeam(this.teamNames[this.awayTeam]);
               }

               this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("").append(this.matchState.playerNames[this.matchState.lastBatter]).toString(), 10, boxY + 4 + 0, 20, 8);
               this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("").append(this.matchState.lastDismissal).append(" ").append(this.matchState.batRuns[this.matchState.lastBatter]).append(" (").append(this.matchState.ballsFaced[this.matchState.lastBatter]).append(")").toString(), 10, boxY + 4 + 8, 20, 7);
               this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("4's : ").append(this.matchState.fours[this.matchState.lastBatter]).toString(), 10, boxY + 4 + 16, 20, 7);
               this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], new StringBuffer().append("6's : ").append(this.matchState.sixes[this.matchState.lastBatter]).toString(), this.screenWidth / 2 + 10, boxY + 4 + 16, 20, 7);
               // Zero runs with a Caught dismissal raises caughtFlag, which starts the fielder
               // animation below.
               if(this.matchState.batRuns[this.matchState.lastBatter] == 0 && this.matchState.lastDismissal == "Caught") {
                  this.ball.caughtFlag = true;
               }
            }

            // The hattrick warning shows only while the bowler's oversBowled is below oversLimit /
            // 5 - 1, or equal to it with ballsInOver under 6. Example: oversLimit 20 gives a limit
            // of 3, so marks 0 to 2 always pass and mark 3 passes only before the sixth ball.
            if(this.matchState.hattrickWarn && this.matchState.wickets < 10 && !this.matchState.ended && (this.matchState.oversLimit / 5 - 1 == this.matchState.oversBowled[this.matchState.currentBowler] && this.ball.ballsInOver < 6 || this.matchState.oversLimit / 5 - 1 > this.matchState.oversBowled[this.matchState.currentBowler])) {
               if(this.matchState.side == 1) {
                  this.matchState.loadTeam(this.teamNames[this.awayTeam]);
               } else {
                  this.matchState.loadTeam(this.teamNames[this.homeTeam]);
               }

               this.currentText = new StringBuffer().append(this.matchState.playerNames[this.matchState.currentBowler]).append(" ON A HATTRICK").toString();
               this.footerText = new StringBuffer().append(this.matchState.playerNames[this.matchState.currentBowler]).append(" ON A HATTRICK").toString();
            }

            if(this.matchState.hattrickDone && !this.matchState.ended) {
               if(this.matchState.side == 1) {
                  this.matchState.loadTeam(this.teamNames[this.awayTeam]);
               } else {
                  this.matchState.loadTeam(this.teamNames[this.homeTeam]);
               }

               this.currentText = new StringBuffer().append(this.matchState.playerNames[this.matchState.currentBowler]).append(" GOT A HATTRICK!!!").toString();
               this.footerText = new StringBuffer().append(this.matchState.playerNames[this.matchState.currentBowler]).append(" GOT A HATTRICK!!!").toString();
            }

            // The wicket message is skipped in fastMode. Every branch below takes the name from
            // currentBowler; only the side decides which text field gets it first.
            if(this.ball.wicketWatch && !this.matchState.ended && !this.fastMode) {
               if(this.matchState.side == 1) {
                  this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                  if(this.matchState.bowlingStyle[this.matchState.currentBowler] > 2) {
                     if(this.matchState.rightHanded[this.matchState.currentBowler]) {
                        if(this.matchState.bowlingStyle[this.matchState.currentBowler] != 3 && this.matchState.bowlingStyle[this.matchState.currentBowler] != 5) {
                           this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                        } else {
                           this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                        }
                     } else if(this.matchState.bowlingStyle[this.matchState.currentBowler] != 3 && this.matchState.bowlingStyle[this.matchState.currentBowler] != 5) {
                        this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                     } else {
                        this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                     }
                  } else if(this.matchState.bowlingStyle[this.matchState.currentBowler] > 1) {
                     if(!this.matchState.rightHanded[this.matchState.currentBowler]) {
                        this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                     } else {
                        this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                     }
                  } else {
                     if(this.matchState.rightHanded[this.matchState.currentBowler]) {}
                     this.currentText = this.matchState.playerNames[this.matchState.currentBowler];
                  }

                  // The last loadTeam in this block is for the batting side, home for side 1
                  // and away otherwise.
                  this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                  this.currentText = new StringBuffer().append(this.currentText).append(" TO ").append(this.matchState.playerNames[this.matchState.nonStriker]).toString();
                  this.footerText = this.currentText;
               } else {
                  this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                  if(this.matchState.bowlingStyle[this.matchState.currentBowler] > 2) {
                     if(this.matchState.rightHanded[this.matchState.currentBowler]) {
                        if(this.matchState.bowlingStyle[this.matchState.currentBowler] != 3 && this.matchState.bowlingStyle[this.matchState.currentBowler] != 5) {
                           this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                        } else {
                           this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                        }
                     } else if(this.matchState.bowlingStyle[this.matchState.currentBowler] != 3 && this.matchState.bowlingStyle[this.matchState.currentBowler] != 5) {
                        this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                     } else {
                        this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                     }
                  } else if(this.matchState.bowlingStyle[this.matchState.currentBowler] > 1) {
                     if(!this.matchState.rightHanded[this.matchState.currentBowler]) {
                        this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                     } else {
                        this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                     }
                  } else {
                     if(this.matchState.rightHanded[this.matchState.currentBowler]) {}
                     this.footerText = this.matchState.playerNames[this.matchState.currentBowler];
                  }

                  this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                  this.footerText = new StringBuffer().append(this.footerText).append(" TO ").append(this.matchState.playerNames[this.matchState.nonStriker]).toString();
                  this.currentText = this.footerText;
               }
            }

            // The field-set message appears only for side 1, with fieldSettingNames picked by
            // fieldSetting.
            if(this.matchState.setFieldFlag && !this.matchState.ended && this.matchState.side == 1) {
               this.currentText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" set ").append(this.fieldSettingNames[this.fieldSetting]).append(" field ").toString();
               this.footerText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" set ").append(this.fieldSettingNames[this.fieldSetting]).append(" field ").toString();
            }

            // The catch animation is skipped in fastMode. animFrame % 3 picks one of three
            // 18-pixel columns at sheet x 0, 18 and 37; frames 0 and 2 sit one pixel lower.
            if(this.ball.caughtFlag && !this.fastMode) {
               if(this.animFrame % 3 == 2) {
                  graphics.setClip(this.animX, this.animY + 1, 18, 29);
                  graphics.drawImage(this.imgFielder, this.animX - 37, this.animY + 1, 20);
               } else if(this.animFrame % 3 == 1) {
                  graphics.setClip(this.animX, this.animY, 18, 29);
                  graphics.drawImage(this.imgFielder, this.animX - 18, this.animY, 20);
               } else {
                  graphics.setClip(this.animX, this.animY + 1, 17, 29);
                  graphics.drawImage(this.imgFielder, this.animX, this.animY + 1, 20);
               }

               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.matchState.fiftyPassed && !this.matchState.hidden) {
               // Runs are rounded down to a multiple of ten. Example: 127 becomes 120.
               short roundedRuns = (short)(this.matchState.runs / 10 * 10);
               if(this.matchState.side == 1) {
                  this.currentText = new StringBuffer().append(this.teamNames[this.homeTeam]).append(" scored ").append(roundedRuns).append(" Runs").toString();
                  this.footerText = new StringBuffer().append(this.teamNames[this.homeTeam]).append(" scored ").append(roundedRuns).append(" Runs").toString();
               } else {
                  this.currentText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" SCORED ").append(roundedRuns).append(" Runs").toString();
                  this.footerText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" SCORED ").append(roundedRuns).append(" Runs").toString();
               }
            }
         } else if(!this.matchState.ended && (this.ball.state == 10 || this.ball.state == 11 || this.ball.state == 12 || this.ball.state == 13)) {
            // The field is tiled in panelWidth by panelHeight blocks. gridX and gridY mark the block at
            // the view's top-left, and the view can span two blocks each way. Block 3,3 is drawn
            // at whichever of the four offsets matches its place; elsewhere in the field the
            // canvas is cleared instead.
            if(this.ball.gridX == 3 && this.ball.gridY == 3) {
               this.drawScene(graphics, -this.ball.shiftX, -this.ball.shiftY);
            } else if(this.ball.gridX + 1 == 3 && this.ball.gridY == 3) {
               this.drawScene(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY);
            } else if(this.ball.gridX == 3 && this.ball.gridY + 1 == 3) {
               this.drawScene(graphics, -this.ball.shiftX, -this.ball.shiftY + this.panelHeight);
            } else if(this.ball.gridX + 1 == 3 && this.ball.gridY + 1 == 3) {
               this.drawScene(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY + this.panelHeight);
            } else if(this.ball.inField) {
               graphics.setColor(this.backgroundColor);
               graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.ball.inField) {
               graphics.setColor(255, 255, 255);
               graphics.setStrokeStyle(1);
               // Dotted circle, 384 across, centred at world point 384,384 shifted by the camera
               // and +64. drawArc takes the bounding box, hence the -192.
               graphics.drawArc(384 - this.ball.camX + 64 - 192, 384 - this.ball.camY + 64 - 192, 384, 384, 0, 360);
               graphics.setStrokeStyle(0);
               // The outer ring is drawn only near the field's edge. With panelWidth 128 that
               // means camX <= 256 or >= 640, or the same bounds on camY. The camY test also uses
               // panelWidth, not panelHeight.
               if(this.ball.camX <= this.panelWidth * 2 || this.ball.camX >= 5 * this.panelWidth || this.ball.camY <= 2 * this.panelWidth || this.ball.camY >= 5 * this.panelWidth) {
                  graphics.setColor(0, 0, 255);
                  // Only this second setColor takes effect.
                  graphics.setColor(10079487);
                  // Four circles, each one pixel larger in radius, make a 4-pixel band. Diameter
                  // 874 + 2 * ring keeps them concentric with the top-left moved out by ring.
                  for(short ring = 0; ring < 4; ++ring) {
                     graphics.drawArc(384 - this.ball.camX + 64 - 435 - ring, 384 - this.ball.camY + 64 - 435 - ring, 874 + 2 * ring, 874 + 2 * ring, 0, 360);
                  }
               }
            }

            // States 11 and 13 hide the ball and its ground mark in the field view. Both are drawn
            // relative to camX,camY.
            if(this.ball.state != 11 && this.ball.state != 13) {
               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               graphics.setColor(this.colorGrass);
               graphics.fillRect(this.ball.dotX - this.ball.camX, this.ball.dotY - this.ball.camY, 6, 2);
               // The 4x4 clip picks one ball frame from ballSprite. The mirrored case shows the
               // column starting 2 pixels in; the other shows the one 6 pixels in.
               if(this.ball.mirrored) {
                  graphics.setClip(this.ball.ballX - this.ball.camX, this.ball.ballY - this.ball.camY, 4, 4);
                  graphics.drawImage(this.ballSprite, this.ball.ballX - this.ball.camX - 2, this.ball.ballY - this.ball.camY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.ball.ballX - this.ball.camX, this.ball.ballY - this.ball.camY, 4, 4);
                  graphics.drawImage(this.ballSprite, this.ball.ballX - this.ball.camX - 6, this.ball.ballY - this.ball.camY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The stumps tile is drawn after the ball with the same four block offsets as
            // drawScene, so it paints over the ball where they overlap.
            if(this.ball.gridX == 3 && this.ball.gridY == 3) {
               this.drawSprites(graphics, -this.ball.shiftX, -this.ball.shiftY);
            }

            if(this.ball.gridX + 1 == 3 && this.ball.gridY == 3) {
               this.drawSprites(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY);
            }

            if(this.ball.gridX == 3 && this.ball.gridY + 1 == 3) {
               this.drawSprites(graphics, -this.ball.shiftX, -this.ball.shiftY + this.panelHeight);
            }

            if(this.ball.gridX + 1 == 3 && this.ball.gridY + 1 == 3) {
               this.drawSprites(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY + this.panelHeight);
            }

            if(this.ball.inField) {
               for(short fielder = 0; fielder < 9; ++fielder) {
                  // Fielders are culled against the view. fielderPosX,fielderPosY is the foot point, so the
                  // sprite spans fielderPosY - frameHeights up to fielderPosY. Only fielders on the current layer
                  // whose box overlaps camX..camX+panelWidth by camY..camY+panelHeight are drawn. The
                  // size test uses frame 0's width and height for every pose.
                  if(this.fielders.fielderQuadrants[fielder] == this.ball.layer && this.fielders.fielderPosX[fielder] + this.fielders.frameWidths[0] >= this.ball.camX && this.fielders.fielderPosY[fielder] >= this.ball.camY && this.fielders.fielderPosX[fielder] <= this.ball.camX + this.panelWidth && this.fielders.fielderPosY[fielder] - this.fielders.frameHeights[0] <= this.ball.camY + this.panelHeight) {
                     if(this.ball.layer == 1) {
                        if(this.fielders.shotCount[fielder] == 1) {
                           graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                           // Fielders on layer 1 are flipped in place rather than reflected about
                           // panelWidth. The sheet goes at screenX - imageWidth + frameWidths + offX,
                           // so the flipped frame starts at fielderPosX - camX, the same left edge the
                           // clip uses.
                           directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[0] + this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20, DirectGraphics.FLIP_HORIZONTAL);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else if(this.fielders.hitIndex == fielder) {
                           if(this.batter.animIndex >= 0) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fieldersImage.getWidth() + this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[0] + this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 3) {
                        if(this.fielders.shotCount[fielder] == 1) {
                           if(this.fielders.fielderAngles[fielder] <= 50) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[0] + this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              // On layer 3, fielders deeper than 50 use frame 9 unflipped. Clip
                              // and sheet are both shifted left by frameWidths[9], so the sprite's
                              // right edge, not its left, sits on fielderPosX.
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameWidths[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9], this.fielders.frameWidths[9], this.fielders.frameHeights[9]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameWidths[9] - this.fielders.frameSrcX[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9] - this.fielders.frameSrcY[9], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        } else if(this.fielders.hitIndex == fielder) {
                           if(this.fielders.fielderAngles[fielder] <= 50) {
                              if(this.batter.animIndex >= 0) {
                                 graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                                 directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fieldersImage.getWidth() + this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              } else {
                                 graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                                 directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[0] + this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20, DirectGraphics.FLIP_HORIZONTAL);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              }
                           } else if(this.batter.animIndex >= 0) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fielders.frameWidths[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fielders.frameWidths[9] - this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameWidths[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9], this.fielders.frameWidths[9], this.fielders.frameHeights[9]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameWidths[9] - this.fielders.frameSrcX[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9] - this.fielders.frameSrcY[9], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 2) {
                        if(this.fielders.shotCount[fielder] == 1) {
                           graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                           graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else if(this.fielders.hitIndex == fielder) {
                           if(this.batter.animIndex >= 0) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 4) {
                        if(this.fielders.shotCount[fielder] == 1) {
                           if(this.fielders.fielderAngles[fielder] <= 50) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                              graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9], this.fielders.frameWidths[9], this.fielders.frameHeights[9]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[9] + this.fielders.frameSrcX[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9] - this.fielders.frameSrcY[9], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        } else if(this.fielders.hitIndex == fielder) {
                           if(this.fielders.fielderAngles[fielder] <= 50) {
                              if(this.batter.animIndex >= 0) {
                                 graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                                 graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              } else {
                                 graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0], this.fielders.frameWidths[0], this.fielders.frameHeights[0]);
                                 graphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fielders.frameSrcX[0], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[0] - this.fielders.frameSrcY[0], 20);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              }
                           } else if(this.batter.animIndex >= 0) {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex], this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX + this.fielders.shotDeltas[this.fielders.frameIndex] - this.fieldersImage.getWidth() + this.fielders.frameWidths[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.frameSrcX[this.fielders.shotFrames[this.fielders.frameIndex]], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[this.fielders.shotFrames[this.fielders.frameIndex]] + this.fielders.shotScales[this.fielders.frameIndex] - this.fielders.frameSrcY[this.fielders.shotFrames[this.fielders.frameIndex]], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.fielders.fielderPosX[fielder] - this.ball.camX, this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9], this.fielders.frameWidths[9], this.fielders.frameHeights[9]);
                              directGraphics.drawImage(this.fieldersImage, this.fielders.fielderPosX[fielder] - this.ball.camX - this.fieldersImage.getWidth() + this.fielders.frameWidths[9] + this.fielders.frameSrcX[9], this.fielders.fielderPosY[fielder] - this.ball.camY - this.fielders.frameHeights[9] - this.fielders.frameSrcY[9], 20, DirectGraphics.FLIP_HORIZONTAL);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     }
                  }
               }
            }
         }

         // The translation is undone here, so the border, panels, scoreboard and prompt below are
         // drawn in canvas coordinates.
         graphics.translate(-this.offsetX, -this.offsetY);
         graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         if(this.batter.borderPending && this.paused) {
            this.drawBorder(graphics);
         }

         // The field panel shows only for side 1 in the pitch view, and only while no over
         // summary, stats box or info panel is up.
         if(this.ball.state != 10 && this.ball.state != 11 && this.ball.state != 12 && this.ball.state != 13 && this.matchState.side == 1 && !this.ball.overDone && !this.ball.showStats && !this.showInfoPanel) {
            this.drawFieldPanel(graphics);
         }

         this.drawScoreboard(graphics);
         // The prompt is drawn once per request and running is then cleared. Anchor 33 is bottom
         // and horizontal centre.
         if(this.running) {
            graphics.setColor(255, 255, 255);
            graphics.fillRoundRect(this.screenWidth / 2 - 22, this.screenHeight - 18 - 13, 44, 13, 8, 8);
            graphics.setColor(this.highlightColor2);
            graphics.fillRoundRect(this.screenWidth / 2 - 21, this.screenHeight - 18 - 12, 42, 11, 8, 8);
            this.textRenderer.drawText(graphics, this.themedImages.fontImages[1], "PRESS 5", this.screenWidth / 2 + 1, this.screenHeight - 18 - 3, 33, 8);
            this.running = false;
         }

         // drawBowlingMeter runs after the scoreboard, so in ball state 2 it paints on top of it.
         if(this.ball.state == 2) {
            this.drawBowlingMeter(graphics);
         }

         // showSmallMeter is set here for side 1 and never cleared in this method.
         if(this.matchState.side == 1) {
            this.showSmallMeter = true;
         }

         // frameCount advances only on this play path, not in the guide screens.
         ++this.frameCount;
         this.inPaint = false;
      }
   }
}
