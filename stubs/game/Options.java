// Stands in for the game's options: not the game, only the key binding array the mod looks for.
package game;

public class Options {
   public final KeyBinding[] keyBindings = {
      new KeyBinding("key.forward", 87, "key.categories.movement"),
      new KeyBinding("key.jump", 32, "key.categories.movement"),
      new KeyBinding("key.inventory", 69, "key.categories.inventory")
   };
}
