/*
 * Describes one order-input event: which side and field it concerns, the amount, the kind of
 * action and a list position.
 */
package app.model;

import java.math.BigDecimal;

public class OrderEntry
{
    public Side side;

    public EditField editField;

    public InputAction action;

    public BigDecimal amount;

    public int position;

    /**
     * Only the action is set here, so side, field and amount stay null and position is 0.
     */
    public OrderEntry(final InputAction action)
    {
        this.action = action;
    }

    public OrderEntry(final Side side, final EditField editField, final BigDecimal amount, final InputAction action)
    {
        this.side = side;
        this.editField = editField;
        this.action = action;
        this.amount = amount;
    }

    /**
     * This form records the action as CLICKED whatever the caller is doing, and also stores the
     * list position.
     */
    public OrderEntry(final Side side, final EditField editField, final BigDecimal amount, final int position)
    {
        this.side = side;
        this.editField = editField;
        this.action = InputAction.CLICKED;
        this.amount = amount;
        this.position = position;
    }

    public enum InputAction
    {
        HIDE,
        CLICKED,
        VALUE_SELECTED,
        VALUE_CHANGED
    }

    public enum Side
    {
        BUY,
        SELL
    }

    public enum EditField
    {
        QUANTITY,
        PRICE
    }
}
