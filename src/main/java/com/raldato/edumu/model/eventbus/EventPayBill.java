/*
 * Mutable record of one selection change: a type code, a parent position, a child position and a
 * checked flag. The constructor sets all four together, each field also has its own setter, and
 * toString prints them in that same order.
 */
package com.raldato.edumu.model.eventbus;

public class EventPayBill {

    /**
     * Type codes 1 to 3; the constructor does not check that type is one of them, so any other int
     * passes through unchanged.
     */
    public static final int TYPE_TAGIHAN = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_CICILAN = 3;

    private int type;
    private int positionTagihan;
    /**
     * Kept alongside positionTagihan; nothing here enforces any relation between the two
     * positions.
     */
    private int positionTagihanChild;
    private boolean isChecked;

    public EventPayBill(int type, int positionTagihan, int positionTagihanChild, boolean isChecked) {
        this.type = type;
        this.positionTagihan = positionTagihan;
        this.positionTagihanChild = positionTagihanChild;
        this.isChecked = isChecked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPositionTagihan() {
        return positionTagihan;
    }

    public void setPositionTagihan(int positionTagihan) {
        this.positionTagihan = positionTagihan;
    }

    public int getPositionTagihanChild() {
        return positionTagihanChild;
    }

    public void setPositionTagihanChild(int positionTagihanChild) {
        this.positionTagihanChild = positionTagihanChild;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "EventPayBill{" +
                "type=" + type +
                ", positionTagihan=" + positionTagihan +
                ", positionTagihanChild=" + positionTagihanChild +
                ", isChecked=" + isChecked +
                '}';
    }
}
