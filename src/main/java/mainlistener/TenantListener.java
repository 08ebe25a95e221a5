/*
 * Told when the current tenant changes.
 */
package mainlistener;

public interface TenantListener {
}
