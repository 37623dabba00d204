/*
 * Abstract base for a two-way conversion: subclasses build an Intent from an input and parse a
 * result code plus Intent back into a value.
 */
package app.contract;

import androidx.activity.result.contract.ActivityResultContract;

import android.content.Context;
import android.content.Intent;

public abstract class IntentResultContract {
    public abstract Intent createIntent(Context context, Object input);

    /**
     * The default gives no synchronous result. Subclasses can override it to supply one.
     */
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
