// Stand-in for play-services-auth's SignInOptions (zbu): the sign-in client's options, here none.
package signin;

public final class ClientOptions {
}
