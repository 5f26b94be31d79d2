/*
 * Holds navigation bar settings for the JS bridge as a Gson-mapped bean: background and text
 * colours, a title, and left and right lists of button descriptions. Each ButtonStyle carries an
 * icon, a type, an untyped arg and string fields for a method, a script and a target URI.
 * ButtonStyle is Serializable but the outer model is not.
 */
package com.hp.torderio.cus.jsbridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JsNavigationBarModel {
    /**
     * Gson maps the JSON key background-color to this field because the hyphenated key is not a
     * legal Java name.
     */
    @SerializedName("background-color")
    private String backgroundcolor;
    private String color;
    /**
     * Stays null when the JSON has no left key, since Gson leaves absent fields at their default;
     * callers must check before iterating. The same holds for right.
     */
    private java.util.List<ButtonStyle> left;
    private java.util.List<ButtonStyle> right;
    private String title;

    public String getBackgroundcolor() {
        return this.backgroundcolor;
    }

    public String getColor() {
        return this.color;
    }

    public java.util.List<ButtonStyle> getLeft() {
        return this.left;
    }

    public java.util.List<ButtonStyle> getRight() {
        return this.right;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBackgroundcolor(String str) {
        this.backgroundcolor = str;
    }

    public void setColor(String str) {
        this.color = str;
    }

    public void setLeft(java.util.List<ButtonStyle> list) {
        this.left = list;
    }

    public void setRight(java.util.List<ButtonStyle> list) {
        this.right = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public static class ButtonStyle implements Serializable {
        /**
         * Typed as Object, so Gson fills it with whatever JSON shape arrives: a map for an object,
         * a list for an array, a String, or a Double for a number.
         */
        private Object arg;
        private String icon;
        private String method;
        private String script;
        /**
         * The underscore name matches the JSON key target_uri directly, so no SerializedName
         * annotation is needed.
         */
        private String target_uri;
        private String type;

        public Object getArg() {
            return this.arg;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getMethod() {
            return this.method;
        }

        public String getScript() {
            return this.script;
        }

        public String getTarget_uri() {
            return this.target_uri;
        }

        public String getType() {
            return this.type;
        }

        public void setArg(Object obj) {
            this.arg = obj;
        }

        public void setIcon(String str) {
            this.icon = str;
        }

        public void setMethod(String str) {
            this.method = str;
        }

        public void setScript(String str) {
            this.script = str;
        }

        public void setTarget_uri(String str) {
            this.target_uri = str;
        }

        public void setType(String str) {
            this.type = str;
        }
    }
}
