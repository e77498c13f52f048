/*
 * Sets up process-wide state when the application starts: the static context, the screen size and
 * the socket connection. It also provides a coroutine scope whose work always resumes on the main
 * handler.
 */
package com.tornevo.somos

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.socket.SocketClient
import com.tornevo.somos.activity.a_main.MainBaseActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        MainBaseActivity.screenWidth = resources.displayMetrics.widthPixels
        MainBaseActivity.screenHeight = resources.displayMetrics.heightPixels
        // Runs before any activity's onCreate, so screens can register socket handlers on an
        // existing socket.
        SocketClient.start(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /** Coroutines of the screens, resumed on the main thread. */
        @JvmField
        val scope = CoroutineScope(SupervisorJob() + object : CoroutineDispatcher() {
            // Each block is posted to the handler, never run inline, so it waits its turn in the
            // main looper's queue.
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                MainBaseActivity.mainHandler.post(block)
            }
        })
    }
}
