package app.base;

/**
 * Root of ViewLayerBase and LevelThreeBase. Its subclasses call nothing on it, so it declares nothing.
 */
public abstract class AuthUiState {
}
