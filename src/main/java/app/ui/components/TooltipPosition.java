package app.ui.components;

/**
 * Only vertical placement is modeled.
 */
public enum TooltipPosition {
    ABOVE,  // target 上方
    BELOW,  // target 下方
}
