// Stands in for the game: the example does the game's part of loading the mod and no more.
package game;

import net.belrivex.XRay;

public class Main {
   public static void main(String[] args) {
      Options options = new Options();
      XRay.init(options);
      System.out.println("Controls:");
      for (KeyBinding binding : options.keyBindings) {
         System.out.println("  " + binding.getName() + "  " + binding.getCategory() + " (order "
               + KeyBinding.getCategoryOrder(binding.getCategory()) + ")  key " + binding.getKeyCode());
      }
      for (String arg : args) {
         KeyBinding.press(Integer.parseInt(arg));
         XRay.tick();
         System.out.println("key " + arg + ": renderXRay=" + XRay.renderXRay + " profile="
               + XRay.getActiveProfile() + " fullbright=" + XRay.fullbright);
      }
   }
}
