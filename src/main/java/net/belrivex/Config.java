/*
 * Holds the mod's settings: named profiles, a localization map, toggles for xray, coordinates and
 * alternative fly, and a template for the coordinates overlay. Profiles are added and removed
 * together with their keybindings through XRay.keyBinding, so each stored profile name has a
 * matching binding. The coordinates template is parsed lazily by getParsedCoordinates and cached
 * in a transient field, which setCoordinates clears.
 */
package net.belrivex;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Config {
   private Map<String, Profile> profiles = new LinkedHashMap<>();
   private ConcurrentMap<String, String> localization = new ConcurrentHashMap<>();
   private String coordinates = "$d{FPS}\n$aXYZ: {X} / {Y} / {Z}\n$c{Fly}";
   private boolean xrayEnabled = true;
   private boolean coordsEnabled = true;
   private boolean useAlternativeFly = false;
   /**
    * Cache for getParsedCoordinates, and null whenever it must be rebuilt; being transient, it is
    * left out of serialization.
    */
   private transient String[][] parsedLines;

   Config() {
   }

   public final Profile getProfile(String name) {
      return this.profiles.get(name);
   }

   public final Collection<String> getAllProfileNames() {
      return Collections.unmodifiableSet(this.profiles.keySet());
   }

   public final Map<String, String> getLocalization() {
      return this.localization;
   }

   /**
    * Returns false and changes nothing when the name already exists. Otherwise the keybinding is
    * registered before the profile is stored, so if addKeyBinding throws, the profile is not
    * added.
    */
   public final boolean addNewProfile(String name, boolean render) {
      if (this.profiles.containsKey(name)) {
         return false;
      } else {
         Profile profile = new Profile();
         profile.setRender(render);
         XRay.keyBinding.addKeyBinding(name);
         this.profiles.put(name, profile);
         return true;
      }
   }

   /**
    * The keybinding goes first, which may disable the profile if it is active; removing an unknown
    * name leaves the map unchanged.
    */
   public final void removeProfile(String name) {
      XRay.keyBinding.removeKeyBinding(name);
      this.profiles.remove(name);
   }

   /**
    * Builds the starting profiles: "XRay" with default rendering, and "Cave Finder", whose render
    * flag is off so it hides every block except the five added as true. No keybindings are
    * registered here.
    */
   public static Config defaultConfig() {
      Config defaultConfig = new Config();
      defaultConfig.profiles.put("XRay", new Profile());
      Profile caveProfile = new Profile();
      caveProfile.setRender(false);
      caveProfile.addBlock("block.minecraft.stone", Boolean.valueOf(true));
      caveProfile.addBlock("block.minecraft.lava", Boolean.valueOf(true));
      caveProfile.addBlock("block.minecraft.netherrack", Boolean.valueOf(true));
      caveProfile.addBlock("block.minecraft.torch", Boolean.valueOf(true));
      caveProfile.addBlock("block.minecraft.chest", Boolean.valueOf(true));
      defaultConfig.profiles.put("Cave Finder", caveProfile);
      return defaultConfig;
   }

   public final String getCoordinates() {
      return this.coordinates;
   }

   public final void setCoordinates(String coordinates) {
      this.coordinates = coordinates;
      this.parsedLines = null;
   }

   public final String[][] getParsedCoordinates() {
      if (this.parsedLines == null) {
         // The pattern accepts both \n and \r\n line ends.
         String[] lines = this.coordinates.split("\\r?\\n");
         this.parsedLines = new String[lines.length][];

         // Trailing whitespace is trimmed before the split, and the split cuts before each "{" and
         // after each "}". For "$aXYZ: {X}" the line becomes "§aXYZ: {X}" and splits into "§aXYZ:
         // " and "{X}".
         for (int i = 0; i < lines.length; ++i) {
            // "$x" becomes a formatting code, "$$" a literal dollar; then split around {placeholders}
            this.parsedLines[i] = lines[i].replaceAll("(?<!\\$)\\$([0-9a-fklmnor])", "§$1")
                    .replace("$$", "$").replaceAll("\\s+$", "").split("((?<=\\})|(?=\\{))");

            // Only parts that are whole placeholders are lowercased, so "{FPS}" becomes "{fps}"
            // while the surrounding text keeps its case.
            for (int j = 0; j < this.parsedLines[i].length; ++j) {
               if (this.parsedLines[i][j].startsWith("{") && this.parsedLines[i][j].endsWith("}")) {
                  this.parsedLines[i][j] = this.parsedLines[i][j].toLowerCase();
               }
            }
         }
      }

      return this.parsedLines;
   }

   public final void setXrayEnabled(boolean xrayEnabled) {
      this.xrayEnabled = xrayEnabled;
   }

   public final boolean isXrayEnabled() {
      return this.xrayEnabled;
   }

   public final void setCoordsEnabled(boolean coordsEnabled) {
      this.coordsEnabled = coordsEnabled;
   }

   public final boolean isCoordsEnabled() {
      return this.coordsEnabled;
   }

   public final void setUseAlternativeFly(boolean useAlternativeFly) {
      this.useAlternativeFly = useAlternativeFly;
   }

   public final boolean isUseAlternativeFly() {
      return this.useAlternativeFly;
   }
}
