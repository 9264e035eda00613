/*
 * Registers Glide's OkHttp loader on the app's shared ApiClient client, so every GlideUrl image
 * load uses that client rather than Glide's default network stack.
 */
package com.gallelix.nuggetgameandroid.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import api.ApiClient;

public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(ApiClient.getInstance().client);
        // replace removes the existing GlideUrl-to-InputStream loaders and puts this factory in
        // their place.
        builder.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
    }
}
