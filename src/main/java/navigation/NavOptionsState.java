/*
 * Plain mutable options record; NavOptionsBuilder sets its id and animation fields to -1.
 */
package navigation;

public final class NavOptionsState {
    public int enterAnim;
    public int exitAnim;
    public int popUpToId;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;
    public String popUpToRoute;
}
