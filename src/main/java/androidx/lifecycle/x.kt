@file:JvmName("x")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer

@JvmField
val a = object {}

@JvmField
val b = object {}

@JvmField
val c = object {}

fun ViewModelStoreOwner.a(): SavedStateHandlesVM {
    val initializers = ArrayList<ViewModelInitializer<*>>()
    initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
    val factory = InitializerViewModelFactory(*initializers.toTypedArray())
    val store = this.viewModelStore
    // A receiver that is not a HasDefaultViewModelProviderFactory falls back to empty extras.
    val extras = if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelCreationExtras else CreationExtras.Empty
    return ViewModelProvider(store, factory, extras).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
}
