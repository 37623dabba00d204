/*
 * Abstract subclass of Container that declares no members of its own.
 */
package app.base;

public abstract class ContainerLayerBase extends Container {
}
