package app.base;

/**
 * Root of ContainerLayerBase. Its subclasses call nothing on it, so it declares nothing.
 */
public abstract class Container {
}
