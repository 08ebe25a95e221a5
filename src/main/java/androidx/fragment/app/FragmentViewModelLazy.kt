/*
 * The fragment-ktx delegate that Central does not serve: activityViewModels gives the view model
 * of the fragment's activity, made on first use through the activity's default factory.
 */
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[VM::class.java] }
