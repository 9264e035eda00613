// Stands for the class Glide's annotation processor generates from the app's Glide module
// (com.gallelix.nuggetgameandroid.utils.MyAppGlideModule): Glide looks it up by this name when it
// starts. It hands registerComponents on to the app's module, and its request manager factory
// makes the app's generated request manager (app.main.support.ImageRequestManager), which
// Glide.with(..) then returns. Both are named here as the generated code names them.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModule appGlideModule;
    private final Constructor<?> requestManager;

    GeneratedAppGlideModuleImpl(Context context) throws ReflectiveOperationException {
        appGlideModule = (AppGlideModule) Class.forName("com.gallelix.nuggetgameandroid.utils.MyAppGlideModule")
                .getDeclaredConstructor().newInstance();
        requestManager = Class.forName("app.main.support.ImageRequestManager").getConstructor(
                Glide.class, Lifecycle.class, RequestManagerTreeNode.class, Context.class);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) -> {
            try {
                return (RequestManager) requestManager.newInstance(glide, lifecycle, treeNode, context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
