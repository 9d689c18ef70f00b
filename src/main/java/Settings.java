/**
 * Static holders for the last key code pressed and the option switch.
 */
public class Settings {
  public static int selectedKey;
  public static boolean optionEnabled;
}
