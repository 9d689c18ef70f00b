/*
 * Unit tests of GameCanvas helpers: the string-table loader, run inside a started MIDlet, the
 * threshold lookup with its resume switch, and the special-key check.
 */
import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameCanvasTest {
  @Test
  public void loadStringsReadsItsTableFormat() throws Exception {
    File dir = new File(GameCanvasTest.class.getResource("/").toURI());
    DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, "table")));
    // The table is a string count followed by each string as an int length and its bytes: here 2
    // strings, "abc" and the empty one.
    out.writeInt(2);
    out.writeInt(3);
    out.write("abc".getBytes());
    out.writeInt(0);
    out.close();
    // Only MicroEmulator's own class loader lets "".getClass().getResourceAsStream find the file.
    Headless.main(new String[] {"--appclasspath", dir.getPath(), "NurseTycoon2"});
    // GameCanvas is loaded through the running MIDlet's class loader, because a class from another
    // loader has its own statics and would not see gameApp or the loaded strings.
    Class canvas = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass("GameCanvas");
    Object app = canvas.getField("gameApp").get(null);
    canvas.getMethod("loadStrings", new Class[] {String.class}).invoke(app, new Object[] {"/table"});
    assertArrayEquals(new String[] {"abc", ""}, (String[]) canvas.getField("loadStrings").get(null));
  }

  @Test
  public void thresholdIsTheTableUnlessResumeIsEnabled() {
    assertEquals(10000, GameCanvas.getThreshold(2));
    assertEquals(10500, GameCanvas.getThreshold(3));
    // The finally resets enableResume so later tests see the default table.
    GameCanvas.enableResume = true;
    try {
      assertEquals(15000, GameCanvas.getThreshold(3));
    } finally {
      GameCanvas.enableResume = false;
    }
  }

  @Test
  public void specialKeysAreCodesFrom0x13BarTheListedOnes() {
    // Codes above 0x13 count, except '#' and '*'; 0x13 itself, lower codes and the negative
    // soft-key code do not.
    assertTrue(GameCanvas.isSpecialKey('1'));
    assertTrue(GameCanvas.isSpecialKey(0x14));
    assertFalse(GameCanvas.isSpecialKey(0x12));
    assertFalse(GameCanvas.isSpecialKey(0x13));
    assertFalse(GameCanvas.isSpecialKey('#'));
    assertFalse(GameCanvas.isSpecialKey('*'));
    assertFalse(GameCanvas.isSpecialKey(-6));
  }
}
