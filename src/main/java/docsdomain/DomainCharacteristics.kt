/*
 * A user's view of docs domains, answered by the domain characteristic service.
 */
package docsdomain

class DomainCharacteristics(private val service: DomainCharacteristicService) {
    fun isDocsHost(host: String): Boolean = service.isDocsHost(host)
}
