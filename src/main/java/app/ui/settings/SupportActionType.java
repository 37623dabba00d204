/*
 * Six constants, LOGIN first and CONSENT last by ordinal.
 */
package app.ui.settings;

public enum SupportActionType {
    LOGIN,
    LOAD,
    SEND,
    SENT_REFRESH,
    DELETE,
    CONSENT
}
