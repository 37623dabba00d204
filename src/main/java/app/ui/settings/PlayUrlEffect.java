/*
 * Runs as a coroutine body once per effect launch. create copies the captured URL state, base URL
 * and player into a fresh instance bound to the new continuation, and invoke builds and runs that
 * instance at once. The body has no suspension point, so it completes in a single pass.
 */
package app.ui.settings;

import android.support.v4.media.session.UrlLanguageHelper;

import androidx.compose.runtime.State;

import app.i18n.LanguageManager;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Prepares the current URL in the player when it fits the effective language.
public final class PlayUrlEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State urlState;
    public final String baseUrl;
    public final AudioPlayerViewModel player;

    public PlayUrlEffect(State state, String str, AudioPlayerViewModel audioPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.urlState = state;
        this.baseUrl = str;
        this.player = audioPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlayUrlEffect(this.urlState, this.baseUrl, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayUrlEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.urlState.getValue();
        // A null URL leaves the player untouched. The state is read only once, so later changes
        // need a new launch.
        if (str != null) {
            LanguageManager languageManager = LanguageManager.INSTANCE;
            String language = languageManager.getEffectiveLanguage();
            // The short language is derived from the same effective language and handed to the
            // match together with the full one.
            String shortLang = UrlLanguageHelper.shortLang(languageManager.getEffectiveLanguage());
            if (UrlLanguageHelper.isUrlForLanguage(str, this.baseUrl, language, shortLang)) {
                this.player.prepareUrl(str);
            }
        }
        return Unit.INSTANCE;
    }
}
