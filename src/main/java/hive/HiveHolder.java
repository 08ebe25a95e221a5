/*
 * Holds the views of one message row.
 */
package hive;

public class HiveHolder {
}
