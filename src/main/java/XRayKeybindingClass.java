import game.KeyBinding;
import net.belrivex.GameKeyBinding;

/**
 * The mod's key binding: a game key binding, so that it can stand in the game's array, that
 * net.belrivex.KeyBinding loads by this name.
 */
public class XRayKeybindingClass extends KeyBinding implements GameKeyBinding {
   /**
    * Arguments pass unchanged to the game's constructor; nothing else is set here.
    */
   public XRayKeybindingClass(String name, int keyCode, String category) {
      super(name, keyCode, category);
   }
}
