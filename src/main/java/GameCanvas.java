/*
 * Canvas holding the game's shared static state: the midlet and GameApp references, the loaded
 * story and menu text, and the active GameController. The constructor only prepares three four-key
 * sequences. initCanvas must then be called to configure Renderer and fill storyLines and
 * menuString before other code reads them. Each key press is first matched against the sequences,
 * which change the stats and money of controller.game. It is then passed to gameApp.keyDown, and
 * releases go to gameApp.keyUp.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
  public static int debugCode = 88;
  public static final boolean flagSavings_OTA = true;

  public static final String leadingURL = "http://downloads.example/mini/d/data/game/48/";
  public static final String backupURL = "http://mirror.example/files/d/KTF/129/";
  public static final int GST_NONE = 0;
  public static final int GST_ONE = 1;
  public static final int GST_TWO = 2;
  public static final int GST_ZERO = 0;
  public static final int ks999 = 66889;
  public static final int PR_SPECIAL1 = 1;
  public static final int PR_SPECIAL2 = 2;
  public static final String RSN_DATA = "DAT";
  public static final int FileSize = 122000;
  public static final int SF_PROPERTIES = 1;
  public static final int SF_RESOURCES = 1;
  public static final String[] FN_DATAS = {"DATA1", "DATA2"};
  /**
   * Selects how getThreshold computes its result: false uses the fixed table, true multiplies
   * threshold by the level.
   */
  public static boolean enableResume = false;
  public static int threshold = 5000;
  public static int customFlag = 0;
  public static int mode_normal = 1;
  public static int mode_ok = 2;
  public static NurseTycoon2 midlet;
  public static GameApp gameApp;

  public static final int textSize = 44;

  public static String[] menuString;

  private Command[] commands = new Command[2];

  public static boolean specialKeyPressed = false;
  public static boolean specialKeyReleased = true;

  static String tempS = "";
  static String tempS2 = "";

  public static String loadStrings[] = null;

  /**
   * Replaced wholesale by initCanvas; PlayerStats reads entries from 291 upward, so those lines
   * exist only after initialisation.
   */
  public static String[] storyLines = new String[812];
  /**
   * Set by the GameController constructor, so it refers to the most recently constructed
   * controller; keyPressed dereferences its game without a null check.
   */
  public static GameController controller;

  public static byte[] kc1, kc2;
  public static int kc1Opt, kc2Opt;
  public static byte[] kc3;
  public static int kc3Opt;

  public GameCanvas() {
    if (debugCode == 1) {
      System.out.println("------------------------------ DM.DM()");
    }

    // key sequences "1338", "9998" and "1337"
    kc1 = new byte[4];
    kc1Opt = 0;
    kc1[0] = KEY_NUM1;
    kc1[1] = KEY_NUM3;
    kc1[2] = KEY_NUM3;
    kc1[3] = KEY_NUM8;
    kc2 = new byte[4];
    kc2Opt = 0;
    kc2[0] = KEY_NUM9;
    kc2[1] = KEY_NUM9;
    kc2[2] = KEY_NUM9;
    kc2[3] = KEY_NUM8;
    kc3 = new byte[4];
    kc3Opt = 0;
    kc3[0] = KEY_NUM1;
    kc3[1] = KEY_NUM3;
    kc3[2] = KEY_NUM3;
    kc3[3] = KEY_NUM7;

  }

  public void initCanvas(NurseTycoon2 _midlet, GameApp _gameApp, Graphics _g) {
    if (debugCode == 88) {
      System.out.println("-------------------- DM.DMInit()");
    }
    midlet = _midlet;
    gameApp = _gameApp;

    Renderer.setGraphics(_g);
    Renderer.init();
    Renderer.setFontSize(textSize);
    Renderer.setScreenSize(gameApp.getWidth(), gameApp.getHeight());

    storyLines = Renderer.loadTextLines("NurseText", 0, 813);
    menuString = Renderer.loadTextArray("dm_jp", 0, 8);
  }

  /**
   * Key codes from 0x13 upward count as special unless they are one of the excluded values: 0x14
   * gives true, while 0x23 and 0x2a (the MIDP pound and star codes) and every negative soft-key
   * code give false.
   */
  public static boolean isSpecialKey(int keyCode) {
    boolean special = false;
    if (keyCode >= 0x13 && keyCode != 0x18 && keyCode != 0x16 && keyCode != 0x13 && keyCode != 0x21 && keyCode != 0x2a && keyCode != 0x23 && keyCode != 0x24) {
      special = true;
    }
    return special;
  }

  /**
   * In table mode level must be 0 to 3, and level 2 gives 10000; in resume mode level 2 with the
   * default threshold also gives 10000.
   */
  public static int getThreshold(int level) {
    int a[] = {0, 5000, 10000, 10500};
    return !enableResume ? a[level] : threshold * level;
  }

  public void forwardMessage(String _forwardTo, String _forwardMsg) {
  }

  protected void keyPressed(int keyCode) {
    // Each of these number, star and pound keys zeroes stats[8], so controller and controller.game
    // must already be set.
    switch (keyCode) {
    case KEY_NUM1:
      controller.game.stats[8] = 0;
      break;
    case KEY_NUM3:
      controller.game.stats[8] = 0;
      break;
    case KEY_NUM7:
      controller.game.stats[8] = 0;
      break;
    case KEY_NUM9:
      controller.game.stats[8] = 0;
      break;
    case KEY_NUM0:
      controller.game.stats[8] = 0;
      break;
    case KEY_POUND:
      controller.game.stats[8] = 0;
      break;
    case KEY_STAR:
      controller.game.stats[8] = 0;
      break;

    default:
      break;
    }
    // A matching key advances the counter and the fourth match fires the effect; a mismatch resets
    // to 0 without retesting the key as a first key, so typing 1 1 3 3 7 never completes this
    // sequence.
    if (keyCode == kc3[kc3Opt]) {
      if (kc3Opt == 3) {
        kc3Opt = 0;
        controller.game.money += 10000;
      } else {
        kc3Opt += 1;
      }
    } else {
      kc3Opt = 0;
    }
    // Shares its first three keys with the sequence above, so typing 1 3 3 advances both; the last
    // key decides which one fires while the other resets.
    if (keyCode == kc1[kc1Opt]) {
      if (kc1Opt == 3) {
        kc1Opt = 0;
        // 0x32 is 50, added to each of stats[0] through stats[7].
        controller.game.stats[0] += 0x32;
        controller.game.stats[1] += 0x32;
        controller.game.stats[2] += 0x32;
        controller.game.stats[3] += 0x32;
        controller.game.stats[4] += 0x32;
        controller.game.stats[5] += 0x32;
        controller.game.stats[6] += 0x32;
        controller.game.stats[7] += 0x32;
      } else {
        kc1Opt += 1;
      }
    } else {
      kc1Opt = 0;
    }
    if (keyCode == kc2[kc2Opt]) {
      if (kc2Opt == 3) {
        kc2Opt = 0;
        controller.game.stats[0] = 999;
        controller.game.stats[1] = 999;
        controller.game.stats[2] = 999;
        controller.game.stats[3] = 999;
        controller.game.stats[4] = 999;
        controller.game.stats[5] = 999;
        controller.game.stats[6] = 999;
        controller.game.stats[7] = 999;
        controller.game.stats[8] = 0;
      } else {
        kc2Opt += 1;
      }
    } else {
      kc2Opt = 0;
    }
    // midlet and gameApp are set together in initCanvas, so a non-null midlet stands for a ready
    // gameApp.
    if (midlet != null) {
      System.out.println("keyCode===" + keyCode);
      gameApp.keyDown(keyCode);
    }
    specialKeyReleased = false;
  }

  protected void keyReleased(int keyCode) {
    if (midlet != null) {
      gameApp.keyUp(keyCode);
    }
    specialKeyReleased = true;
  }

  public void paint(Graphics g) {
  }

  public void setSize(int width, int height) {
  }

  public static void exitApp() {
    midlet.destroyApp(false);
  }

  /**
   * Expects a big-endian int count followed by, for each string, an int byte length and that many
   * bytes decoded with the platform default charset; any exception is swallowed, leaving
   * loadStrings partly filled or unchanged.
   */
  public void loadStrings(String aFileName) {
    try {
      InputStream is = aFileName.getClass().getResourceAsStream(aFileName);
      DataInputStream dis = new DataInputStream(is);
      int size = dis.readInt();
      loadStrings = new String[size];
      for (int i = 0; i < size; i++) {
        int l = dis.readInt();
        byte[] data = new byte[l];
        dis.readFully(data, 0, l);
        loadStrings[i] = new String(data);
      }
      is.close();
   
    } catch (Exception e) {
    }
  }
}
