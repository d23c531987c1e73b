package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * SavedStateHandle provider attached to a SavedStateRegistry.
 */
class SavedStateHandlesProvider(savedStateRegistry: SavedStateRegistry, viewModelStoreOwner: ViewModelStoreOwner) :
  SavedStateRegistry.SavedStateProvider {
  /**
   * savedStateRegistry is the registry that state is restored from, restoredState holds the merged
   * pending state, and restored records whether restoredState is current.
   */
  @JvmField val savedStateRegistry: SavedStateRegistry
  @JvmField var restoredState: Bundle? = null
  @JvmField var restored = false

  // Created on first access.
  @JvmField val viewModel: Lazy<Any> = lazy { SavedStateHandleSupport.getSavedStateHandlesVM(viewModelStoreOwner) }

  init {
    this.savedStateRegistry = savedStateRegistry
  }

  /**
   * Pending state is written first. Then each handle's non-empty state is written under its own
   * key, replacing any pending entry with that key.
   */
  override fun saveState(): Bundle {
    val bundle = Bundle()
    val pendingState = restoredState
    if (pendingState != null) {
      bundle.putAll(pendingState)
    }

    for ((key, value) in (viewModel.value as SavedStateHandlesVM).handles) {
      val saved = (value as SavedStateHandle).savedStateProvider().saveState()
      // Bundle does not override equals, so this skips only the shared Bundle.EMPTY instance.
      if (saved != Bundle.EMPTY) {
        bundle.putBundle(key as String, saved)
      }
    }

    // Clearing restored lets the next performRestore() call merge restored state again.
    restored = false
    return bundle
  }

  /**
   * Does nothing until saveState clears restored. Previous pending state is merged first, then
   * restored state, so restored values win on shared keys.
   */
  fun performRestore() {
    if (restored) {
      return
    }
    val consumedState = savedStateRegistry.consumeRestoredStateForKey(KEY)
    val pendingState = Bundle()
    val previous = this.restoredState
    if (previous != null) {
      pendingState.putAll(previous)
    }

    consumedState?.let { pendingState.putAll(it) }

    this.restoredState = pendingState
    restored = true
    // Reading viewModel forces the handles object to be created.
    viewModel.value as SavedStateHandlesVM
  }

  companion object {
    const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
  }
}
