/*
 * Holds a JSON object as a map from member name to JsonElement, kept in a LinkedTreeMap that every
 * accessor reads or writes directly. All writes go through add, which swaps a null value for
 * JsonNull.INSTANCE, so the addProperty overloads only wrap non-null values in a JsonPrimitive.
 * Reads return the stored element, or cast it to the wanted type. Equality and hash code come from
 * the member map alone.
 */
package json;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
    private final LinkedTreeMap<String, JsonElement> members;

    public JsonObject() {
        this.members = new LinkedTreeMap<>();
    }

    /**
     * Copies every value through deepCopy, so nested objects and arrays are not shared with the
     * copy; keys are reused as they are.
     */
    @Override
    public JsonObject deepCopy() {
        JsonObject result = new JsonObject();
        Iterator<Map.Entry<String, JsonElement>> iterator = this.members.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            result.add(entry.getKey(), entry.getValue().deepCopy());
        }

        return result;
    }

    /**
     * Adding an existing name replaces its value, as put on the map does; a null value is stored
     * as JsonNull.INSTANCE, so a member added here is never stored as null.
     */
    public void add(String property, JsonElement value) {
        if (value == null) {
            value = JsonNull.INSTANCE;
        }

        this.members.put(property, value);
    }

    /**
     * Returns the removed element, or null if the name was absent.
     */
    public JsonElement remove(String property) {
        return this.members.remove(property);
    }

    public void addProperty(String property, String value) {
        this.add(property, this.wrap(value));
    }

    public void addProperty(String property, Number value) {
        this.add(property, this.wrap(value));
    }

    public void addProperty(String property, Boolean value) {
        this.add(property, this.wrap(value));
    }

    public void addProperty(String property, Character value) {
        this.add(property, this.wrap(value));
    }

    /**
     * Shared by every addProperty overload: for example, addProperty("a", (String) null) stores
     * JsonNull.INSTANCE, not a primitive holding null.
     */
    private JsonElement wrap(Object o) {
        return o == null ? JsonNull.INSTANCE : new JsonPrimitive(o);
    }

    /**
     * Both views are the members map's own entrySet and keySet, handed out directly rather than
     * copied here.
     */
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return this.members.entrySet();
    }

    public Set<String> keySet() {
        return this.members.keySet();
    }

    public int size() {
        return this.members.size();
    }

    public boolean has(String memberName) {
        return this.members.containsKey(memberName);
    }

    public JsonElement get(String memberName) {
        return this.members.get(memberName);
    }

    /**
     * Each casting getter returns null for an absent name, because casting null succeeds, and
     * throws ClassCastException when the member has another type.
     */
    public JsonPrimitive getAsPrimitive(String memberName) {
        return (JsonPrimitive)this.members.get(memberName);
    }

    public JsonArray getAsJsonArray(String memberName) {
        return (JsonArray)this.members.get(memberName);
    }

    public JsonObject getAsJsonObject(String memberName) {
        return (JsonObject)this.members.get(memberName);
    }

    /**
     * Two objects are equal when their member maps are equal, whatever the instances; hashCode
     * uses the same map, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonObject && ((JsonObject)o).members.equals(this.members);
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }
}
