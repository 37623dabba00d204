/*
 * Ordinals follow declaration order: Idle 0, Loading 1, Success 2.
 */
package app.ui.components;

public enum LoadState {
    Idle,
    Loading,
    Success
}
