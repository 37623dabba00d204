/*
 * Overrides getRandom to return localRandom's current value cast to Random, which throws
 * ClassCastException if it holds another type.
 */
package app.random

import app.concurrent.InitialValueThreadLocal
import java.util.Random

class RandomProvider : AuthColors() {
    val localRandom: InitialValueThreadLocal = InitialValueThreadLocal(1)

    public override fun getRandom(): Random {
        return localRandom.get() as Random
    }
}
