package com.gallelix.nuggetgameandroid.utils;

import android.content.Context;

import c.g.a.c_2;
import c.g.a.p.a;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import api.ApiClient;

public class MyAppGlideModule extends a {

    @Override
    public void b(Context context, c_2 builder, Registry registry) {
        c.g.a.m.a.c_2.a factory = new c.g.a.m.a.c_2.a(ApiClient.getInstance().client);
        builder.d.i(c.g.a.n.u.g.class, InputStream.class, factory);
    }
}
