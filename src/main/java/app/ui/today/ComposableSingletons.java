/*
 * Builds a set of shared composable lambda wrappers once, when the class is first initialised, and
 * exposes them as 33 static fields. Each wrapper pairs a body object with an integer key through
 * composableLambdaInstance. The tracked flag is false for every entry, so Compose does not track
 * the wrappers for changes of their block and they act as constants. Every reader of a field gets
 * the same wrapper object for as long as the class stays loaded.
 */
package app.ui.today;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Field names do not always describe their bodies, so go by the object assigned in the static
     * block. For example, tipLambda wraps TodayEmptyStateContent and weekLambda wraps
     * ClearMealButton.
     */
    public static final ComposableLambda sectionTitleLambda;
    public static final ComposableLambda summaryLambda;
    public static final ComposableLambda detailLambda;
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda chipLambda;
    public static final ComposableLambda listItemLambda;
    public static final ComposableLambda cardLambda;
    public static final ComposableLambda badgeLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda sheetLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda bannerLambda;
    public static final ComposableLambda counterLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda planLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda subtitleLambda;
    public static final ComposableLambda tabLambda;
    public static final ComposableLambda buttonLambda;
    public static final ComposableLambda iconRowLambda;
    public static final ComposableLambda recordedLabelLambda;
    public static final ComposableLambda menuLambda;
    public static final ComposableLambda digestLambda;
    public static final ComposableLambda achievementLambda;
    public static final ComposableLambda scoreLambda;
    public static final ComposableLambda weekLambda;
    public static final ComposableLambda calendarLambda;
    public static final ComposableLambda tipLambda;
    public static final ComposableLambda clearIconLambda;
    public static final ComposableLambda unreadBadgeLambda;
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda progressLambda;

    static {
        // All 33 keys differ from one another, and each key names its lambda's group in the
        // composition. The first argument is that key and the second is the tracked flag.
        sectionTitleLambda = ComposableLambdaKt.composableLambdaInstance(225176834, false, CloseIconLambda.INSTANCE);
        // Several entries take a named field of a shared holder, AudioLease or ChoiceLabelContent,
        // instead of a class's INSTANCE, so one holder supplies many of these bodies.
        summaryLambda = ComposableLambdaKt.composableLambdaInstance(-1808132567, false, AudioLease.summary);
        detailLambda = ComposableLambdaKt.composableLambdaInstance(-1390243865, false, AudioLease.detail);
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(301810626, false, ChoiceLabelContent.emptyState);
        chipLambda = ComposableLambdaKt.composableLambdaInstance(-1636728671, false, ChoiceLabelContent.chip);
        listItemLambda = ComposableLambdaKt.composableLambdaInstance(-836095584, false, AudioLease.listItem);
        cardLambda = ComposableLambdaKt.composableLambdaInstance(1322988510, false, AudioLease.card);
        badgeLambda = ComposableLambdaKt.composableLambdaInstance(-405250823, false, ChoiceLabelContent.badge);
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(674291224, false, ChoiceLabelContent.dialog);
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-412247349, false, AudioLease.toolbar);
        sheetLambda = ComposableLambdaKt.composableLambdaInstance(513867827, false, AudioLease.sheet);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(180237273, false, AudioLease.footer);
        bannerLambda = ComposableLambdaKt.composableLambdaInstance(750509079, false, AudioLease.banner);
        counterLambda = ComposableLambdaKt.composableLambdaInstance(-1943657422, false, ChoiceLabelContent.counter);
        rowLambda = ComposableLambdaKt.composableLambdaInstance(-1658521519, false, ChoiceLabelContent.row);
        planLambda = ComposableLambdaKt.composableLambdaInstance(635873557, false, InfoIconLambda.INSTANCE);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1675334360, false, ChoiceLabelContent.header);
        subtitleLambda = ComposableLambdaKt.composableLambdaInstance(-1629013652, false, AudioLease.subtitle);
        tabLambda = ComposableLambdaKt.composableLambdaInstance(-1201387499, false, ClosePhaseIconLambda.INSTANCE);
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(455938009, false, AudioLease.button);
        iconRowLambda = ComposableLambdaKt.composableLambdaInstance(-1808950743, false, ChoiceLabelContent.iconRow);
        // The key -414354712 equals the one RecordedLabelLambda passes to traceEventStart, so
        // trace events from that body carry the wrapper's number. Keep the two in step when either
        // changes.
        recordedLabelLambda = ComposableLambdaKt.composableLambdaInstance(-414354712, false, RecordedLabelLambda.INSTANCE);
        menuLambda = ComposableLambdaKt.composableLambdaInstance(-54776121, false, ChoiceLabelContent.menu);
        digestLambda = ComposableLambdaKt.composableLambdaInstance(1710868946, false, LightbulbIconContent.INSTANCE);
        achievementLambda = ComposableLambdaKt.composableLambdaInstance(420942757, false, DragHandle.INSTANCE);
        scoreLambda = ComposableLambdaKt.composableLambdaInstance(230817345, false, PhotoRecognitionBanner.INSTANCE);
        weekLambda = ComposableLambdaKt.composableLambdaInstance(2026909624, false, ClearMealButton.INSTANCE);
        calendarLambda = ComposableLambdaKt.composableLambdaInstance(-97297030, false, AddMealIcon.INSTANCE);
        tipLambda = ComposableLambdaKt.composableLambdaInstance(1143298427, false, TodayEmptyStateContent.INSTANCE);
        // ClearIconLambda follows the same pairing: key -1578412518 appears both here and in its
        // own traceEventStart call.
        clearIconLambda = ComposableLambdaKt.composableLambdaInstance(-1578412518, false, ClearIconLambda.INSTANCE);
        unreadBadgeLambda = ComposableLambdaKt.composableLambdaInstance(1998629167, false, MealTileContent.INSTANCE);
        // CloseIconLambda2 is registered under 559113103, which matches its trace key. The field
        // named closeIconLambda holds this wrapper, while sectionTitleLambda wraps a separate
        // class, CloseIconLambda.
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(559113103, false, CloseIconLambda2.INSTANCE);
        progressLambda = ComposableLambdaKt.composableLambdaInstance(459607491, false, CompletedIconContent.INSTANCE);
    }
}
