/*
 * Stores a single token as a Realm object. Both constructors set the primary key to CURRENT_TOKEN,
 * so any copy saved through this class goes to the same row.
 */
package app.model.client;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class FirebaseToken implements RealmModel
{
    public static final int CURRENT_TOKEN = 0;
    
    @PrimaryKey
    private int primaryKey;
    private String token;

    public FirebaseToken(String token)
    {
        this.primaryKey = CURRENT_TOKEN;
        this.token = token;
    }
    
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    /**
     * Realm needs this no-argument constructor.
     */
    public FirebaseToken() { this.primaryKey = CURRENT_TOKEN; }
}
