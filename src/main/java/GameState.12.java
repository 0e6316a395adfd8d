import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws the pitch, the power and aim meters, the scoreboard and the soft-key boxes.
 * Anchor 20 in drawImage is TOP|LEFT and anchor 24 is TOP|RIGHT.
 */
public final class GameState extends FullCanvas implements Runnable {
    public cricket midlet;
    public boolean paused = false;
	
	public boolean debugMode = false;
    public int flashTimer = 50;
    public int screenHeight = 160;
    public int screenWidth = 128;
    public short offsetX = 0;
    public short offsetY = 16;
    public short panelWidth = 128;
    public int highlightColor2 = 14254349;
	
    public String currentText;
    
	public String footerText;
	
	public Image imgBatsmanA;
    public Image ballSprite;
    public Image batImage;
    public Image bgImage;
    public Image ballImage2;
    public Image backgroundImage;
    public Batter batter;
    public BallState ball;
    public MatchState matchState;
    public short playerAY;
    public short maxPlayers;
    public boolean dirty;
    public boolean exitRequested;
    public boolean fastMode;
    public boolean ballDelivered;
	public String[] ballLabels;
	public short homeTeam;
	public short awayTeam;

    public Image batsmanImage;
    public Image bIcon;
    public Image ballOverlayImage;
    public Image catchImage;
    public Image imgSelect;
    
    public ThemedImages fontSet;
    public BitmapFont textRenderer;
    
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

    private void drawPitch(Graphics graphics) {
        // This shift is undone by translate(5, 45) below. The ball icons after it are drawn in
        // unshifted coordinates.
        graphics.translate(-5, -45);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.drawImage(this.bgImage, 56 - this.offsetX, 91 - this.offsetY, 20);
        // The clip widens 6 px per power level and shows only the left part of the bat image.
        // Power 4 shows 24 px and power 0 shows nothing.
        graphics.setClip(89 - this.offsetX - 20, 171 - this.offsetY - 38, this.ball.powerLevel * 6, 44);
        graphics.drawImage(this.batImage, 89 - this.offsetX - 20, 171 - this.offsetY - 38, 20);
        graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        graphics.setColor(102, 255, 0);
        // The aim marker moves 4 px per aimOffset unit from x = 84.
        graphics.fillRoundRect(84 + this.ball.aimOffset * 4 - this.offsetX, 108 - this.offsetY, 4, 4, 0, 0);
        graphics.translate(5, 45);

        // One icon per ball bowled in the current over
        for(short index = 0; index < this.ball.ballsInOver; ++index) {
            // Icons stack upward 8 px apart, so the sixth ball sits 40 px above the first.
            graphics.drawImage(this.ballImage2, 54 - this.offsetX, 88 - index * 8 - this.offsetY, 20);
        }
     }

    private void drawScoreboard(Graphics graphics) {
      // Small panel in the top-right corner, drawn once when requested
      if(debugMode){
        // This shift puts the panel's right edge at panelWidth. The opposite translate at the end
        // of the block must stay paired with it.
        graphics.translate(this.panelWidth - this.imgBatsmanA.getWidth(), -1);
          graphics.setClip(0, 0, 27, 24);
          graphics.drawImage(this.imgBatsmanA, 0, 1, 20);
          graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          // This is the same power meter scaled to 2 px per level.
          graphics.setClip(7, 15, this.ball.powerLevel * 2, 6);
          graphics.drawImage(this.imgBatsmanA, 7, -9, 20);
          graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          graphics.setColor(102, 255, 0);
          graphics.fillRect(12 + this.ball.aimOffset * 2, 6, 2, 2);
          for(short index = 0; index < this.ball.ballsInOver; ++index) {
             graphics.setClip(2, 18 - index * 3, 2, 2);
             graphics.drawImage(this.ballSprite, 2, 18 - index * 3, 20);
             graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
          }

          graphics.translate(-this.panelWidth + this.imgBatsmanA.getWidth(), 1);
        
        // Clearing the flag limits the panel to the frame in which it was requested.
        debugMode = false;
      }
      graphics.setClip(0, 0,  screenWidth, screenHeight);
      graphics.drawImage(this.backgroundImage, (offsetY == 24 ? 0:0),(offsetY == 24 ? 0 : 0) , 20);
        graphics.setColor(51,153,0);
        graphics.fillRect(8, playerAY/2 + 2, 1, 1);
        graphics.setColor(13506340);
        graphics.fillRect(12, maxPlayers/2+ 3, 1, 1);
        graphics.setColor(7567225);
        graphics.fillRect(0, this.screenHeight - 18, this.screenWidth, 18);
        graphics.setColor(16777215);
        graphics.fillRect(1, this.screenHeight - 8, this.screenWidth - 2, 7);
        graphics.fillRect(20, this.screenHeight - 17, this.screenWidth - 21, 7);
        graphics.setColor(highlightColor2);
        graphics.fillRect(1, this.screenHeight - 17, 18, 7);
        graphics.fillRect(77, this.screenHeight - 17, 30, 7);
        
      textRenderer.drawText(graphics, fontSet.frameImages[1], "OVERS",79,this.screenHeight -17, 20 , 8);
        textRenderer.drawText(graphics, fontSet.frameImages[0],this.matchState.runs + "/" + this.matchState.wickets,  30, this.screenHeight - 17, 20,  8);
        // A finished over shows as the next whole over, so overs 3 with 6 balls reads "4.0" rather
        // than "3.6".
        if (this.ball.ballsInOver == 6) {
            // With the right anchor, the figure ends 3 px from the right edge.
            textRenderer.drawText(graphics, fontSet.frameImages[0],(this.ball.overs + 1) + ".0",  screenWidth-3, this.screenHeight - 17, 24,  8);
        } else {
            textRenderer.drawText(graphics, fontSet.frameImages[0],this.ball.overs + "." + this.ball.ballsInOver,  screenWidth-3, this.screenHeight - 17, 24,  8);
        }
        
        // The first innings shows footerText and the home label. Every other innings value shows
        // currentText and the away label. ballLabels needs entries at both team indexes.
        if (this.matchState.innings == 1) {
            // Appending "" turns a null text into the string "null" instead of passing null.
            this.drawUpperText(graphics, this.footerText + "", this.screenHeight - this.offsetY - 8);
            textRenderer.drawText(graphics, fontSet.frameImages[1], "" + this.ballLabels[this.homeTeam],2,this.screenHeight - 17, 20,  8);
        } else {
            this.drawUpperText(graphics, this.currentText + "", this.screenHeight - this.offsetY - 8);
            textRenderer.drawText(graphics, fontSet.frameImages[1], "" + this.ballLabels[this.awayTeam],2,this.screenHeight - 17, 20,  8);
        }

        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);

        // Soft-key boxes with small down arrows in both bottom corners
        graphics.setColor(255, 255, 255);
        graphics.fillRect(1, this.screenHeight - 8, 10, 7);
        graphics.fillRect(this.screenWidth - 11, this.screenHeight - 8, 10, 7);
        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        graphics.setColor(0);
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
	      if(this.matchState.innings == 2) {
	    	        // Each field is read from stageImages straight after its own load. The next
	    	        // load for the same team reads back the same slot.
	    	        this.fontSet.loadImage("bt", this.awayTeam);
	    	        this.batsmanImage = this.fontSet.stageImages[this.awayTeam];
	    	        this.fontSet.loadImage("r", this.awayTeam);
	    	        this.imgSelect = this.fontSet.stageImages[this.awayTeam];
	    	        this.fontSet.loadImage("b", this.homeTeam);
	    	        this.bIcon = this.fontSet.stageImages[this.homeTeam];
	    	        this.fontSet.loadImage("f", this.homeTeam);
	    	        this.ballOverlayImage = this.fontSet.stageImages[this.homeTeam];
	    	        this.fontSet.loadImage("k", this.homeTeam);
	    	        this.catchImage = this.fontSet.stageImages[this.homeTeam];
	    	        return;
	      }
	      this.fontSet.loadImage("bt", this.homeTeam);
	      this.batsmanImage = this.fontSet.stageImages[this.homeTeam];
	      this.fontSet.loadImage("r", this.homeTeam);
	      this.imgSelect = this.fontSet.stageImages[this.homeTeam];
	      this.fontSet.loadImage("b", this.awayTeam);
	      this.bIcon = this.fontSet.stageImages[this.awayTeam];
	      this.fontSet.loadImage("f", this.awayTeam);
	      this.ballOverlayImage = this.fontSet.stageImages[this.awayTeam];
	      this.fontSet.loadImage("k", this.awayTeam);
	      this.catchImage = this.fontSet.stageImages[this.awayTeam];
	   }
    
   }
