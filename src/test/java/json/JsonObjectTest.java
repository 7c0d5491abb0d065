/*
 * Checks two behaviors of JsonObject: a null member is kept as the shared JSON null, and a deep
 * copy is equal to its original yet shares nothing with it.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonObjectTest {
    @Test
    public void nullIsStoredAsJsonNullAndRemoveTakesItBack() {
        JsonObject object = new JsonObject();
        // Adding a Java null still creates the key, which then holds JsonNull.INSTANCE, while a
        // key never added reads as null.
        object.add("a", null);
        assertTrue(object.has("a"));
        assertSame(JsonNull.INSTANCE, object.get("a"));
        assertNull(object.get("b"));
        assertSame(JsonNull.INSTANCE, object.remove("a"));
        assertFalse(object.has("a"));
    }

    @Test
    public void deepCopySharesNoNestedObjectOrArray() {
        JsonObject original = sample();
        JsonObject copy = original.deepCopy();
        assertEquals(sample(), original);
        assertEquals(original, copy);

        // Changing the copy's nested object and array must leave the original equal to a fresh
        // sample, which fails if either one was shared.
        copy.getAsJsonObject("nested").addProperty("n", 2);
        copy.getAsJsonArray("list").add(new JsonPrimitive("y"));
        assertEquals(sample(), original);
    }

    private static JsonObject sample() {
        JsonObject nested = new JsonObject();
        nested.addProperty("n", 1);
        JsonArray list = new JsonArray();
        list.add(new JsonPrimitive("x"));
        JsonObject object = new JsonObject();
        object.addProperty("s", "text");
        object.addProperty("c", 'c');
        object.addProperty("b", true);
        object.add("nested", nested);
        object.add("list", list);
        return object;
    }
}
