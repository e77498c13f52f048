/*
 * Fetches the per-owner SavedStateHandlesVM: a factory with one initializer that builds a new
 * SavedStateHandlesVM is handed to a ViewModelProvider on the owner's store. The three keys are
 * distinct anonymous objects, so each compares equal only to itself.
 */
@file:JvmName("SavedStateHandleSupport")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer

@JvmField
val SAVED_STATE_REGISTRY_OWNER_KEY = object {}

@JvmField
val VIEW_MODEL_STORE_OWNER_KEY = object {}

@JvmField
val DEFAULT_ARGS_KEY = object {}

fun ViewModelStoreOwner.savedStateHandlesVM(): SavedStateHandlesVM {
    val initializers = ArrayList<ViewModelInitializer<*>>()
    initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
    val factory = InitializerViewModelFactory(*initializers.toTypedArray())
    val store = this.viewModelStore
    // A receiver that is not a HasDefaultViewModelProviderFactory falls back to empty extras.
    val extras = if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelCreationExtras else CreationExtras.Empty
    // The fixed key means repeated calls on the same store return the instance already stored
    // rather than building another.
    return ViewModelProvider(store, factory, extras).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
}
