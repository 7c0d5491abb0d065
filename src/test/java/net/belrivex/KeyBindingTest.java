/*
 * Checks how KeyBinding finds the binding array in a game object by reflection and appends to it.
 */
package net.belrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class KeyBindingTest {
   /**
    * Two public binding arrays of different lengths let the test see which one is chosen.
    */
   public static class TwoArrays {
      public game.KeyBinding[] small = {new game.KeyBinding("key.small", 1, "key.categories.movement")};
      public game.KeyBinding[] large = {
         new game.KeyBinding("key.large1", 2, "key.categories.movement"),
         new game.KeyBinding("key.large2", 3, "key.categories.movement")
      };
   }

   @Test
   public void addKeyBindingGrowsTheLargerPublicArray() {
      TwoArrays target = new TwoArrays();
      new KeyBinding(target).addKeyBinding("XRay");
      // The one-element array is left alone and the two-element one gains the new binding at its
      // end.
      assertEquals(1, target.small.length);
      assertEquals(3, target.large.length);
      assertEquals("XRay", target.large[2].getName());
   }

   @Test
   public void anObjectWithoutAPublicArrayIsRefused() {
      // An object with no public binding array makes the constructor throw at once.
      RuntimeException e = assertThrows(RuntimeException.class, () -> new KeyBinding(new Object()));
      assertEquals("keybinding array field not found", e.getMessage());
   }
}
