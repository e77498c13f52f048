// Stand-in for the core-ktx extension androidx.core.content.getSystemService.
@file:JvmName("ContextKt")

package androidx.core.content

import android.content.Context

inline fun <reified T : Any> Context.getSystemService(): T? = ContextCompat.getSystemService(this, T::class.java)
