/*
 * Holds an error's code, message and details in final fields, so EventSinkBuffer can queue an
 * error and later replay it as an error call.
 */
package galvivan;

public final class ErrorEvent {

    public final Object details;

    public final String message;

    public final String code;

    public ErrorEvent(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
