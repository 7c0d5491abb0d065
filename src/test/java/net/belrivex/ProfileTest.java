/*
 * Checks a Profile's rendering rule: a default set of hidden common blocks, per-block overrides,
 * and a render switch that hides every block when off.
 */
package net.belrivex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProfileTest {
   @Test
   public void defaultsHideCommonTerrainAndWithRenderOffEveryBlock() {
      Profile profile = new Profile();
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.stone"));
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.dirt"));
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.oak_log"));
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.cobblestone"));
      // The item key for cobblestone is hidden like the block, while stone under another namespace
      // is shown.
      assertFalse(profile.shouldBlockBeRendered("item.minecraft.cobblestone"));
      assertTrue(profile.shouldBlockBeRendered("block.minecraft.diamond_ore"));
      assertTrue(profile.shouldBlockBeRendered("block.othermod.stone"));

      // With render off, even blocks shown by default are hidden.
      profile.setRender(false);
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.diamond_ore"));
      assertFalse(profile.shouldBlockBeRendered("block.othermod.stone"));
   }

   @Test
   public void addBlockOverridesAndContainsBlockStoresTheDefault() {
      Profile profile = new Profile();
      // Explicit entries override the defaults both ways: stone shown, diamond ore hidden.
      profile.addBlock("block.minecraft.stone", Boolean.TRUE);
      profile.addBlock("block.minecraft.diamond_ore", Boolean.FALSE);
      assertTrue(profile.shouldBlockBeRendered("block.minecraft.stone"));
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.diamond_ore"));

      // containsBlock is true for gold ore, which was never added, and stays true with render off,
      // unlike shouldBlockBeRendered.
      assertTrue(profile.containsBlock("block.minecraft.gold_ore"));
      assertTrue(profile.shouldBlockBeRendered("block.minecraft.iron_ore"));
      profile.setRender(false);
      assertTrue(profile.containsBlock("block.minecraft.gold_ore"));
      assertFalse(profile.shouldBlockBeRendered("block.minecraft.iron_ore"));
   }
}
