/*
 * Builds a six-page PDF health report inside a coroutine and returns the written File. The inputs
 * are fixed at construction. invokeSuspend filters the logs, passes each page number with its
 * page-drawing function to PdfReportRenderer.drawPdfPage for pages 1 to 6, and writes the document
 * into a reports folder under the app cache. The PdfDocument is closed on both the success path
 * and the failure path.
 */
package app.ui.settings;

import android.content.Context;
import android.graphics.pdf.PdfDocument;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.settings.ExportHealthReportViewModel;

import app.challenge.NavGraphLambda;
import app.challenge.SymptomChartTask;
import app.i18n.LanguageManager;
import app.i18n.Localizer;
import app.lazy.ChartLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HealthReportExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ExportHealthReportViewModel viewModel;
    public final List entries;
    public final List allLogs;
    public final List quizDiaries;
    public final Map labels;
    public final ArrayList notes;
    /**
     * Report window in days, passed to the renderers for pages 1, 2 and 5.
     */
    public final int periodDays;

    public HealthReportExporter(ExportHealthReportViewModel exportHealthReportViewModel, List list, List list2, List list3, Map map, ArrayList arrayList, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = exportHealthReportViewModel;
        this.entries = list;
        this.allLogs = list2;
        this.quizDiaries = list3;
        this.labels = map;
        this.notes = arrayList;
        this.periodDays = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured input into a fresh instance bound to the given continuation, so
        // each invoke runs on its own state.
        return new HealthReportExporter(this.viewModel, this.entries, this.allLogs, this.quizDiaries, this.labels, this.notes, this.periodDays, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HealthReportExporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PdfDocument document = null;
        try {
            // Rethrows if the coroutine was resumed with a failure, before any work starts.
            kotlin.ResultKt.throwOnFailure(obj);
            Context ctx = this.viewModel.getContext();
            int pageWidth = PdfReportRenderer.pageWidth;
            document = new PdfDocument();
            // Taken once so both filters compare against the same cutoff; logs dated after this
            // moment are left out.
            long now = System.currentTimeMillis();
            // Logs that are not deleted and not in the future
            ArrayList visibleLogs = new ArrayList<>();
            for (Object element : this.allLogs) {
                DormeToEntity it = (DormeToEntity) element;
                if (it.getDeletedAt() == null && it.getDate() <= now) {
                    visibleLogs.add(element);
                }
            }
            // Of those, logs that actually carry symptom scores
            ArrayList scoredLogs = new ArrayList<>();
            for (Object element : visibleLogs) {
                DormeToEntity it2 = (DormeToEntity) element;
                if (it2.getDeletedAt() == null && it2.getDate() <= now) {
                    Boolean symptomScoresRecorded = it2.getSymptomScoresRecorded();
                    // Uses the recorded flag when it is present; when it is null, any nonzero
                    // score counts. Example: flag null with bloating 0, pain 2 and gas 0 gives a
                    // max of 2, so the log is kept; flag false with pain 5 is dropped.
                    if (symptomScoresRecorded != null ? symptomScoresRecorded.booleanValue() : Math.max(it2.getBloating(), Math.max(it2.getPain(), it2.getGas())) > 0) {
                        scoredLogs.add(element);
                    }
                }
            }
            // Pages 1 and 5 share ReportPageRenderer, with variant 0 and variant 1; the pages are
            // drawn in the order of these calls.
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 1, (kotlin.jvm.functions.Function1) new ReportPageRenderer(this.entries, scoredLogs, this.quizDiaries, this.periodDays, 0));
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 2, (kotlin.jvm.functions.Function1) new SymptomChartTask(scoredLogs, this.periodDays, 1));
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 3, (kotlin.jvm.functions.Function1) new ChartLambda(this.quizDiaries, 19));
            // Page 4 gets the visible logs rather than the scored ones, so logs without symptom
            // scores still reach it.
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 4, (kotlin.jvm.functions.Function1) new NavGraphLambda(this.entries, visibleLogs, this.labels, 5));
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 5, (kotlin.jvm.functions.Function1) new ReportPageRenderer(this.entries, scoredLogs, this.quizDiaries, this.periodDays, 1));
            PdfReportRenderer.INSTANCE.drawPdfPage(document, 6, (kotlin.jvm.functions.Function1) new ChartLambda(this.notes, 20));
            File dir = new File(ctx.getCacheDir(), "reports");
            dir.mkdirs();
            Context appContext = Localizer.appContext;
            Object[] args = new Object[1];
            LanguageManager languageManager = LanguageManager.INSTANCE;
            Locale locale = LanguageManager.INSTANCE.resolveLocale();
            // Formats today as an eight-digit year-month-day string in the app's resolved locale.
            // This fills the {0} slot of the localized file name, so a report made again on the
            // same day writes over the earlier file.
            args[0] = new SimpleDateFormat("yyyyMMdd", locale).format(new Date());
            String fileName = Localizer.localize("肠自在健康报告_{0}.pdf", args);
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                document.writeTo(fos);
            } catch (Throwable th) {
                // On a write failure, closeFinally closes the stream and attaches any close error
                // to the original, then rethrows into the outer handler.
                kotlin.io.CloseableKt.closeFinally(fos, th);
                throw th;
            }
            fos.close();
            document.close();
            return file;
        } catch (Throwable thrown) {
            if (document != null) {
                try {
                    // Close errors are added as suppressed, so the original failure is the one
                    // that propagates.
                    document.close();
                } catch (Throwable closeError) {
                    thrown.addSuppressed(closeError);
                }
            }
            // The original throwable reaches the caller, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
