/*
 * Tells which of the known docs domains a host belongs to.
 */
package docsdomain

interface DomainCharacteristicService {
    fun isDocsHost(host: String): Boolean
}
