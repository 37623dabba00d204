/*
 * Click handler that puts the captured text on the clipboard and then runs the captured callback.
 * The callback fires only after setText has returned, so it runs once the clipboard already holds
 * the text.
 */
package app.ui.settings;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CopyToClipboardAction implements Function0 {
    /**
     * Chooses the branch in invoke; 0 and every other value run the same copy-then-notify steps.
     */
    public final int kind;
    public final ClipboardManager $clipboard;
    public final String $text;
    public final Function0 $onCopied;

    public CopyToClipboardAction(ClipboardManager clipboardManager, String text, Function0 onCopied, int kind) {
        this.kind = kind;
        this.$clipboard = clipboardManager;
        this.$text = text;
        this.$onCopied = onCopied;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboardManager = this.$clipboard;
                // Empty span and paragraph style lists make the copied clip plain, unstyled text.
                AnnotatedString annotatedString = new AnnotatedString(this.$text, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                clipboardManager.setText(annotatedString);
                this.$onCopied.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ClipboardManager clipboardManager = this.$clipboard;
                AnnotatedString annotatedString = new AnnotatedString(this.$text, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                clipboardManager.setText(annotatedString);
                this.$onCopied.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
