/*
 * Subclass of ConscryptSocketAdapter with no added behavior; its constructor passes the class
 * straight to the parent.
 */
package tls.conscrypt;

public final class LegacySocketAdapter extends ConscryptSocketAdapter {
    public LegacySocketAdapter(Class<?> cls) throws NoSuchMethodException {
        super(cls);
    }
}
