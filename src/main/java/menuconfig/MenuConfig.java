/*
 * Settings of the message menu.
 */
package menuconfig;

public class MenuConfig {
}
