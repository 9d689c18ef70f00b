/*
 * Base class for screen controllers; constructing any subclass registers it as
 * GameCanvas.controller, so the newest controller is the one whose game the number-key sequences
 * change, and subclasses supply the lifecycle and key handlers.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameController {

	public static final int stateInit = 0;
	public static final int stateMenu = 1;
	public static final int stateGame = 2;
	public static final int stateOver = 3;
	public static Graphics graphics;
	public GameApp game;
	
	public GameController() {
		GameCanvas.controller = this;
	}
	
	public void forwardMessage(String _forwardTo, String _forwardMsg) {
		// Requires game to be set, which the base constructor does not do.
		game.forwardMessage(_forwardTo, _forwardMsg);
	}
	
	public abstract void onInit();
	public abstract void onMenu();
	public abstract void onGame();
	public abstract void onPause();
	public abstract void onResume();
	public abstract void onOver();
	public abstract void onExit();
	public abstract void handleKeyAction(int keyCode);
	public abstract void handleSoftKeyAction(int keyCode);
	
}
