/*
 * Checks the default Config's profile order and block choices, and how coordinate text is split
 * into lines of literal pieces and placeholders.
 */
package net.belrivex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ConfigTest {
   @Test
   public void defaultConfigListsXRayThenCaveFinder() {
      Config config = Config.defaultConfig();
      // Copying into a list checks that the names come back in insertion order, XRay before Cave
      // Finder.
      assertEquals(Arrays.asList("XRay", "Cave Finder"), new ArrayList<>(config.getAllProfileNames()));
      Profile caveFinder = config.getProfile("Cave Finder");
      // Cave Finder hides diamond ore and shows stone, the reverse of a new Profile's defaults.
      assertFalse(caveFinder.shouldBlockBeRendered("block.minecraft.diamond_ore"));
      assertTrue(caveFinder.shouldBlockBeRendered("block.minecraft.stone"));
   }

   @Test
   public void getParsedCoordinatesSplitsCodesAndPlaceholders() {
      Config config = Config.defaultConfig();
      String[][] lines = config.getParsedCoordinates();
      assertArrayEquals(new String[] {"§d", "{fps}"}, lines[0]);
      assertArrayEquals(new String[] {"§aXYZ: ", "{x}", " / ", "{y}", " / ", "{z}"}, lines[1]);

      // The doubled dollar sign comes back single, the placeholder is lowercased, the spaces after
      // it are dropped, and the CRLF and final newline give just two lines.
      config.setCoordinates("$$5 {A}  \r\nB\n");
      lines = config.getParsedCoordinates();
      assertEquals(2, lines.length);
      assertArrayEquals(new String[] {"$5 ", "{a}"}, lines[0]);
      assertArrayEquals(new String[] {"B"}, lines[1]);
   }
}
