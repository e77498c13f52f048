// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (Kotlin, for its Empty object).
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    object Empty : CreationExtras()
}
