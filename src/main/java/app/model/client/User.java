/*
 * Keeps the signed-in username and token as a Realm object. Both constructors use the primary key
 * CURRENT_USER, so every instance made here maps to one row.
 */
package app.model.client;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class User implements RealmModel
{
    public static final int CURRENT_USER = 0;

    @PrimaryKey
    private int primaryKey;
    private String username;
    private String token;
    
    public User(String username, String token)
    {
        this.primaryKey = CURRENT_USER;
        this.username = username;
        this.token = token;
    }

    public String getToken() { return token; }
    /**
     * The username is trimmed on read but stored as given, so spaces around it stay in storage. A
     * null username throws NullPointerException here.
     */
    public String getUsername() { return username.trim(); }

    public void setToken(String token) { this.token = token; }
    public void setUsername(String username) { this.username = username; }
    
    public User() { this.primaryKey = CURRENT_USER; }
}
