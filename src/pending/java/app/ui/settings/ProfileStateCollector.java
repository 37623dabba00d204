package app.ui.settings;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.settings.ProfileDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Flow collector writing into the profile view model's state. Mode 0 applies eating-out and food
 * tag figures. Any other mode applies seven-day symptom averages.
 */
public final class ProfileStateCollector implements y2.i_2 {
    public final int mode;
    public final ProfileDetailViewModel viewModel;

    public ProfileStateCollector(ProfileDetailViewModel profileDetailViewModel, int i) {
        this.mode = i;
        this.viewModel = profileDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                V1.r_2 row = (V1.r_2) obj;
                // The row must hold an int, a String and an int in that order. Any other type
                // throws ClassCastException.
                int eatingOutCount = ((Number) row.b).intValue();
                String topFoodTags = (String) row.c;
                int totalTagInstances = ((Number) row.d).intValue();
                y2.O_2 mutableStateFlow = this.viewModel._uiState;
                ((y2.k0_2) mutableStateFlow).k(null, ProfileUiState.copy((ProfileUiState) ((y2.k0_2) this.viewModel._uiState).getValue(), null, null, false, null, 0, 0, 0, null, eatingOutCount, topFoodTags, 0.0d, 0.0d, 0.0d, 0, totalTagInstances, 62463));
                break;
            default:
                List logs = (List) obj;
                // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days before now. A log
                // dated exactly at that instant is kept.
                long sevenDaysAgo = System.currentTimeMillis() - 604800000L;
                ArrayList recentLogs = new ArrayList();
                for (Object rawItem : logs) {
                    if (((DormeToEntity) rawItem).getDate() >= sevenDaysAgo) {
                        recentLogs.add(rawItem);
                    }
                }
                y2.O_2 mutableStateFlow2 = this.viewModel._uiState;
                ProfileUiState current = (ProfileUiState) ((y2.k0_2) this.viewModel._uiState).getValue();
                // Average symptom scores over the last seven days
                double avgBloating = 0.0d;
                // With no recent logs all three averages stay 0.0 and the stored count is 0. The
                // averaging call therefore never sees an empty list.
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(W1.t_2.b0(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getBloating();
                        values.add(Double.valueOf(value));
                    }
                    avgBloating = W1.r_2.p0(values);
                }
                double avgPain = 0.0d;
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(W1.t_2.b0(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getPain();
                        values.add(Double.valueOf(value));
                    }
                    avgPain = W1.r_2.p0(values);
                }
                double avgGas = 0.0d;
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(W1.t_2.b0(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getGas();
                        values.add(Double.valueOf(value));
                    }
                    avgGas = W1.r_2.p0(values);
                }
                ((y2.k0_2) mutableStateFlow2).k(null, ProfileUiState.copy(current, null, null, false, null, 0, 0, 0, null, 0, null, avgBloating, avgPain, avgGas, recentLogs.size(), 0, 69631));
                break;
        }
        return Unit.INSTANCE;
    }
}
