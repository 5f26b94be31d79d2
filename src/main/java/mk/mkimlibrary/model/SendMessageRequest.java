/*
 * A mutable bean: room_id names the target room, and body holds a BodyBean with user_name and
 * message. Every field starts null and is set only through the setters. BodyBean is a static
 * nested class, so it can be built on its own and attached with setBody.
 */
package mk.mkimlibrary.model;

/**
 * A chat message to send to a room: the sender's name and the text.
 */
public class SendMessageRequest {

    private String room_id;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public static class BodyBean {

        private String user_name;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
