package loginstate;

/**
 * Status of a login screen; observers only check that one arrived.
 */
public class LoginResult2 {
}
