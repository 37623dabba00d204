/*
 * Function0 click handler bound to one ManagedActivityResultLauncher that takes a
 * PickVisualMediaRequest as input. The picked result reaches whatever callback that launcher was
 * registered with.
 */
package app.ui.food;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Both kinds behave the same. Each invoke launches the picker with a fresh request for images only.
 */
public final class SelectOptionCallback implements Function0 {
    /**
     * Only selects a switch branch; no value changes the behaviour.
     */
    public final int kind;
    public final ManagedActivityResultLauncher $sink;

    /**
     * The launcher comes first and the kind second, the reverse of the field order.
     */
    public SelectOptionCallback(ManagedActivityResultLauncher l_, int i) {
        this.kind = i;
        this.$sink = l_;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ImageOnly value = ImageOnly.INSTANCE;
                    PickVisualMediaRequest resultHolder = PickVisualMediaRequestKt.PickVisualMediaRequest(value);
                    // The picked image is delivered later to the launcher's registered callback
                    // and is not returned here; invoke always yields Unit.
                    this.$sink.launch(resultHolder);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ImageOnly value = ImageOnly.INSTANCE;
                    PickVisualMediaRequest resultHolder = PickVisualMediaRequestKt.PickVisualMediaRequest(value);
                    this.$sink.launch(resultHolder);
                    return Unit.INSTANCE;
                }
        }
    }
}
