/*
 * Names a fixed set of icons, each holding its outline as SVG path data for a caller to draw.
 */
package app.ui.components;

/**
 * Each string uses SVG path commands (M, L, H, V, A, Q, C, Z); a space before an M starts a
 * separate subpath, so one icon may hold several strokes or shapes. Changing a string changes only
 * how that icon is drawn, and the syntax must stay valid for whatever reads it.
 */
public enum VectorIcon {
    Camera("M4 8H7L8.5 6H15.5L17 8H20V19H4Z M15.5 13A3.5 3.5 0 1 1 8.5 13A3.5 3.5 0 1 1 15.5 13"),
    Layers("M12 4L20 8L12 12L4 8Z M4 12L12 16L20 12 M4 16L12 20L20 16"),
    Swap("M7 8H19L16 5 M17 16H5L8 19"),
    Book("M4 5.5C6.5 4.5 9.5 4.5 12 6C14.5 4.5 17.5 4.5 20 5.5V19C17.5 18 14.5 18 12 19.5C9.5 18 6.5 18 4 19Z M12 6V19.5"),
    Mark("M7 4H17V20L12 16.5L7 20Z"),
    Spark("M12 3L13.8 8.2L19 10L13.8 11.8L12 17L10.2 11.8L5 10L10.2 8.2Z"),
    Trend("M4 17L9 12L13 15L20 8 M15 8H20V13"),
    Search("M17 11A6 6 0 1 1 5 11A6 6 0 1 1 17 11 M16 16L20 20"),
    Link("M10 14A4 4 0 0 0 15.7 14L18.7 11A4 4 0 0 0 13 5.3L12 6.3 M14 10A4 4 0 0 0 8.3 10L5.3 13A4 4 0 0 0 11 18.7L12 17.7"),
    Shield("M12 3L19 6V11C19 15.5 16 19 12 21C8 19 5 16.5 5 11V6Z M9 12L11 14L15 10"),
    Calendar("M7 5H17Q20 5 20 8V17Q20 20 17 20H7Q4 20 4 17V8Q4 5 7 5Z M4 10H20 M9 3V7 M15 3V7"),
    File("M6 3H14L18 7V21H6Z M14 3V7H18 M9 12H15 M9 16H15"),
    Clip("M7.5 5H16.5Q19 5 19 7.5V18.5Q19 21 16.5 21H7.5Q5 21 5 18.5V7.5Q5 5 7.5 5 M9 5V3.5H15V5 M9 11H15 M9 15H13"),
    Share("M12 15V4 M8 8L12 4L16 8 M5 12V19H19V12"),
    Head("M9 21V18H7A2 2 0 0 1 5 16V13.5L3.5 12L5 9.5A7 7 0 0 1 19 10C19 12.4 18.1 14 17 15V21 M10 9.5C11 8.3 13 8.3 14 9.5 M10 12.5C11 13.5 13 13.5 14 12.5"),
    Path("M8 18H13A3 3 0 0 0 13 12H11A3 3 0 0 1 11 6H16 M8 18A2 2 0 1 1 4 18A2 2 0 1 1 8 18 M20 6A2 2 0 1 1 16 6A2 2 0 1 1 20 6"),
    Check("M5 12.5L9.5 17L19 7.5"),
    Lock("M8 10.5H16Q19 10.5 19 13.5V17.5Q19 20.5 16 20.5H8Q5 20.5 5 17.5V13.5Q5 10.5 8 10.5 M8 10.5V8A4 4 0 0 1 16 8V10.5"),
    Close("M6 6L18 18 M18 6L6 18");

    /**
     * Kept as raw text; nothing here parses or checks it.
     */
    public final String pathData;

    VectorIcon(String str) {
        this.pathData = str;
    }
}
