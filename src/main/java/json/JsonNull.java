/*
 * One shared instance stands for JSON null, so its copy is itself.
 */
package json;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }

    @Override
    public JsonElement deepCopy() {
        return INSTANCE;
    }
}
