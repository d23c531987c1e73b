/*
 * Robolectric tests of SavedStateHandlesProvider carrying handle state through an activity's
 * SavedStateRegistry. attach wires a provider to an activity; each test then puts handles in the
 * provider's view model and checks what saveState or performRestore yields.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** L6: the screen's SavedStateHandles are saved with it and given back when it is made again. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateHandlesProviderTest {
    private static SavedStateHandlesProvider attach(AppCompatActivity activity) {
        SavedStateHandlesProvider provider = new SavedStateHandlesProvider(activity.getSavedStateRegistry(), activity);
        // Registering under KEY makes the registry include the provider's bundle when the activity
        // saves its state.
        activity.getSavedStateRegistry().registerSavedStateProvider(SavedStateHandlesProvider.KEY, provider);
        return provider;
    }

    @Test
    public void handlesAreSavedAndRestoredWithTheScreen() {
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SavedStateHandlesProvider provider = attach(first.get());
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("orderId", "A-17");
        ((SavedStateHandlesVM) provider.viewModel.getValue()).handles.put("order", handle);
        Bundle saved = new Bundle();
        // saveInstanceState collects the bundle of every registered provider, including the handle
        // stored under order.
        first.saveInstanceState(saved);

        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).create(saved).get();
        SavedStateHandlesProvider restored = attach(again);
        // A fresh provider on the recreated activity reads the bundle back, and order's bundle
        // rebuilds into a handle holding A-17.
        restored.performRestore();
        Bundle order = restored.restoredState.getBundle("order");
        assertEquals("A-17", SavedStateHandle.createHandle(order, null).get("orderId"));
    }

    @Test
    public void restoreRunsOnceUntilTheNextSaveAndPendingStateIsSavedAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SavedStateHandlesProvider provider = attach(activity);
        Bundle pending = new Bundle();
        pending.putString("draft", "kept");
        // restoredState is set directly, with one entry, before any restore has run.
        provider.restoredState = pending;

        provider.performRestore();
        Bundle merged = provider.restoredState;
        provider.performRestore();
        // The second performRestore keeps the same Bundle instance, so restoring happens only once
        // until the next save.
        assertSame(merged, provider.restoredState);
        assertEquals("kept", merged.getString("draft"));

        SavedStateHandle handle = new SavedStateHandle();
        handle.set("step", 2);
        ((SavedStateHandlesVM) provider.viewModel.getValue()).handles.put("draft", handle);
        Bundle saved = provider.saveState();
        assertEquals(2, (int) SavedStateHandle.createHandle(saved.getBundle("draft"), null).<Integer>get("step"));
        // The live handle's bundle replaces the pending string under the same key, draft, so
        // getString finds no string there.
        assertNull(saved.getString("draft"));
    }
}
