/*
 * Error variant of KnowledgeHubState that carries a message, with equality written by hand: two
 * instances are equal exactly when their messages match, and hashCode follows the message.
 */
package app.ui.knowledge

class ErrorState2(val message: String) : KnowledgeHubState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState2)
            return false
        if (this.message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.message.hashCode()
    }

    override fun toString(): String {
        // The text reads "Error(...)" rather than the class name ErrorState2.
        return "Error(message=" + this.message + ")"
    }
}
