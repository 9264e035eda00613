package app.actions;

/**
 * Declared in the same order as ThemeManager.Theme: BLUE, then DARK.
 */
public enum ThemeOption {
    BLUE, DARK
}
