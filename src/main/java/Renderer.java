import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class Renderer {
  static Graphics graphics;
  static int fontSize;
  static int screenWidth;
  static int screenHeight;

  public static void setGraphics(Graphics g) {
    graphics = g;
  }

  public static void init() {
  }

  public static void setFontSize(int size) {
    fontSize = size;
  }

  public static void setScreenSize(int width, int height) {
    screenWidth = width;
    screenHeight = height;
  }

  /**
   * Reads the resource "/" + name as UTF-8 text, one entry a line, and returns count entries from
   * line start. Entries past the end of the file, or after an error, stay null.
   */
  public static String[] loadTextLines(String name, int start, int count) {
    String[] lines = new String[count];
    try {
      InputStream is = Renderer.class.getResourceAsStream("/" + name);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int n;
      while ((n = is.read(buffer)) > 0) {
        bos.write(buffer, 0, n);
      }
      is.close();
      String text = new String(bos.toByteArray(), "UTF-8");
      int pos = 0;
      for (int i = 0; i < start + count && pos <= text.length(); i++) {
        int end = text.indexOf('\n', pos);
        if (end < 0) {
          end = text.length();
        }
        if (i >= start) {
          lines[i - start] = text.substring(pos, end);
        }
        pos = end + 1;
      }
    } catch (Exception e) {
    }
    return lines;
  }

  public static String[] loadTextArray(String name, int start, int count) {
    return loadTextLines(name, start, count);
  }
}
