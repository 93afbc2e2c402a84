/*
 * Holds the column names ID, type, time and value as a public array.
 */
package app.report;

public class FieldNames {
    public static final String[] COLUMNS = {"ID", "type", "time", "value"};
}
