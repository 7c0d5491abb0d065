/*
 * Wraps one scalar value and compares, hashes and prints by that value.
 */
package json;

public final class JsonPrimitive extends JsonElement {
    private final Object value;

    /**
     * Takes a String, Number, Boolean or Character.
     */
    public JsonPrimitive(Object value) {
        this.value = value;
    }

    public String getAsString() {
        return this.value.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof JsonPrimitive && ((JsonPrimitive)o).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public JsonElement deepCopy() {
        // The value field is final and never reassigned, so the same instance serves as its own
        // copy.
        return this;
    }
}
