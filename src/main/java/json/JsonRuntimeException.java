/*
 * Unchecked exception for JSON errors, with constructors for a message, a cause, or both, each
 * passed straight to RuntimeException.
 */
package json;

public class JsonRuntimeException extends RuntimeException {
    static final long serialVersionUID = -4086729973971783390L;

    public JsonRuntimeException(String message) {
        super(message);
    }

    public JsonRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonRuntimeException(Throwable cause) {
        super(cause);
    }
}
