package app.lazy

/**
 * Exception for required fields that are missing.
 */
public class MissingFieldsException : kotlinx.serialization.SerializationException {
    /**
     * The names of the missing fields.
     */
    public val missingFields: ArrayList<String>

    /**
     * When a cause is given, it must itself be a MissingFieldsException.
     */
    public constructor(
        missingFields: ArrayList<String>,
        message: String,
        cause: MissingFieldsException?
    ) : super(message, cause) {
        this.missingFields = missingFields
    }
}
