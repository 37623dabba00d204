package app.compat.throwable

import java.lang.reflect.Method

/**
 * Looks up `Throwable.addSuppressed(Throwable)` by reflection; [addSuppressedMethod] is null
 * when the runtime has no such method.
 */
abstract class ThrowableSupport private constructor() {
    companion object {
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            // getSuppressed is searched for but not kept
            for (m in methods) {
                if (m.name == "getSuppressed") break
            }
            // Only the public overload taking exactly one Throwable matches; `methods` lists
            // public members, inherited ones included.
            methods.firstOrNull { m ->
                m.name == "addSuppressed" && m.parameterTypes.size == 1 &&
                        m.parameterTypes[0] == Throwable::class.java
            }
        }
    }
}
