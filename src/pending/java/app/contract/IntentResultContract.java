package app.contract;

import B.e_2;

import android.content.Context;
import android.content.Intent;

public abstract class IntentResultContract {
    public abstract Intent createIntent(Context context, Object input);

    /**
     * Default returns null; subclasses may override to supply a result without parseResult.
     */
    public e_2 getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
