/*
 * Serves as a Firebase component factory whose create call picks one of two static helpers by
 * kind, passing each the stored name, the stored argument and the container.
 */
package app.firebase.init;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryDispatch implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object arg;

    public ComponentFactoryDispatch(String name, int kind, Object arg) {
        this.kind = kind; this.name = name; this.arg = arg;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Kind 0 expects arg to be a Component and any other kind expects a VersionExtractor; an
        // arg of the wrong type fails with ClassCastException when create runs.
        switch (kind) {
            case 0 -> {
                return ComponentMonitor.a(name, (Component) arg, container);
            }
            default -> {
                return LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor) arg, container);
            }
        }
    }
}
