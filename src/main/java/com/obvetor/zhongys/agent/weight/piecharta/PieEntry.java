package com.obvetor.zhongys.agent.weight.piecharta;

/**
 * One slice of a {@link PieChart}: its value, label and colour.
 */
public class PieEntry {
    private final float value;
    private final String label;
    private final int color;

    public PieEntry(float value, String label, int color) {
        this.value = value;
        this.label = label;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
