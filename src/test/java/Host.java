import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in-process as MicroEmulator does, with the game's static state of a new run. */
public class Host {
  static GameApp start() {
    Config.screenState = 0;
    Settings.selectedKey = 0;
    Settings.optionEnabled = false;
    GameApp.optionFlag = 0;
    Headless.main(new String[] {"--appclassloader", "system", "NurseTycoon2"});
    return GameCanvas.gameApp;
  }

  static boolean running() {
    return MIDletBridge.getCurrentMIDlet() instanceof NurseTycoon2;
  }

  static void waitForHandOff(IntroScreen intro) throws InterruptedException {
    for (int i = 0; i < 300 && (intro.animating || intro.frame != 0); i++) {
      Thread.sleep(50);
    }
  }
}
