/*
 * Holds five public integer arrays of attribute identifiers, named for toolbar, chip, card, button
 * and dialog. No code shown here reads them.
 */
package app.attrs;

public abstract class StyleableAttrs {

    /**
     * Each array lists its values in ascending order, so any lookup by position shifts if a value
     * is inserted. The first toolbar entry also opens dialogAttrs.
     */
    public static final int[] toolbarAttrs = {
            16843173,
            16843551,
            16844359,
            2130968579,
            2130968625,
    };

    public static final int[] chipAttrs = {
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
    };

    public static final int[] cardAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968604,
            2130968612,
            2130968613,
            2130968614,
            2130968685,
    };

    public static final int[] buttonAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static final int[] dialogAttrs = {
            16843173,
            16844052,
    };
}
