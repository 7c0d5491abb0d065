package net.belrivex;

/**
 * The mod's view of the game's key binding.
 */
public interface GameKeyBinding {
   /**
    * In XRay.tick each true answer counts as one toggle.
    */
   boolean isPressed();
}
