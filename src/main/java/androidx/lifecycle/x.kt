@file:JvmName("x")

package androidx.lifecycle

import x0.a_2
import x0.b_2
import x0.d_2

@JvmField
val a = object {}

@JvmField
val b = object {}

@JvmField
val c = object {}

fun d0_2.a(): z_2 {
    val initializers = ArrayList<d_2>()
    initializers.add(d_2(z_2::class.java) { z_2() })
    val factory = b_2(*initializers.toTypedArray())
    val store = this.l()
    // A receiver that is not an e_2 falls back to a_2.a_3.b for the extras.
    val extras = if (this is e_2) this.i() else a_2.a_3.b
    return b0_2(store, factory, extras).b(z_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
}
