package com.gallelix.nuggetgameandroid;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import api.ApiClient;
import app.actions.AppStore;

/**
 * Robolectric starts the application anew for every test in one JVM: static state a real process
 * would not carry over is cleared before it does.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ApiClient.instance = null;
        AppStore.INSTANCE.cache.clear();
        AppStore.INSTANCE.cachedSettings = null;
    }
}
