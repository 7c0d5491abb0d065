package net.belrivex;

import java.util.Iterator;

public final class XRay {
   public static Config config;
   public static KeyBinding keyBinding;
   public static boolean renderXRay = false;
   public static boolean fullbright = false;
   private static String activeProfile;

   private XRay() {
   }

   /**
    * The game calls this once at start, with its options object that holds the key binding array.
    */
   public static void init(Object gameSettings) {
      config = Config.defaultConfig();
      // Throws if the settings object has no public key binding array, so init needs the game's
      // options.
      keyBinding = new KeyBinding(gameSettings);
      // Profile keys go in before Fullbright, in the order the config lists profiles.
      keyBinding.addKeyBindings(config.getAllProfileNames());
      keyBinding.addKeyBinding("Fullbright");
   }

   /**
    * The game calls this once a tick. Each pressed key flips fullbright, turns off the active
    * profile, or makes its profile the active one and turns XRay rendering on.
    */
   public static void tick() {
      Iterator<GameKeyBinding> iterator = keyBinding.getKeyBindings().iterator();

      while (iterator.hasNext()) {
         GameKeyBinding binding = iterator.next();
         if (binding.isPressed()) {
            String name = keyBinding.getName(binding);
            if (name.equals("Fullbright")) {
               fullbright = !fullbright;
            } else if (renderXRay && name.equals(activeProfile)) {
               // Pressing the active profile's key again turns rendering off but keeps it as the
               // active profile.
               disable(name);
            } else {
               activeProfile = name;
               renderXRay = true;
            }
         }
      }
   }

   public static String getActiveProfile() {
      return activeProfile;
   }

   /**
    * Any name but Fullbright turns rendering off, whichever profile is active.
    */
   public static void disable(String name) {
      if (name.equals("Fullbright")) {
         fullbright = false;
      } else {
         renderXRay = false;
      }
   }
}
