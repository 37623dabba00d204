/*
 * Exposes one shared Lazy whose value a ProviderDispatch0 builds on first access.
 */
package app.icons;

import kotlin.Lazy;

import json.serial.ProviderDispatch0;

public abstract class LazyIconHolder {
    public static final Lazy lazyIcons = kotlin.LazyKt.lazy(new ProviderDispatch0(9));
}
