/*
 * Draws a timed intro animation and an exit confirmation screen for a fixed 240 by 320 layout.
 * paintIntro reads and advances frame on each call: before frame 40 it only draws the title and
 * two characters, then it plays three image phases, and finally it releases its images and moves
 * the game to stateInit. loadIntroImages and loadCharacterImages must run before painting. The
 * exit flow starts at onExit, which loads the images that paintExitConfirm draws according to
 * exitState, and handleKeyAction advances that state.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IntroScreen extends GameController {
  Renderer menuHelper;

  int screenWidth = 240;
    int screenHeight = 320;
  public int frame = 0;
  boolean canExit = true;

  boolean animating = true;

  int pendingState;

  int centerX = 120;

  int centerY = 160;

  Image backgroundImage;

  Image[] animFrames;

  Image[] walkFrames;

  Image characterImages[] = new Image[2];

  int walkIndexA = 0;

  /**
   * Starting the three walkers on frames 0, 1 and 2 keeps them out of step.
   */
  int walkIndexB = 1;

  int walkIndexC = 2;

  String urls[] = {"\u0237\ufffd\ufffd\ufffd\u02f3\ufffd",
      "http://go.i139.cn/gcomm1/portal/spchannel.do?url=http://gamepie.i139.cn/wap/s.do?j=3channel"
  };

  static final int CONFIRM_STATE = 0;

  static final int EXIT_STATE = 1;

  int exitState;

  Image exitTextImage;

  /**
   * Static, so every instance shares one set and unloadExitImages clears it for all of them.
   */
  static Image[] exitButtonImages;

  int idleCount = 0;

  int loadedState;

  public IntroScreen(GameApp game) {
    this.game = game;
  }

  /**
   * Brings the intro back to its title screen.
   */
  public void onInit() {
    frame = 0;
  }

  public void onMenu() {
  }

  public void onGame() {
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onOver() {
  }

  public void onExit() {
    loadExitImages();
  }

  public void paintIntro(Graphics g) {
    
    // frame is only incremented in the branch below, so values under 40 must be raised through the
    // public field by other code.
    if (frame < 40) {
      paintBackground(g);
      drawCharacters(g);
    } else {
      animating = false;

      frame++;
      g.drawImage(backgroundImage, centerX, centerY, Graphics.VCENTER
          | Graphics.HCENTER);

      // After the increment the first visible value is 41, so this phase spans frames 41 to 54.
      if (frame < 55) {
    	  // Runs once, on frame 45, and only when Settings.selectedKey holds -6.
    	  if(frame == 45 && Settings.selectedKey == -6)
    	  {
    		  game.applySelection();
    	  }
        // Outer images are offset by their own width so the three sit side by side around the
        // centre.
        g.drawImage(animFrames[0], centerX - animFrames[0].getWidth() - 2
            , centerY + 12, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(animFrames[1], centerX + 2, centerY + 12,
            Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(animFrames[2], centerX + animFrames[2].getWidth() + 6, 
            centerY + 12, Graphics.VCENTER | Graphics.HCENTER);

      } else if (frame < 75) {

        g.drawImage(walkFrames[walkIndexA], centerX - walkFrames[0].getWidth()
            - 2, centerY + 12, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(walkFrames[walkIndexB], centerX + 2, centerY + 12,
            Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(walkFrames[walkIndexC], centerX + walkFrames[0].getWidth()
            + 6, centerY + 12, Graphics.VCENTER | Graphics.HCENTER);
        // Rotating each index modulo 3 cycles the walkers, for example (0,1,2) to (1,2,0) to
        // (2,0,1).
        walkIndexA = (walkIndexA + 1) % 3;
        walkIndexB = (walkIndexB + 1) % 3;
        walkIndexC = (walkIndexC + 1) % 3;
      } else if (frame < 95) {
        g.drawImage(animFrames[3], centerX - animFrames[3].getWidth() - 20
            + 16, centerY + 12, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(animFrames[0], centerX + 2, centerY + 12,
            Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(animFrames[4], centerX + animFrames[4].getWidth() + 7,
            centerY + 12, Graphics.VCENTER | Graphics.HCENTER);

      } else {
        // Reached from frame 95 on; the option flag is published before the images are dropped and
        // the state changes.
        if (Settings.optionEnabled) {
          GameApp.optionFlag = 1;
          game.enableOption();
        } else {
          GameApp.optionFlag = 0;
        }
        unloadIntroImages();
        game.setState(stateInit);
      }

    }
  }

  public void drawCharacters(Graphics g) {
    // Each character is centred by subtracting half its width (>> 1); the tops land at y 265 and
    // 220 on the 320-pixel screen.
    g.drawImage(characterImages[0], this.centerX
        - (characterImages[0].getWidth() >> 1),
        this.screenHeight - 55, Graphics.TOP | Graphics.LEFT);
    g.drawImage(characterImages[1], this.centerX
        - (characterImages[1].getWidth() >> 1),
        this.screenHeight - 100, Graphics.TOP | Graphics.LEFT);
  }

  public void loadCharacterImages() {

    try {
      // Loads only when slot 0 is empty, so repeated calls cost nothing until
      // unloadCharacterImages replaces the array.
      if (characterImages[0] == null) {
        for (int i = 0; i < 2; i++)
          characterImages[i] = loadImage("s" + i);
      }

    } catch (Exception e) {
    }
  }

  public void unloadCharacterImages() {
    characterImages = new Image[2];
  }

  public Image loadImage(String filename) {
    try {
      // A failure prints the name and returns null, so callers may hold null images.
      return Image.createImage("/image/logo/" + filename + ".png");
    } catch (Exception ex) {
      System.out.println("load_Image:" + filename + " don't exist!");
    }
    return null;
  }

  public void paintExitConfirm(Graphics g) {
    g.setColor(0x000000);
    g.fillRect(0, 0, screenWidth, screenHeight);
    // The confirm state shows a text string with buttons 0 and 1, and the exit state shows the
    // exit image with buttons 3 and 2; loadExitImages must run first.
    switch (exitState) {
      case CONFIRM_STATE:
        g.setColor(0xffffff);
        g.drawString("\u786e\u8ba4\u9000\u51fa", screenWidth / 2,
            screenHeight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(exitButtonImages[0], 0, screenHeight, Graphics.BOTTOM
            | Graphics.LEFT);
        g.drawImage(exitButtonImages[1], screenWidth, screenHeight,
            Graphics.BOTTOM | Graphics.RIGHT);
        break;
      case EXIT_STATE:
        g.drawImage(exitTextImage, screenWidth / 2, screenHeight / 2,
            Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(exitButtonImages[3], 0, screenHeight, Graphics.BOTTOM
            | Graphics.LEFT);
        g.drawImage(exitButtonImages[2], screenWidth, screenHeight,
            Graphics.BOTTOM | Graphics.RIGHT);
        break;
    }
  }

  void paintExitScreen(Graphics g) {
    g.setColor(0x000000);
    g.fillRect(0, 0, screenWidth, screenHeight);
    g.drawImage(exitTextImage, screenWidth / 2, screenHeight / 2,
        Graphics.VCENTER | Graphics.HCENTER);
    g.drawImage(exitButtonImages[1], 0, screenHeight, Graphics.BOTTOM
        | Graphics.LEFT);
    g.drawImage(exitButtonImages[0], screenWidth, screenHeight,
        Graphics.BOTTOM | Graphics.RIGHT);
  }

  public void handleSoftKeyAction(int keyCode) {
    switch (keyCode) {
      case -6:
        canExit = false;
        break;

      case -7:
        game.setScreen(1);
        break;
      default:
        break;
    }
  }

	public void handleKeyAction(int keyCode) {
		switch (keyCode) {
		case -7:
			// The first -7 moves from confirm to exit state; a second -7 ends the midlet at once.
			switch (exitState) {

			case CONFIRM_STATE:
				exitState = EXIT_STATE;
				break;
			case EXIT_STATE:
				game.midlet.notifyDestroyed();

			}
			break;
			
		case -6:
			switch (exitState) {
			case CONFIRM_STATE:
				Config.screenState = 99;
				// After this, paintExitConfirm must not run again until loadExitImages is called.
				unloadExitImages();
				break;

			case EXIT_STATE:

				System.out.println("22222222222222222222");
				// exitGame proceeds only while canExit is false, so it is cleared first.
				canExit = false;
				exitGame();

				break;
			}
			break;

		}
	}

  public void loadExitImages() {
    if (exitTextImage == null)
      exitTextImage = loadImage("exit");

    if (exitButtonImages == null) {
      exitButtonImages = new Image[4];
      for (int i = 0; i < 4; i++) {
        exitButtonImages[i] = loadImage("0" + i);
      }
    }
  }

  public void unloadExitImages() {
    exitTextImage = null;
    exitButtonImages = null;
  }

  public void loadIntroImages() {

    try {
      backgroundImage = loadImage("bg");
      animFrames = new Image[5];

      for (int i = 0; i < animFrames.length; i++) {
        animFrames[i] = loadImage("" + i);
      }

      walkFrames = new Image[3];
      for (int i = 0; i < walkFrames.length; i++) {
        // i + 5 is added before the string is joined, so the files are named 5, 6 and 7.
        walkFrames[i] = loadImage(i + 5 + "");
      }
    } catch (Exception e) {
    }
    loadedState = 0;
  }

  public void unloadIntroImages() {
    backgroundImage = null;
    animFrames = null;
    walkFrames = null;
  }

  public void paintBackground(Graphics g) {
    g.setColor(0x000000);
    g.fillRect(0, 0, screenWidth, screenHeight);
    // The title is drawn at x 123 and y 40, one eighth of the screen height.
    g.drawImage(game.titleImage, screenWidth / 2 + 3, screenHeight / 8,
        Graphics.TOP | Graphics.HCENTER);
  }

  public void exitGame() {
	    if(!canExit)
	    {
	    try {
	    
	    game.midlet.platformRequest("http://publisher.example");
	} catch (Exception e) {
	}
	canExit=true;
	game.midlet.destroyApp(true);
	        game.midlet.notifyDestroyed();
	    }
}
  }
