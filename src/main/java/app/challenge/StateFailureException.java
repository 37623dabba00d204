/*
 * IllegalStateException subtype built from a message alone, with no cause.
 */
package app.challenge;

public final class StateFailureException extends IllegalStateException {
    public StateFailureException(String str) {
        super(str);
    }
}
