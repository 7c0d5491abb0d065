/*
 * Decides, per block or item name, whether a profile shows it. Explicit choices live in a
 * concurrent map; a name with no entry falls back to isBlockRenderedByDefault, which hides common
 * terrain, or hides everything when the render flag is off. containsBlock stores that fallback in
 * the map on first lookup, while shouldBlockBeRendered only reads the map.
 */
package net.belrivex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class Profile {
   private boolean render = true;
   private ConcurrentMap<String, Boolean> blocks = new ConcurrentHashMap<>();

   Profile() {
   }

   public final void setRender(boolean render) {
      this.render = render;
   }

   /**
    * Stores the computed default on first lookup, so a later setRender no longer changes the
    * answer for that name.
    */
   public final boolean containsBlock(String blockName) {
      Boolean show = this.blocks.get(blockName);
      if (show == null) {
         show = Boolean.valueOf(this.isBlockRenderedByDefault(blockName));
         this.blocks.put(blockName, show);
      }

      return show.booleanValue();
   }

   /**
    * An explicit entry overrides the default for that name, whether it is true or false.
    */
   public final void addBlock(String blockName, Boolean show) {
      this.blocks.put(blockName, show);
   }

   /**
    * Unlike containsBlock, this leaves the map unchanged, so a name without an entry follows the
    * current render flag.
    */
   public final boolean shouldBlockBeRendered(String blockName) {
      Boolean show = this.blocks.get(blockName);
      return show == null ? this.isBlockRenderedByDefault(blockName) : show.booleanValue();
   }

   // common terrain blocks are hidden by default, everything else is shown
   private boolean isBlockRenderedByDefault(String blockName) {
      // With render off, every name without an entry is hidden, so the profile shows only blocks
      // added as true.
      if (!this.render) {
         return false;
      } else if (!blockName.startsWith("block.minecraft.") && !blockName.startsWith("item.minecraft.")) {
         return true;
      } else {
         // An item is judged like the block of the same name: "item." becomes "block.", then
         // substring(16) drops the 16-character "block.minecraft." prefix before the exact-name
         // checks. The suffix checks test the full name.
         blockName = blockName.replaceFirst("^item\\.", "block.");
         // For example, "item.minecraft.oak_log" becomes "block.minecraft.oak_log" and is hidden
         // because it ends in "_log", while "block.minecraft.diamond_ore" passes every check and
         // is shown.
         return !blockName.substring(16).equals("cobblestone") && !blockName.substring(16).equals("stone")
                 && !blockName.substring(16).equals("granite") && !blockName.substring(16).equals("diorite")
                 && !blockName.substring(16).equals("andesite") && !blockName.substring(16).equals("dirt")
                 && !blockName.substring(16).equals("grass") && !blockName.substring(16).equals("sand")
                 && !blockName.substring(16).equals("sandstone") && !blockName.endsWith("_log")
                 && !blockName.endsWith("_leaves") && !blockName.endsWith("_sapling")
                 && !blockName.substring(16).equals("bedrock") && !blockName.substring(16).equals("gravel")
                 && !blockName.substring(16).equals("grass") && !blockName.substring(16).equals("grass_block")
                 && !blockName.substring(16).equals("seagrass") && !blockName.substring(16).equals("clay")
                 && !blockName.substring(16).equals("netherrack") && !blockName.substring(16).equals("soul_sand")
                 && !blockName.substring(16).equals("snow") && !blockName.substring(16).equals("vine")
                 && !blockName.substring(16).equals("ice") && !blockName.substring(16).equals("kelp");
      }
   }
}
