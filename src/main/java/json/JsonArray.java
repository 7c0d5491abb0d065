/*
 * An ordered, growable list of JSON elements whose equality and hash go by its elements in order,
 * and whose deep copy copies each element.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement {
    private final List<JsonElement> elements = new ArrayList<>();

    public void add(JsonElement element) {
        this.elements.add(element);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonArray && ((JsonArray)o).elements.equals(this.elements);
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public JsonElement deepCopy() {
        JsonArray result = new JsonArray();
        Iterator<JsonElement> iterator = this.elements.iterator();

        // Each element copies itself, so nested arrays are rebuilt at every level rather than
        // shared with the copy.
        while(iterator.hasNext()) {
            result.add(iterator.next().deepCopy());
        }

        return result;
    }
}
