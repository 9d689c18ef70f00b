/*
 * Starts the MIDlet and checks the loaded text tables, the intro's run to the title screen,
 * reloading of the character images, and exitApp.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
  @Test
  public void introRunsToHandOffAndRestsOnTitleWithTextTablesLoaded() throws Exception {
    GameApp app = Host.start();
    // storyLines has 813 entries, and menuString has 8.
    assertEquals(813, GameCanvas.storyLines.length);
    assertEquals("name key 0", GameCanvas.storyLines[291]);
    assertEquals("name code 11", GameCanvas.storyLines[312]);
    assertEquals("", GameCanvas.storyLines[812]);
    assertEquals(8, GameCanvas.menuString.length);
    assertEquals("menu 7", GameCanvas.menuString[7]);

    Host.waitForHandOff(app.intro);
    // After the hand-off the intro is no longer animating, its frame is back at 0 and its
    // animation frames are freed.
    assertFalse(app.intro.animating);
    assertEquals(0, app.intro.frame);
    assertNull(app.intro.animFrames);
    assertEquals(0, GameApp.optionFlag);
    // The title screen paints from the art that is left, and stays there.
    app.paint(Image.createImage(176, 220).getGraphics());
    // Three run-loop ticks of 100 ms pass, and the frame does not move while animating is false.
    Thread.sleep(300);
    assertEquals(0, app.intro.frame);
    assertTrue(Host.running());
  }

  @Test
  public void characterImagesLoadAgainAfterUnloading() {
    GameApp app = Host.start();
    app.intro.unloadCharacterImages();
    app.intro.loadCharacterImages();
    // Painting after the reload checks that the title screen draws again.
    app.paint(Image.createImage(176, 220).getGraphics());
  }

  @Test
  public void exitAppEndsTheMidlet() {
    Host.start();
    GameCanvas.exitApp();
    assertFalse(Host.running());
  }
}
