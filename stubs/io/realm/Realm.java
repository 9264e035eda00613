// Stand-in for Realm (io.realm), whose native core does not load on the JVM: a small working
// object store kept in memory per database file (the context's files folder and the configured
// name), with the members the app calls.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Realm implements Closeable {

    private static final Map<String, Map<Class<?>, Map<Object, Object>>> FILES = new HashMap<>();
    private static File folder;
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, Map<Object, Object>> tables;

    private Realm(Map<Class<?>, Map<Object, Object>> tables) {
        this.tables = tables;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        folder = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Unlike Realm, init here sets no default configuration, so setDefaultConfiguration must be
     * called first; the configuration's schema version and migration are never read, so no
     * migration runs.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first");
        }
        String path = new File(folder, defaultConfiguration.name).getAbsolutePath();
        Map<Class<?>, Map<Object, Object>> tables = FILES.get(path);
        if (tables == null) {
            tables = new HashMap<>();
            FILES.put(path, tables);
        }
        return new Realm(tables);
    }

    /**
     * There is no rollback: unlike Realm, changes made before the transaction throws stay in
     * place.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            transaction.execute(this);
        }
    }

    /**
     * Works outside a transaction too, where Realm would throw.
     */
    public void insertOrUpdate(RealmModel object) {
        synchronized (tables) {
            Map<Object, Object> table = tables.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                tables.put(object.getClass(), table);
            }
            table.put(primaryKey(object), copy(object));
        }
    }

    public void delete(Class<? extends RealmModel> type) {
        synchronized (tables) {
            tables.remove(type);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        synchronized (tables) {
            Map<Object, Object> table = tables.get(type);
            return new RealmQuery<>(table == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(table.values()));
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) copy(object);
    }

    /**
     * Does nothing, unlike Realm, which releases the instance.
     */
    @Override
    public void close() {
    }

    private static Object primaryKey(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return read(field, object);
            }
        }
        return object;
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a detached copy: fields copied one by one, lists copied */
    private static Object copy(Object object) {
        try {
            Object copy = object.getClass().getConstructor().newInstance();
            for (Field field : object.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = read(field, object);
                if (value instanceof RealmList) {
                    value = new RealmList<>((RealmList<?>) value);
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
