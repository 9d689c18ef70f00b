/**
 * Shared screen state read by paint and key handling; 1 selects the exit screen.
 */
public class Config {
  public static int screenState;
}
