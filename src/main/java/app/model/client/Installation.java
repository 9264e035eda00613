/*
 * Keeps one installation's identifiers and secret as a Realm object, always under the key
 * CURRENT_INSTALLATION. It also builds an HTTP Basic authorization header from the server id and
 * the secret.
 */
package app.model.client;

import android.util.Base64;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Installation implements RealmModel
{
    public static final int CURRENT_INSTALLATION = 0;

    @PrimaryKey
    private int primaryKey;
    private String id, installationId, secret;
    
    /**
     * The argument order does not match the field order: local goes to installationId and server
     * goes to id.
     */
    public Installation(String local, String server, String secret)
    {
        this.primaryKey = CURRENT_INSTALLATION;
        this.installationId = local;
        this.id = server;
        this.secret = secret;
    }
    
    /**
     * Joins id and secret with a colon, encodes the bytes with the platform default charset as
     * Base64, and adds the prefix. For example, id "a" and secret "b" give "Basic YTpi". NO_WRAP
     * keeps line breaks out of the header value.
     */
    public String getBasicAuthorization()
    {
        byte[] userInfo = (id + ":" + secret).getBytes();
        byte[] encodedInfo = Base64.encode(userInfo, Base64.NO_WRAP);
        return "Basic " + new String(encodedInfo);
    }
    
    public String getId() { return id; }
    public String getInstallationId() { return installationId; }
    public String getSecret() { return secret; }

    public void setId(String id) { this.id = id; }
    public void setInstallationId(String installationId) { this.installationId = installationId; }
    public void setSecret(String secret) { this.secret = secret; }
   
    public Installation() { this.primaryKey = CURRENT_INSTALLATION; }
}
