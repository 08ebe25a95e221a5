/*
 * Told when the tenant list or a tenant's info changes.
 */
package tenant;

public interface TenantInfoListener {
}
