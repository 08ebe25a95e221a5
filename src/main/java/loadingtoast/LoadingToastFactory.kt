/*
 * Makes the toast shown while something loads: the message with a progress spinner.
 */
package loadingtoast

import android.content.Context
import com.larksuite.component.universe_design.toast.ToastHandle

object LoadingToastFactory {
    @JvmStatic
    fun create(context: Context, textRes: Int): ToastHandle = ToastHandle(context, context.getString(textRes))
}
