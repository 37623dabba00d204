/*
 * Kinds of help document, each carrying the fixed title string shown for it.
 */
package app.ui.settings;

public enum HelpDocType {
    PRIVACY("隐私政策"),
    TERMS("用户协议"),
    FAQ("常见问题"),
    DISCLAIMER("医疗免责声明");

    public final String title;

    HelpDocType(String title) {
        this.title = title;
    }
}
