/*
 * MIDlet entry point: the first startApp builds the game canvas, starts it and shows it, each
 * later startApp resumes the controller, and pauseApp pauses it.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class NurseTycoon2 extends MIDlet {
  GameApp gameApp;

  protected void startApp() {
    if (gameApp == null) {
      gameApp = new GameApp();
      gameApp.start(this);
      Display.getDisplay(this).setCurrent(gameApp);
    } else {
      GameCanvas.controller.onResume();
    }
  }

  protected void pauseApp() {
    GameCanvas.controller.onPause();
  }

  protected void destroyApp(boolean unconditional) {
    notifyDestroyed();
  }
}
