/*
 * Zero-argument callback whose behavior depends on actionId. With 0 it reads this app's
 * versionName through PackageManager, using the repository's context; with any other value it
 * calls repository.openDownloadPage and returns Unit. Callers therefore get a String for 0 and
 * Unit otherwise.
 */
package app.challenge;

import android.content.pm.PackageManager;

import com.prirozo.app.data.repository.VersionCheckRepository;

import kotlin.Unit;

public final class VersionNameProvider implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final VersionCheckRepository repository;

    public VersionNameProvider(VersionCheckRepository versionCheckRepository, int i) {
        this.actionId = i;
        this.repository = versionCheckRepository;
    }

    @Override
    public final Object invoke() {
        VersionCheckRepository repository = this.repository;
        switch (this.actionId) {
            case 0:
                try {
                    String versionName = repository.getContext().getPackageManager().getPackageInfo(repository.getContext().getPackageName(), 0).versionName;
                    if (versionName != null) {
                        return versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Falls back to the default version below.
                }
                // Reached both when the package lookup throws NameNotFoundException and when
                // versionName is null.
                return "1.0.0";
            default:
                repository.openDownloadPage();
                return Unit.INSTANCE;
        }
    }
}
