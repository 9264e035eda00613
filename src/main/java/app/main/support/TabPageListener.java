package app.main.support;

/**
 * Empty class with no fields or methods besides the implicit default constructor.
 */
public class TabPageListener {
}
