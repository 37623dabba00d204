/*
 * Loads a newly resolved audio URL into the player, but only when the URL check against the
 * selected day's audio asset and the app's effective language passes. After the URL is prepared, a
 * pending play request held in the isPlaying state becomes a requestPlay call and the flag is
 * cleared, so the request is honored once. A null URL, as before one is resolved, leaves the
 * player untouched.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.prirozo.app.ui.settings.AudioPlayerViewModel;

import app.i18n.LanguageManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrepareAudioUrlEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState<Boolean> $isPlaying;
    public final GbtDay $selectedGame;
    public final State<String> $urlState;
    public final AudioPlayerViewModel $vm;

    public PrepareAudioUrlEffect(GbtDay trainingDay, AudioPlayerViewModel audioPlayerViewModel, State<String> state, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$selectedGame = trainingDay;
        this.$vm = audioPlayerViewModel;
        this.$urlState = state;
        this.$isPlaying = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareAudioUrlEffect(this.$selectedGame, this.$vm, this.$urlState, this.$isPlaying, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareAudioUrlEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String value = this.$urlState.getValue();
        if (value != null) {
            String audioAssetId = this.$selectedGame.getAudioAssetID();
            // The effective language is read twice, once as is and once through shortLang, and
            // both go to the URL check along with the asset id; when the check fails, nothing is
            // prepared and no play is requested.
            if (android.support.v4.media.session.UrlLanguageHelper.isUrlForLanguage(value, audioAssetId, LanguageManager.INSTANCE.getEffectiveLanguage(), android.support.v4.media.session.UrlLanguageHelper.shortLang(LanguageManager.INSTANCE.getEffectiveLanguage()))) {
                AudioPlayerViewModel audioPlayerViewModel = this.$vm;
                audioPlayerViewModel.prepareUrl(value);
                MutableState<Boolean> mutableState = this.$isPlaying;
                if (mutableState.getValue().booleanValue()) {
                    // Clearing the flag before requestPlay keeps a later run from requesting play
                    // a second time for the same request.
                    mutableState.setValue(Boolean.FALSE);
                    audioPlayerViewModel.requestPlay();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
