package app.ui.settings;

/**
 * The companion object of {@link ContentIllustration}; the enum's callers use its constants
 * directly, so it holds nothing of its own.
 */
public final class ContentIllustrationCompanion {
}
