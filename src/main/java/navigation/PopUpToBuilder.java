/*
 * Two flags a pop-up callback sets; NavOptionsBuilder copies them back after invoking it.
 */
package navigation;

public final class PopUpToBuilder {
    public boolean inclusive;
    public boolean saveState;
}
