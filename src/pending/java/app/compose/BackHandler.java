/*
 * Keeps at most one LoaderObserver job, built from the stored scope and block, and drives it
 * through four overridden hooks. Hook a cancels the job and clears its delivered flag. Hook b
 * replaces a job that has not delivered, creates one if none exists, and calls i(null) on its
 * source. Hook c forwards each event to the job's source, and hook d cancels the job and, when the
 * inherited flag a is set, creates a new job with delivered true.
 */
package app.compose;

public final class BackHandler extends c.v_2 {
    /**
     * Must be set before b or d creates a job, since scope and block are passed as they are into
     * each new LoaderObserver.
     */
    public kotlinx.coroutines.CoroutineScope scope;
    public kotlin.jvm.functions.Function2 block;
    public LoaderObserver job;

    public BackHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void a() {
        LoaderObserver backProgressed = this.job;
        if (backProgressed != null) {
            backProgressed.cancel2();
        }
        LoaderObserver backProgressed2 = this.job;
        if (backProgressed2 == null) {
            return;
        }
        // Clearing delivered after cancelling means a later b call treats this job as undelivered
        // and replaces it with a new one.
        backProgressed2.delivered = false;
    }

    @Override
    public final void b() {
        LoaderObserver backProgressed = this.job;
        // A job that has already delivered is kept and reused; only an undelivered one is
        // cancelled and dropped.
        if (backProgressed != null && !backProgressed.delivered) {
            backProgressed.cancel2();
            this.job = null;
        }
        // A new job starts with delivered false, so the following i(null) and flag reset apply to
        // a job that has not delivered.
        if (this.job == null) {
            this.job = new LoaderObserver(this.scope, false, this.block, this);
        }
        LoaderObserver backProgressed2 = this.job;
        if (backProgressed2 != null) {
            ((x2.h_2) backProgressed2.source).i(null);
        }
        LoaderObserver backProgressed3 = this.job;
        if (backProgressed3 == null) {
            return;
        }
        backProgressed3.delivered = false;
    }

    @Override
    public final void c(c.b_2 backEvent) {
        // The superclass hook runs before the event reaches the job's source.
        super.c(backEvent);
        LoaderObserver backProgressed = this.job;
        if (backProgressed != null) {
            ((x2.h_2) backProgressed.source).m(backEvent);
        }
    }

    @Override
    public final void d(c.b_2 backEvent) {
        super.d(backEvent);
        LoaderObserver backProgressed = this.job;
        if (backProgressed != null) {
            backProgressed.cancel2();
        }
        if (a) {
            this.job = new LoaderObserver(this.scope, true, this.block, this);
        }
    }
}
