import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

// Main game canvas: loads the images, drives the game loop and resets matches.
public final class GameState extends FullCanvas implements Runnable {
   public cricket midlet;
   public boolean isStarted = false;
   public boolean paused = false;
   public boolean running = true;
   public boolean debugMode = false;
   public int frameCount;
   public int flashTimer = 50;
   public int screenHeight = 160;
   public int screenWidth = 128;
   public short offsetX = 0;
   public short offsetY = 16;
   public short panelWidth = 128;
   public short barMax = 128;
   public int backgroundColor = 7902268;
   public int colorGrass = 6781025;
   public int highlightColor = 15825966;
   public int colorBlack = 0;
   public int colorBorder = 9277841;
   public int highlightColor2 = 14254349;
   public String currentText;
   public String footerText;
   public boolean batWon;
   public boolean active;
   public boolean drawn;
   public boolean awaitingInput = false;
   public Thread gameThread;
   public int frameTicks;
   public Random random = new Random();
   public boolean gameOver = false;
   public boolean running2 = true;
   public boolean actionPending = false;
   public Font font = Font.getFont(0, 0, 0);
   public Font smallFont = Font.getFont(0, 0, 8);
   public Font boldFont = Font.getFont(0, 3, 0);
   public boolean exited;
   public short cursorX;
   public short battingScroll;
   public int idleTicks;
   public static Vector messages = null;
   public byte currentMode;
   public int maxTextWidth;
   public static byte difficulty = 4;
   public int lastKey;
   public boolean isStatsShown;
   public boolean alternate;
   public Image background;
   public Image batsmanSprite;
   public Image imgBatsmanA;
   public Image ballSprite;
   public Image ballImage;
   public Image imgFielder;
   public Image cursorImage;
   public Image batImage;
   public Image bgImage;
   public Image ballImage2;
   public Image imgMenuBg;
   public Image ballImage3;
   public Image backgroundImage;
   public Image fieldImage;
   public Image ballImage4;
   public Image frameImage;
   public BallScene batter;
   public BallState ball;
   public BallController ballState;
   public MatchState matchState;
   public short ballDelay;
   public short batsmanY;
   public boolean flagA;
   public short ballsLeft2;
   public short lives;
   public short maxOvers;
   public boolean canSwing;
   public short moveCount;
   public boolean blinkOn;
   public boolean fieldVisible;
   public short playerAY;
   public short maxPlayers;
   public boolean dirty;
   public boolean bowlerPanel;
   public boolean inputLocked;
   public short animFrame;
   public short animX;
   public int animY;
   public short[] swingSteps;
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
   public String[][] teamRoster;
   public boolean exitDialog;
   public static byte bestScore;
   public static byte ballsLeft;
   public byte defaultSelection;
   public byte menuIndex2;
   public int rowY;
   public int titleOffset;
   public static byte[] rangeLimits = {0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
         1, 1, 2, 1};
   public static byte[] menuItemCounts = {0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
         1, 1, 2, 1};
   public byte[] ballTypes;
   public byte[] batterRuns;
   public byte[] bowlerWickets;
   public int[] rowYs;
   public String[] currentStrings;
   public boolean animating;
   public boolean flagB;
   public boolean confirmQuit;
   public boolean flagD;
   public boolean flagE;
   public boolean flagF;
   public boolean confirmSave;
   public boolean flagH;
   public boolean confirmQuit2;
   public boolean flagJ;
   public int optionIndex;
   public String[] battingModes;
   public int batterIndex;
   public int bowlerIndex;
   public int overNumber;
   public int maxWickets;
   public short[] highlightedRows;
   public short currentTeam;
   public String[] teamNames;
   public String[] ballLabels;
   public short homeTeam;
   public short awayTeam;
   public int bitmapMode;
   public int bonusRound;
   public int cellHeight;
   public short[] fieldPositionsA;
   public short[] fieldPositionsB;
   public short[] fieldPositionsC;
   public short difficultyLevel;
   public short[] fixtureOrder;
   public boolean electsBat;
   public boolean electsBowl;
   public boolean isLegBye;
   public boolean isBye;
   public boolean hasDrs;
   public int ballsBowled;
   public int menuIndex;
   public int listIndex;
   public int extras;
   public int fadeFrames;
   public short ballSpeed;
   public short cursorY;
   public short bounce;
   public Image batsmanImage;
   public Image bIcon;
   public Image ballOverlayImage;
   public Image catchImage;
   public Image imgSelect;
   public Image imgCounter;
   public ThemedImages fontSet;
   public BitmapFont textRenderer;
   public SoundManager renderer;
   // PNG header and trailer bytes that the packed image files leave out
   public static int[] pngSignature = {137, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 0, 0, 0, 73, 69,
         78, 68, 174, 66, 96, 130};
   public Image[] sprites;
   public boolean finished;
   public int shotTimer;
   public int fadeTimer;
   public int ballCounter;
   public boolean fadeDone;
   public boolean fadeActive;
   public int frameStep;
   public int[] ballDelays;
   public boolean inPaint;


   public GameState(cricket midlet) {
      Font.getFont(0, 3, 0);
      this.exited = false;
      this.cursorX = 0;
      this.battingScroll = 0;
      this.idleTicks = 0;
      this.maxTextWidth = 130;
      this.lastKey = 41;
      this.isStatsShown = false;
      this.alternate = true;
      this.ballDelay = 60;
      this.batsmanY = 85;
      this.flagA = false;
      this.ballsLeft2 = 27;
      this.lives = 2;
      this.maxOvers = 29;
      this.moveCount = 0;
      this.playerAY = 3;
      this.maxPlayers = 27;
      this.bowlerPanel = true;
      this.animX = 113;
      // With the default screenHeight and offsetY this is 160 - 77 - 16 - 12 = 55. run() resets
      // animY with the same formula.
      this.animY = this.screenHeight - 77 - this.offsetY - 12;
      this.swingSteps = new short[]{8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8,
            1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1, 8, 1};
      this.lastFrameTime = 0L;
      this.animFrame2 = 0;
      this.animTick = 0;
      this.eventLog = new Vector<>();
      this.fastMode = false;
      this.autoBatting = true;
      this.teamRoster = new String[32][12];
      this.menuIndex2 = 1;
      this.titleOffset = -91;
      byte[] sizes = new byte[]{17, 14, 12, 8, 6};
      // ballTypes has one entry per index of rangeLimits, menuItemCounts, batterRuns and
      // bowlerWickets, 33 in all.
      this.ballTypes = new byte[]{0, 1, 3, 3, 3, 3, 3, 1, 3, 1, 3, 1, 3, 3, 1, 3, 3, 3, 3, 3, 3, 3, 1, 3, 3, 3, 9, 3, 3, 9, 3, 3, 3};
      this.batterRuns = new byte[rangeLimits.length];
      this.bowlerWickets = new byte[rangeLimits.length];
      // Ten rows 8 px apart, from 48 to 120 with offsetY 16.
      this.rowYs = new int[]{32 + this.offsetY, 40 + this.offsetY, 48 + this.offsetY, 56 + this.offsetY, 64 + this.offsetY, 72 + this.offsetY, 80 + this.offsetY, 88 + this.offsetY, 96 + this.offsetY, 104 + this.offsetY};
      this.confirmQuit = false;
      this.flagD = false;
      this.flagE = false;
      this.flagF = false;
      this.confirmSave = false;
      this.flagH = false;
      this.confirmQuit2 = false;
      this.flagJ = false;
      this.optionIndex = 0;
      this.battingModes = new String[]{"ATTACKING", "AGGRESSIVE", "DEFENSIVE"};
      this.batterIndex = 0;
      this.overNumber = 0;
      this.maxWickets = 5;
      this.highlightedRows = new short[]{-1, -1};
      this.currentTeam = 0;
      // teamNames and ballLabels are parallel, with ten entries each, and homeTeam and awayTeam
      // index both.
      this.teamNames = new String[]{"KNIGHT RIDERS", "BOMBAY HINDRANCE", "ROYALE CHALLENGED", "DILLI DEVILS", "QUEENS ELEVEN", "MADRAS KINS", "REGISTAN RO-HAAL", "DUCAN CHARGED", "ZIMBABWE", "BANGLADESH"};
      this.ballLabels = new String[]{"KKR", "BH", "RC", "DD", "QE", "MK", "RR", "DC", "ZIM", "BAN"};
      this.homeTeam = 0;
      this.awayTeam = 1;
      this.bitmapMode = 0;
      this.bonusRound = 14;
      this.cellHeight = 8;
      this.fieldPositionsA = new short[]{3, 0, 1, 4, 2, 7, 6, 5};
      this.fieldPositionsB = new short[]{3, 0, 1, 4, 2, 7, 6, 5};
      this.fieldPositionsC = new short[]{0, 1, 2, 3, 4, 6, 7, 8};
      this.difficultyLevel = 1;
      // Eight rows of eight. Each row is an ordering of teams 0 to 7 that starts with its own row
      // number.
      this.fixtureOrder = new short[]{0, 1, 3, 4, 2, 7, 6, 5, 1, 0, 3, 4, 2, 7, 6, 5, 2, 7, 6, 5, 3, 0, 1, 4, 3, 0, 1, 4, 2, 7, 6, 5, 4, 0, 3, 1, 2, 7, 6, 5, 5, 2, 7, 6, 3, 0, 1, 4, 6, 2, 7, 5, 3, 0, 1, 4, 7, 2, 6, 5, 3, 0, 1, 4};
      this.ballsBowled = 1;
      String[] onOff = new String[]{"ON", "OFF"};
      short[] durations = new short[]{30, 60, 90};
      this.menuIndex = 0;
      this.listIndex = 0;
      this.extras = 0;
      this.fadeFrames = 0;
      this.fontSet = new ThemedImages();
      this.finished = false;
      // Both timers start at panelWidth, the same value run() resets them to.
      this.shotTimer = this.panelWidth;
      this.fadeTimer = this.panelWidth;
      this.ballDelays = new int[]{30, 20, 40, 30, 10, 20, 30, 30, 20, 10, 30, 10, 30, 20, 20, 30, 30, 40, 30, 30, 30, 20, 40, 30, 30, 30, 30, 40, 30, 20, 20, 30, 30, 20, 20, 20, 40, 30, 20, 20};
      this.midlet = midlet;

      this.renderer = new SoundManager(this);
      this.frameTicks = 0;

      this.matchState = new MatchState(this);
      this.textRenderer = new BitmapFont(this);
      this.loadText("1.txt");

      this.batter = new BallScene(this);
      this.ballState = new BallController(this);
      this.ball = new BallState(this);
      // The result is dropped; the call only advances random.
      this.nextRandom(10);
      this.ballState.setLevel(1);

      this.optionIndex = 0;
      this.matchState.currentRound = this.optionIndex;
      this.loadImages2();
      this.gameThread = new Thread(this);
      // The thread starts last, so run() only runs once the objects and images it uses above have
      // been created.
      this.gameThread.start();
   }

   /**
    * Expects matchState.playerNames, playerTeams and playerScores to hold at least 8 entries each.
    */
   public final void resetMatch() {
      // Stage 1 sets batWon and any other stage sets active. Neither flag is cleared here.
      if(this.matchState.stage == 1) {
         batWon = true;
      } else {
         active = true;
      }
      this.actionPending = false;
      this.ball.waitingReturn = false;
      this.ball.bowlerReady = false;
      this.midlet.stopSound();
      this.matchState.clearTimer = 0;
      this.ball.pauseTicks = 0;
      this.matchState.clearRound();
      if (!hasDrs && !matchState.isOverDone) {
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
         this.matchState.playerNames[i] = "";
         this.matchState.playerTeams[i] = "";
         this.matchState.playerScores[i] = 0;
      }

      this.matchState.statusLine = "";
      this.cursorX = 0;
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
      // Only a return to the menu or splash screen with menuIndex2 at 1 sets actionPending, which
      // lets run() leave its idle branch.
      if ((midlet.screenName == "menu" || midlet.screenName == "splash") && menuIndex2 == 1) {
         actionPending = true;
         alternate = false;
      }
   }

   private void loadSounds() {
      this.fontSet.loadImage("f7", 1);
      this.fontSet.loadImage("f7", 0);
      this.fontSet.loadImage("f7", 2);
      this.fontSet.loadImage("f7", 3);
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
               data[index + 18] = (byte)body[index];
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
   private void loadImages2() {
      try {
         this.loadSounds();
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
         if (this.fieldImage == null) {
            this.fieldImage = sprites[2];
         }
         if (this.ballImage3 == null) {
            this.ballImage3 = Image.createImage("/pitch.png");
         }
         if (this.arrowImage2 == null) {
            this.arrowImage2 = Image.createImage("/4.png");
         }
         if (this.backgroundImage == null) {
            this.backgroundImage = Image.createImage("/5.png");
         }
         if (this.cursorImage == null) {
            this.cursorImage = sprites[6];
         }
         if (this.flagStrip == null) {
            this.flagStrip = Image.createImage("/10.png");
         }
         if (this.arrowImage == null) {
            this.arrowImage = Image.createImage("/11.png");
         }
         if (this.ballImage4 == null) {
            this.ballImage4 = sprites[9];
         }
         loadSprites("mtr.mbi");
         if (this.ballImage2 == null) {
            this.ballImage2 = sprites[0];
         }
         if (this.batImage == null) {
            this.batImage = Image.createImage("/12.png");
         }
         if (this.bgImage == null) {
            this.bgImage = Image.createImage("/13.png");
         }
         loadSprites("ingame.mbi");
         if (this.imgBatsmanA == null) {
            this.imgBatsmanA = sprites[0];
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
         if (this.imgCounter == null) {
            this.imgCounter = Image.createImage("/24.png");
         }
         if (this.frameImage == null) {
            this.frameImage = Image.createImage("/c.png");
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
      short result;
      return result = (short)Math.abs((short)(this.random.nextInt() % bound));
   }

   /**
    * Runs until running2 is cleared. While actionPending is false it only repaints every 100 ms.
    * The game and menu logic run only after actionPending is set, for example by showNotify.
    */
   public final void run() {
      while(this.running2) {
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
            // sets fadeDone on the third pass. Only then does shotTimer start counting down.
            if (this.fadeActive) {
               if (!this.fadeDone) {
                  this.fadeTimer -= 44;
               }

               if (this.fadeTimer < 0) {
                  this.fadeTimer = 0;
                  this.fadeDone = true;
               }

               // Every branch subtracts 10, so shotTimer falls at the same rate whatever the
               // batting state or score.
               if (this.fadeDone) {
                  if (!this.matchState.batting) {
                     if (this.matchState.runs < this.matchState.wickets || this.matchState.ballIndex == 10) {
                        this.shotTimer -= 10;
                     } else {
                        if (this.matchState.runs > this.matchState.wickets) {
                           ;
                        }

                        this.shotTimer -= 10;
                     }
                  } else {
                     this.shotTimer -= 10;
                  }
               }

               // shotTimer goes back to panelWidth once it drops below -ballCounter.
               if (this.shotTimer + this.ballCounter < 0) {
                  this.shotTimer = this.panelWidth;
               }
            } else {
               this.fadeTimer = 0;
               this.fadeDone = false;
               this.shotTimer = this.panelWidth;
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
               if(this.ball.phase != 9) {
                  if(this.ball.phase != 10 && this.ball.phase != 12 && this.ball.phase != 11) {
                     this.ball.updateBall();
                  } else {
                     this.ball.finishDelivery();
                     this.stepAnimation();
                  }
                  this.batter.tick();
                  this.ballState.update();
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

               if (this.ball.overFlash) {
                  if (this.ball.overFlash) {
                     // animFrame is raised before use, so only swingSteps[1] to [27] are applied.
                     // These are 14 ones and 13 eights, 118 px in all, taking animX from 113 to -5
                     // before the reset at frame 28.
                     ++this.animFrame;
                     if (this.animFrame < 28) {
                        this.animX -= this.swingSteps[this.animFrame];
                     } else {
                        this.ball.overFlash = false;
                        this.animX = 113;
                        // This must match the constructor value: 160 - 77 - 16 - 12 = 55 with the
                        // default sizes.
                        this.animY = this.screenHeight - 77 - this.offsetY - 12;
                        this.animFrame = 0;
                     }

                     this.repaint();
                  }

                  // This extra 100 ms lengthens passes only while overFlash holds.
                  try {
                     Thread.sleep(100L);
                  } catch (Exception e) {
                     ;
                  }
               }
            }

            // confirmQuit acts as the slide direction of titleOffset. From -91 it rises by 28 to
            // 133, past panelWidth, then flips and drops to 105 in the same pass. It then falls to
            // -119 before it rises again.
            if (this.midlet.screenName == "menu" || this.midlet.screenName == "about" || this.midlet.screenName == "instruction" || this.midlet.screenName == "scores" || this.midlet.screenName == "stats") {
               try {
                  if (!this.confirmQuit && this.titleOffset < this.panelWidth) {
                     this.titleOffset += 28;
                     if (this.titleOffset > this.panelWidth) {
                        this.confirmQuit = true;
                     }
                  }

                  if (this.confirmQuit) {
                     this.titleOffset -= 28;
                     if (this.titleOffset < -91) {
                        this.confirmQuit = false;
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
}
