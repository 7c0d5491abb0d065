/*
 * Finds the game's keybinding array on a target object by reflection, then grows or shrinks that
 * array as mod keybindings are added or removed by name. The constructor picks the array field,
 * takes its element type as the keybinding class, and scans that class for the key-code field and
 * for static collections; it also adds an "XRay" entry to one of those maps. Three local
 * collections track each added binding and are updated together by addKeyBinding and
 * removeKeyBinding. Bindings are built from a class loaded by name, which must produce
 * GameKeyBinding instances.
 */
package net.belrivex;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class KeyBinding {
   /**
    * This list and the two maps below are kept in step: each binding added by addKeyBinding
    * appears once in all three, and removeKeyBinding clears it from all three.
    */
   private final List<GameKeyBinding> keyBindings = new ArrayList<>();
   private final Map<String, GameKeyBinding> keyBindingsByName = new HashMap<>();
   private final Map<GameKeyBinding, String> namesByKeyBinding = new HashMap<>();
   private final Class<?> keyBindingClass;
   private final Object target;
   private Field keyBindingArrayField;
   private Field keyCodeField;
   private List<?> gameKeyBindingList;
   private Map<?, ?> gameKeyBindingMap;
   /**
    * Default key codes for the built-in names; any other name gets -1 through getOrDefault.
    */
   private final ImmutableMap<String, Integer> defaultKeyCodes = ImmutableMap.of("XRay", 88, "Cave Finder", 67, "Fullbright", 76, "XRay GUI", 74);

   public KeyBinding(Object target) {
      this.target = target;
      // getFields returns only public fields, including inherited ones, so only those are
      // searched.
      Field[] fields = target.getClass().getFields();

      try {
         // the largest public array field is taken to be the keybinding array
         int length = fields.length;

         for (int i = 0; i < length; ++i) {
            Field field = fields[i];
            if (field.getType().isArray()) {
               if (this.keyBindingArrayField == null) {
                  this.keyBindingArrayField = field;
               } else {
                  // The array with the most elements wins: with array fields of lengths 3 and 40,
                  // the 40-element one is kept. Each compared value is cast to Object[], so a
                  // primitive or null array throws and surfaces as the wrapped exception below.
                  int largestLength = ((Object[])this.keyBindingArrayField.get(target)).length;
                  if (((Object[])field.get(target)).length > largestLength) {
                     this.keyBindingArrayField = field;
                  }
               }
            }
         }
      } catch (Exception e) {
         throw new RuntimeException("exception locating keybinding array", e);
      }

      if (this.keyBindingArrayField == null) {
         throw new RuntimeException("keybinding array field not found");
      } else {
         // The chosen array's element type is taken as the game's keybinding class for all later
         // scans.
         this.keyBindingClass = this.keyBindingArrayField.getType().getComponentType();

         try {
            Field[] declaredFields = this.keyBindingClass.getDeclaredFields();
            int length = declaredFields.length;

            for (int i = 0; i < length; ++i) {
               Field declaredField = declaredFields[i];
               if (Modifier.isStatic(declaredField.getModifiers())) {
                  // A static List is kept only when the class of its first element is the
                  // keybinding class or a supertype of it.
                  if (declaredField.getType().equals(List.class)) {
                     declaredField.setAccessible(true);
                     List list = (List)declaredField.get(null);
                     if (list.get(0).getClass().isAssignableFrom(this.keyBindingClass)) {
                        this.gameKeyBindingList = list;
                     }
                  } else if (declaredField.getType().equals(Map.class)) {
                     declaredField.setAccessible(true);
                     Map titles = (Map)declaredField.get(null);
                     // A static map holding "key.categories.movement" is treated as the category
                     // map; one holding "key.forward" is kept as the map that removeKeyBinding
                     // cleans by name.
                     if (titles.containsKey("key.categories.movement")) {
                        // register the XRay category
                        if (!titles.containsKey("XRay")) {
                           // The entry is added only once, so building another KeyBinding leaves
                           // an existing value alone.
                           titles.put("XRay", 99);
                        }
                     } else if (titles.containsKey("key.forward")) {
                        this.gameKeyBindingMap = titles;
                     }
                  }
               } else if (this.keyCodeField == null && !Modifier.isFinal(declaredField.getModifiers()) && declaredField.getType().equals(Integer.TYPE)) {
                  this.keyCodeField = declaredField;
                  this.keyCodeField.setAccessible(true);
               }
            }

         } catch (Exception e) {
            throw new RuntimeException("exception locating keybinding fields", e);
         }
      }
   }

   public final Collection<GameKeyBinding> getKeyBindings() {
      return this.keyBindings;
   }

   /**
    * Returns 0 when reading the field fails with either caught exception.
    */
   public final int getKeyCode(GameKeyBinding binding) {
      int i = 0;

      try {
         i = ((Integer)this.keyCodeField.get(binding)).intValue();
      } catch (IllegalArgumentException e) {
      } catch (IllegalAccessException e) {
      }

      return i;
   }

   public final String getName(GameKeyBinding keyBinding) {
      return this.namesByKeyBinding.get(keyBinding);
   }

   public final void addKeyBindings(Collection<String> names) {
      Iterator<String> iterator = names.iterator();

      while (iterator.hasNext()) {
         String name = iterator.next();
         this.addKeyBinding(name);
      }

   }

   /**
    * Does nothing if the name is already registered. The new binding is appended to a copy of the
    * game's array one longer, and that copy replaces the field value; the local collections are
    * updated only after the array write succeeds, so a failure leaves them unchanged.
    */
   public final void addKeyBinding(String name) {
      if (!this.keyBindingsByName.containsKey(name)) {
         try {
            int keyCode = this.defaultKeyCodes.getOrDefault(name, -1);
            // The class is loaded by this name and must offer a (String, int, String) constructor;
            // it receives the name, the default key code and the category "XRay".
            Class<?> modKeyBindingClass = Class.forName("XRayKeybindingClass");
            GameKeyBinding binding = (GameKeyBinding)modKeyBindingClass.getConstructor(String.class, Integer.TYPE, String.class).newInstance(name, keyCode, "XRay");
            Object[] oldArray = (Object[])this.keyBindingArrayField.get(this.target);
            Object[] newArray = Arrays.copyOf(oldArray, oldArray.length + 1);
            newArray[oldArray.length] = binding;
            this.keyBindingArrayField.setAccessible(true);
            // strip the final modifier so the array field can be replaced
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            // Field.modifiers is reachable this way only on JDKs before 12; later ones throw
            // NoSuchFieldException, which is wrapped below.
            modifiersField.setInt(this.keyBindingArrayField, this.keyBindingArrayField.getModifiers() & ~Modifier.FINAL);
            this.keyBindingArrayField.set(this.target, newArray);
            this.keyBindings.add(binding);
            this.keyBindingsByName.put(name, binding);
            this.namesByKeyBinding.put(binding, name);
         } catch (Exception e) {
            throw new RuntimeException("exception adding keybinding", e);
         }
      }
   }

   /**
    * Unknown names are ignored. If the binding is the active profile while XRay rendering is on,
    * or is "Fullbright" while fullbright is on, that feature is disabled before the binding is
    * removed.
    */
   public final void removeKeyBinding(String name) {
      GameKeyBinding keyBinding = this.keyBindingsByName.get(name);
      if (keyBinding != null) {
         if (XRay.renderXRay && name.equals(XRay.getActiveProfile()) || XRay.fullbright && name.equals("Fullbright")) {
            XRay.disable(name);
         }

         try {
            this.keyBindings.remove(keyBinding);
            this.keyBindingsByName.remove(name);
            this.namesByKeyBinding.remove(keyBinding);
            // The binding is cut from the game's array by copying the elements before and after
            // its index into a new array of the same element type, one element shorter. For index
            // 2 of 5, elements 0–1 and 3–4 are copied. If the binding is not in the array, the
            // field is left as is.
            Object[] oldArray = (Object[])this.keyBindingArrayField.get(this.target);
            int index = Arrays.asList(oldArray).indexOf(keyBinding);
            if (index != -1) {
               Object[] newArray = (Object[])Array.newInstance(oldArray.getClass().getComponentType(), oldArray.length - 1);
               System.arraycopy(oldArray, 0, newArray, 0, index);
               // Skips the second copy when the binding was the last element.
               if (index < oldArray.length - 1) {
                  System.arraycopy(oldArray, index + 1, newArray, index, oldArray.length - index - 1);
               }

               this.keyBindingArrayField.set(this.target, newArray);
            }

            // The static list and map found by the constructor are cleaned too, but only when they
            // were found; the map entry is removed by the binding's name.
            if (this.gameKeyBindingList != null) {
               this.gameKeyBindingList.remove(keyBinding);
            }

            if (this.gameKeyBindingMap != null) {
               this.gameKeyBindingMap.remove(name);
            }
         } catch (Exception ex) {
            throw new RuntimeException("exception removing keybinding", ex);
         }
      }

   }
}
