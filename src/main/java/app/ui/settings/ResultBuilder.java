/*
 * Builds an AccountInfo from the stored session and time, or returns null when no session is set.
 */
package app.ui.settings;

import session.UserSession;

public final class ResultBuilder {
    public UserSession source;
    public long timeMillis;

    public final AccountInfo build() {
        UserSession currentSource = source;
        if (currentSource != null) {
            return new AccountInfo(currentSource, timeMillis);
        }
        return null;
    }

}
