/*
 * Exactly one of result and messageRes is set, depending on which constructor was used; the other
 * stays null, so a null getMessageRes() marks an event that carries a result.
 */
package loginstate;

/**
 * Outcome of a login step: either a result, or the id of a string resource with the message to
 * show.
 */
public class LoginEvent {

    private LoginResult result;
    private Integer messageRes;

    public LoginEvent(LoginResult result) {
        this.result = result;
    }

    public LoginEvent(int messageRes) {
        this.messageRes = messageRes;
    }

    public Integer getMessageRes() {
        return messageRes;
    }

    public LoginResult getResult() {
        return result;
    }
}
