// Stand-in for the FIDO passkey API client (a GoogleApi); the code reads none of its members.
package passkey;

public class PasskeyClient {
}
