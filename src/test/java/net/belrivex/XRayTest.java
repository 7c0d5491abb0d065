/*
 * Drives XRay against stub game options: init appends one binding per profile plus Fullbright to
 * the game's array, adding or removing a profile changes the game's bindings, and a simulated key
 * press followed by a tick toggles profiles and fullbright.
 */
package net.belrivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.Options;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

public class XRayTest {
   private Options options;

   @Before
   public void start() {
      this.options = new Options();
      XRay.init(this.options);
      // XRay keeps its state in static fields, so each test runs init on fresh options and resets
      // both flags.
      XRay.renderXRay = false;
      XRay.fullbright = false;
   }

   @Test
   public void initRegistersTheModsKeysInTheGamesArray() {
      String[] names = {"XRay", "Cave Finder", "Fullbright"};
      int[] keyCodes = {88, 67, 76};
      // The three game bindings come first, then the mod's three in order under the XRay category.
      assertEquals(6, this.options.keyBindings.length);

      for (int i = 0; i < names.length; ++i) {
         game.KeyBinding binding = this.options.keyBindings[3 + i];
         assertEquals(names[i], binding.getName());
         assertEquals(keyCodes[i], XRay.keyBinding.getKeyCode((GameKeyBinding)binding));
         assertEquals("XRay", binding.getCategory());
      }

      assertEquals(Integer.valueOf(99), game.KeyBinding.getCategoryOrder("XRay"));
   }

   @Test
   public void addNewProfileAndRemoveProfileChangeTheGamesBindings() throws Exception {
      // A new profile's binding goes at the array's end with key code -1; adding the same name
      // again returns false and adds nothing.
      assertTrue(XRay.config.addNewProfile("Ores", true));
      game.KeyBinding added = this.options.keyBindings[6];
      assertEquals("Ores", added.getName());
      assertEquals(-1, XRay.keyBinding.getKeyCode((GameKeyBinding)added));
      assertFalse(XRay.config.addNewProfile("Ores", false));
      assertEquals(7, this.options.keyBindings.length);

      // Removal must also clear the binding from the game's static ALL list and BY_NAME map, read
      // here by reflection.
      XRay.config.removeProfile("Ores");
      assertFalse(Arrays.asList(this.options.keyBindings).contains(added));
      assertEquals(6, this.options.keyBindings.length);
      assertFalse(((List<?>)gameStatic("ALL")).contains(added));
      assertFalse(((Map<?, ?>)gameStatic("BY_NAME")).containsKey("Ores"));
   }

   @Test
   public void keyPressesToggleProfilesAndFullbright() {
      press(88);
      assertTrue(XRay.renderXRay);
      assertEquals("XRay", XRay.getActiveProfile());
      // Another profile's key switches to it with rendering still on; the active profile's key
      // again turns rendering off.
      press(67);
      assertTrue(XRay.renderXRay);
      assertEquals("Cave Finder", XRay.getActiveProfile());
      press(67);
      assertFalse(XRay.renderXRay);
      press(76);
      assertTrue(XRay.fullbright);
   }

   @Test
   public void removingTheActiveProfileTurnsXRayOff() {
      press(88);
      XRay.config.removeProfile("XRay");
      assertFalse(XRay.renderXRay);
   }

   private static void press(int keyCode) {
      // A press is only counted here; tick reads it through isPressed, which uses it up.
      game.KeyBinding.press(keyCode);
      XRay.tick();
   }

   private static Object gameStatic(String name) throws Exception {
      Field field = game.KeyBinding.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(null);
   }
}
