/*
 * Groups a username, password and token, stored exactly as they are passed in.
 */
package app.model.client;

public class Credentials
{
    public String username;
    public String password;
    public String token;
    
    public Credentials(String username, String password, String token) 
    { 
        this.username = username;
        this.password = password;
        this.token = token; 
    }
}
