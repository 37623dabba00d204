/*
 * Receives flow values and writes them into the profile view model's UI state flow: it reads the
 * current state and sets a copy that carries the new fields. Mode 0 expects a Triple of eating-out
 * count, top food tags and tag total. Any other mode expects a list of logs; it keeps those from
 * the last seven days and stores their average bloating, pain and gas scores along with their
 * count.
 */
package app.ui.settings;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.settings.ProfileDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProfileStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Fixed for each collector; the same class serves both flows, so the emitted type must match
     * the mode.
     */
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
                // Same shape as the Triple that InsightMessageSuspend returns in mode 0: an
                // Integer, a String and an Integer.
                kotlin.Triple row = (kotlin.Triple) obj;
                int eatingOutCount = ((Number) row.getFirst()).intValue();
                String topFoodTags = (String) row.getSecond();
                int totalTagInstances = ((Number) row.getThird()).intValue();
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel._uiState;
                mutableStateFlow.setValue(ProfileUiState.copy((ProfileUiState) this.viewModel._uiState.getValue(), null, null, false, null, 0, 0, 0, null, eatingOutCount, topFoodTags, 0.0d, 0.0d, 0.0d, 0, totalTagInstances, 62463));
                break;
            default:
                List logs = (List) obj;
                // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days. The check uses >=, so
                // a log exactly seven days old still counts.
                long sevenDaysAgo = System.currentTimeMillis() - 604800000L;
                ArrayList recentLogs = new ArrayList();
                for (Object rawItem : logs) {
                    if (((DormeToEntity) rawItem).getDate() >= sevenDaysAgo) {
                        recentLogs.add(rawItem);
                    }
                }
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = this.viewModel._uiState;
                ProfileUiState current = (ProfileUiState) this.viewModel._uiState.getValue();
                // Average symptom scores over the last seven days
                double avgBloating = 0.0d;
                // averageOfDouble on an empty list gives NaN, so this guard leaves each average at
                // 0.0 when no log falls in the window.
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getBloating();
                        values.add(Double.valueOf(value));
                    }
                    // Example: bloating scores of 1, 3 and 5 give 3.0.
                    avgBloating = kotlin.collections.CollectionsKt.averageOfDouble(values);
                }
                double avgPain = 0.0d;
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getPain();
                        values.add(Double.valueOf(value));
                    }
                    avgPain = kotlin.collections.CollectionsKt.averageOfDouble(values);
                }
                double avgGas = 0.0d;
                if (!recentLogs.isEmpty()) {
                    ArrayList values = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recentLogs, 10));
                    for (Object item : recentLogs) {
                        double value = ((DormeToEntity) item).getGas();
                        values.add(Double.valueOf(value));
                    }
                    avgGas = kotlin.collections.CollectionsKt.averageOfDouble(values);
                }
                // The number of logs in the window is stored alongside the three averages.
                mutableStateFlow2.setValue(ProfileUiState.copy(current, null, null, false, null, 0, 0, 0, null, 0, null, avgBloating, avgPain, avgGas, recentLogs.size(), 0, 69631));
                break;
        }
        return Unit.INSTANCE;
    }
}
