/*
 * Holds one IM message that Gson builds from JSON and that Android can copy between processes as a
 * Parcelable. The top-level fields and the nested BodyBean are plain data with getters and
 * setters. JWebSocketClientService reads type to route the message and reads body.user_name to
 * spot the user's own chat. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, with a presence flag deciding whether body fields follow. CREATOR connects
 * that constructor to Android's unparceling.
 */
package mk.mkimlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MKIMNewMessage implements Parcelable {

    /**
     * Field names are used as JSON keys unchanged, because Gson maps by field name and no
     * annotations rename them here.
     */
    private String id;
    /**
     * The service treats 1 as chat, queued when sent by another user, and maps 2 through 5 to what
     * codes 25 down to 22.
     */
    private int type;
    private String room_id;
    private long timestamp;
    private String sender_id;
    private String receiver_id;
    /**
     * body is written to the Parcel, so it is kept in any copy that crossed a Messenger.
     * Clients that read a "list" bundle get messages with user_name and content.
     */
    private BodyBean body;


    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Not Parcelable itself. Its fields are flattened into the parent's parcel, so any field added
     * here must be written and read in both parcel methods.
     */
    public static class BodyBean {

        private int id;
        private String replay_url;
        private int view_count;
        private int message_count;
        private int lucky_draw_id;
        private String lucky_draw_name;
        private String status;
        private String user_id;
        private String user_name;
        private String message;
        private String content;
        /**
         * Written with writeStringList and rebuilt with createStringArrayList, so a null list
         * comes back null and an empty list comes back empty.
         */
        private List<String> required_contact_information;

        public int getId() {
            return id;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public int getView_count() {
            return view_count;
        }

        public int getMessage_count() {
            return message_count;
        }

        public int getLucky_draw_id() {
            return lucky_draw_id;
        }

        public String getLucky_draw_name() {
            return lucky_draw_name;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMessage() {
            return message;
        }

        public String getContent() {
            return content;
        }

        public List<String> getRequired_contact_information() {
            return required_contact_information;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReplay_url(String replay_url) {
            this.replay_url = replay_url;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public void setLucky_draw_id(int lucky_draw_id) {
            this.lucky_draw_id = lucky_draw_id;
        }

        public void setLucky_draw_name(String lucky_draw_name) {
            this.lucky_draw_name = lucky_draw_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRequired_contact_information(List<String> required_contact_information) {
            this.required_contact_information = required_contact_information;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.room_id);
        dest.writeLong(this.timestamp);
        dest.writeString(this.sender_id);
        dest.writeString(this.receiver_id);
        // Writes 1 or 0 before the body so the reader knows whether body fields follow. Without
        // it, a null body could not be told apart from the next values.
        dest.writeInt(this.body != null ? 1 : 0);
        if (this.body != null) {
            dest.writeInt(this.body.id);
            dest.writeString(this.body.replay_url);
            dest.writeInt(this.body.view_count);
            dest.writeInt(this.body.message_count);
            dest.writeInt(this.body.lucky_draw_id);
            dest.writeString(this.body.lucky_draw_name);
            dest.writeString(this.body.status);
            dest.writeString(this.body.user_id);
            dest.writeString(this.body.user_name);
            dest.writeString(this.body.message);
            dest.writeString(this.body.content);
            dest.writeStringList(this.body.required_contact_information);
        }
    }

    /**
     * Gson can use this no-arg constructor when it builds instances from JSON.
     */
    public MKIMNewMessage() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. body stays null if none was written.
     */
    public MKIMNewMessage(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.room_id = in.readString();
        this.timestamp = in.readLong();
        this.sender_id = in.readString();
        this.receiver_id = in.readString();
        // A 0 flag leaves body null and reads nothing more, matching a writer that had no body.
        if (in.readInt() != 0) {
            this.body = new BodyBean();
            this.body.id = in.readInt();
            this.body.replay_url = in.readString();
            this.body.view_count = in.readInt();
            this.body.message_count = in.readInt();
            this.body.lucky_draw_id = in.readInt();
            this.body.lucky_draw_name = in.readString();
            this.body.status = in.readString();
            this.body.user_id = in.readString();
            this.body.user_name = in.readString();
            this.body.message = in.readString();
            this.body.content = in.readString();
            this.body.required_contact_information = in.createStringArrayList();
        }
    }

    /**
     * Used by Bundle.getParcelableArrayList and Messenger delivery to rebuild messages on the
     * receiving side.
     */
    public static final Parcelable.Creator<MKIMNewMessage> CREATOR = new Parcelable.Creator<MKIMNewMessage>() {
        @Override
        public MKIMNewMessage createFromParcel(Parcel source) {
            return new MKIMNewMessage(source);
        }

        @Override
        public MKIMNewMessage[] newArray(int size) {
            return new MKIMNewMessage[size];
        }
    };


    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }


}
