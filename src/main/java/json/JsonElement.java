package json;

/**
 * Base of the JSON tree; each subclass decides how deep its copy goes.
 */
public abstract class JsonElement {
    /**
     * Returns a copy that shares no nested object or array with this element.
     */
    public abstract JsonElement deepCopy();
}
