import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameApp extends GameCanvas implements Runnable {
  public static int optionFlag;
  public int[] stats = new int[9];
  public int money;
  public Image titleImage;
  IntroScreen intro;

  public void start(NurseTycoon2 _midlet) {
    // Only in full-screen mode do the soft keys reach the canvas.
    setFullScreenMode(true);
    intro = new IntroScreen(this);
    titleImage = intro.loadImage("title");
    intro.loadCharacterImages();
    intro.loadIntroImages();
    // Nothing draws through Renderer's Graphics, and the canvas has none before its first paint.
    initCanvas(_midlet, this, null);
    new Thread(this).start();
  }

  public void run() {
    while (true) {
      // paintIntro advances the frame from 40 on, and sets animating false there.
      if (intro.animating && intro.frame < 40) {
        intro.frame++;
      }
      repaint();
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
      }
    }
  }

  public void paint(Graphics g) {
    if (Config.screenState == 1) {
      intro.paintExitConfirm(g);
    } else {
      intro.paintIntro(g);
    }
  }

  public void keyDown(int keyCode) {
    Settings.selectedKey = keyCode;
    if (Config.screenState == 1) {
      controller.handleKeyAction(keyCode);
    } else {
      controller.handleSoftKeyAction(keyCode);
    }
  }

  // GameController has no callback for a key release.
  public void keyUp(int keyCode) {
  }

  public void setState(int state) {
    switch (state) {
    case GameController.stateInit:
      controller.onInit();
      break;
    case GameController.stateMenu:
      controller.onMenu();
      break;
    case GameController.stateGame:
      controller.onGame();
      break;
    case GameController.stateOver:
      controller.onOver();
      break;
    }
  }

  /**
   * Screen 1 is the exit screen, whose art the controller loads on onExit.
   */
  public void setScreen(int screen) {
    Config.screenState = screen;
    if (screen == 1) {
      controller.onExit();
    }
  }

  public void applySelection() {
    Settings.optionEnabled = true;
  }

  public void enableOption() {
    optionFlag = 1;
  }
}
