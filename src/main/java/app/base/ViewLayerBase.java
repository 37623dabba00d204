/*
 * Abstract subclass of AuthUiState that declares no members of its own.
 */
package app.base;

public abstract class ViewLayerBase extends AuthUiState {
}
