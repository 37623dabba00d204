package app.icons;

import V1.q_2;

import json.serial.ProviderDispatch0;

public abstract class LazyIconHolder {
    /**
     * Static final, so this wrapper is created once, when the class initializes.
     */
    public static final q_2 lazyIcons = V1.a_2.d(new ProviderDispatch0(9));
}
