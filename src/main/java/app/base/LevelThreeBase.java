/*
 * Abstract subclass of ViewLayerBase that declares no members of its own.
 */
package app.base;

public abstract class LevelThreeBase extends ViewLayerBase {
}
