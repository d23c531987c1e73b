/*
 * Calls the library roles of MessengerClient and DispatchRunnable directly, with no screen
 * involved. Each is built from an integer and the objects it works on, and each test checks one
 * pairing: spans on a copied string, closing an action mode, building flows, providers and token
 * storage, tasks completed from suppliers, and a serial executor. Results are read straight from
 * the fields of the objects passed in, or from the tasks they complete.
 */
package messenger

import android.content.SharedPreferences
import android.text.Spannable
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.view.ActionMode
import androidx.credentials.playservices.controllers.identityauth.beginsignin.DispatchRunnable
import app.ui.LockHolder
import app.ui.AppCompatDelegateImpl
import app.util.AppInstance
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import p8.d_2
import provider.TokenQueue
import provider.TokenSlot
import result.TokenCallback
import result.TokenResult
import token.AppCheckToken
import token.TokenRecord

/** L10: the library roles of MessengerClient and DispatchRunnable that no screen uses. */
@RunWith(RobolectricTestRunner::class)
class LibraryRolesTest {
    /**
     * onCreateActionMode answers true, so startSupportActionMode can return the mode that the test
     * asserts with "!!".
     */
    private open class Callback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    @Test
    fun emojiSpansGoOnACopyUnlessTheSystemFontDrawsTheEmoji() {
        val spans = MessengerClient(0, false)
        // The emoji is one surrogate pair at indexes 1 and 2, so the range 1 to 3 covers it
        // exactly.
        val text = "a\uD83D\uDE00b"
        // With c set to 4 the call still answers true but E() gives null; a fresh instance instead
        // yields a copy carrying one span over 1 to 3, whose metadata is that instance.
        assertTrue(spans.a(text, 1, 3, j1.u_2().apply { c = 4 }))
        assertNull(spans.E())

        val emoji = j1.u_2()
        assertTrue(spans.a(text, 1, 3, emoji))
        val result = spans.E() as Spannable
        val added = result.getSpans(0, result.length, j1.v_2::class.java)
        assertEquals(1, added.size)
        assertSame(emoji, added[0].metadata)
        assertEquals(1, result.getSpanStart(added[0]))
        assertEquals(3, result.getSpanEnd(added[0]))
    }

    @Test
    fun endingAnActionModeTellsTheCallbackAndTheActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val finished = mutableListOf<ActionMode?>()
        // The delegate is wired by hand, with a callback that records each finished mode.
        val delegate = AppCompatDelegateImpl()
        delegate.appCompatCallback = object : AppCompatCallback {
            override fun onSupportActionModeStarted(mode: ActionMode) {}
            override fun onSupportActionModeFinished(mode: ActionMode) { finished += mode }
            override fun onWindowStartingSupportActionMode(callback: ActionMode.Callback): ActionMode? = null
        }
        delegate.window = activity.window
        delegate.subDecor = FrameLayout(activity)
        val mode = activity.startSupportActionMode(Callback())!!
        delegate.actionMode = mode
        var destroyed = false
        val wrapper = MessengerClient(object : Callback() {
            override fun onDestroyActionMode(mode: ActionMode) { destroyed = true }
        }, delegate, 0, false)

        // Destroying through the wrapper reaches the wrapped callback, then the delegate's
        // callback, and clears the delegate's current mode.
        wrapper.onDestroyActionMode(mode)
        assertTrue(destroyed)
        assertEquals(listOf<ActionMode?>(mode), finished)
        assertNull(delegate.actionMode)
    }

    @Test
    fun flowsStartWithABlockThenDropOrTakeWhileAPredicateHolds() = runBlocking {
        val start: suspend (FlowCollector<Any?>) -> Unit = { it.emit(1); it.emit(2) }
        // 17 joins a block and a flow: the block's 1 and 2 come before 3, 4 and 1.
        val source = MessengerClient(start, flowOf<Any?>(3, 4, 1), 17, false)
        assertEquals(listOf<Any?>(1, 2, 3, 4, 1), source.toList())

        val belowThree: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        // 18 drops while the predicate holds and then keeps everything, so the trailing 1 stays;
        // 19 takes while it holds and stops at 3.
        assertEquals(listOf<Any?>(3, 4, 1), MessengerClient(source, belowThree, 18, false).toList())
        val taken = MessengerClient(source, belowThree, 19, false)
        assertEquals(listOf<Any?>(1, 2), taken.toList())
        // An abort raised for an outer take passes through the inner one to its owner.
        val belowTwo: suspend (Any?) -> Boolean = { (it as Int) < 2 }
        // Taking below 2 over the take below 3 stops at 2, leaving only 1.
        assertEquals(listOf<Any?>(1), MessengerClient(taken, belowTwo, 19, false).toList())
    }

    @Test
    fun lazySetKeepsProvidersUntilItIsReadThenTheirValues() {
        val set = TokenQueue()
        // With values still null, the provider is queued in pending.
        DispatchRunnable(29, set, TokenResult { "early" }).run()
        assertEquals(1, set.pending.size)

        set.values = ConcurrentHashMap.newKeySet()
        // Once values is set, a new provider's value goes straight into it, while the earlier
        // provider stays in pending.
        DispatchRunnable(29, set, TokenResult { "late" }).run()
        assertEquals(setOf<Any>("late"), set.values)
        assertEquals(1, set.pending.size)
    }

    @Test
    fun anOptionalProviderIsSetOnceAndTheWaitingHandlerIsTold() {
        val slot = TokenSlot()
        var told: TokenResult? = null
        slot.pendingCallback = TokenCallback { told = it }
        val provider = TokenResult { "installations" }
        // 28 on a TokenSlot sets the delegate and passes the provider to the callback that was
        // waiting.
        DispatchRunnable(28, slot, provider).run()
        assertSame(provider, told)
        assertSame(provider, slot.delegate)

        // A second provider is refused with this message and leaves the first in place.
        val again = assertThrows(IllegalStateException::class.java) { DispatchRunnable(28, slot, TokenResult { "other" }).run() }
        assertEquals("provide() can be called only once.", again.message)
        assertSame(provider, slot.delegate)
    }

    /**
     * A random name per call keeps each test on its own instance.
     */
    private fun app() = AppInstance.initialize(RuntimeEnvironment.getApplication(), null, "roles-" + UUID.randomUUID())

    private fun load(appCheck: d_2) {
        val loaded = TaskCompletionSource<Any?>()
        // 20 loads the stored token and completes the task with null before run returns.
        DispatchRunnable(20, appCheck, loaded).run()
        assertTrue(loaded.task.isComplete)
        assertNull(loaded.task.result)
    }

    @Test
    fun appCheckTokensAreSavedAndLoadedBack() {
        val appCheck = d_2(app())
        // 21 saves the token; loading it back restores the token, receipt time and lifetime
        // unchanged.
        DispatchRunnable(21, appCheck, TokenRecord("tok", 1000L, 3600000L)).run()
        load(appCheck)
        val cached = appCheck.cachedToken as TokenRecord
        assertEquals("tok", cached.token)
        assertEquals(1000L, cached.receivedAt)
        assertEquals(3600000L, cached.expiresIn)

        // Any other token is stored raw and read back from its claims.
        val claims = Base64.encodeToString("{\"iat\":100,\"exp\":160}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // A raw token is three dot-separated parts with the claims in the middle: iat 100 s
        // becomes receivedAt 100000 ms, and exp 160 less iat 100 gives expiresIn 60000 ms.
        val raw = "e30.$claims.sig"
        DispatchRunnable(21, appCheck, object : AppCheckToken(raw) {}).run()
        load(appCheck)
        val rawToken = appCheck.cachedToken as TokenRecord
        assertEquals(raw, rawToken.token)
        assertEquals(100000L, rawToken.receivedAt)
        assertEquals(60000L, rawToken.expiresIn)
    }

    @Test
    fun aStoredTokenOfUnknownTypeIsDropped() {
        val appCheck = d_2(app())
        val prefs = appCheck.storage.prefs.get() as SharedPreferences
        // A stored token of a type the loader does not read is dropped, and the stored entries go
        // with it.
        prefs.edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", "tok")
            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "LEGACY_APP_CHECK_TOKEN").commit()
        load(appCheck)
        assertNull(appCheck.cachedToken)
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun theDebugSecretIsMadeOnceAndKept() {
        val app = app()
        val first = TaskCompletionSource<Any?>()
        // 19 makes a secret on first use and returns the same one afterwards, and it parses as a
        // UUID.
        DispatchRunnable(19, app, first).run()
        val second = TaskCompletionSource<Any?>()
        DispatchRunnable(19, app, second).run()
        UUID.fromString(first.task.result as String)
        assertEquals(first.task.result, second.task.result)
    }

    @Test
    fun aSuppliersResultOrFailureCompletesTheTask() {
        val done = TaskCompletionSource<Any?>()
        // 16 runs the Callable and completes the task with its value, or with its exception when
        // it throws.
        DispatchRunnable(16, Callable { "done" }, done).run()
        assertEquals("done", done.task.result)

        val failed = TaskCompletionSource<Any?>()
        DispatchRunnable(16, Callable<Any> { throw IOException("offline") }, failed).run()
        assertTrue(failed.task.exception is IOException)
    }

    @Test
    fun theNextSerialTaskRunsEvenWhenOneThrows() {
        val ran = mutableListOf<String>()
        // The executor runs tasks on the calling thread, so everything happens inside run.
        val serial = LockHolder(Executor { it.run() })
        serial.tasks.add(Runnable { ran += "next" })
        assertThrows(IllegalStateException::class.java) {
            // The exception still reaches the caller, and the queued task runs anyway.
            DispatchRunnable(17, serial, Runnable { throw IllegalStateException("boom") }).run()
        }
        assertEquals(listOf("next"), ran)
    }
}
