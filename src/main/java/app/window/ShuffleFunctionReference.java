package app.window;

import java.lang.reflect.InvocationTargetException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a receiver's no-argument method (such as {@code viewModel::resetState}),
 * usable as a click callback; calling it calls that method on the receiver. classId tells the
 * call sites apart.
 */
public final class ShuffleFunctionReference extends FunctionReferenceImpl implements Function0 {
    public final int classId;
    private final Class ownerClass;

    public ShuffleFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        try {
            ownerClass.getMethod(getName()).invoke(getBoundReceiver());
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
