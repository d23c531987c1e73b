package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * SavedStateHandle provider attached to a SavedStateRegistry.
 */
class SavedStateHandlesProvider(savedStateRegistry: SavedStateRegistry, viewModelStoreOwner: ViewModelStoreOwner) :
  SavedStateRegistry.SavedStateProvider {
  /**
   * a is the registry that state is restored from, c holds the merged pending state, and b records
   * whether c is current.
   */
  @JvmField val a: SavedStateRegistry
  @JvmField var c: Bundle? = null
  @JvmField var b = false

  // Created on first access.
  @JvmField val d: Lazy<Any> = lazy { t0_2.f(viewModelStoreOwner) }

  init {
    this.a = savedStateRegistry
  }

  /**
   * Pending state is written first. Then each handle's non-empty state is written under its own
   * key, replacing any pending entry with that key.
   */
  override fun saveState(): Bundle {
    val bundle = Bundle()
    val pendingState = c
    if (pendingState != null) {
      bundle.putAll(pendingState)
    }

    for ((key, value) in (d.value as w0_2).a) {
      val saved = (value as SavedStateHandle).savedStateProvider().saveState()
      // Bundle does not override equals, so this skips only the shared Bundle.EMPTY instance.
      if (saved != Bundle.EMPTY) {
        bundle.putBundle(key as String, saved)
      }
    }

    // Clearing b lets the next b() call merge restored state again.
    b = false
    return bundle
  }

  /**
   * Does nothing until saveState clears b. Previous pending state is merged first, then restored
   * state, so restored values win on shared keys.
   */
  fun b() {
    if (b) {
      return
    }
    val restoredState = a.consumeRestoredStateForKey(KEY)
    val pendingState = Bundle()
    val previous = this.c
    if (previous != null) {
      pendingState.putAll(previous)
    }

    restoredState?.let { pendingState.putAll(it) }

    this.c = pendingState
    b = true
    // Reading d forces the handles object to be created.
    d.value as w0_2
  }

  companion object {
    const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
  }
}
