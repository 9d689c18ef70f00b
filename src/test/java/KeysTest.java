/*
 * Drives a started MIDlet with key presses and checks the screen state, the painted pixels and
 * whether the MIDlet still runs. The soft keys are -6 (left) and -7 (right), and press sends each
 * character of a string as its key code. showsExitText paints into an off-screen 240x320 image and
 * reports whether any pixel is not black.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;
import org.microemu.log.LoggingEvent;

public class KeysTest {
  static final int LEFT = -6;
  static final int RIGHT = -7;

  static void press(GameApp app, String keys) {
    for (int i = 0; i < keys.length(); i++) {
      app.keyPressed(keys.charAt(i));
    }
  }

  /** The intro, title and exit view paint black with the blank art; the exit screen has its text. */
  static boolean showsExitText(GameApp app) {
    Image image = Image.createImage(240, 320);
    app.paint(image.getGraphics());
    int[] pixels = new int[240 * 320];
    image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
    for (int i = 0; i < pixels.length; i++) {
      // The mask drops alpha, so only the colour is compared with black.
      if ((pixels[i] & 0xffffff) != 0) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void rightSoftKeyOpensTheExitScreenAndLeftCancelsIt() {
    GameApp app = Host.start();
    assertFalse(showsExitText(app));
    // Right during the intro sets screen 1, the exit confirm.
    app.keyPressed(RIGHT);
    assertEquals(1, Config.screenState);
    assertTrue(showsExitText(app));

    // Left on the exit screen sets state 99, frees the exit button art and keeps the MIDlet
    // running.
    app.keyPressed(LEFT);
    assertEquals(99, Config.screenState);
    assertNull(IntroScreen.exitButtonImages);
    assertFalse(showsExitText(app));
    assertTrue(Host.running());

    // Right again goes through setScreen(1), which reloads the exit art.
    app.keyPressed(RIGHT);
    assertNotNull(IntroScreen.exitButtonImages);
    assertTrue(showsExitText(app));
  }

  @Test
  public void exitViewEndsTheMidletOnEitherSoftKey() throws InterruptedException {
    GameApp app = Host.start();
    app.keyPressed(RIGHT);
    // A second right moves on to the exit view, which paints black; a third right ends the MIDlet.
    app.keyPressed(RIGHT);
    assertFalse(showsExitText(app));
    app.keyPressed(RIGHT);
    assertFalse(Host.running());

    final StringBuffer log = new StringBuffer();
    // The appender collects emulator log messages so the platform request made on this path can be
    // found.
    Logger.addAppender(new LoggerAppender() {
      public void append(LoggingEvent event) {
        log.append(event.getMessage());
      }
    });
    app = Host.start();
    app.keyPressed(RIGHT);
    app.keyPressed(RIGHT);
    // Left in the exit view also ends the MIDlet, and makes a platform request that the emulator
    // logs.
    app.keyPressed(LEFT);
    assertFalse(Host.running());
    // MicroEmulator handles platformRequest on another thread, so its log line can come later.
    for (int i = 0; i < 100 && log.toString().indexOf("http://publisher.example") < 0; i++) {
      Thread.sleep(50);
    }
    assertTrue(log.toString().indexOf("http://publisher.example") >= 0);
  }

  @Test
  public void leftSoftKeyDuringTheIntroTurnsTheOptionOn() throws Exception {
    GameApp app = Host.start();
    app.keyPressed(LEFT);
    // Both option flags are checked only after the intro has handed off.
    Host.waitForHandOff(app.intro);
    assertTrue(Settings.optionEnabled);
    assertEquals(1, GameApp.optionFlag);
  }

  @Test
  public void keySequencesChangeStatsAndMoneyThenEveryKeyReachesTheController() {
    GameApp app = Host.start();
    // "1337" sets money to 10000, and "1338" sets stats[0] and stats[7] to 50.
    press(app, "1337");
    assertEquals(10000, app.money);
    press(app, "1338");
    assertEquals(50, app.stats[0]);
    assertEquals(50, app.stats[7]);
    // A wrong key starts the sequence over without counting as its first key.
    press(app, "11338");
    assertEquals(50, app.stats[0]);
    // "999" followed by "8" sets stats[0] and stats[7] to 999 and clears stats[8], leaving money
    // at 10000.
    press(app, "999");
    app.stats[8] = 5;
    press(app, "8");
    assertEquals(999, app.stats[0]);
    assertEquals(999, app.stats[7]);
    assertEquals(0, app.stats[8]);
    assertEquals(10000, app.money);

    String clearing = "13790#*";
    // Each of these keys clears stats[8] and is recorded as the selected key.
    for (int i = 0; i < clearing.length(); i++) {
      app.stats[8] = 5;
      app.keyPressed(clearing.charAt(i));
      assertEquals(0, app.stats[8]);
      assertEquals(clearing.charAt(i), Settings.selectedKey);
    }
    app.stats[8] = 5;
    // '5' is not one of them, so stats[8] stays at 5.
    app.keyPressed('5');
    assertEquals(5, app.stats[8]);
  }
}
