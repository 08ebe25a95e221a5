/*
 * The native components a web view holds, in insertion order.
 */
package componentservice

import component.ComponentHandle
import java.util.concurrent.CopyOnWriteArrayList

class ComponentService {
    private val records = CopyOnWriteArrayList<Record>()

    fun addRecord(handle: ComponentHandle) {
        records.add(Record(handle))
    }

    fun getComponentRecords(): List<Record> = records

    class Record(private val handle: ComponentHandle) {
        fun getHandle(): ComponentHandle = handle
    }
}
