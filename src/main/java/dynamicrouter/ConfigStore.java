/*
 * The dynamic router's configuration of routes delivered by the backend.
 */
package dynamicrouter;

public class ConfigStore {
}
