package app.notifications.injection;

import com.prirozo.app.notifications.PriroZoMediaService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker. PriroZoMediaServiceBase.onCreate casts the service component to this type, so
 * the component must implement it.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(
        topLevelClass = PriroZoMediaService.class
)
@GeneratedEntryPoint
public interface MediaServiceEntryPoint {
}
