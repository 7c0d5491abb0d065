// Stands in for the game's key binding class: not the game, only what the mod looks for in it.
package game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding {
   // Declared as List and Map, the types the mod matches when it looks for them.
   private static final List<KeyBinding> ALL = new ArrayList<>();
   private static final Map<String, KeyBinding> BY_NAME = new HashMap<>();
   private static final Map<String, Integer> CATEGORY_ORDER = new HashMap<>();
   private final String name;
   private final String category;
   private int keyCode;
   private int pressCount;

   static {
      CATEGORY_ORDER.put("key.categories.movement", 1);
      CATEGORY_ORDER.put("key.categories.inventory", 2);
   }

   public KeyBinding(String name, int keyCode, String category) {
      this.name = name;
      this.keyCode = keyCode;
      this.category = category;
      ALL.add(this);
      BY_NAME.put(name, this);
   }

   /**
    * Counts a press on each binding with this key code.
    */
   public static void press(int keyCode) {
      for (KeyBinding binding : ALL) {
         if (binding.keyCode == keyCode) {
            ++binding.pressCount;
         }
      }
   }

   /**
    * Takes one press back and says whether there was one.
    */
   public boolean isPressed() {
      if (this.pressCount == 0) {
         return false;
      }
      --this.pressCount;
      return true;
   }

   public static Integer getCategoryOrder(String category) {
      return CATEGORY_ORDER.get(category);
   }

   public String getName() {
      return this.name;
   }

   public String getCategory() {
      return this.category;
   }

   public int getKeyCode() {
      return this.keyCode;
   }
}
